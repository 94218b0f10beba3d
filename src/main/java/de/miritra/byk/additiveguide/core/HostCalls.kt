package de.miritra.byk.additiveguide.core

import app.document.db.DocumentDao
import app.search.QueryListener
import app.settings.HomepageDestination
import app.settings.LanguageSettingsRepository
import app.staticcontent.StaticContentRepository
import app.sync2.SyncService
import app.sync2.SyncStatus
import io.reactivex.Completable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import java.util.Locale

// The names HostViewModel and HostActivity call the repositories by, handed on to the repositories'
// own methods.

/** The sync's statuses (J5). */
internal fun SyncService.streamSyncStatus(force: Boolean): Observable<SyncStatus> = sync(force)

/** The first-run flag stays set until a sync has completed (J4). */
internal fun LanguageSettingsRepository.setSyncPending(pending: Boolean): Completable = setAutoUpdate(pending)

/** The homepage setting (J3). */
internal fun LanguageSettingsRepository.streamLanguageSettings(): Observable<HomepageDestination> = observeSettings()

/** Whether this is the first run (J4). */
internal fun LanguageSettingsRepository.getFirstRun(): Single<Boolean> = getSettingsState()

/** Whether the device is online (J4). */
internal fun LanguageSettingsRepository.streamFirstRunFlag(): Observable<Boolean> = fetchUpdates()

/** The language of the old in-app setting, if it still has to move to the per-app locale (J7). */
internal fun LanguageSettingsRepository.getAppLanguageToMigrate(): Maybe<Locale> = getDownloadProgress()

/** Whether the service agreement has to be confirmed before anything else (J3, J26). */
internal fun StaticContentRepository.streamContentAvailable(): Observable<Boolean> = observeServiceAgreementConfirmed()

/** Whether updated documents exist (J6). */
internal fun DocumentDao.hasFirstPart(): Observable<Boolean> = hasUpdates()

/** Drops the finished downloads from the queue. */
internal fun DocumentDao.cleanUpDocuments(): Completable = clearQueue()

/** Resumes the downloads still queued. */
internal fun DocumentDao.restoreDownloads(): Completable = resumeDownloads()

/** Hands a search query to the screen. */
internal fun QueryListener.query(query: String?) = setQueryText(query)
