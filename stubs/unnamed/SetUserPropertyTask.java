// Stand-in for Firebase Analytics' user-property task (not served here).
package unnamed;

public final class SetUserPropertyTask implements Runnable {
    private final AnalyticsClient client;
    private final String name;
    private final String value;

    public SetUserPropertyTask(AnalyticsClient client, String name, String value) {
        this.client = client;
        this.name = name;
        this.value = value;
    }

    @Override
    public void run() {
        client.setUserProperty(name, value);
    }
}
