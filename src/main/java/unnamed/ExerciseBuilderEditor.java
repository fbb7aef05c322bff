/*
 * A builder over a LiteMessage that adds nothing beyond what AbstractMessageBuilder already does.
 */
package unnamed;

public final class ExerciseBuilderEditor extends AbstractMessageBuilder {
    public ExerciseBuilderEditor(LiteMessage message) {
        super(message);
    }
}
