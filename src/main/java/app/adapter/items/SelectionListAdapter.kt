/*
 * Shows a flat list of family headers and category rows. Only category rows are clickable, and
 * they report their id through the callback.
 */
package app.adapter.items

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.viewholder.BindingViewHolder
import de.miritra.byk.additiveguide.databinding.ItemCategoryBinding as CategoryBinding
import de.miritra.byk.additiveguide.databinding.ItemFamilyBinding
import java.util.UUID

class SelectionListAdapter(@JvmField val onCategorySelected: (UUID)-> Unit) : ListAdapter<FamilyItem, RecyclerView.ViewHolder>(
    FamilyDiffCallback()
) {
    init {
        // Holds back restoring the saved scroll position until the list has items.
        stateRestorationPolicy = RecyclerView.Adapter.StateRestorationPolicy.PREVENT_WHEN_EMPTY
    }

    /**
     * Type 0 is a family header and 1 is a category; onCreateViewHolder must map the same numbers.
     */
    override fun getItemViewType(position: Int) = if (getItem(position).family) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        return when (viewType) {
            0 -> BindingViewHolder(parent, ItemFamilyBinding::inflate)
            1 -> BindingViewHolder(parent, CategoryBinding::inflate)
            else -> throw RuntimeException("Unknown view type")
        }
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val binding = (holder as BindingViewHolder<*>).binding
        // Both item layouts need a TextView as their root, or this cast throws a
        // ClassCastException.
        val textView = binding.root as TextView
        val item = getItem(position)
        textView.text = item.label

        // Holders are created per view type, so family holders never get a listener and a recycled
        // family row cannot fire the callback.
        when (binding) {
            is CategoryBinding -> {
                textView.setOnClickListener { onCategorySelected(item.id) }
            }
        }
    }
}
