/*
 * Holds one shared SharedConfig created at class load. The field is public and not final, so
 * callers can replace it.
 */
package elvilia;

public final class SharedConfigHolder {
   public static SharedConfig instance = new SharedConfig();
}
