/*
 * Shows a PDF one page at a time. invalidate() runs on view-model state changes and opens the file
 * in the state with PdfRenderer once per view. showPage then draws a page into a bitmap as wide as
 * the screen and updates the label and the next button. onDestroyView closes the renderer but
 * keeps currentPageIndex, so a new view reopens on the same page.
 */
package de.miritra.byk.additiveguide.documents

import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.pdf.PdfRenderer
import android.os.Bundle
import android.os.ParcelFileDescriptor
import android.view.View
import base.ViewBindingFragment
import com.airbnb.mvrx.MavericksView
import com.airbnb.mvrx.fragmentViewModel
import com.airbnb.mvrx.withState
import com.byk.additiveguide.R
import de.miritra.byk.additiveguide.databinding.FragmentOpenDocumentBinding
import documentdb.OpenDocumentViewModel
import java.io.IOException

/**
 * The document viewer: shows the pages of a downloaded document (a PDF in the app's files), one at
 * a time at the width of the screen, with the control that goes on to the next page.
 */
class OpenDocumentFragment :
        ViewBindingFragment<FragmentOpenDocumentBinding>(FragmentOpenDocumentBinding::inflate),
        MavericksView {

    private val viewModel: OpenDocumentViewModel by fragmentViewModel()

    /** The index of the page on show (ActionClickListener's next-page click shows the one after it). */
    @JvmField
    var currentPageIndex = 0

    /** The open document while the view exists. */
    private var renderer: PdfRenderer? = null

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.nextPage.setOnClickListener { showPage(currentPageIndex + 1) }
    }

    override fun onDestroyView() {
        renderer?.close()
        // A null renderer lets the next invalidate open the file again for the new view.
        renderer = null
        super.onDestroyView()
    }

    override fun invalidate() = withState(viewModel) { state ->
        val file = state.file() ?: return@withState
        // Once a renderer is open, later state changes leave the page alone; with no view, there
        // is nothing to draw into.
        if (renderer != null || binding == null) return@withState
        renderer = try {
            PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY))
        } catch (e: IOException) {
            // After a failed open, renderer stays null, so the next state change tries the file
            // again.
            binding.pageNumber.setText(R.string.document_open_failed)
            binding.nextPage.isEnabled = false
            return@withState
        }
        showPage(currentPageIndex)
    }

    /**
     * Renders the page at index (from 0) at the width of the screen; an index the document does not
     * have is ignored. The next-page control is off on the last page.
     */
    fun showPage(index: Int) {
        val renderer = renderer ?: return
        val binding = binding ?: return
        if (index < 0 || index >= renderer.pageCount) return
        val page = renderer.openPage(index)
        try {
            val width = resources.displayMetrics.widthPixels
            // The height keeps the page's aspect ratio using integer math: a screen 1080 px wide
            // and a 612 by 792 page give 1080 * 792 / 612 = 1397 px. maxOf keeps both the divisor
            // and the height at least 1.
            val bitmap = Bitmap.createBitmap(width, maxOf(1, width * page.height / maxOf(1, page.width)), Bitmap.Config.ARGB_8888)
            bitmap.eraseColor(Color.WHITE)
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY)
            binding.page.setImageBitmap(bitmap)
        } finally {
            // A PdfRenderer allows only one open page at a time, so the page is closed even if
            // rendering throws.
            page.close()
        }
        currentPageIndex = index
        binding.pageNumber.text = getString(R.string.document_page, index + 1, renderer.pageCount)
        binding.nextPage.isEnabled = index + 1 < renderer.pageCount
    }
}
