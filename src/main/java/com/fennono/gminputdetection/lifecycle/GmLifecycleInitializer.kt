/*
 * Sets up the library when the host app's process starts, using a content provider, whose onCreate
 * Android runs before the Application's own onCreate. It hands the Application to GmtTool as
 * activity lifecycle callbacks and to GmConfig, calls both AppInfoHelper lookups, then tries to
 * start a web-view LifecycleManager by reflection.
 */
package com.fennono.gminputdetection.lifecycle

import _gmid.a.GmConfig
import _gmid.c.AppInfoHelper

import android.app.Application
import android.content.ContentProvider
import android.content.ContentValues
import android.database.Cursor
import android.net.Uri
import android.util.Log

import com.fennono.gminputdetection.GmtTool
import com.fennono.gminputdetection.log.GmLogUtils

class GmLifecycleInitializer : ContentProvider() {
    override fun onCreate(): Boolean {
        GmLogUtils.d("GmLifecycleInitializer GID Init...")
        // The provider context is set by the time onCreate runs, and its applicationContext is the
        // Application, so the cast holds.
        val application = context!!.applicationContext as Application
//        开启流程
        application.registerActivityLifecycleCallbacks(GmtTool)
        GmConfig.application = application
        AppInfoHelper.getPackageName(application)
        AppInfoHelper.getAppName(application)


        try {
            // Loading the class by name lets init go on when it is absent. Any failure is only
            // logged under tag "gmdev", and onCreate still returns true.
            val aClass = Class.forName("com.fennono.gminputdetection.webView.LifecycleManager")
            val inst = aClass.getMethod("inst")
            val init = aClass.getMethod("init", Application::class.java)
            // inst is invoked with a null receiver, so it must be static. Its result is the
            // receiver on which init runs.
            init.invoke(inst.invoke(null),context!!.applicationContext as Application)
        }catch (e:java.lang.Exception){
            Log.d("gmdev",">>>>>>> "+Log.getStackTraceString(e))
        }

        return true
    }

    /**
     * The provider serves no data: insert, query and getType return null, and update and delete
     * report zero rows.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri? = null

    override fun query(
        uri: Uri,
        projection: Array<out String>?,
        selection: String?,
        selectionArgs: Array<out String>?,
        sortOrder: String?
    ): Cursor? = null

    override fun update(
        uri: Uri,
        values: ContentValues?,
        selection: String?,
        selectionArgs: Array<out String>?
    ): Int = 0

    override fun delete(uri: Uri, selection: String?, selectionArgs: Array<out String>?): Int =
        0

    override fun getType(uri: Uri): String? = null
}
