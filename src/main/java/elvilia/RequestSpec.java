package elvilia;

/** A request description (no members are used). */
public class RequestSpec {
}
