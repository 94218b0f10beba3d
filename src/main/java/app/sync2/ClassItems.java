/*
 * Value holder that ties a Kotlin class to a list of items of that class, with equality and
 * hashing over both fields.
 */
package app.sync2;

import java.util.List;

public final class ClassItems<T> {
    public final kotlin.reflect.KClass<T> clazz;
    public final List<T> items;

    public ClassItems(kotlin.reflect.KClass<T> clazz, List<? extends T> items) {
        f8.j_2.f(clazz, "clazz");
        this.clazz = clazz;
        // The wildcard list is only cast, not copied, so the holder shares the caller's list and
        // sees any later changes to it.
        this.items = (List<T>) items;
    }

    @Override
    public final boolean equals(Object o) {
        if (this == o) {
            return true;
        } else if (!(o instanceof ClassItems)) {
            return false;
        } else {
            kotlin.reflect.KClass<T> otherClazz = ((ClassItems<T>) o).clazz;
            return f8.j_2.a(this.clazz, otherClazz) && f8.j_2.a(this.items, ((ClassItems<T>) o).items);
        }
    }

    @Override
    public final int hashCode() {
        int clazzHash = this.clazz.hashCode();
        List<T> list = this.items;
        // A null list adds 0, but clazz is dereferenced directly, so a null clazz would throw
        // here.
        return 31 * clazzHash + (list != null ? list.hashCode() : 0);
    }
}
