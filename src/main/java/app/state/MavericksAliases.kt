/*
 * Maps app.state names onto Mavericks classes with typealiases. An alias is not a new type, so
 * values pass freely between code that uses either name, and changing a target here changes it for
 * every importer.
 */
package app.state

/*
 * Mavericks' classes under the names the view models, states and reducers import them by
 * (app.state.*): each name is the library class itself.
 */

typealias Async<T> = com.airbnb.mvrx.Async<T>

/**
 * Mavericks declares Uninitialized as an object, so this alias names the type of that single
 * instance.
 */
typealias Uninitialized = com.airbnb.mvrx.Uninitialized

typealias ViewState = com.airbnb.mvrx.MavericksState

/** The RxJava 2 view model, whose execute turns Observables, Singles and Completables into Async state. */
typealias StateViewModel<S> = com.airbnb.mvrx.BaseMvRxViewModel<S>

typealias ViewModelContext = com.airbnb.mvrx.ViewModelContext

typealias ViewModelFactory<VM, S> = com.airbnb.mvrx.MavericksViewModelFactory<VM, S>

/** The factory that takes the view model from the Hilt graph's map of assisted factories. */
typealias ReflectionViewModelFactory<VM, S> = com.airbnb.mvrx.hilt.HiltMavericksViewModelFactory<VM, S>
