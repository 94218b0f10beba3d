/*
 * DAO contract for ProductDocument rows, adding nothing beyond UuidSynchronizedEntityDao.
 */
package app.document.db;

import app.sync3.UuidSynchronizedEntityDao;
import de.miritra.byk.additiveguide.documents.ProductDocument;

public interface ProductDocumentDao extends UuidSynchronizedEntityDao<ProductDocument> {}
