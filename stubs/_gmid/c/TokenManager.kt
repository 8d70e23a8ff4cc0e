package _gmid.c

import android.content.Context
import java.util.UUID

/** Replacement for the input-detection library's token store: only the device uid that its DTOs read. */
object TokenManager {
    /**
     * The device's id for the library, made and kept when absent and [create] is true; else "".
     */
    fun getUid(context: Context, create: Boolean): String {
        val sp = context.getSharedPreferences("gm_token", Context.MODE_PRIVATE)
        var uid = sp.getString("uid", "")!!
        if (uid.isEmpty() && create) {
            uid = UUID.randomUUID().toString()
            sp.edit().putString("uid", uid).apply()
        }
        return uid
    }
}
