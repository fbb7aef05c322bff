package unnamed;

import androidx.compose.runtime.Composer;

/** What the timer shows for a plank position (StepSettings.id 1 to 7): its name and picture. */
public enum StepInfo {
    REST(R.position_rest, org.lannodex.planktimer.R.drawable.rest),
    FULL_PLANK(R.position_full_plank, org.lannodex.planktimer.R.drawable.full_plank),
    ELBOW_PLANK(R.position_elbow_plank, org.lannodex.planktimer.R.drawable.elbow_plank),
    LEFT_LEG_PLANK(R.position_left_leg_plank, org.lannodex.planktimer.R.drawable.left_leg_plank),
    RIGHT_LEG_PLANK(R.position_right_leg_plank, org.lannodex.planktimer.R.drawable.right_leg_plank),
    LEFT_SIDE_PLANK(R.position_left_side_plank, org.lannodex.planktimer.R.drawable.left_side_plank),
    RIGHT_SIDE_PLANK(R.position_right_side_plank, org.lannodex.planktimer.R.drawable.right_side_plank);

    /** For a position id outside 1 to 7. */
    public static final StepInfo Default = FULL_PLANK;

    public final int titleRes;
    private final int icon;

    StepInfo(int titleRes, int icon) {
        this.titleRes = titleRes;
        this.icon = icon;
    }

    /** The position of a StepSettings.id. */
    public static StepInfo of(long positionId) {
        return positionId >= 1 && positionId <= values().length ? values()[(int) positionId - 1] : Default;
    }

    /** The picture's drawable id, for painterResource. */
    public int iconSource(Composer composer) {
        return icon;
    }
}
