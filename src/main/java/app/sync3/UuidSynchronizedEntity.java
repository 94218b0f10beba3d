package app.sync3;

/** An entity that the server synchronizes, identified by a UUID. */
public interface UuidSynchronizedEntity {
}
