/*
 * Describes the navigation action from the product page to the document screen, carrying a UUID
 * that goes into a fresh Bundle under the "mavericks:arg" key.
 */
package app.markets

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.byk.additiveguide.R
import java.io.Serializable
import java.util.UUID

data class ActionProductPageFragmentToOpenDocumentFragment(
    val mavericksArg: UUID
) : NavDirections {
    override val actionId: Int =  R.id.action_productPageFragment_to_openDocumentFragment
      override val arguments: Bundle
      get() {
        val result = Bundle()
        // UUID is Serializable, not Parcelable, so the second branch stores it; the exception is
        // thrown only for a type that is neither.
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
