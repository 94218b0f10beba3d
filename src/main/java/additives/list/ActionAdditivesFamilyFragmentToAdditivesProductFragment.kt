/*
 * Navigation directions for the action from the additives family screen to the product screen,
 * carrying one UUID. The UUID goes into the arguments bundle under the "mavericks:arg" key. Two
 * instances are equal when their UUIDs match.
 */
package additives.list

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.byk.additiveguide.R
import java.io.Serializable
import java.util.UUID

class ActionAdditivesFamilyFragmentToAdditivesProductFragment(public val mavericksArg: UUID) : NavDirections {
  public override val actionId: Int = R.id.action_additivesFamilyFragment_to_additivesProductFragment

  /**
   * A new Bundle is built each time this property is read.
   */
  public override val arguments: Bundle
    get() {
      val result = Bundle()
      // java.util.UUID implements Serializable but not Parcelable, so the Serializable branch
      // stores it.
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
    if (other !is ActionAdditivesFamilyFragmentToAdditivesProductFragment) return false
    if (this.mavericksArg != other.mavericksArg) return false
    return true
  }

  /**
   * The hash uses only the UUID, which matches equals.
   */
  public override fun hashCode(): Int = mavericksArg.hashCode()

  public override fun toString(): String =
      "ActionAdditivesFamilyFragmentToAdditivesProductFragment(mavericksArg=${mavericksArg})"
}
