package elvilia;

/** Stand-in for the Haima cloud message SDK's answer code (0 = ok). */
public class ApiResult {
    public int code = -1;
}
