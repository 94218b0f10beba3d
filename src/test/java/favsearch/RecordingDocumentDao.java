/*
 * A DocumentDao built as a dynamic proxy: downloadDocuments records a copy of its id list into
 * queued, methods of Object go to this object, and any other call throws.
 */
package favsearch;

import app.document.db.DocumentDao;

import io.reactivex.Completable;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

/**
 * The document repository the favorites screen hands its updated documents to: downloadDocuments(ids),
 * which queues their download (DocumentRepositoryImpl, out of the build), is recorded here.
 */
public final class RecordingDocumentDao {

	public final List<List<UUID>> queued = new ArrayList<>();

	@SuppressWarnings("unchecked")
	public final DocumentDao dao = (DocumentDao) Proxy.newProxyInstance(DocumentDao.class.getClassLoader(),
			new Class<?>[] {DocumentDao.class}, (proxy, method, args) -> {
				if (method.getName().equals("downloadDocuments")) {
					// The ids are recorded only when the returned Completable is subscribed, and
					// they are copied so later changes to the caller's list don't show.
					return Completable.fromAction(() -> queued.add(new ArrayList<>((List<UUID>) args[0])));
				}
				if (method.getDeclaringClass() == Object.class) {
					// Here this is the enclosing RecordingDocumentDao, not the proxy, so equals,
					// hashCode and toString behave as this object's.
					return method.invoke(this, args);
				}
				throw new UnsupportedOperationException(method.getName());
			});
}
