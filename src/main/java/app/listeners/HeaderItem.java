/*
 * Holds the one LibsConfig a header row is built from; it is set once and cannot be changed.
 */
package app.listeners;

import app.about.LibsConfig;

/** AboutLibraries' header row as the click cases read it: the settings it shows. */
public final class HeaderItem {
    public final LibsConfig config;

    public HeaderItem(LibsConfig config) {
        this.config = config;
    }
}
