/*
 * An Rx Action that runs one of two background jobs, chosen by kind. Kind 0 downloads a file over
 * HTTP into a target file; any other value applies a sync snapshot to the persistence store. The
 * three Object fields are cast per kind, so callers must pass owner, param and extra as
 * (HttpDownloadConfig, String, File) or as (SyncManager, SyncSnapshot, Long).
 */
package app.di;

import app.sync2.ChangeList;
import app.sync2.ClassItems;
import app.sync2.DiffEntry;
import app.sync2.LongIdChangeList;
import app.sync2.PersistenceRepository;
import app.sync2.SyncManager;
import app.sync2.SyncSnapshot;
import app.sync2.TypedValue2;

import java.io.File;
import java.io.FileNotFoundException;
import java.util.List;

import kotlin.reflect.KClass;

public final class DownloadRunnable
  implements io.reactivex.functions.Action
{
  public final int kind;
  public final Object owner;
  public final Object param;

  public DownloadRunnable(
    Object owner,
    Object param,
    Object arg,
    int kind
  )
  {
    this.kind = kind;

    this.owner = owner;
    this.param = param;
    this.extra = arg;

  }

  public final Object extra;


  @Override
  public final void run() throws FileDownloadException, FileNotFoundException {

    switch ( kind )
    {
      case 0:
        downloadFile(
          (HttpDownloadConfig)owner,
          (String)param,
          (File)extra
        );
        return;
      case 1:
      default:
      saveSyncSnapshot(
        (SyncManager)owner,
        (SyncSnapshot)param,
        (Long)extra
      );
    }
  }

  private static void saveSyncSnapshot(SyncManager self, SyncSnapshot syncData, Long lastUpdate)
  {
    PersistenceRepository dataRepository = self.persistence;

    // A missing lastUpdate, or a resync flag that f8.j_2.a matches against true, wipes the store
    // and its last id first. The snapshot is then applied to an empty store instead of being
    // merged.
    if (lastUpdate == null || f8.j_2.a(syncData.getResyncFlag(), true)) {
      dataRepository.clear();

      dataRepository.setLastId(null);

      dataRepository.reset();
    }


    List<DiffEntry<?>> diffEntries = syncData.getDiffEntries();
    for (DiffEntry diffEntry : diffEntries) {
      ChangeList diffData = diffEntry.diffData;

      // An entry without diff data is skipped, and its stored rows stay as they are.
      if (diffData == null) continue;


      List modifiedItems = diffData.getItems();
      KClass clazz = diffEntry.clazz;
      dataRepository.saveAll(clazz, modifiedItems);


      // The concrete type of the change list picks the id kind used for deletion. For each class
      // the saves always run before the deletions.
      if (diffData instanceof LongIdChangeList) {
        LongIdChangeList longIdChangeList = (LongIdChangeList) diffData;


        List deletedIds = longIdChangeList.getIds();
        dataRepository.deleteByIds(clazz, deletedIds);
      } else {
        List deletedIds = diffData.getIds();
        dataRepository.deleteByUuids(clazz, deletedIds);
      }

    }


    List<TypedValue2<?>> typedValues = syncData.getTypedValues();
    for (TypedValue2 typedValue : typedValues) {
      Object state = typedValue.value;

      if (state == null) continue;


      dataRepository.save(typedValue.clazz, state);
    }


    List<ClassItems<?>> classItemsByType = syncData.getClassItems();
    for (ClassItems classItems : classItemsByType) {
      List items = classItems.items;

      // A null item list skips the class. A non-null list, even an empty one, replaces every
      // stored row of that class, because deleteAll runs before saveAll.
      if (items == null) continue;


      KClass clazz = classItems.clazz;
      dataRepository.deleteAll(clazz);

      dataRepository.saveAll(clazz, items);
    }


    // The timestamp is recorded only after every step above has finished; if any of them throws,
    // this line is not reached.
    Long timestamp = syncData.getTimestamp();
    dataRepository.setLastId(timestamp);

  }


  private static void downloadFile(
    HttpDownloadConfig self,
    String sourcePath,
    File targetFile
  ) throws FileDownloadException, FileNotFoundException {

    f8.j_2.f(self, "this$0");

    f8.j_2.f(sourcePath, "$sourcePath");

    f8.j_2.f(targetFile, "$targetFile");

    okhttp3.Request.Builder builder = new okhttp3.Request.Builder();

    String url = self.baseUrl + sourcePath;
    f8.j_2.f(url, "url");

    String url2;

    if (kotlin.text.StringsKt.startsWith(url, "ws:", true)) {
      url2 = url.substring(3);

      f8.j_2.e(url2, "this as java.lang.String).substring(startIndex)");
      url = f8.j_2.k(url2, "http:");
    } else if (kotlin.text.StringsKt.startsWith(url, "wss:", true)) {
      url2 = url.substring(4);

      f8.j_2.e(url2, "this as java.lang.String).substring(startIndex)");
      url = f8.j_2.k(url2, "https:");
    }


    f8.j_2.f(url, "<this>");

    okhttp3.HttpUrl httpUrl = okhttp3.HttpUrl.get(url);

    builder.url(httpUrl);
    okhttp3.Request request = builder.build();

    okhttp3.OkHttpClient client = self.httpClient;

    client.getClass();
    okhttp3.Call call = client.newCall(request);

    // The parent directory is created before the sink opens the target file.
    File dir = targetFile.getParentFile();
    if (dir != null)
      dir.mkdir();

    okio.Sink fileSink;
    okio.BufferedSink bufferedSink = null;
    okhttp3.Response response = null;

    try {
      response = call.execute();

      if (! response.isSuccessful()) {
        // This is thrown inside the try, so the generic catch below logs it and throws a new
        // FileDownloadException with mask 2, which keeps this one as its cause.
        throw new FileDownloadException(null, 1);
      }


      fileSink = okio.Okio.sink(targetFile);
      bufferedSink = okio.Okio.buffer(fileSink);

      okhttp3.ResponseBody body = response.body();

      f8.j_2.c(body);
      bufferedSink.writeAll(body.source());
    } catch (java.io.InterruptedIOException e) {
      // A download interrupted by its cancellation ends without an error; a timeout fails it.
      if (!Thread.currentThread().isInterrupted()) {
        timber.log.Timber.e(e);
        throw new FileDownloadException(e, 2);
      }
    } catch (Exception e) {

      timber.log.Timber.e(e);
      // A FileNotFoundException, such as one from opening the target file, passes through
      // unchanged. Any other exception is wrapped with mask 2; bit 0 is clear, so the cause is
      // kept.
      if (e instanceof FileNotFoundException) {
        throw (FileNotFoundException) e;
      }

      throw new FileDownloadException(e, 2);
    } finally {
      // The response gives its connection back whether or not the download succeeded.
      if (response != null) {
        response.close();
      }
      // A failure while closing the sink is only logged, so it never replaces the outcome of the
      // download.
      if (bufferedSink != null) {
        try {

          bufferedSink.close();

        } catch (java.io.IOException e2) {
          timber.log.Timber.e(e2);
        }

      }
    }

  }
}
