/*
 * Contract for objects that report a UUID id and a String name.
 */
package app.markets;

import java.util.UUID;

public interface Identifiable {
    UUID getId();

    String getName();
}
