/*
 * List item that also acts as its own view holder factory. getViewHolder inflates the subclass's
 * layout from getLayoutRes into the parent without attaching it, then hands the view to
 * createViewHolder.
 */
package widget.list;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.mikepenz.fastadapter.IItemVHFactory;

public abstract class LayoutInflatingAdapter<VH extends RecyclerView.ViewHolder> extends BaseListItem<VH> implements IItemVHFactory<VH> {

    @Override
    public final VH getViewHolder(ViewGroup parent) {
        Context ctx = parent.getContext();
        View view = LayoutInflater.from(ctx).inflate(getLayoutRes(), parent, false);
        return createViewHolder(view);
    }

    public abstract VH createViewHolder(View view);

    /**
     * Must return a valid layout resource id, since inflation uses it directly.
     */
    public abstract int getLayoutRes();
}
