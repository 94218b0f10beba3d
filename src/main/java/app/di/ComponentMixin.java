package app.di;

/**
 * Has no members; ComponentProvider extends it and supplies every interface method.
 */
public abstract class ComponentMixin implements u5.a_2, dagger.hilt.android.internal.managers.a_2.a_3,
        dagger.hilt.android.internal.managers.c_2.c_3, z5.a_2 {
}
