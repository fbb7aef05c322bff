/*
 * resolve ignores both of its arguments and returns the instance itself. The three ValueHolder
 * fields are public and mutable.
 */
package unnamed;

public final class Resolver extends BaseService implements DataModifier {
	public ValueHolder first;
	public ValueHolder second;
	public ValueHolder third;

	@Override
	public final Object resolve(DensityScope density, Object obj) {
		return this;
	}
}
