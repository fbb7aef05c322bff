/*
 * Represents an array type whose elements have a given generic type. Equality and the text form
 * are delegated to Gson's type helpers.
 */
package unnamed;

import com.google.gson.internal.$Gson$Types;
import java.lang.reflect.GenericArrayType;
import java.lang.reflect.Type;

public final class GenericArrayTypeImpl implements GenericArrayType {
    public final Type componentType;

    public GenericArrayTypeImpl(Type type) {
        this.componentType = type;
    }

    public final boolean equals(Object obj) {
        // Equal to any GenericArrayType that Gson's helper judges equal, not only to instances of
        // this class.
        return (obj instanceof GenericArrayType) && $Gson$Types.equals(this, (GenericArrayType) obj);
    }

    @Override // java.lang.reflect.GenericArrayType
    public final Type getGenericComponentType() {
        return this.componentType;
    }

    public final int hashCode() {
        // The hash depends only on the component type.
        return this.componentType.hashCode();
    }

    public final String toString() {
        // Appends [] to the component's name; a List<String> component gives
        // java.util.List<java.lang.String>[].
        return $Gson$Types.typeToString(this.componentType) + "[]";
    }
}
