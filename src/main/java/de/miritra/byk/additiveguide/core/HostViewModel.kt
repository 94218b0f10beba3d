package de.miritra.byk.additiveguide.core

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ProcessLifecycleOwner

import app.contact.ContactRepository
import app.di.HostState
import app.di.SnoozeUpdate

import app.document.db.DocumentDao

import app.settings.LanguageSettingsRepository

import app.staticcontent.StaticContentRepository

import app.sync2.SyncService
import app.sync2.SyncStatus

import io.reactivex.Observable
import io.reactivex.Single

import com.airbnb.mvrx.BaseMvRxViewModel as m_2
import com.airbnb.mvrx.MavericksViewModelFactory as e1_2

import com.airbnb.mvrx.hilt.HiltMavericksViewModelFactory as d_2

class HostViewModel(
  state: HostState,
  private val syncRepository: SyncService,
  private val settingsRepository: LanguageSettingsRepository,
  private val staticContentRepository: StaticContentRepository,
  documentRepository: DocumentDao,
  contactRepository: ContactRepository,
) : m_2<HostState>(state), DefaultLifecycleObserver {

  init {
    // The statuses are only used for the pending flag; ignoreElements leaves just the stream's
    // completion or error for state.sync.
    syncRepository
      .streamSyncStatus(false)
      .doOnNext { status ->
        // Remembers whether a sync is still pending
        settingsRepository.setSyncPending(status != SyncStatus.COMPLETED).subscribe().disposeOnClear()
      }
      .ignoreElements()
      .execute { copy(sync = it) }

    // Re-emits when either source changes; distinctUntilChanged keeps repeated equal homepage
    // settings from re-emitting the pair.
    Observable.combineLatest(
      staticContentRepository.streamServiceAgreementRequired(),
      settingsRepository.observeHomepage().distinctUntilChanged(),
      ::Pair
    )
      .execute { copy(startDestination = it) }

    // firstOrError fails the pair if the flag stream completes without a value.
    Single.zip(
      settingsRepository.getFirstRun(),
      settingsRepository.observeConnected().firstOrError(),
      ::Pair
    )
      .execute { copy(firstRun = it) }

    documentRepository.hasUpdates().execute { copy(updateAvailable = it) }

    contactRepository.get().execute { copy(contact = it) }

    settingsRepository.getAppLanguageToMigrate().toObservable().execute { copy(appLanguageToMigrate = it) }

    documentRepository.cleanUpDocuments().subscribe().disposeOnClear()
    documentRepository.restoreDownloads().subscribe().disposeOnClear()

    // The process lifecycle outlives this view model, so the observer must be removed again in
    // onCleared.
    ProcessLifecycleOwner.get().lifecycle.addObserver(this)
  }

  override fun onStart(owner: LifecycleOwner) {
    // Clears the update dialog timestamp once it lies in the past
    setState {
      val currentTimeMillis = System.currentTimeMillis()
      // A timestamp equal to now is kept until a later start.
      if (showUpdateAvailableDialogFrom < currentTimeMillis) copy(showUpdateAvailableDialogFrom = 0L)
      else this
    }
  }

  /** Asks for a sync; one already running is joined. */
  fun sync() {
    syncRepository.sync(false).ignoreElements().onErrorComplete().subscribe().disposeOnClear()
  }

  /** Stores had_first_interaction, which hides the markets' scroll hint. */
  fun recordInteraction() {
    settingsRepository.recordFirstInteraction().subscribe().disposeOnClear()
  }

  /** Marks the legacy app language as moved to the per-app locale. */
  fun markAppLanguageMigrated() {
    settingsRepository.markAppLanguageMigrated().subscribe().disposeOnClear()
  }

  /** Puts the update prompt off for an hour. */
  fun snoozeUpdate() = setState(SnoozeUpdate)

  override fun onStop(owner: LifecycleOwner) = Unit
  override fun onDestroy(owner: LifecycleOwner) = Unit
  override fun onResume(owner: LifecycleOwner) = Unit
  override fun onPause(owner: LifecycleOwner) = Unit
  override fun onCreate(owner: LifecycleOwner) = Unit

  override fun onCleared() {
    super.onCleared()
    ProcessLifecycleOwner.get().lifecycle.removeObserver(this)
  }

  companion object : e1_2<HostViewModel, HostState> by d_2<HostViewModel, HostState>(HostViewModel::class.java)
}
