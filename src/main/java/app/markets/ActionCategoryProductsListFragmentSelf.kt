/*
 * Describes the navigation action that reopens the category products list, carrying a UUID that is
 * packed into a Bundle under the "mavericks:arg" key.
 */
package app.markets

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.byk.additiveguide.R
import java.io.Serializable
import java.util.UUID

data class ActionCategoryProductsListFragmentSelf(
    val mavericksArg: UUID
) : NavDirections {
    override val actionId: Int =  R.id.action_categoryProductsListFragment_self
      override val arguments: Bundle
      get() {
        // Each read of arguments builds a new Bundle.
        val result = Bundle()
        // UUID implements Serializable but not Parcelable, so this check fails and the value is
        // stored with putSerializable.
        if (Parcelable::class.java.isAssignableFrom(UUID::class.java)) {
          result.putParcelable ("mavericks:arg", this.mavericksArg as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(UUID::class.java)) {
          result.putSerializable("mavericks:arg", this.mavericksArg)
        } else {
          throw UnsupportedOperationException(UUID::class.java.name+" must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }
