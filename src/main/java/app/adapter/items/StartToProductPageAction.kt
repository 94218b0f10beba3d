/*
 * Navigation action from the start screen to a product page. It carries one UUID as its only
 * argument, under the key the destination reads.
 */
package app.adapter.items

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.byk.additiveguide.R
import java.io.Serializable
import java.util.UUID

class StartToProductPageAction(
    val mavericksArg: UUID,
) : NavDirections {
    /**
     * The Bundle is recomputed on every access. The when checks Parcelable first, then
     * Serializable. java.util.UUID is Serializable, so putSerializable runs, and the throw is
     * reached only for a type that implements neither.
     */
    override val arguments: Bundle
        get() {
            val result = Bundle()
            when {
                Parcelable::class.java.isAssignableFrom(UUID::class.java) -> {
                    result.putParcelable("mavericks:arg", mavericksArg as Parcelable)
                }
                Serializable::class.java.isAssignableFrom(UUID::class.java) -> {
                    result.putSerializable("mavericks:arg", mavericksArg as Serializable)
                }
                else -> {
                    throw UnsupportedOperationException(
                        "${UUID::class.java.name} must implement Parcelable or Serializable or must be an Enum.",
                    )
                }
            }
            return result
        }
    override val actionId: Int = R.id.action_startFragment_to_productPageFragment

    /**
     * Two actions are equal exactly when their UUIDs are equal, which matches hashCode.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StartToProductPageAction) return false

        if (mavericksArg != other.mavericksArg) return false
        return true
    }

    override fun hashCode(): Int {
        return mavericksArg.hashCode()
    }

    override fun toString(): String {
        return "ActionStartFragmentToProductPageFragment(mavericksArg=$mavericksArg)"
    }
}
