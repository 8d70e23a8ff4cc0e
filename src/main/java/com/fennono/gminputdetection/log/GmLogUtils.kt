package com.fennono.gminputdetection.log

import android.util.Log

object GmLogUtils {
    fun d(msg: String) {
        Log.d("gmdev", msg)
    }
}
