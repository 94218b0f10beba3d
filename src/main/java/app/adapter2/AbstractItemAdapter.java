/*
 * Base for item adapters: holds a b_2 reference in fastAdapter and a notifyEnabled flag fixed at
 * true.
 */
package app.adapter2;

import androidx.recyclerview.widget.RecyclerView;

import j5.b_2;
import j5.i_2;
import j5.j_2;

public abstract class AbstractItemAdapter<Item extends i_2<? extends RecyclerView.ViewHolder>> implements j_2<Item> {
    public final boolean notifyEnabled = true;
    public b_2<Item> fastAdapter;
}
