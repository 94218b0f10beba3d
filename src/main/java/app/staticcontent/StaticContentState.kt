package app.staticcontent

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import de.miritra.byk.additiveguide.staticcontent.StaticContentType

/**
 * What StaticContentWebViewClient reads of the page's state: which page it is (the licences link
 * shows on the imprint only).
 */
abstract class StaticContentConfig(@JvmField val type: StaticContentType)

/**
 * One static page: the section comes from the fragment's argument (StaticContentType under
 * "mavericks:arg"), the content is the page's HTML from the server.
 */
data class StaticContentState @JvmOverloads constructor(
    val section: StaticContentType,
    val content: Async<String> = Uninitialized,
) : StaticContentConfig(section), MavericksState
