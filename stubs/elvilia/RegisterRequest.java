package elvilia;

/** Stand-in for the Haima cloud message SDK's register request. */
public class RegisterRequest {
    public RegisterPayload data;
}
