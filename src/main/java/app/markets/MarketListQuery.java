/*
 * call() runs the held statement on the database of the given MarketDaoImpl and builds one Market
 * per row from the id, label and position columns. id is turned into a UUID through
 * UuidConverter.toUuid. The cursor is closed in finally, whatever the loop does.
 */
package app.markets;

import android.database.Cursor;

import coroutines.UuidConverter;
import de.miritra.byk.additiveguide.markets.Market;

import java.util.ArrayList;
import java.util.UUID;
import java.util.concurrent.Callable;

public final class MarketListQuery implements Callable {
    public final MarketDaoImpl database;

    public final k1.q_2 statement;

    public MarketListQuery(MarketDaoImpl database, k1.q_2 statement) {
        this.database = database;
        this.statement = statement;
    }

    @Override
    public final Object call() {
        Cursor query = c9.u_2.E(this.database.database, this.statement, false);
        try {
            int indexId = androidx.activity.p_2.y(query, "id");
            // The index for the label column is stored under the name indexKey.
            int indexKey = androidx.activity.p_2.y(query, "label");
            int indexPosition = androidx.activity.p_2.y(query, "position");
            ArrayList result = new ArrayList(query.getCount());
            while (query.moveToNext()) {
                String rawId = query.isNull(indexId) ? null : query.getString(indexId);
                // This throws NullPointerException when the DAO holds no converter; toUuid is
                // static.
                this.database.converter.getClass();
                UUID id = UuidConverter.toUuid(rawId);
                String label = query.isNull(indexKey) ? null : query.getString(indexKey);
                // A NULL position reaches Market as null rather than as a number; otherwise the
                // int is boxed.
                Integer position = null;
                if (!query.isNull(indexPosition)) {
                    position = Integer.valueOf(query.getInt(indexPosition));
                }
                result.add(new Market(id, label, position));
            }
            return result;
        } finally {
            query.close();
        }
    }

    @Override
    public final void finalize() {
        // Called on garbage collection and calls m() on the held statement.
        this.statement.m();
    }
}
