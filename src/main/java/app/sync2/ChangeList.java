/*
 * Exposes a list of items and a separately typed list of ids.
 */
package app.sync2;

import java.util.List;

public interface ChangeList<DataType, IdType> {
    List<DataType> getItems();

    List<IdType> getIds();
}
