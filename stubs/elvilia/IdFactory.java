package elvilia;

import android.content.Context;

import java.util.UUID;

/** Stand-in for the UTDID id maker: a random id, and a random 15-digit fallback when no subscriber id is known. */
public final class IdFactory {
    public static String createId(Context context) {
        return UUID.randomUUID().toString().replace("-", "");
    }

    public static String createFallbackId() {
        return String.valueOf(100000000000000L + (long) (Math.random() * 899999999999999L));
    }
}
