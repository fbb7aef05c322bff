package unnamed;

/** The companion of ThemePreference. */
public final class ThemePreferenceCompanion {
}
