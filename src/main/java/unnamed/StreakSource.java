package unnamed;

/**
 * What the ads flow is given beside the activity, the banner container and analytics
 * (MultiTaskAction case 0). It is passed on, but nothing is called on it.
 */
public interface StreakSource {
}
