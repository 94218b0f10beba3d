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

/**
 * Runs one of two jobs picked by kind. owner, param and extra must have the types that job casts
 * them to, or run() fails with ClassCastException.
 */
public final class DownloadRunnable
  implements x6.a_2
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
      // Every kind other than 0 runs the sync save.
      default:
      repository_saveSync(
        (SyncManager)owner,
        (SyncSnapshot)param,
        (Long)extra
      );
    }
  }

  /**
   * Applies a sync snapshot in a fixed order: optional full reset, per-class diffs, single values,
   * whole-class replacements, then the timestamp. The timestamp is saved last, so if any earlier
   * step throws, the stored timestamp stays cleared or unchanged.
   */
  private static void repository_saveSync(SyncManager self, SyncSnapshot syncData, Long lastUpdate)
  {
    PersistenceRepository dataRepository = self.persistenceRepository;

    // No previous update, or a resync flag of true, wipes all stored data before anything is
    // applied.
    if (lastUpdate == null || f8.j_2.a(syncData.getResyncFlag(), true)) {
      dataRepository.clearAll();

      dataRepository.saveTimestamp(null);

      dataRepository.resetState();
    }


    List<DiffEntry> diffEntries = syncData.getDiffEntries();
    for (DiffEntry diffEntry : diffEntries) {
      ChangeList diffData = diffEntry.diffData;

      if (diffData == null) continue;


      List modifiedItems = diffData.getItems();
      k8.b_2 clazz = diffEntry.clazz;
      // Changed items are saved before ids are deleted, so an id present in both lists ends up
      // deleted.
      dataRepository.saveItems(clazz, modifiedItems);


      if (diffData instanceof LongIdChangeList) {
        LongIdChangeList longIdChangeList = (LongIdChangeList) diffData;


        List deletedIds = longIdChangeList.getIds();
        dataRepository.deleteByLongIds(clazz, deletedIds);
      } else {
        List deletedIds = diffData.getIds();
        dataRepository.deleteByIds(clazz, deletedIds);
      }

    }


    List<TypedValue2> typedValues = syncData.getTypedValues();
    for (TypedValue2 typedValue : typedValues) {
      Object state = typedValue.value;

      // A null value is skipped and leaves the stored value for that class as it was.
      if (state == null) continue;


      dataRepository.saveValue(typedValue.clazz, state);
    }


    List<ClassItems> classItemsByType = syncData.getClassItems();
    for (ClassItems classItems : classItemsByType) {
      List items = classItems.items;

      // A null list leaves the class untouched, while an empty list clears all of its stored
      // items.
      if (items == null) continue;


      k8.b_2 clazz = classItems.clazz;
      dataRepository.deleteAll(clazz);

      dataRepository.saveItems(clazz, items);
    }


    Long timestamp = syncData.getTimestamp();
    dataRepository.saveTimestamp(timestamp);

  }


  private static void downloadFile(
    HttpDownloadConfig self,
    String sourcePath,
    File targetFile
  ) throws FileDownloadException, FileNotFoundException {

    f8.j_2.f(self, "this$0");

    f8.j_2.f(sourcePath, "$sourcePath");

    f8.j_2.f(targetFile, "$targetFile");

    v8.w_2.a_2 builder = new v8.w_2.a_2();

    // The base URL's text is joined directly to sourcePath; no slash is added or removed between
    // them.
    String url = self.baseUrl + sourcePath;
    f8.j_2.f(url, "url");

    String url2;

    if (m8.j_2.J(url, "ws:", true)) {
      url2 = url.substring(3);

      f8.j_2.e(url2, "this as java.lang.String).substring(startIndex)");
      url = f8.j_2.k(url2, "http:");
    } else if (m8.j_2.J(url, "wss:", true)) {
      url2 = url.substring(4);

      f8.j_2.e(url2, "this as java.lang.String).substring(startIndex)");
      url = f8.j_2.k(url2, "https:");
    }


    f8.j_2.f(url, "<this>");

    v8.q_2.a_2 urlBuilder = new v8.q_2.a_2();

    urlBuilder.d(null, url);

    builder.a = urlBuilder.a();
    v8.w_2 request = builder.a();

    v8.u_2 client = self.httpClient;

    client.getClass();
    z8.e_2 call = new z8.e_2(client, request, false);

    File dir = targetFile.getParentFile();
    // mkdir creates only the immediate parent and its result is ignored. Deeper missing
    // directories are not created.
    if (dir != null)
      dir.mkdir();

    i9.q_2 fileSink;
    i9.s_2 bufferedSink = null;

    try {
      v8.a0_2 response = call.c();

      if (! response.c()) {
        // This exception is caught by the handler below and rethrown as the cause of a second
        // FileDownloadException.
        throw new FileDownloadException(null, 1);
      }


      fileSink = f8.b_2.p(targetFile);
      bufferedSink = new i9.s_2(fileSink);

      v8.c0_2 body = response.m;

      f8.j_2.c(body);
      bufferedSink.c(body.f());
    } catch (java.io.InterruptedIOException e) {
      // An interrupted download ends without an error.
    } catch (Exception e) {

      p9.a_2.a.d(e);
      // FileNotFoundException passes through unwrapped so callers can handle it separately.
      // Everything else becomes a FileDownloadException with the original as its cause.
      if (e instanceof FileNotFoundException) {
        throw (FileNotFoundException) e;
      }

      throw new FileDownloadException(e, 2);
    } finally {
      // Close failures are only reported, never thrown, so they cannot replace an exception from
      // the try block.
      if (bufferedSink != null) {
        try {

          bufferedSink.close();

        } catch (java.io.IOException e2) {
          p9.a_2.a.d(e2);
        }

      }
    }

  }
}
