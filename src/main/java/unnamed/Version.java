/*
 * Holds the three integer parts of a version in public final fields; toString joins them with
 * dots, major first, unpadded.
 */
package unnamed;

/** A dotted version number such as SQLite's "3.45.1". */
public final class Version {
    public final int major;
    public final int minor;
    public final int patch;

    public Version(int major, int minor, int patch) {
        this.major = major;
        this.minor = minor;
        this.patch = patch;
    }

    @Override
    public String toString() {
        return major + "." + minor + "." + patch;
    }
}
