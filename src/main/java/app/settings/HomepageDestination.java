package app.settings;

/**
 * START is the value observeHomepage yields while "app_homepage" is unset.
 */
public enum HomepageDestination {
    START,
    MARKETS,
    ADDITIVES,
    FAVORITES
}
