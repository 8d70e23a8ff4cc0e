package elvilia;

/** The SDK manager's side of the cloud-game glue. */
public interface SdkManagerCallback {
}
