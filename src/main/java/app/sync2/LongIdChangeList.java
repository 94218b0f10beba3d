/*
 * Change list specialization whose item ids are Long values.
 */
package app.sync2;

public interface LongIdChangeList<T> extends ChangeList<T, Long> {}
