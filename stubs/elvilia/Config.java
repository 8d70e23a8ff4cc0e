package elvilia;

/** Stand-in for the mRPC transport config (no members are used). */
public class Config {
}
