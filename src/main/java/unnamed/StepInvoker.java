/*
 * Four-argument function that checks its argument types by casting and returns the same wc5.a
 * value on every call; a wrong type throws ClassCastException.
 */
package unnamed;

public final class StepInvoker implements FourArgFunction {

    public static final StepInvoker INSTANCE = new StepInvoker();

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        RangeModel rangeModel = (RangeModel) obj;
        RangeBounds rangeBounds = (RangeBounds) obj2;
        cw1 composer = (cw1) obj3;
        ((Number) obj4).intValue();
        return wc5.a;
    }
}
