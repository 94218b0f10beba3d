package app.sync3;

/** An entity that the server synchronizes, identified by a long id. */
public interface LongIdSynchronizedEntity {
}
