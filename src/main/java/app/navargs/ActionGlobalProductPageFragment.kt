/*
 * Navigation directions for the global action to the product page, carrying one UUID. The UUID is
 * stored in the arguments bundle under the "mavericks:arg" key, so the destination can read it as
 * its argument. Equality and hashing use the UUID alone.
 */
package app.navargs

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.byk.additiveguide.R
import java.io.Serializable
import java.util.UUID

class ActionGlobalProductPageFragment(public val mavericksArg: UUID) : NavDirections {
  public override val actionId: Int = R.id.action_global_productPageFragment

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      // java.util.UUID is Serializable and not Parcelable, so putSerializable stores it.
      if (Parcelable::class.java.isAssignableFrom(UUID::class.java)) {
        result.putParcelable("mavericks:arg", this.mavericksArg as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(UUID::class.java)) {
        result.putSerializable("mavericks:arg", this.mavericksArg as Serializable)
      } else {
        throw UnsupportedOperationException(UUID::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ActionGlobalProductPageFragment) return false
    if (this.mavericksArg != other.mavericksArg) return false
    return true
  }

  /**
   * The hash comes from the UUID only, matching equals.
   */
  public override fun hashCode(): Int = mavericksArg.hashCode()

  public override fun toString(): String = "ActionGlobalProductPageFragment(mavericksArg=${mavericksArg})"
}
