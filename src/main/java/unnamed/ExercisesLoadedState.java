/*
 * UI state holding the default and custom exercise lists plus flags for refreshing, the rate
 * dialog and a pending delete target, as one case of ExercisesUiState. copy rebuilds it, always
 * reusing both lists and choosing the other three fields by mask bits. equals, hashCode and
 * toString cover all five fields.
 */
package unnamed;

import java.util.List;

import kotlin.jvm.internal.Intrinsics;

public final class ExercisesLoadedState extends ExercisesUiState {

    public final List defaultExercises;

    public final List customExercises;

    /**
     * Nullable, and the only field that copy can set to an arbitrary value.
     */
    public final Exercise exerciseToDelete;

    public final boolean isRefreshing;

    public final boolean showRateDialog;

    /**
     * Both lists must be non-null; the other values are stored as given.
     */
    public ExercisesLoadedState(List list, List list2, Exercise exerciseDetails, boolean z, boolean z2) {
        list.getClass();
        list2.getClass();
        this.defaultExercises = list;
        this.customExercises = list2;
        this.exerciseToDelete = exerciseDetails;
        this.isRefreshing = z;
        this.showRateDialog = z2;
    }

    /**
     * Bit 4 keeps exerciseToDelete from the source instead of the argument. Bit 8 keeps
     * isRefreshing instead of forcing true, and bit 16 keeps showRateDialog instead of forcing
     * false. For example, mask 24 keeps both flags and replaces only exerciseToDelete, while mask
     * 4 keeps the delete target, sets isRefreshing to true and sets showRateDialog to false.
     */
    public static ExercisesLoadedState copy(ExercisesLoadedState exercisesLoadedState, Exercise exerciseDetails, int i) {
        List list = exercisesLoadedState.defaultExercises;
        List list2 = exercisesLoadedState.customExercises;
        if ((i & 4) != 0) {
            exerciseDetails = exercisesLoadedState.exerciseToDelete;
        }
        Exercise exerciseDetails2 = exerciseDetails;
        boolean z = (i & 8) != 0 ? exercisesLoadedState.isRefreshing : true;
        boolean z2 = (i & 16) != 0 ? exercisesLoadedState.showRateDialog : false;
        list.getClass();
        list2.getClass();
        return new ExercisesLoadedState(list, list2, exerciseDetails2, z, z2);
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ExercisesLoadedState)) {
            return false;
        }
        ExercisesLoadedState exercisesLoadedState = (ExercisesLoadedState) obj;
        if (!Intrinsics.areEqual(this.defaultExercises, exercisesLoadedState.defaultExercises)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.customExercises, exercisesLoadedState.customExercises)) {
            return false;
        }
        if (!Intrinsics.areEqual(this.exerciseToDelete, exercisesLoadedState.exerciseToDelete) || this.isRefreshing != exercisesLoadedState.isRefreshing) {
            return false;
        }
        return this.showRateDialog == exercisesLoadedState.showRateDialog;
    }

    @Override
    public final int hashCode() {
        // A multiplier-31 chain in the order that equals compares fields; a null exerciseToDelete
        // adds 0.
        int iHashCode = (this.customExercises.hashCode() + (this.defaultExercises.hashCode() * 31)) * 31;
        Exercise exerciseDetails = this.exerciseToDelete;
        return Boolean.hashCode(this.showRateDialog) + ve3.mixBoolean((iHashCode + (exerciseDetails == null ? 0 : exerciseDetails.hashCode())) * 31, 31, this.isRefreshing);
    }

    @Override
    public final String toString() {
        List list = this.defaultExercises;
        List list2 = this.customExercises;
        Exercise exerciseDetails = this.exerciseToDelete;
        boolean z = this.isRefreshing;
        boolean z2 = this.showRateDialog;
        // The label reads Success rather than the class name.
        StringBuilder sb = new StringBuilder("Success(defaultExercises=");
        sb.append(list);
        sb.append(", customExercises=");
        sb.append(list2);
        sb.append(", exerciseToDelete=");
        sb.append(exerciseDetails);
        sb.append(", isRefreshing=");
        sb.append(z);
        sb.append(", showRateDialog=");
        sb.append(z2);
        sb.append(")");
        return sb.toString();
    }
}
