/*
 * Holds a library license's text and URL, copied once from the AboutLibraries license entity at
 * construction.
 */
package libraries;

/**
 * An AboutLibraries license as MultiClickListener's library case reads it (its text and link),
 * taken from the library's license entity.
 */
public final class License {
    public final String content;
    public final String url;

    public License(com.mikepenz.aboutlibraries.entity.License license) {
        this.content = license.getLicenseContent();
        this.url = license.getUrl();
    }
}
