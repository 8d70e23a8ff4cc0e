package elvilia;

/** Stand-in for the mRPC response callback (no members are used). */
public interface ResponseCallback {
}
