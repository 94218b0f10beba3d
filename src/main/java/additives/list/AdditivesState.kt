/*
 * State for the family list: the families as an Async value, Uninitialized until the first load.
 */
package additives.list

import com.airbnb.mvrx.Async
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.Uninitialized
import de.miritra.byk.additiveguide.additives.Family

data class AdditivesState(val families: Async<List<Family>> = Uninitialized) :
    MavericksState
