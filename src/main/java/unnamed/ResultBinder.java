/*
 * Produces a BindingResult whose value wraps the current source in a new SourceHolder. When the
 * passed object already is a BindingResult, that object is reused.
 */
package unnamed;

public final class ResultBinder extends BaseService implements ResultProvider {

    public SourceValue source;

    @Override
    public final Object bindResult(BindingScope sink, Object param) {
        BindingResult result = null;
        if (param instanceof BindingResult) {
            BindingResult existing = (BindingResult) param;
            if (existing != null) {
                result = existing;
            }
        }

        if (result == null) {
            result = new BindingResult();
        }

        // Set on every call, so a reused result loses the value it held before.
        result.value =
            new SourceHolder(this.source);
        return result;
    }
}
