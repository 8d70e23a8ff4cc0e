package _gmid.c

import android.content.Context

/** Replacement for the input-detection library's app-info helper: the package and app name. */
object AppInfoHelper {
    fun getPackageName(context: Context): String = context.packageName

    fun getAppName(context: Context): String =
        context.applicationInfo.loadLabel(context.packageManager).toString()
}
