/*
 * Value holder pairing a Kotlin class with a single value of that class, compared and hashed by
 * both fields.
 */
package app.sync2;

public final class TypedValue2<T> {
    public final kotlin.reflect.KClass<T> clazz;
    public final T value;

    public TypedValue2(kotlin.reflect.KClass<T> kClass, T value) {
        this.clazz = (kotlin.reflect.KClass<T>) kClass;
        // The value is stored as given and may be null, which equals and hashCode both allow.
        this.value = (T) value;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof TypedValue2)) {
            return false;
        } else {
            kotlin.reflect.KClass<T> otherClazz = ((TypedValue2<T>) o).clazz;
            return f8.j_2.a((Object) this.clazz, (Object) otherClazz)
                    && f8.j_2.a(this.value, ((TypedValue2<T>) o).value);
        }
    }

    @Override
    public final int hashCode() {
        int clazzHash = this.clazz.hashCode();
        T item = this.value;
        // Example: a class hash of 7 and a value hash of 5 give 31*7+5 = 222; a null value counts
        // as 0.
        return 31 * clazzHash + (item != null ? item.hashCode() : 0);
    }
}
