/*
 * Change list specialization whose item ids are UUIDs.
 */
package app.sync2;

import java.util.UUID;

public interface UuidChangeList<T> extends ChangeList<T, UUID> {}
