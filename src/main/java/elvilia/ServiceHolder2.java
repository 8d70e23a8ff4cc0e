package elvilia;

public final class ServiceHolder2 {
   public static SharedConfig instance = new SharedConfig();
}
