package elvilia;

/** A response handed to ActivityResultCallback (no members are used). */
public class CallbackResult {
}
