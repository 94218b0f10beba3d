/*
 * Holds the language package screen's language list and download status, both Uninitialized until
 * set.
 */
package app.settings

import app.document.db.DocumentLanguage
import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized

data class LanguagePackageSettingsState(
    val languages: Async<List<DocumentLanguage>> = Uninitialized,
    val download: Async<Unit> = Uninitialized,
) : MavericksState
