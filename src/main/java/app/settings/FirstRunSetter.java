package app.settings;

public final class FirstRunSetter implements io.reactivex.functions.Action {
    public final SettingsRepository repository;
    public final boolean enabled;

    public FirstRunSetter(SettingsRepository settingsRepository, boolean enabled) {
        this.repository = settingsRepository;
        this.enabled = enabled;
    }

    @Override
    public final void run() {
        SettingsRepository settingsRepository = this.repository;
        // Uses the same key and default as isFirstRun, so the value written here is what
        // that stream reads.
        settingsRepository.sharedPreferences.getBoolean("first_run", Boolean.TRUE).set(Boolean.valueOf(this.enabled));
    }
}
