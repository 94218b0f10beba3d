/*
 * Runs the document download queue as a foreground service and shows its progress in a
 * notification. onStartCommand subscribes to the repository's download queue and its progress
 * stream, then goes foreground; while the download subscription is live, later start commands
 * start nothing new. Each progress event posts the cached notification builder again with new text
 * and a new progress bar. When the queue completes or fails, the service stops itself, and
 * onDestroy disposes both subscriptions and cancels the notification.
 */
package de.miritra.byk.additiveguide.documents

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.os.IBinder

import androidx.core.app.NotificationCompat
import androidx.core.content.res.ResourcesCompat

import app.channel.DownloadChannelFactory
import app.document.db.DocumentDao
import app.document.db.InjectingDownloadService

import com.byk.additiveguide.R

import de.miritra.byk.additiveguide.core.HostActivity

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable

import javax.inject.Inject

import timber.log.Timber

class DownloadService : InjectingDownloadService() {

  @Inject
  lateinit var documentRepository: DocumentDao

  /**
   * Built once by getForegroundNotification and reused for every update afterwards.
   */
  private var progressBuilder: NotificationCompat.Builder? = null
  /**
   * Stays null until createProgressNotification first runs; while it is null, the safe call in the
   * progress handler skips the whole update, including building its argument.
   */
  private var notificationManager: NotificationManager? = null
  private var downloadSubscription: Disposable? = null
  private var progressSubscription: Disposable? = null

  /**
   * Runs on the main thread when the queue completes or fails. It disposes only the progress
   * stream, so no further notify follows; the download subscription is left for onDestroy.
   */
  fun stopDownloadService() {
    progressSubscription?.dispose()
    Timber.d("Stop self")

    // STOP_FOREGROUND_REMOVE exists from API 24; older versions use the boolean form, where true
    // also removes the notification.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) stopForeground(STOP_FOREGROUND_REMOVE)
    else stopForeground(true)

    stopSelf()
  }

  override fun onBind(intent: Intent?): IBinder? = null

  override fun onDestroy() {
    super.onDestroy()
    Timber.d("Service onDestroy")

    downloadSubscription?.dispose()
    downloadSubscription = null

    progressSubscription?.dispose()
    progressSubscription = null

    // 123 is the id passed to startForeground and to every progress notify, so this removes the
    // download notification.
    notificationManager?.cancel(123)
  }

  override fun onCreate() {
    super.onCreate()
    Timber.d("Service onCreate")
  }

  override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
    Timber.d("Service onStartCommand")

    // A live download subscription means a repeated start command only returns START_STICKY.
    if (downloadSubscription == null || downloadSubscription?.isDisposed == true) {
      downloadSubscription =
          documentRepository
              .downloadQueue()
              .doOnComplete { Timber.d("Downloaddocuments complete") }
              .doOnError { Timber.d("Downloaddocuments error") }
              .observeOn(AndroidSchedulers.mainThread())
              .subscribe({ stopDownloadService() }, { stopDownloadService() })

      progressSubscription =
          documentRepository
              .loadQueueProgress()
              .subscribe { progress ->
                Timber.d("updateForegroundNotification: $progress")
                // The plural is picked by queued. For example, queued 5 and downloaded 2 format
                // the text with 2 and 5 and fill the bar to 2 of 5.
                notificationManager?.notify(123, getForegroundNotification().setContentText(resources.getQuantityString(R.plurals.download_progress, progress.queued, progress.downloaded, progress.queued)).setProgress(progress.queued, progress.downloaded, false).build())
              }

      startForeground(123, getForegroundNotification().build())
    }

    return START_STICKY
  }

  private fun createProgressNotification(): NotificationCompat.Builder {
    val showProgressIntent =
        Intent(this, HostActivity::class.java).apply { flags = Intent.FLAG_ACTIVITY_SINGLE_TOP or Intent.FLAG_ACTIVITY_CLEAR_TOP }

    val progressPendingIntent =
        PendingIntent.getActivity(this, 0, showProgressIntent, if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0)

    val builder =
        NotificationCompat.Builder(this, DownloadChannelFactory.CHANNEL_ID).apply {
          setContentTitle(getString(R.string.downloadtitle_progress))
          setSmallIcon(R.drawable.ic_download)
          setCategory(NotificationCompat.CATEGORY_PROGRESS)

          setColor(ResourcesCompat.getColor(resources, R.color.primary, null))
          setContentIntent(progressPendingIntent)

          setOnlyAlertOnce(true)
        }

    // From Android O a notification needs a registered channel; older versions take their priority
    // from the builder.
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
      val channel = DownloadChannelFactory.create(getString(R.string.downloadtitle_progress))
      (getSystemService(NOTIFICATION_SERVICE) as NotificationManager).createNotificationChannel(channel)
    } else builder.setPriority(NotificationCompat.PRIORITY_DEFAULT)

    if (notificationManager == null) notificationManager = getSystemService(NOTIFICATION_SERVICE) as NotificationManager

    return builder
  }

  private fun getForegroundNotification(): NotificationCompat.Builder =
      progressBuilder
          ?: createProgressNotification().apply {
            // Request code 124 with FLAG_UPDATE_CURRENT; the cancel action sends this broadcast to
            // DownloadBroadcastReceiver.
            val cancelIntent =
                PendingIntent.getBroadcast(
                    this@DownloadService,
                    124,
                    Intent(this@DownloadService, DownloadBroadcastReceiver::class.java),
                    (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) PendingIntent.FLAG_IMMUTABLE else 0) or PendingIntent.FLAG_UPDATE_CURRENT)
            addAction(R.drawable.ic_close, getString(R.string.cancel_buttontext), cancelIntent)
            // Caching the builder means later calls return it as is, so the cancel action is added
            // only once.
            progressBuilder = this
          }
}
