package app.settings;

/**
 * START is the value observeSettings yields while "app_homepage" is unset.
 */
public enum HomepageDestination {
    START,
    MARKETS,
    ADDITIVES,
    FAVORITES
}
