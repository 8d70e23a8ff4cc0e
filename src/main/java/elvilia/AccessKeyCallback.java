package elvilia;

/** Answer of the cloud-game access-key set-up; each side implements the names it uses. */
public interface AccessKeyCallback {
    /**
     * The defaults do nothing, so an implementer overrides only the answers it needs.
     */
    default void onSuccess(String result) {
    }

    default void onFailure(String message) {
    }

    default void onResult(String result) {
    }
}
