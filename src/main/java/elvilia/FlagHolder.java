package elvilia;

/**
 * Global static Boolean flag, where null stays distinct from false.
 */
public final class FlagHolder {
  public static Boolean flag;
}
