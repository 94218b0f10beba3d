/*
 * Unpacks a pair holding a status list and a connected flag. It returns one DocumentItem per
 * status, in list order, and every item shares the same connected value.
 */
package app.markets;

import app.document.db.DocumentStatus;

import java.util.ArrayList;
import java.util.List;

public final class StatusMapper extends f8.k_2 implements e8.l_2 {
    public static final StatusMapper INSTANCE = new StatusMapper();

    public StatusMapper() {
        super(1);
    }

    @Override
    public final Object q(Object arg0) {
        t7.d_2 pair = (t7.d_2) arg0;
        f8.j_2.f(pair, "<name for destructuring parameter 0>");
        List<DocumentStatus> statuses = (List) pair.g;
        Boolean connected = (Boolean) pair.h;
        f8.j_2.e(statuses, "statuses");
        ArrayList result = new ArrayList(u7.j_2.J(statuses, 10));
        for (DocumentStatus status : statuses) {
            f8.j_2.e(connected, "connected");
            // An empty status list yields an empty result list.
            result.add(new DocumentItem(status, connected.booleanValue()));
        }
        return result;
    }
}
