package documentdb

import app.document.db.DocumentDao
import com.airbnb.mvrx.BaseMvRxViewModel
import com.airbnb.mvrx.MavericksViewModelFactory
import com.airbnb.mvrx.ViewModelContext
import com.airbnb.mvrx.hilt.HiltMavericksViewModelFactory
import io.reactivex.Single
import java.io.File

/** The document viewer's view model: looks up the downloaded file of the document in the app's files. */
class DocumentDatabaseViewModel(
        initialState: DocumentDatabaseState,
        documentRepository: DocumentDao
) : BaseMvRxViewModel<DocumentDatabaseState>(initialState) {

    init {
        @Suppress("UNCHECKED_CAST")
        (documentRepository.loadFile(initialState.id) as Single<File>).execute { copy(file = it) }
    }

    companion object : MavericksViewModelFactory<DocumentDatabaseViewModel, DocumentDatabaseState> {
        private val factory =
                HiltMavericksViewModelFactory<DocumentDatabaseViewModel, DocumentDatabaseState>(DocumentDatabaseViewModel::class.java)

        override fun create(viewModelContext: ViewModelContext, state: DocumentDatabaseState) =
                factory.create(viewModelContext, state)

        override fun initialState(viewModelContext: ViewModelContext) =
                factory.initialState(viewModelContext)
    }
}
