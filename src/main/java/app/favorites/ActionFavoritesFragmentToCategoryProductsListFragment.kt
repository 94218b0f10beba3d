/*
 * Builds the navigation step from the favorites screen to the category products list, carrying one
 * UUID. Each read of arguments wraps the UUID in a new Bundle under the "mavericks:arg" key, and
 * actionId gives the matching navigation action.
 */
package app.favorites

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.byk.additiveguide.R
import java.io.Serializable
import java.util.UUID

data class ActionFavoritesFragmentToCategoryProductsListFragment(val mavericksArg: UUID) : NavDirections {

    override val arguments: Bundle
        get() {
            val result = Bundle()
            // UUID is Serializable and not Parcelable, so this check fails and putSerializable
            // stores the value.
            if (Parcelable::class.java.isAssignableFrom(UUID::class.java)) {
                result.putParcelable("mavericks:arg", mavericksArg as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(UUID::class.java)) {
                result.putSerializable("mavericks:arg", mavericksArg as Serializable)
            } else {
                throw UnsupportedOperationException(UUID::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    override val actionId: Int
        get() = R.id.action_favoritesFragment_to_categoryProductsListFragment

}
