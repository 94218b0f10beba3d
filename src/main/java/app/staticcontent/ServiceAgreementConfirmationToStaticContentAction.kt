/*
 * A navigation direction from the service agreement confirmation screen to the static content
 * screen. arguments builds a new Bundle on every read, holding mavericksArg under "mavericks:arg",
 * the key StaticContentState's section is taken from.
 */
package app.staticcontent

import android.os.Bundle
import androidx.navigation.NavDirections
import com.byk.additiveguide.R
import de.miritra.byk.additiveguide.staticcontent.StaticContentType

/** The confirmation screen's privacy link: opens the static content page of the given type. */
data class ServiceAgreementConfirmationToStaticContentAction(val mavericksArg: StaticContentType) : NavDirections {
    override val actionId: Int = R.id.action_serviceAgreementConfirmationFragment_to_staticContentFragment

    // StaticContentType is an enum, so it travels as a Serializable under Mavericks' argument key.
    override val arguments: Bundle
        get() = Bundle().apply { putSerializable("mavericks:arg", mavericksArg) }
}
