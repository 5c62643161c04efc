/*
 * Shows a bundled HTML page in a WebView under a server origin and lets that page record audio
 * through the native microphone. onCreateEx checks the login sid, asks for the microphone
 * permission and calls setupWebView. setupWebView configures the WebView, sets the cookies,
 * registers the JS bridge, serves whitelisted scripts from assets and loads index.html. The page
 * calls the bridge's startRecording and stopRecording. These move to the UI thread and drive
 * startNativeRecording and stopNativeRecording, which share nativeRecorder, tempAudioFile and
 * isRecording, and results go back to the page through evaluateJavascript callbacks. Permission
 * requests made while the app lacks RECORD_AUDIO are parked in pendingWebPermissionRequest or
 * pendingStartRecording until onRequestPermissionsResult resolves them.
 */
package com.pelsazo.ds.activity.ailabtool

import android.Manifest
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.media.MediaRecorder
import android.net.Uri
import android.util.Base64
import android.util.Log
import android.webkit.ConsoleMessage
import android.webkit.CookieManager
import android.webkit.JavascriptInterface
import android.webkit.PermissionRequest
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.core.app.ActivityCompat
import android.databinding.DataBindingUtil
import com.pelsazo.ds.DsClass
import com.pelsazo.ds.DsHttp
import com.pelsazo.ds.view.ListToolbarView
import com.pelsazo.hyquick.R
import com.pelsazo.hyquick.databinding.ActivityAiDataWebviewBinding
import com.pelsazo.zzbplus.cfg
import java.io.File
import java.io.FileInputStream
import rxaa.df.ActCompat
import rxaa.df.df

/**
 * AI语音创建数据 — WebView 中间层 Activity
 *
 * 本地加载 assets/ailabtool/aidata/index.html，以服务器地址作为 baseURL 运行。
 *
 * native 提供的 JS 能力:
 *   startRecording()                     — AndroidMicBridge.startRecording()
 *   stopRecording()                      — AndroidMicBridge.stopRecording()
 *   isAndroid()                          — AndroidMicBridge.isAndroid()
 *   → window.__onNativeRecordingDone(base64, mime)
 *   → window.__onNativeRecordingError(message)
 *
 * 白名单内的 JS 由 shouldInterceptRequest 拦截从 assets 加载。
 */
class AiDataWebViewActivity : ActCompat() {

    /**
     * One request code serves all three permission requests, so every result lands in the single
     * branch of onRequestPermissionsResult. ASSET_BASE is used both as the assets folder and as
     * the URL path of the page.
     */
    companion object {
        private const val MIC_PERMISSION_CODE = 1001
        private const val TAG = "AiDataWebView"
        private const val ASSET_BASE = "ailabtool/aidata"
        /**
         * This is the MIME type handed to the page. It must match the MPEG_4/AAC output set in
         * startNativeRecording, so change both together.
         */
        private const val AUDIO_MIME = "audio/mp4"

        // 允许从 assets 加载的 JS 文件白名单
        private val LOCAL_JS_FILES = setOf(
            "write-pipeline-v2.js",
            "pinyin-pro.js",
            "customer-cache.js",
            "smart-timeline.js"
        )
    }

    private lateinit var binding: ActivityAiDataWebviewBinding
    private lateinit var toolbar: ListToolbarView

    // APP 缺少 RECORD_AUDIO 权限时暂存的 WebView 授权请求，待权限结果返回后处理
    private var pendingWebPermissionRequest: PermissionRequest? = null
    // 用户点击了"开始录音"但因缺少权限而等待授权，授权成功后自动启动
    private var pendingStartRecording = false

    // 原生麦克风录音相关
    private var nativeRecorder: MediaRecorder? = null
    /**
     * Holds the current recording target in cacheDir. It is set before the recorder is prepared so
     * the failure path can delete it. It is cleared by stopNativeRecording's finally block and by
     * onDestoryEx.
     */
    private var tempAudioFile: File? = null
    /**
     * Becomes true only after MediaRecorder.start succeeds. It guards against a duplicate start
     * and against a stop while not recording.
     */
    private var isRecording = false

    override fun onCreateEx() {
        super.onCreateEx()
        // binding is assigned before the login check, so onDestoryEx can still reach
        // binding.webView after the early finish below.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_ai_data_webview)
        toolbar = ListToolbarView(this, binding.viewToolbar, "AI语音创建数据")

        // An empty sid means there is no logged-in session. The sid is needed for the cookies and
        // for the fetch wrapper.
        val sid = DsClass.getInst().loginRes.sid
        if (sid.isEmpty()) {
            df.msg("请先登录")
            finish()
            return
        }

        // The request is made up front without waiting for the result. With nothing pending,
        // onRequestPermissionsResult only logs a grant or shows a toast on denial.
        requestMicPermission()
        setupWebView(sid)
    }

    /**
     * 获取服务器地址
     * 优先级：cfg.getZZBhost() → 测试环境(dev) → 默认 prod
     */
    private fun getServerBase(): String {
        // A non-empty getZZBhost value wins regardless of the test flag. Otherwise "211" or "218"
        // selects its own host, and every other value falls to the default host.
        val zzBhost = cfg.getZZBhost()
        if (zzBhost.isNotEmpty()) return zzBhost
        return when (DsHttp.getEnableTest()) {
            "211" -> "http://dev211.app.example"
            "218" -> "http://dev218w.app.example"
            else  -> "https://app.example"
        }
    }

    private fun isDevEnv(): Boolean {
        // This list is wider than the two values getServerBase maps to hosts, so the other listed
        // flags still get the default host there.
        return DsHttp.getEnableTest() in listOf("211", "218", "216", "215", "220", "222", "217")
    }

    private fun setupWebView(sid: String) {
        val wv = binding.webView
        // JavaScript and DOM storage are enabled for the page. File-URL scripts get neither file
        // nor universal access. Media may start from script without a user gesture.
        wv.settings.apply {
            javaScriptEnabled = true
            domStorageEnabled = true
            allowFileAccess = true
            @Suppress("DEPRECATION")
            allowFileAccessFromFileURLs = false
            @Suppress("DEPRECATION")
            allowUniversalAccessFromFileURLs = false
            mediaPlaybackRequiresUserGesture = false
            cacheMode = WebSettings.LOAD_DEFAULT
            mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        }
        // Cookies, including third-party ones, are accepted for this WebView. The session cookie
        // is injected before any load so the first requests to the server host already carry it.
        CookieManager.getInstance().setAcceptCookie(true)
        CookieManager.getInstance().setAcceptThirdPartyCookies(wv, true)

        // 注入初始 Cookie
        injectCRMSessionCookie(sid)

        // 注册 JS 接口
        wv.addJavascriptInterface(MicJavascriptInterface(), "AndroidMicBridge")

        wv.webViewClient = object : WebViewClient() {

            override fun shouldInterceptRequest(
                view: WebView?,
                request: WebResourceRequest?
            ): WebResourceResponse? {
                // Only the last path segment is compared, on any host, and the query is ignored.
                // Example: ".../x/pinyin-pro.js?v=3" gives "pinyin-pro.js", which is served from
                // ailabtool/aidata/pinyin-pro.js.
                val url = request?.url
                // A null request or a URL without path segments returns null, which lets the
                // WebView load normally.
                val path = url?.lastPathSegment ?: return null

                // 本地加载 write-pipeline-v2.js、pinyin-pro.js、customer-cache.js 等内部文件
                if (path.endsWith(".js") && path in LOCAL_JS_FILES) {
                    return try {
                        val assetPath = "$ASSET_BASE/$path"
                        // The open stream is handed to the response object, and the WebView reads
                        // the script body from it.
                        val stream = assets.open(assetPath)
                        Log.d(TAG, "从 assets 加载 JS: $assetPath")
                        WebResourceResponse("application/javascript", "UTF-8", stream)
                    } catch (e: Exception) {
                        Log.w(TAG, "assets 中找不到 $path: ${e.message}")
                        // Returning null makes the WebView fetch the same URL from the network
                        // instead.
                        null
                    }
                }

                return null
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                // The wrapper is injected both here and in onPageFinished. The
                // window.__fetchOverridden flag inside the script makes later calls on the same
                // page return at once, so fetch is never wrapped twice.
                injectFetchOverride(sid)
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                injectFetchOverride(sid)
                // The WebView is made visible here or at progress of 90 or more, whichever comes
                // first.
                binding.webView.visibility = android.view.View.VISIBLE
            }

            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                Log.w(TAG, "资源加载错误: ${request?.url} -> ${error?.description}")
            }
        }

        wv.webChromeClient = object : WebChromeClient() {
            override fun onPermissionRequest(request: PermissionRequest?) {
                if (request == null) return
                val resources = request.resources
                Log.d(TAG, "WebView 请求权限: ${resources.joinToString()}")

                // 只处理麦克风录音权限
                val audioRequested = resources.toList().filter {
                    it == PermissionRequest.RESOURCE_AUDIO_CAPTURE
                }
                if (audioRequested.isEmpty()) {
                    request.deny()
                    return
                }

                // 检查 APP 是否已有麦克风权限
                if (ActivityCompat.checkSelfPermission(
                        this@AiDataWebViewActivity,
                        Manifest.permission.RECORD_AUDIO
                    ) == PackageManager.PERMISSION_GRANTED
                ) {
                    Log.d(TAG, "APP 已有麦克风权限，授权 WebView")
                    request.grant(audioRequested.toTypedArray())
                } else {
                    // APP 无权限：申请权限，并暂存请求以备后续授权
                    Log.d(TAG, "APP 无麦克风权限，申请中...")
                    // The request is parked until onRequestPermissionsResult grants or denies it.
                    // A newer request replaces one still waiting.
                    pendingWebPermissionRequest = request
                    ActivityCompat.requestPermissions(
                        this@AiDataWebViewActivity,
                        arrayOf(Manifest.permission.RECORD_AUDIO),
                        MIC_PERMISSION_CODE
                    )
                }
            }

            override fun onProgressChanged(view: WebView?, newProgress: Int) {
                super.onProgressChanged(view, newProgress)
                if (newProgress >= 90) {
                    binding.webView.visibility = android.view.View.VISIBLE
                }
            }

            // Returning true marks the message as handled after logging it. The line number
            // becomes 0 when the message is null.
            override fun onConsoleMessage(consoleMessage: ConsoleMessage?): Boolean {
                Log.d(TAG, "JS[${consoleMessage?.lineNumber() ?: 0}]: ${consoleMessage?.message() ?: ""}")
                return true
            }
        }

        // 读取 index.html 并加载
        val html = try {
            // The whole page is read as text. If the asset is missing, a toast is shown and the
            // activity finishes without loading anything.
            assets.open("$ASSET_BASE/index.html").use { stream ->
                stream.bufferedReader().use { it.readText() }
            }
        } catch (e: Exception) {
            df.msg("无法加载页面: ${e.message}")
            finish()
            return
        }

        // baseURL 用服务器地址
        val serverBase = getServerBase()
        val cuid = intent.getStringExtra("cu_id") ?: ""
        // 有 cu_id 时带上 cu_id 与 mode=write 参数
        val baseUrl = if (cuid.isNotEmpty()) {
            "$serverBase/$ASSET_BASE/?cu_id=$cuid&mode=write"
        } else {
            "$serverBase/$ASSET_BASE/"
        }

        Log.i(TAG, "加载页面 baseUrl=$baseUrl")
        // The inline HTML gets the server origin, so relative URLs in the page resolve against
        // baseUrl and requests to that host carry the injected cookies.
        wv.loadDataWithBaseURL(baseUrl, html, "text/html", "UTF-8", null)
    }

    /**
     * 注入 CRM sid Cookie 到 CookieManager
     * cookie 同时用 PHPSESSID 与 sid 两个名字写入。
     */
    private fun injectCRMSessionCookie(sid: String) {
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)
        val host = Uri.parse(getServerBase()).host
        if (host != null) {
            cookieManager.setCookie(host, "PHPSESSID=$sid")
            cookieManager.setCookie(host, "sid=$sid")
        }
        // Writes the cookie store to persistent storage before the page starts requesting.
        cookieManager.flush()
        Log.d(TAG, "Cookie 已注入: host=$host")
    }

    /**
     * fetch 拦截：给相对地址的请求追加 sid 查询参数
     */
    private fun injectFetchOverride(sid: String) {
        // Escapes the sid for a single-quoted JS literal. Backslashes go first so the ones added
        // for quotes are not doubled. Example: a'b becomes a\'b.
        val safeSid = sid.replace("\\", "\\\\").replace("'", "\\'").replace("\n", "\\n")
        // Only relative URLs get the sid; absolute http, https and file URLs pass through
        // unchanged. Example: "api/list?x=1" becomes "api/list?x=1&sid=…". A Request object is
        // rebuilt with new Request(url, input), which keeps its options.
        val js = """
        (function(){
            if (window.__fetchOverridden) return;
            window.__fetchOverridden = true;
            var SID = '$safeSid';
            var origFetch = window.fetch;
            window.fetch = function(input, init){
                var url = (typeof input === 'string') ? input : ((input && input.url) ? input.url : '');
                if (url && !/^https?:\/\//i.test(url) && !/^file:\/\//i.test(url)) {
                    url += (url.indexOf('?') >= 0 ? '&' : '?') + 'sid=' + encodeURIComponent(SID);
                    if (typeof input === 'string') {
                        input = url;
                    } else if (input && typeof input === 'object') {
                        input = new Request(url, input);
                    }
                }
                return origFetch.call(window, input, init);
            };
        })();
        """.trimIndent()
        binding.webView.evaluateJavascript(js, null)
    }

    // =========================================================================
    //  原生麦克风录音
    // =========================================================================

    /**
     * WebView 通过 addJavascriptInterface 暴露的原生能力 bridge
     * JS 侧通过 AndroidMicBridge.startRecording() / stopRecording() 调用
     * 录音结果通过 webView.evaluateJavascript 回传 JS
     */
    inner class MicJavascriptInterface {

        /**
         * Bridge methods run on a WebView background thread, so actual recorder work is posted to
         * the UI thread. Without permission, the start is marked pending and carried out from
         * onRequestPermissionsResult after a grant.
         */
        @JavascriptInterface
        fun startRecording() {
            if (ActivityCompat.checkSelfPermission(
                    this@AiDataWebViewActivity,
                    Manifest.permission.RECORD_AUDIO
                ) != PackageManager.PERMISSION_GRANTED
            ) {
                Log.w(TAG, "无 RECORD_AUDIO 权限，申请中...")
                pendingStartRecording = true
                ActivityCompat.requestPermissions(
                    this@AiDataWebViewActivity,
                    arrayOf(Manifest.permission.RECORD_AUDIO),
                    MIC_PERMISSION_CODE
                )
                return
            }
            runOnUiThread { this@AiDataWebViewActivity.startNativeRecording() }
        }

        @JavascriptInterface
        fun stopRecording() {
            // The callback runs synchronously inside stopNativeRecording, before its finally
            // block. NO_WRAP Base64 contains no quotes or newlines, so it fits inside the
            // single-quoted JS literal.
            runOnUiThread {
                this@AiDataWebViewActivity.stopNativeRecording { base64, mime ->
                    // 回传给 JS：base64 字符串 + mime 类型
                    val resultJs = "if(window.__onNativeRecordingDone){window.__onNativeRecordingDone('$base64','$mime');}"
                    runOnUiThread {
                        binding.webView.evaluateJavascript(resultJs, null)
                    }
                }
            }
        }

        /**
         * Lets the page detect that it runs inside this bridge.
         */
        @JavascriptInterface
        fun isAndroid(): Boolean = true
    }

    /**
     * 原生录音帮助函数 — 在 UI 线程调用
     */
    private fun startNativeRecording() {
        // A duplicate start is only logged; the page gets no callback.
        if (isRecording) {
            Log.w(TAG, "已在录音中，忽略重复启动")
            return
        }

        try {
            val tempDir = cacheDir
            // A timestamped name keeps each recording separate from earlier ones in cacheDir.
            val tempFile = File(tempDir, "native_recording_${System.currentTimeMillis()}.mp4")
            tempAudioFile = tempFile

            // MediaRecorder requires this order: source, format, encoder, encoding parameters,
            // output file, prepare, then start; another order throws. At 32 kbps, one minute is
            // about 240 KB, which grows to about 320 KB after Base64 (4/3).
            val recorder = MediaRecorder().apply {
                setAudioSource(MediaRecorder.AudioSource.MIC)
                setOutputFormat(MediaRecorder.OutputFormat.MPEG_4)
                setAudioEncoder(MediaRecorder.AudioEncoder.AAC)
                setAudioEncodingBitRate(32_000)
                setAudioSamplingRate(16_000)
                setOutputFile(tempFile.absolutePath)
                prepare()
                start()
            }

            // State is stored only after start succeeds, so a failed start leaves isRecording
            // false.
            nativeRecorder = recorder
            isRecording = true
            Log.d(TAG, "原生录音已启动: ${tempFile.absolutePath}")

        } catch (e: Exception) {
            Log.e(TAG, "原生录音启动失败: ${e.message}", e)
            isRecording = false
            tempAudioFile?.delete()
            tempAudioFile = null
            // When already on the UI thread, runOnUiThread runs the block immediately.
            runOnUiThread {
                binding.webView.evaluateJavascript(
                    "if(window.__onNativeRecordingError){window.__onNativeRecordingError('录音启动失败: ${e.message}');}",
                    null
                )
            }
        }
    }

    /**
     * 停止原生录音，返回 base64 编码的音频数据
     * @param callback (base64Data: String, mimeType: String)
     */
    private fun stopNativeRecording(callback: (base64: String, mime: String) -> Unit) {
        // A stop without an active recording is ignored, and the page gets neither a done nor an
        // error callback.
        if (!isRecording) {
            Log.w(TAG, "未在录音中，忽略停止")
            return
        }

        // The flag is cleared before anything that can throw, so a failed stop still leaves the
        // state idle.
        isRecording = false

        try {
            nativeRecorder?.let { rec ->
                rec.stop()
                rec.release()
            }
            nativeRecorder = null

            val audioFile = tempAudioFile
            // A missing file reports an error and returns. The finally block still clears
            // tempAudioFile.
            if (audioFile == null || !audioFile.exists()) {
                Log.w(TAG, "录音文件不存在")
                runOnUiThread {
                    binding.webView.evaluateJavascript(
                        "if(window.__onNativeRecordingError){window.__onNativeRecordingError('录音文件不存在');}",
                        null
                    )
                }
                return
            }

            // 读取 & Base64 编码
            val bytes = FileInputStream(audioFile).use { it.readBytes() }
            // NO_WRAP yields a single line, which is needed for embedding the data in the JS
            // string.
            val base64 = Base64.encodeToString(bytes, Base64.NO_WRAP)

            Log.d(TAG, "录音已停止: ${audioFile.length()} bytes, base64 len=${base64.length}")
            // The bytes are already in memory, so the finally block can delete the file after this
            // call returns.
            callback(base64, AUDIO_MIME)

        } catch (e: Exception) {
            Log.e(TAG, "原生录音停止失败: ${e.message}", e)
            nativeRecorder?.release()
            nativeRecorder = null
            runOnUiThread {
                binding.webView.evaluateJavascript(
                    "if(window.__onNativeRecordingError){window.__onNativeRecordingError('录音停止失败: ${e.message}');}",
                    null
                )
            }
        } finally {
            // Runs on every path past the isRecording check, including the early return, so no
            // temporary recording is left behind.
            tempAudioFile?.delete()
            tempAudioFile = null
        }
    }

    private fun requestMicPermission() {
        // The request is made only when the permission is missing.
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO)
            != PackageManager.PERMISSION_GRANTED
        ) {
            ActivityCompat.requestPermissions(
                this, arrayOf(Manifest.permission.RECORD_AUDIO), MIC_PERMISSION_CODE
            )
        }
    }

    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only one permission is ever requested with this code, so grantResults[0] is the whole
        // answer.
        if (requestCode == MIC_PERMISSION_CODE) {
            if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.d(TAG, "麦克风权限已授予")
                // 同时授权给 WebView（若之前有暂存的权限请求）
                pendingWebPermissionRequest?.grant(arrayOf(PermissionRequest.RESOURCE_AUDIO_CAPTURE))
                pendingWebPermissionRequest = null
                // 若用户之前点了录音，权限到手后自动开始
                if (pendingStartRecording) {
                    pendingStartRecording = false
                    Log.d(TAG, "权限获取成功，启动等待中的录音")
                    // Runs the start deferred from MicJavascriptInterface.startRecording.
                    runOnUiThread { this.startNativeRecording() }
                }
            } else {
                Log.w(TAG, "麦克风权限被拒绝")
                // Denies the parked WebView request so the page's getUserMedia call fails instead
                // of waiting.
                pendingWebPermissionRequest?.deny()
                pendingWebPermissionRequest = null
                // 若有等待中的录音请求，直接返回错误给 JS
                if (pendingStartRecording) {
                    pendingStartRecording = false
                    runOnUiThread {
                        binding.webView.evaluateJavascript(
                            "if(window.__onNativeRecordingError){window.__onNativeRecordingError('麦克风权限被拒绝，请在设置中开启');}",
                            null
                        )
                    }
                }
                // This toast appears on every denial, including the one that follows the up-front
                // request in onCreateEx.
                df.msg("需要麦克风权限才能使用语音识别，请在设置中开启")
            }
        }
    }

    override fun onDestoryEx() {
        super.onDestoryEx()
        try {
            // 确保原生录音停止
            isRecording = false
            nativeRecorder?.let { rec ->
                try {
                    // MediaRecorder.stop throws when called right after start with no data. It is
                    // caught here so release still runs.
                    rec.stop()
                } catch (e: Exception) {
                    Log.w(TAG, "录音停止异常: ${e.message}")
                }
                rec.release()
            }
            nativeRecorder = null
            // Removes any recording that was never stopped through the bridge.
            tempAudioFile?.delete()
            tempAudioFile = null

            // The page is stopped and blanked, the cache and history are cleared and child views
            // are removed before destroy, because the WebView cannot be used afterwards.
            binding.webView.apply {
                stopLoading()
                loadUrl("about:blank")
                clearCache(true)
                clearHistory()
                removeAllViews()
                destroy()
            }
        } catch (e: Exception) {
            // Any teardown failure is only logged, so destroying the activity always completes.
            Log.w(TAG, "WebView 销毁异常: ${e.message}")
        }
    }
}
