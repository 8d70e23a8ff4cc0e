/*
 * Builds the signed body of a token request. create stamps the current epoch time in milliseconds,
 * fills app identity and the fixed SDK and OS values, and signs it with a lowercase hex MD5 of the
 * GmConfig access key, that same time and the access secret. accessKeyCode is read from
 * GmConfig.getAccessKey() as each instance is constructed.
 */
package com.fennono.gminputdetection.model

import _gmid.a.GmConfig
import _gmid.c.AppInfoHelper

import android.content.Context

import java.security.MessageDigest
import java.security.NoSuchAlgorithmException

class GetTokenDto {
    private var timestamp: Long? = null      // 时间戳
    private var appBundleId: String? = null // 应用包名
    private var appName: String? = null     // 应用名称
    private var sdkVersion: String? = null  // sdk版本号
    private var osType: String? = null      // 系统类型
    /**
     * Read once, when the object is built, so later changes in GmConfig do not reach instances
     * already made.
     */
    private var accessKeyCode: String? = GmConfig.getAccessKey()
    private var sign: String? = null       // 签名

    fun getAccessKeyCode(): String? = accessKeyCode

    fun getAppBundleId(): String? = appBundleId

    fun getAppName(): String? = appName

    fun getOsType(): String? = osType

    fun getSdkVersion(): String? = sdkVersion

    fun getSign(): String? = sign

    fun getTimestamp(): Long? = timestamp

    fun setAccessKeyCode(accessKeyCode: String?): GetTokenDto {
        this.accessKeyCode = accessKeyCode
        return this
    }

    fun setAppBundleId(appBundleId: String?): GetTokenDto {
        this.appBundleId = appBundleId
        return this
    }

    fun setAppName(appName: String?): GetTokenDto {
        this.appName = appName
        return this
    }

    fun setOsType(osType: String?): GetTokenDto {
        this.osType = osType
        return this
    }

    fun setSdkVersion(sdkVersion: String?): GetTokenDto {
        this.sdkVersion = sdkVersion
        return this
    }

    fun setSign(sign: String?): GetTokenDto {
        this.sign = sign
        return this
    }

    fun setTimestamp(timestamp: Long?): GetTokenDto {
        this.timestamp = timestamp
        return this
    }

    /**
     * The text includes accessKeyCode and sign.
     */
    override fun toString(): String {
        return "GetTokenDto{" +
                "timestamp=" + timestamp +
                ", appBundleId='" + appBundleId + '\'' +
                ", appName='" + appName + '\'' +
                ", sdkVersion='" + sdkVersion + '\'' +
                ", osType='" + osType + '\'' +
                ", accessKeyCode='" + accessKeyCode + '\'' +
                ", sign='" + sign + '\'' +
                '}'
    }

    companion object {
        @JvmStatic
        fun create(context: Context): GetTokenDto {
            // Read once, so the timestamp field and the time inside the signature are the same
            // value.
            val currentTime = System.currentTimeMillis()
            val instance = GetTokenDto()
            instance.timestamp = currentTime
            instance.appName = AppInfoHelper.getAppName(context)
            instance.sdkVersion = "1.0.4"
            instance.osType = "Android"
            instance.appBundleId = AppInfoHelper.getPackageName(context)

            // 签名为 MD5(accessKey + 时间戳 + accessSecret) 的十六进制小写形式
            val input = GmConfig.accessKey + currentTime + GmConfig.accessSecret
            var md5: String? = null
            try {
                val digest = MessageDigest.getInstance("MD5")
                // Kotlin's toByteArray encodes as UTF-8 by default.
                val hashBytes = digest.digest(input.toByteArray())

                val hexString = StringBuilder()
                for (hashByte in hashBytes) {
                    // Masking with 0xff turns a signed byte into 0..255, e.g. -1 gives 255 and
                    // prints "ff". %02x pads small values, e.g. 10 prints "0a", so the 16 digest
                    // bytes give 32 characters.
                    hexString.append(String.format("%02x", 0xff and hashByte.toInt()))
                }
                md5 = hexString.toString()

            } catch (e: NoSuchAlgorithmException) {
                // If MD5 is not available, md5 stays null, so sign is null.
                e.printStackTrace()
            }

            instance.sign = md5
            return instance
        }
    }
}
