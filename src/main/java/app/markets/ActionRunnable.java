/*
 * Runnable whose run() calls Task.execute(); the switch on kind reaches that same call for 0 and
 * for every other value.
 */
package app.markets;

import tasks.Task;

public final class ActionRunnable implements Runnable {
    public final int kind;

    public ActionRunnable(int kind) {
        this.kind = kind;
    }

    @Override
    public final void run() {
        switch (this.kind) {
            case 0:
                Task.execute();
                return;
            default:
                Task.execute();
                return;
        }
    }
}
