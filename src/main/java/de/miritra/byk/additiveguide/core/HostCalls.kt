package de.miritra.byk.additiveguide.core

import app.document.db.DocumentDao
import app.search.QueryListener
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

/** The sync's statuses. */
internal fun SyncService.streamSyncStatus(force: Boolean): Observable<SyncStatus> = sync(force)

/** The first-run flag stays set until a sync has completed. */
internal fun LanguageSettingsRepository.setSyncPending(pending: Boolean): Completable = setFirstRun(pending)

/** Whether this is the first run. */
internal fun LanguageSettingsRepository.getFirstRun(): Single<Boolean> = isFirstRun()

/** The language of the old in-app setting, if it still has to move to the per-app locale. */
internal fun LanguageSettingsRepository.getAppLanguageToMigrate(): Maybe<Locale> = getUnmigratedAppLanguage()

/** Whether the service agreement has to be confirmed before anything else. */
internal fun StaticContentRepository.streamServiceAgreementRequired(): Observable<Boolean> = observeServiceAgreementConfirmed()

/** Drops the finished downloads from the queue. */
internal fun DocumentDao.cleanUpDocuments(): Completable = clearQueue()

/** Resumes the downloads still queued. */
internal fun DocumentDao.restoreDownloads(): Completable = resumeDownloads()

/** Hands a search query to the screen. */
internal fun QueryListener.query(query: String?) = setQueryText(query)
