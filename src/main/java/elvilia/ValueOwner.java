package elvilia;

/** Owner of a ValueHolder (no members are used). */
public class ValueOwner {
}
