package unnamed;

/** The companion of GenderPreference. */
public final class GenderPreferenceCompanion {
}
