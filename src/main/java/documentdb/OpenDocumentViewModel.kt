/*
 * The view model for the document viewer. When it is created, it asks DocumentDao for the file of
 * the state's document id and stores the progress in file as Loading, then Success or Fail. The
 * companion forwards both factory calls to a Hilt-backed factory, so the DAO is injected.
 */
package documentdb

import app.document.db.DocumentDao
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.airbnb.mvrx.hilt.HiltMavericksViewModelFactory
import io.reactivex.Single
import java.io.File

/** The document viewer's view model: looks up the downloaded file of the document in the app's files. */
class OpenDocumentViewModel(
        initialState: OpenDocumentState,
        documentRepository: DocumentDao
) : BaseMvRxViewModel<OpenDocumentState>(initialState) {

    /**
     * Runs once per view model instance. A recreated view keeps the same instance, so the file is
     * not loaded again.
     */
    init {
        @Suppress("UNCHECKED_CAST")
        (documentRepository.loadFile(initialState.id) as Single<File>).execute { copy(file = it) }
    }

    /**
     * Implements the factory by hand but forwards each member to the Hilt factory below.
     */
    companion object : MavericksViewModelFactory<OpenDocumentViewModel, OpenDocumentState> {
        private val factory =
                HiltMavericksViewModelFactory<OpenDocumentViewModel, OpenDocumentState>(OpenDocumentViewModel::class.java)

        /**
         * Forwarding create lets Hilt supply documentRepository.
         */
        override fun create(viewModelContext: ViewModelContext, state: OpenDocumentState) =
                factory.create(viewModelContext, state)

        override fun initialState(viewModelContext: ViewModelContext) =
                factory.initialState(viewModelContext)
    }
}
