package coroutines;

import coroutines.q0_2;

public final class MainEventLoop extends s8.i_2 implements q0_2 {
    @Override
    public final boolean c() {
        return true;
    }

    @Override
    public final MainEventLoop g() {
        return this;
    }

    @Override
    public final String toString() {
        return super.toString();
    }
}
