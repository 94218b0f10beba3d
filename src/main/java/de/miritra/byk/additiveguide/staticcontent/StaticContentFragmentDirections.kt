/*
 * Navigation directions out of the static content screen. The only action leads to the licences
 * screen.
 */
package de.miritra.byk.additiveguide.staticcontent

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.byk.additiveguide.R

/**
 * The private constructor leaves the companion as the only way to use this class.
 */
class StaticContentFragmentDirections private constructor() {
    companion object {
        /** The licences button of the imprint: the open-source licences. */
        fun actionToOpenSourceLicenses(): NavDirections =
            ActionOnlyNavDirections(R.id.action_staticContentFragment_to_licencesFragment)
    }
}
