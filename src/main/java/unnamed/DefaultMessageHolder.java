/*
 * Builds one default ExerciseMessage at class load from a cleared builder with its value set, and
 * keeps it for shared use.
 */
package unnamed;

public final class DefaultMessageHolder {
    public static final ExerciseMessage defaultMessage;

    static {
        ExerciseBuilderEditor newBuilder = ExerciseMessage.newBuilder();
        newBuilder.clear();
        ((ExerciseMessage) newBuilder.message).setValue("");
        defaultMessage = (ExerciseMessage) newBuilder.build();
    }
}
