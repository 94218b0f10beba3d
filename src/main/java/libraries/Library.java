package libraries;

/**
 * An AboutLibraries library as the copies of its list items read it (website, source
 * repository); built from the library's entity.
 */
public final class Library {
    public final com.mikepenz.aboutlibraries.entity.Library entity;
    public final String website;
    public final SourceRepository repository;

    public Library(com.mikepenz.aboutlibraries.entity.Library entity) {
        this.entity = entity;
        this.website = entity.getWebsite();
        this.repository = entity.getScm() == null ? null : new SourceRepository(entity.getScm());
    }
}
