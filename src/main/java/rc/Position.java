package rc;

/** A plank position: one row of the steps table (step_id, step_title). */
public class Position {
    private final long id;
    private final String title;

    public Position(long id, String title) {
        this.id = id;
        this.title = title;
    }

    public long getId() {
        return id;
    }

    public String getTitle() {
        return title;
    }
}
