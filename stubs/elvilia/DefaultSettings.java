package elvilia;

/** Stand-in for the Alipay security module's built-in settings: no degrade by default. */
public class DefaultSettings {
    public boolean degrade;
}
