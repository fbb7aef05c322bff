package unnamed;

import java.util.Objects;

/**
 * The Google sign-in state of the profile screens: whether sign-in is running and the error
 * message of the last failed attempt; errorRes and cachedUser are null unless set.
 */
public final class LoginUiState {
    public final boolean loading;
    public final String error;
    public final Integer errorRes;
    public final Object cachedUser;

    public LoginUiState(boolean loading, String error, Integer errorRes, Object cachedUser) {
        this.loading = loading;
        this.error = error;
        this.errorRes = errorRes;
        this.cachedUser = cachedUser;
    }

    /**
     * A set bit takes the default (false or null) instead of the argument: 1 loading, 2 error,
     * 4 errorRes, 8 cachedUser. Example: 12 sets loading and error only.
     */
    public LoginUiState(boolean loading, String error, Integer errorRes, Object cachedUser, int mask) {
        this((mask & 1) == 0 && loading, (mask & 2) != 0 ? null : error, (mask & 4) != 0 ? null : errorRes,
                (mask & 8) != 0 ? null : cachedUser);
    }

    /** A copy of state with new loading and error; errorRes and cachedUser are kept. */
    public static LoginUiState copy(LoginUiState state, boolean loading, String error) {
        return new LoginUiState(loading, error, state.errorRes, state.cachedUser);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LoginUiState)) {
            return false;
        }
        LoginUiState other = (LoginUiState) obj;
        return loading == other.loading && Objects.equals(error, other.error) && Objects.equals(errorRes, other.errorRes)
                && Objects.equals(cachedUser, other.cachedUser);
    }

    @Override
    public int hashCode() {
        return Objects.hash(loading, error, errorRes, cachedUser);
    }

    @Override
    public String toString() {
        return "LoginUiState(loading=" + loading + ", error=" + error + ", errorRes=" + errorRes + ", cachedUser="
                + cachedUser + ")";
    }
}
