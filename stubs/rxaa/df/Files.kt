// Stands in for the rxaa helper library (rxaa.df): file helpers (storage roots, sizes, kinds by suffix,
// opening in another app) and FileObject, an object kept as JSON in a file of the app.
package rxaa.df

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.media.AudioManager
import android.os.Environment
import android.support.v4.content.FileProvider
import android.webkit.MimeTypeMap
import com.google.gson.Gson
import java.io.File

object FileExt {
    private val pics = setOf("jpg", "jpeg", "png", "gif", "bmp", "webp")
    private val sounds = setOf("mp3", "amr", "wav", "aac", "m4a", "ogg", "3gp")

    /** The storage roots that can be read: the main external storage and any other under /storage. */
    @Suppress("DEPRECATION")
    fun getDiskList(): List<File> {
        val others = File("/storage").listFiles()?.filter { it.isDirectory && it.canRead() && it.name != "emulated" && it.name != "self" }
        return (listOf(Environment.getExternalStorageDirectory()) + others.orEmpty()).distinct()
    }

    /** The size for people, "" for a folder. */
    fun getFileSize(file: File) = if (file.isDirectory) "" else file.length().toByteString()

    /** What follows the last dot, in lower case: "a.JPG" -> "jpg". */
    fun getSuffix(name: String) = name.substringAfterLast('.', "").lowercase()

    fun suffixIsPic(suffix: String) = suffix.lowercase() in pics

    fun suffixIsSound(suffix: String) = suffix.lowercase() in sounds

    fun isPic(name: String) = suffixIsPic(getSuffix(name))

    /** Opens [file] in an app that shows its kind, through the app's file provider. */
    fun openFile(cont: Context, file: File) {
        val uri = FileProvider.getUriForFile(cont, cont.packageName + ".fileProvider", file)
        val type = MimeTypeMap.getSingleton().getMimeTypeFromExtension(getSuffix(file.name)) ?: "*/*"
        val intent = Intent(Intent.ACTION_VIEW).setDataAndType(uri, type).addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
        if (cont !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        cont.startActivity(intent)
    }

    /** Sound through the loudspeaker, or (off) through the earpiece. */
    fun setSpeakerphoneOn(on: Boolean) {
        val am = df.appContext?.audioManager ?: return
        am.mode = if (on) AudioManager.MODE_NORMAL else AudioManager.MODE_IN_COMMUNICATION
        am.isSpeakerphoneOn = on
    }
}

/** An object of [cls] kept in a JSON file of the app; read on first use of [dat], written by [save]. */
class FileObject<T : Any>(private val cls: Class<T>) {
    private val file get() = df.getInnerFileDir() + "/${cls.name}.json"
    private var value: T? = null

    var dat: T
        get() = value ?: (runCatching { Gson().fromJson(file.readText(), cls) }.getOrNull() ?: cls.newInstance()).also { value = it }
        set(v) {
            value = v
        }

    fun save() {
        file.writeText(Gson().toJson(dat))
    }
}
