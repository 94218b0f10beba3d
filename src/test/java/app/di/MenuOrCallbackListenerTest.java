/*
 * Checks the listener by the index it is built with. Index 3 passes a value to the subject without
 * completing it, index 0 passes a Throwable on as the subject's error, and index 1 turns a
 * two-argument Kotlin function into combineLatest's combiner.
 */
package app.di;

import static org.junit.Assert.assertEquals;

import app.sync2.SyncStatus;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;
import io.reactivex.subjects.ReplaySubject;

import kotlin.jvm.functions.Function2;

import org.junit.Test;

/** The merged listener in its RxJava roles: the sync status stream (J: sync) and the agreement combine. */
public class MenuOrCallbackListenerTest {

    @Test
    public void index3PassesEachStatusToTheSubject() throws Exception {
        ReplaySubject<SyncStatus> subject = ReplaySubject.create();
        TestObserver<SyncStatus> statuses = subject.test();
        // Any status will do; taking the first constant avoids relying on a name.
        SyncStatus status = SyncStatus.values()[0];
        new MenuOrCallbackListener(3, subject).accept(status);
        statuses.assertValue(status).assertNotComplete();
    }

    @Test
    public void otherIndexesPassTheErrorToTheSubject() throws Exception {
        ReplaySubject<SyncStatus> subject = ReplaySubject.create();
        TestObserver<SyncStatus> statuses = subject.test();
        IllegalStateException error = new IllegalStateException("offline");
        new MenuOrCallbackListener(0, subject).accept(error);
        statuses.assertError(error);
    }

    @Test
    public void index1CombinesThroughTheWrappedFunction() {
        Function2<Boolean, Boolean, Boolean> both = (a, b) -> a && b;
        TestObserver<Object> combined = Observable
                .combineLatest(Observable.just(true), Observable.just(true, false), new MenuOrCallbackListener(1, both))
                .test();
        // The single true is combined with each later value: true && true gives true, and true &&
        // false gives false.
        combined.assertValues(true, false);
        assertEquals(2, combined.valueCount());
    }
}
