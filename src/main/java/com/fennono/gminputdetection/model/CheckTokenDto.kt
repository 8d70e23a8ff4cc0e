/*
 * Holds the app and device facts sent with a token check, filled in one step by create. It takes
 * the name and package from AppInfoHelper, the uid from TokenManager, version data from
 * PackageManager and OS and model from Build, plus the fixed SDK version "1.0.4" and OS type
 * "Android". Most setters return this for chaining, but setDeviceModel, setOsVersion and setUuid
 * return Unit, so a chain has to end before them.
 */
package com.fennono.gminputdetection.model

import _gmid.c.AppInfoHelper
import _gmid.c.TokenManager

import android.content.Context
import android.content.pm.PackageManager
import android.os.Build

class CheckTokenDto {
    /**
     * create never fills token, so it stays null until setToken is called.
     */
    private var token: String? = null
    private var uuid: String? = null     // UUID
    private var sdkVersion: String? = null   // SDK版本号
    private var osType: String? = null      // 系统类型
    private var osVersion: String? = null   // 系统版本
    private var deviceModel: String? = null // 设备型号
    private var appName: String? = null     // APP名称
    private var appVersion: String? = null  // APP版本号
    private var appBuildNumber: String? = null  //APP构建号
    private var appBundleId: String? = null     // APP包名

    fun getAppBuildNumber(): String? = appBuildNumber

    fun getAppBundleId(): String? = appBundleId

    fun getAppName(): String? = appName

    fun getAppVersion(): String? = appVersion

    fun getDeviceModel(): String? = deviceModel

    fun getOsType(): String? = osType

    fun getOsVersion(): String? = osVersion

    fun getSdkVersion(): String? = sdkVersion

    fun getToken(): String? = token

    fun getUuid(): String? = uuid

    fun setAppBuildNumber(appBuildNumber: String?): CheckTokenDto {
        this.appBuildNumber = appBuildNumber
        return this
    }

    fun setAppBundleId(appBundleId: String?): CheckTokenDto {
        this.appBundleId = appBundleId
        return this
    }

    fun setAppName(appName: String?): CheckTokenDto {
        this.appName = appName
        return this
    }

    fun setAppVersion(appVersion: String?): CheckTokenDto {
        this.appVersion = appVersion
        return this
    }

    /**
     * Returns Unit, unlike most setters, so it cannot be chained.
     */
    fun setDeviceModel(deviceModel: String?) {
        this.deviceModel = deviceModel
    }

    fun setOsType(osType: String?): CheckTokenDto {
        this.osType = osType
        return this
    }

    fun setOsVersion(osVersion: String?) {
        this.osVersion = osVersion
    }

    fun setSdkVersion(sdkVersion: String?): CheckTokenDto {
        this.sdkVersion = sdkVersion
        return this
    }

    fun setToken(token: String?): CheckTokenDto {
        this.token = token
        return this
    }

    fun setUuid(uuid: String?) {
        this.uuid = uuid
    }


    companion object {
        @JvmStatic
        fun create(context: Context): CheckTokenDto {
            val instance = CheckTokenDto()
            val packageManager = context.packageManager
            try {
                val appName = AppInfoHelper.getAppName(context)
                // Flags 0 asks only for the basic PackageInfo, which is enough for the version
                // fields read below.
                val packageInfo = packageManager.getPackageInfo(context.packageName, 0)
                instance.appName = appName

                // The second argument is passed as true; what it selects is up to TokenManager.
                instance.uuid = TokenManager.getUid(context, true)
                instance.appVersion = packageInfo.versionName
                // The Int version code becomes text, e.g. 42 gives "42".
                instance.appBuildNumber = packageInfo.versionCode.toString()
                instance.sdkVersion = "1.0.4"
                instance.appBundleId = AppInfoHelper.getPackageName(context)
                instance.osType = "Android"
                // This is the API level, not the release name, e.g. API 33 gives "33".
                instance.osVersion = Build.VERSION.SDK_INT.toString()
                instance.deviceModel = Build.MODEL
                return instance
            } catch (e: PackageManager.NameNotFoundException) {
                throw RuntimeException(e)
            }
        }
    }
}
