/*
 * A navigation action from the markets screen to the category products list that carries one UUID
 * under the "mavericks:arg" key.
 */
package app.markets

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.byk.additiveguide.R
import java.io.Serializable
import java.util.UUID

class MarketsToCategoryProductsArgs(val mavericksArg: UUID) : NavDirections {
    override val actionId: Int = R.id.action_marketsFragment_to_categoryProductsListFragment

    /**
     * A new Bundle is built on each read. UUID is Serializable and not Parcelable, so the
     * Serializable branch runs; the exception is reached only for a type that is neither.
     */
    override val arguments: Bundle get() {
        val result = Bundle()
        if (Parcelable::class.java.isAssignableFrom(UUID::class.java)) {
            result.putParcelable("mavericks:arg", this.mavericksArg as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(UUID::class.java))
                throw UnsupportedOperationException(UUID::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            result.putSerializable("mavericks:arg", this.mavericksArg as Serializable)
        }
        return result
    }

    /**
     * Equality and hash depend only on mavericksArg, so two actions with the same UUID are equal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is MarketsToCategoryProductsArgs) return false
        if (this.mavericksArg != other.mavericksArg) return false
        return true
    }

    override fun hashCode(): Int {
        return this.mavericksArg.hashCode()
    }

    override fun toString(): String {
        return "ActionMarketsFragmentToCategoryProductsListFragment(mavericksArg=" + this.mavericksArg + ")"
    }
}
