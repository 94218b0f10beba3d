/*
 * Describes the navigation action from the settings screen to the static content screen, carrying
 * one StaticContentType value that the destination reads from its arguments Bundle under the key
 * "mavericks:arg".
 */
package app.settings

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.byk.additiveguide.R
import de.miritra.byk.additiveguide.staticcontent.StaticContentType
import java.io.Serializable

data class ActionSettingsFragmentToStaticContentFragment(val mavericksArg: StaticContentType) :
    NavDirections {
    override val actionId get() = R.id.action_settingsFragment_to_staticContentFragment
    override val arguments get() = Bundle().apply {
        when {
            // The check is made on the class, not the value, so Parcelable wins over Serializable,
            // and an enum takes the Serializable branch because every enum is Serializable.
            Parcelable::class.java.isAssignableFrom(StaticContentType::class.java) -> {
                putParcelable("mavericks:arg", mavericksArg as Parcelable)
            }
            Serializable::class.java.isAssignableFrom(StaticContentType::class.java) -> {
                putSerializable("mavericks:arg", mavericksArg as Serializable)
            }
            else ->
                throw UnsupportedOperationException("${StaticContentType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
        }
    }
}
