package libraries;

/**
 * AboutLibraries' library row (the one with website and repository links) as the click cases of
 * app.listeners read it. The project's app/listeners/LibraryItem.java is the copy of the minimal
 * row (SimpleLibraryItem) and stays out of the build with the rest of the copies.
 */
public final class LibraryItem {
    public final Library library;

    public LibraryItem(Library library) {
        this.library = library;
    }
}
