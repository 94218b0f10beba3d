package base

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.airbnb.mvrx.MavericksView
import kotlin.reflect.KProperty1

/**
 * A list fragment that is a Mavericks view, for the fragments written in Java: Kotlin gives this
 * class MavericksView's default members (subscriptions, view id, postInvalidate, ...), which a
 * Java class would have to write out; the subclass writes invalidate().
 */
abstract class MavericksRecyclerFragment<VB : ViewBinding>(
    recyclerProperty: KProperty1<VB, RecyclerView>,
    inflate: Function3<LayoutInflater, ViewGroup?, Boolean, VB>
) : BaseRecyclerFragment<VB>(recyclerProperty, inflate), MavericksView
