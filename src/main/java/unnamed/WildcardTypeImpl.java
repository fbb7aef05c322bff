/*
 * WildcardType built from upper and lower bound arrays and reduced to one upper bound plus an
 * optional lower bound. Equality goes through TypeSupport.typesEqual, so it can match other
 * WildcardType implementations.
 */
package unnamed;

import java.lang.reflect.Type;
import java.lang.reflect.WildcardType;

public final class WildcardTypeImpl implements WildcardType {

    public final Type upperBound;

    public final Type lowerBound;

    public WildcardTypeImpl(Type[] typeArr, Type[] typeArr2) {
        // Requires exactly one upper bound and at most one lower bound; a lower bound is accepted
        // only when the upper bound is Object.class, as in ? super T.
        if (typeArr2.length > 1) {
            ArgumentChecks.fail();
            throw null;
        }
        if (typeArr.length != 1) {
            ArgumentChecks.fail();
            throw null;
        }
        if (typeArr2.length == 1) {
            typeArr2[0].getClass();
            TypeSupport.checkType(typeArr2[0]);
            if (typeArr[0] != Object.class) {
                ArgumentChecks.fail();
                throw null;
            }
            this.lowerBound = typeArr2[0];
            this.upperBound = Object.class;
            return;
        }
        typeArr[0].getClass();
        TypeSupport.checkType(typeArr[0]);
        this.lowerBound = null;
        this.upperBound = typeArr[0];
    }

    @Override
    public final boolean equals(Object obj) {
        return (obj instanceof WildcardType) && TypeSupport.typesEqual(this, (WildcardType) obj);
    }

    @Override
    public final Type[] getLowerBounds() {
        Type type = this.lowerBound;
        if (type != null) {
            return new Type[]{type};
        }
        // With no lower bound, returns the shared empty array rather than a new one.
        return TypeSupport.EMPTY_TYPES;
    }

    @Override
    public final Type[] getUpperBounds() {
        return new Type[]{this.upperBound};
    }

    @Override
    public final int hashCode() {
        Type type = this.lowerBound;
        // Equals Arrays.hashCode(getUpperBounds()) ^ Arrays.hashCode(getLowerBounds()): an empty
        // array hashes to 1, and a one-element array to 31 plus its element's hash.
        int i = type != null ? type.hashCode() + 31 : 1;
        return (this.upperBound.hashCode() + 31) ^ i;
    }

    @Override
    public final String toString() {
        Type type = this.lowerBound;
        if (type != null) {
            return "? super " + TypeSupport.typeToString(type);
        }
        Type type2 = this.upperBound;
        // An unbounded wildcard prints as a bare ?.
        if (type2 == Object.class) {
            return "?";
        }
        return "? extends " + TypeSupport.typeToString(type2);
    }
}
