package unnamed;

/** What the app does each time its main screen comes back: the daily reminder follows the settings. */
public final class ResumeHandler {
    public final ReminderScheduler reminderScheduler;

    public ResumeHandler(ReminderScheduler reminderScheduler) {
        this.reminderScheduler = reminderScheduler;
    }

    public final void handleResume() {
        reminderScheduler.reschedule();
    }
}
