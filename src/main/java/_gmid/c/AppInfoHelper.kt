package _gmid.c

import android.content.Context

object AppInfoHelper {
    fun getPackageName(context: Context): String = context.packageName

    fun getAppName(context: Context): String =
        context.applicationInfo.loadLabel(context.packageManager).toString()
}
