package app.observable;

import g7.c0_2;

import t6.i_2;
import t6.m_2;

public abstract class AbstractEventObservable extends i_2 implements m_2 {
    /**
     * Called with the connection for each subscription; subclasses decide what it emits.
     */
    public abstract void onSubscribe(c0_2.a_2 connection);
}
