package elvilia;

/** Stand-in for the Haima cloud message SDK's answer base. */
public class RequestBase extends ApiResult {
}
