package _gmid.a

import android.app.Application

/**
 * Replacement for the settings of the input-detection library: the application it runs in and the access key pair
 * that signs its token requests.
 */
object GmConfig {
    lateinit var application: Application

    @JvmField
    var accessKey: String = ""

    @JvmField
    var accessSecret: String = ""

    fun getAccessKey(): String? = accessKey
}
