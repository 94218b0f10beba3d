package app.sync2;

public final class SyncFetchFunction implements x6.f_2 {
    public final SyncManager owner;
    public final Long lastId;
    public final boolean forceResync;

    public SyncFetchFunction(SyncManager owner, Long lastId, boolean forceResync) {
        this.owner = owner;
        this.lastId = lastId;
        this.forceResync = forceResync;
    }

    @Override
    public final Object a(Object value) {
        Boolean it = (Boolean) value;
        SyncManager manager = this.owner;
        // lastId was read when the sync started, so changes are fetched and applied relative to
        // that id.
        Long id = this.lastId;
        boolean resync = this.forceResync;
        // The upload result only has to be non-null; its value is not used here.
        f8.j_2.f(it, "it");
        h7.i_2 changes = manager.restService.fetchChanges(id, resync).c(q7.a_2.c);
        androidx.fragment.app.f_2 applyChanges = new androidx.fragment.app.f_2(manager, id);
        return (new h7.e_2(changes, applyChanges)).k(SyncStatus.COMPLETED);
    }
}
