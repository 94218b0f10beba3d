/*
 * Navigation action from the start screen to the static content page. Its only argument is the
 * StaticContentType to show.
 */
package app.adapter.items

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.byk.additiveguide.R
import de.miritra.byk.additiveguide.staticcontent.StaticContentType
import java.io.Serializable

class StartToStaticContentAction(
    public val mavericksArg: StaticContentType
) : NavDirections {
    /**
     * The destination id the NavController uses to choose this edge of the graph.
     */
    public override val actionId: Int = R.id.action_startFragment_to_staticContentFragment

    public override val arguments: Bundle
        get() {
            val result = Bundle()
            // This is checked on every read of arguments, Parcelable first. If StaticContentType
            // implements neither interface, reading arguments throws here rather than at
            // construction.
            if (Parcelable::class.java.isAssignableFrom(StaticContentType::class.java)) {
                result.putParcelable("mavericks:arg", this.mavericksArg as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(StaticContentType::class.java)) {
                result.putSerializable("mavericks:arg", this.mavericksArg as Serializable)
            } else {
                throw UnsupportedOperationException(StaticContentType::class.java.name +
                    " must implement Parcelable or Serializable or must be an Enum.")
            }
            return result
        }

    /**
     * Equality and hashCode depend only on the content type, so actions for the same type compare
     * equal.
     */
    public override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is StartToStaticContentAction) return false

        if (this.mavericksArg != other.mavericksArg) return false
        return true
    }

    public override fun hashCode(): Int = this.mavericksArg.hashCode()

    public override fun toString(): String =
        "ActionStartFragmentToStaticContentFragment(mavericksArg=${this.mavericksArg})"
}
