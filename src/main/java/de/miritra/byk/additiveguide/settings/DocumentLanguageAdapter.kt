/*
 * Shows document languages in a RecyclerView, with a header row at position 0 and a language row
 * at every other position. ListAdapter diffs each submitted list with DiffCallback.
 * onCreateViewHolder picks a binding factory by view type, and onBindViewHolder branches on the
 * binding's type, so both follow getItemViewType. Header and row clicks go out through Listener.
 */
package de.miritra.byk.additiveguide.settings

import android.view.View
import android.view.ViewGroup
import androidx.activity.p_2
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import app.settings.DocumentLanguageItemInflater
import app.settings.LanguageHeaderBindingFactory
import com.byk.additiveguide.R
import androidx.core.widget.TextViewCompat
import de.miritra.byk.additiveguide.databinding.ItemDocumentLanguageHeaderBinding
import de.miritra.byk.additiveguide.databinding.ItemDocumentLanguageItemBinding
import app.document.db.DocumentLanguage
import app.viewholder.BindingViewHolder

class DocumentLanguageAdapter(
    val listener: Listener
) : ListAdapter<DocumentLanguage, RecyclerView.ViewHolder>(DiffCallback()) {


    /**
     * Read only while the header is bound, where it decides whether the header action is shown.
     */
    var headerVisible = false

    init {
        // Saved scroll state waits until the adapter has items, so a list that loads later still
        // gets its position back.
        stateRestorationPolicy = StateRestorationPolicy.PREVENT_WHEN_EMPTY
    }

    /**
     * Type 0 is the header and 1 a language row; onCreateViewHolder uses the same numbers.
     */
    override fun getItemViewType(position: Int): Int = when(position) {
        0 -> 0
        else -> 1
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        when(val binding = (holder as BindingViewHolder<*>).binding) {
            is ItemDocumentLanguageHeaderBinding -> {
                binding.headerAction.visibility = when(headerVisible) {
                    false -> View.GONE
                    else -> View.VISIBLE
                }
                binding.headerAction.setOnClickListener { listener.onHeaderClicked() }
            }
            is ItemDocumentLanguageItemBinding -> {
                val language = getItem(position)
                binding.name.text = language.name

                // Places the updated icon at the end of the name only when updatesAvailable is
                // above zero; resource 0 leaves a side without a drawable.
                TextViewCompat.setCompoundDrawablesRelativeWithIntrinsicBounds(
                    binding.name,
                    0,
                    0,
                    if (language.updatesAvailable > 0) R.drawable.ic_updated else 0,
                    0
                )

                // totalDocuments picks the plural form and both counts fill it, e.g. 3 of 10 picks
                // the form for 10 and formats with 3 and 10.
                binding.documentCount.text = p_2.C(binding).getQuantityString(
                    R.plurals.downloaded_documents,
                    language.totalDocuments,
                    language.downloadedDocuments,
                    language.totalDocuments
                )

                binding.container.setOnClickListener {
                    listener.onLanguageSelected(language.code)
                }
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder = when(viewType) {
        0 -> BindingViewHolder(parent, LanguageHeaderBindingFactory.INSTANCE)
        else -> BindingViewHolder(parent, DocumentLanguageItemInflater.instance)
    }

    class DiffCallback: DiffUtil.ItemCallback<DocumentLanguage>(){
        override fun areContentsTheSame(oldItem: DocumentLanguage, newItem: DocumentLanguage): Boolean = oldItem == newItem

        override fun areItemsTheSame(oldItem: DocumentLanguage, newItem: DocumentLanguage): Boolean {
            // Matching by code keeps a language's row when only its counts change, so the row is
            // rebound in place.
            return oldItem.code == newItem.code;
        }
    }

    interface Listener {
        fun onHeaderClicked()

        fun onLanguageSelected(code: String)
    }
}

/** The header's "update all" action, as the adapter names it. */
private val ItemDocumentLanguageHeaderBinding.headerAction get() = updateAll

/** A language row's name, document count and clickable container, as the adapter names them. */
private val ItemDocumentLanguageItemBinding.name get() = title

private val ItemDocumentLanguageItemBinding.documentCount get() = description

private val ItemDocumentLanguageItemBinding.container get() = root
