package unnamed;

/**
 * What the settings screen shows: ConsentLoading until the settings are read, then
 * PreferenceValues. CoroutineBuilders.ConsentScreen names this type ConsentUiState.
 */
public abstract class PreferenceUiState {
}
