package elvilia;

import android.content.Context;

/** Stand-in for the Alipay security module's log marker. */
public final class MarkerFactory {
    public static Marker2 create(Context context, Object info) {
        return new Marker2() {
        };
    }
}
