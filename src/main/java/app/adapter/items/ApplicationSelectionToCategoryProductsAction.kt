/*
 * Navigation action from the application selection dialog to the category products list. It
 * carries one UUID, packed into a Bundle under the key the destination reads back.
 */
package app.adapter.items

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.byk.additiveguide.R
import java.io.Serializable
import java.util.UUID

class ApplicationSelectionToCategoryProductsAction(
  public val mavericksArg: UUID
) : NavDirections {
  public override val actionId: Int = R.id.action_applicationSelectionDialogFragment_to_categoryProductsListFragment

  public override val arguments: Bundle
    get() {
      val result = Bundle()
      // The Bundle is built fresh on each read. java.util.UUID implements Serializable, not
      // Parcelable, so the second branch stores it. The throw is reachable only for a type that
      // implements neither.
      if (Parcelable::class.java.isAssignableFrom(UUID::class.java)) {
        result.putParcelable("mavericks:arg", this.mavericksArg as Parcelable)
      } else if (Serializable::class.java.isAssignableFrom(UUID::class.java)) {
        result.putSerializable("mavericks:arg", this.mavericksArg as Serializable)
      } else {
        throw UnsupportedOperationException(UUID::class.java.name +
            " must implement Parcelable or Serializable or must be an Enum.")
      }
      return result
    }

  /**
   * Actions are equal exactly when their UUIDs match, which keeps this consistent with hashCode
   * below.
   */
  public override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ApplicationSelectionToCategoryProductsAction) return false

    if (this.mavericksArg != other.mavericksArg) return false
    return true
  }

  public override fun hashCode(): Int = this.mavericksArg.hashCode()

  public override fun toString(): String =
      "ActionApplicationSelectionDialogFragmentToCategoryProductsListFragment(mavericksArg=${this.mavericksArg})"
}
