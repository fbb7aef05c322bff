package unnamed;

/**
 * What the ads flow is given beside the activity, the banner container and analytics
 * (MultiTaskAction case 0). The first commit passes it on but calls nothing on it.
 */
public interface StreakSource {
}
