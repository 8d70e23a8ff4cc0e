package elvilia;

/** Service config (no members are used). */
public class ServiceConfig {
}
