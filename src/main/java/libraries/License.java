package libraries;

/** An AboutLibraries license as the copies of its list items read it: its text and link. */
public final class License {
    public final String content;
    public final String url;

    public License(com.mikepenz.aboutlibraries.entity.License license) {
        this.content = license.getLicenseContent();
        this.url = license.getUrl();
    }
}
