package app.sync2;
import java.util.concurrent.atomic.AtomicReference;
/** LOCAL STAND-IN (not committed). */
public final class SyncManager { public AtomicReference currentUpload; }
