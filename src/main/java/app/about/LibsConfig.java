/*
 * Serializable set of public display option fields. The boxed Booleans can stay null to mean
 * unset, while the primitive flags start at the values shown.
 */
package app.about;

import java.io.Serializable;

public final class LibsConfig implements Serializable {
    public String appName;
    public String appIcon;
    public Boolean showAppName;
    public Boolean showVersion;
    public String emptyText;
    public String footerText;
    public boolean showDescription = true;
    public String subtitleText;
    public String licenseText;
    /**
     * showHeader, versionName and showWebsite are final, so these three keep their initial values
     * in every instance.
     */
    public final boolean showHeader = true;
    public boolean showFooter = true;
    public Boolean sortLibraries;
    public Boolean showLicenseDialog;
    public Boolean autoDetectLanguage;
    public final String versionName = "";
    public Boolean showLibraryVersions;
    public boolean showLicenseLinks;
    public boolean showLicenseButton = true;
    public boolean showDonateButton = true;
    public boolean showIcon = true;
    public String titleText;
    public final boolean showWebsite = true;
    public boolean showUpdate = true;
    public String description;
}
