package elvilia;

/** Shared service config (no members are used). */
public class SharedConfig {
}
