package app.di;

/**
 * Holds a single AppComponent reference that is set once and never reassigned.
 */
public final class ComponentWrapper {
  public final AppComponent component;

  public ComponentWrapper(AppComponent component) {


    this.component = component;
  }
}
