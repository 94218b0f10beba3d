package app.data;

/** What PreferenceModelRepository is given to convert its models to JSON: MoshiProvider. */
public interface ConverterFactory {
}
