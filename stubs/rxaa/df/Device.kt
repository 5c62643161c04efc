// Stands in for the rxaa helper library (rxaa.df): the app package (device id, version, installing an
// update), the network state and MD5.
package rxaa.df

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.ConnectivityManager
import android.provider.Settings
import android.support.v4.content.FileProvider
import java.io.File
import java.security.MessageDigest

object Pack {
    /** The device's Android id. */
    @SuppressLint("HardwareIds")
    @JvmStatic
    @JvmOverloads
    fun getDeviceID(cont: Context = df.appContext!!): String =
        Settings.Secure.getString(cont.contentResolver, Settings.Secure.ANDROID_ID) ?: ""

    /** The version code of this app. */
    @Suppress("DEPRECATION")
    @JvmStatic
    fun getVersionCode(): Int {
        val cont = df.appContext!!
        return cont.packageManager.getPackageInfo(cont.packageName, 0).versionCode
    }

    /** Hands the package [apk] to the system installer. */
    @JvmStatic
    fun installApp(cont: Context, apk: File) {
        val uri = FileProvider.getUriForFile(cont, cont.packageName + ".fileProvider", apk)
        val intent = Intent(Intent.ACTION_VIEW).setDataAndType(uri, "application/vnd.android.package-archive")
            .addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        if (cont !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        cont.startActivity(intent)
    }
}

object Net {
    @Suppress("DEPRECATION")
    @JvmStatic
    fun isConnected(): Boolean {
        val cm = df.appContext?.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager ?: return false
        return cm.activeNetworkInfo?.isConnected == true
    }
}

object Crypt {
    /** MD5 of the text's UTF-8 bytes, 32 lower-case hex digits. */
    @JvmStatic
    fun getMD5(text: String): String =
        MessageDigest.getInstance("MD5").digest(text.toByteArray()).joinToString("") { "%02x".format(it) }
}
