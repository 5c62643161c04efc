// Stands in for the rxaa helper library (rxaa.df): sound playing, the clipboard, pictures and videos
// (taken or picked through other apps, scaled, cached and shown).
package rxaa.df

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.MediaPlayer
import android.media.MediaScannerConnection
import android.net.Uri
import android.provider.MediaStore
import android.util.LruCache
import android.widget.ImageView
import java.io.File

/** Plays one sound file at a time. */
class MediaPlayEx {
    private var player: MediaPlayer? = null
    private var onStop: Runnable? = null

    /** Runs when playing ends or is stopped. */
    fun setOnStop(r: Runnable) {
        onStop = r
    }

    fun clearOnStop() {
        onStop = null
    }

    private fun release() {
        player?.release()
        player = null
    }

    /** Plays [file] from its start, dropping what played before. */
    fun replay(file: String) {
        release()
        player = MediaPlayer().apply {
            setDataSource(file)
            setOnCompletionListener { stop() }
            prepare()
            start()
        }
    }

    fun start() {
        player?.start()
    }

    fun pause() {
        player?.pause()
    }

    fun stop() {
        player?.run { if (isPlaying) stop() }
        release()
        onStop?.let { df.catchLog { it.run() } }
    }

    fun isPlaying() = player?.isPlaying ?: false

    /** In milliseconds; 0 when nothing is loaded. */
    fun getDuration() = player?.duration ?: 0
}

object Clip {
    fun copy(text: String, cont: Context) {
        (cont.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).setPrimaryClip(ClipData.newPlainText("text", text))
    }
}

/** Puts image files into image views, keeping decoded pictures in memory when asked. */
class BmpBuffer {
    private val cache = object : LruCache<String, Bitmap>((Runtime.getRuntime().maxMemory() / 8 / 1024).toInt()) {
        override fun sizeOf(key: String, value: Bitmap) = value.byteCount / 1024
    }

    fun setImage(file: File, img: ImageView, keepInMemory: Boolean) {
        val bmp = cache.get(file.path) ?: Pic.decode(file.path, maxOf(img.width, img.height, 1024)) ?: return
        if (keepInMemory) cache.put(file.path, bmp)
        img.setImageBitmap(bmp)
    }
}

object Pic {
    /** The picture in [path], scaled down by powers of two until its longer side is at most about [maxSide]. */
    internal fun decode(path: String, maxSide: Int): Bitmap? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, bounds)
        var sample = 1
        while (maxOf(bounds.outWidth, bounds.outHeight) / (sample * 2) >= maxSide) sample *= 2
        return BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample })
    }

    private fun save(bmp: Bitmap, dst: File, quality: Int = 80): File {
        dst.parentFile?.mkdirs()
        dst.outputStream().use { bmp.compress(Bitmap.CompressFormat.JPEG, quality, it) }
        return dst
    }

    /** Copies what [uri] holds to a new file in the cache folder. */
    internal fun copyToCache(cont: Context, uri: Uri, suffix: String): File {
        val dst = df.getCacheDir() + "/${df.getID()}$suffix"
        cont.contentResolver.openInputStream(uri)!!.use { input -> dst.outputStream().use { input.copyTo(it) } }
        return dst
    }

    /** Lets the camera app take a picture; [f] gets the path of its JPEG file. */
    @JvmStatic
    fun takePhoto(act: Activity, f: Func1<String>) {
        ActivityEx.startForResult(act, Intent(MediaStore.ACTION_IMAGE_CAPTURE)) { code, data ->
            val bmp = data?.extras?.get("data") as? Bitmap
            if (code == Activity.RESULT_OK && bmp != null) f.run(save(bmp, df.getCacheDir() + "/${df.getID()}.jpg").path)
        }
    }

    /** Lets the user pick a picture; [f] gets the path of a copy of it. */
    @JvmStatic
    fun getImageFile(act: Activity, f: Func1<String>) {
        ActivityEx.startForResult(act, Intent(Intent.ACTION_GET_CONTENT).setType("image/*")) { code, data ->
            val uri = data?.data
            if (code == Activity.RESULT_OK && uri != null) f.run(copyToCache(act, uri, ".jpg").path)
        }
    }

    /** Writes [src] to [dst] as JPEG, at most 1280 pixels on the longer side. */
    @JvmStatic
    fun compressAuto(src: String, dst: String) {
        val bmp = decode(src, 1280) ?: throw MsgException("不是图片: $src")
        val scale = 1280f / maxOf(bmp.width, bmp.height)
        val out = if (scale < 1) Bitmap.createScaledBitmap(bmp, (bmp.width * scale).toInt(), (bmp.height * scale).toInt(), true) else bmp
        save(out, File(dst))
    }

    @JvmStatic
    fun showBigPic(file: File, img: ImageView) = showBigPic(file.path, img)

    /** Shows the picture in [path] in [img], scaled to fit the screen. */
    @JvmStatic
    fun showBigPic(path: String, img: ImageView) {
        val dm = img.resources.displayMetrics
        decode(path, maxOf(dm.widthPixels, dm.heightPixels))?.let { img.setImageBitmap(it) }
    }

    /** Tells the media store about the picture in [path], so galleries list it. */
    @JvmStatic
    fun scanPhoto(cont: Context, path: String) {
        MediaScannerConnection.scanFile(cont, arrayOf(path), arrayOf("image/jpeg"), null)
    }
}

object Video {
    /** Lets the user pick a video; [f] gets a copy of it. */
    fun getVideoFile(act: Activity, f: Func1<File>) {
        ActivityEx.startForResult(act, Intent(Intent.ACTION_GET_CONTENT).setType("video/*")) { code, data ->
            val uri = data?.data
            if (code == Activity.RESULT_OK && uri != null) f.run(Pic.copyToCache(act, uri, ".mp4"))
        }
    }
}
