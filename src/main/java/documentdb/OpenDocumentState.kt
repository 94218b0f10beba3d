package documentdb

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import java.io.File
import java.util.UUID

/** The document viewer's state: the document's id (its navigation argument) and its file. */
data class OpenDocumentState(
        val id: UUID,
        val file: Async<File> = Uninitialized
) : MavericksState {

    /** Builds the state from the navigation argument alone. */
    constructor(id: UUID) : this(id, Uninitialized)
}
