/*
 * Immutable path command carrying four float values, compared, hashed and printed by value.
 */
package unnamed;

public final class RelativeQuadTo extends PathCommand {
	public final float dx1;
	public final float dy1;
	public final float dx2;
	public final float dy2;

	public RelativeQuadTo (float dx1, float dy1, float dx2, float dy2) {
		super(1);
		this.dx1 = dx1;
		this.dy1 = dy1;
		this.dx2 = dx2;
		this.dy2 = dy2;
	}
	@Override
	public final boolean equals (Object other) {
		if (this == other) 
			return true;
		if (! (other instanceof RelativeQuadTo)) 
			return false;
		RelativeQuadTo that = (RelativeQuadTo) other;
		// Float.compare treats NaN as equal to NaN and keeps 0.0f distinct from -0.0f, which
		// matches Float.hashCode, so equal objects hash alike.
		if (Float.compare(this.dx1, that.dx1) != 0) 
			return false;
		if (Float.compare(this.dy1, that.dy1) != 0) 
			return false;
		if (Float.compare(this.dx2, that.dx2) != 0) 
			return false;
		return Float.compare(this.dy2, that.dy2) == 0;
	}
	@Override
	public final int hashCode () {
		// The hash is built from dx1, dy1, dx2 and dy2 in that order, with 31 passed as the
		// multiplier at each step.
		return Float.hashCode(this.dy2) + StringFormat.hashFloat(this.dx2, StringFormat.hashFloat(this.dy1, Float.hashCode(this.dx1) * 31, 31), 31);
	}
	@Override
	public final String toString () {
		StringBuilder s = new StringBuilder("RelativeQuadTo(dx1=");
		s.append(this.dx1);
		s.append(", dy1=");
		s.append(this.dy1);
		s.append(", dx2=");
		s.append(this.dx2);
		s.append(", dy2=");
		// The text lists the fields in declaration order, and appendFinal adds the last value and
		// the closing parenthesis.
		return TextBuilders.appendFinal(s, this.dy2, ')');
	}
}
