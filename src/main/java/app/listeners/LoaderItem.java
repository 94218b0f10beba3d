package app.listeners;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.byk.additiveguide.R;

import widget.list.LayoutInflatingAdapter;

/**
 * List row with no data of its own. It only inflates the loader layout, and its type id tells it
 * apart from the other row types in the same list.
 */
public final class LoaderItem extends LayoutInflatingAdapter<LoaderItem.LoaderViewHolder> {


    /**
     * returns the type by which this item identifies itself
     *
     * @return this types integer id
     */
    @Override
    public final int getType() {
        return R.id.loader_item_id;
    }

    /**
     * returns the layout
     *
     * @return this types layout
     */
    @Override
    public final int getLayoutRes() {
        return R.layout.listloader_opensource;
    }

    /**
     * returns our viewHolder
     *
     * @param v the view
     * @return the viewholder
     */
    @Override
    public final LoaderViewHolder createViewHolder(View v) {
        return new LoaderViewHolder(v);
    }

    public static final class LoaderViewHolder extends RecyclerView.ViewHolder {
        protected LoaderViewHolder(View view) {
            super(view);
        }
    }

}
