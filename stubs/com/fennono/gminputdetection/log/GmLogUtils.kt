package com.fennono.gminputdetection.log

import android.util.Log

/** Replacement for the input-detection library's logger. */
object GmLogUtils {
    fun d(msg: String) {
        Log.d("gmdev", msg)
    }
}
