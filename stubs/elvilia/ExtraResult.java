package elvilia;

/** Stand-in for the Volcengine channel's extra-data answer. */
public class ExtraResult {
    public String action;
    public String content;
}
