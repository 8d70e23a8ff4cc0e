/*
 * ResultCallback whose onResult ignores both arguments and does nothing.
 */
package elvilia;

public class NoopCallback implements ResultCallback {
    @Override
    public void onResult(boolean ok, String pack_key) {
        // nothing
    }
}
