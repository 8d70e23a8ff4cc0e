package elvilia;

public class ResponseBase extends RequestBase {
}
