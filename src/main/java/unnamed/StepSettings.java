package unnamed;

/**
 * What a step shows: its plank position, by the position's id (the step_id of the rows that
 * DatabaseMigrator.createSchema puts in steps: 1 rest, 2 full plank, 3 elbow plank, 4 left leg,
 * 5 right leg, 6 left side, 7 right side plank).
 */
public final class StepSettings {
    public final long id;

    public StepSettings(long id) {
        this.id = id;
    }
}
