package app.di;

/**
 * Holds a single AppComponent reference that is set once and never reassigned.
 */
public final class ComponentWrapper implements com.airbnb.mvrx.hilt.MavericksViewModelComponentBuilder {
  public final AppComponent component;

  public ComponentWrapper(AppComponent component) {


    this.component = component;
  }

  /**
   * Builds the Mavericks view-model component, whose view-model factories build every screen's
   * view model. It is found by name while screens are still outside the build.
   */
  @Override
  public com.airbnb.mvrx.hilt.MavericksViewModelComponent build() {
    try {
      return (com.airbnb.mvrx.hilt.MavericksViewModelComponent) Class.forName("app.di.ViewModelFactories")
          .getConstructor(AppComponent.class).newInstance(component);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException(e);
    }
  }
}
