package unnamed;

/** Reads "major.minor.patch" text into a Version. */
public final class VersionParser {
    /** Missing or non-numeric parts count as 0: "3.22" gives 3.22.0. */
    public static Version parse(String text) {
        String[] parts = text.trim().split("\\.");
        int[] numbers = new int[3];
        for (int i = 0; i < numbers.length && i < parts.length; i++) {
            try {
                numbers[i] = Integer.parseInt(parts[i]);
            } catch (NumberFormatException e) {
                numbers[i] = 0;
            }
        }
        return new Version(numbers[0], numbers[1], numbers[2]);
    }
}
