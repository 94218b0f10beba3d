package app.document.db;

/** A database with the four document tables (DocumentTestDb_Impl), for DocumentDaosTest. */
public abstract class DocumentTestDb extends k1.o_2 {
}
