package app.di;

/**
 * Has no members; implementers supply the methods of both interfaces.
 */
public abstract class BaseDialogMixin implements w5.d_2.b_2, z5.a_2 {
}
