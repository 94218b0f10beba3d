package app.listeners;

import app.about.LibsConfig;

import libraries.Library;

/** AboutLibraries' minimal library row as the click cases read it: its library and settings. */
public final class SimpleLibraryItem {
    public final Library library;
    public final LibsConfig config;

    public SimpleLibraryItem(Library library, LibsConfig config) {
        this.library = library;
        this.config = config;
    }
}
