package cn.calbetor.uploadSdk;

import android.app.Application;
import android.text.TextUtils;

import cn.calbetor.app.OcrApp;
import cn.calbetor.app.camera.ImageSaver;
import cn.calbetor.ctrl.http.HttpCallback;
import cn.calbetor.ctrl.http.HttpClient;
import cn.calbetor.ctrl.http.HttpTask;
import cn.calbetor.ctrl.module.RpBase;
import cn.calbetor.ctrl.module.RpInit;
import cn.calbetor.ctrl.module.RpSync;
import cn.calbetor.ctrl.module.RqInit;
import cn.calbetor.ctrl.remember.AuthConfig;
import cn.calbetor.module.util.SignUtil;

/**
 * Process-wide entry point wrapping one OcrApp; settings persist through hApp.save.
 */
public class OcrServer {
	
	private static OcrServer server;
	OcrApp hApp;
	
	private OcrServer(Application app){
		hApp = new OcrApp(app);
	}
	
	/**
	 * Built on the first call with a non-null app; later app arguments are ignored, and null is
	 * returned until then.
	 */
	public static OcrServer getServer(Application app){
		if(app != null && server == null){
			server = new OcrServer(app);
		}
		return server;
	}
	
	/*
	 * @function set save dir for ocr pictures
	 * @param 
	 * 	sdcardPath : save dir under sdcard root
	 * @return
	 * 	nothing
	 * 
	 * */
	public void setSdcardPath(String sdcardPath) {
		// Only one leading separator is removed: "//upload" becomes "/upload". Null or empty is
		// stored as given.
		if (!TextUtils.isEmpty(sdcardPath)){
			char ch = sdcardPath.charAt(0);
			if (ch == '/' || ch == '\\') {
				// drop the leading separator. like : /upload
				sdcardPath = sdcardPath.substring(1);
			}
		}
		hApp.config.sdcardPath = sdcardPath;
		hApp.save(hApp.config);
	}
	
	/*
	 * @function get bytes of ocr picture
	 * @param
	 * 	ocrId : ocr card id
	 * 	callback: where receipt
	 * @return
	 * 	nothing
	 *  
	 * */
	public void getCardImage(String ocrId, OcrBackPicture callback) {
		hApp.http.fetchCardImage(ocrId, callback);
	}

	/*
	 * @function you can call this method to set server which you can used for upload your ocr pictures
	 * @param
	 *  appId : your company key
	 * 	appToken : your company toke
	 * 	ocrUser : unique user for ocr. such as uid.
     *	callback : where receipt
	 * @return
	 * 	nothing
	 * 
	 * */
	public void auth(String appId, String appToken, String ocrUser, final OcrBackAuth callback) {
		HttpClient net = hApp.http;
		/*
		 * @function on http receipt.
		 * */
		HttpCallback httpCallback = new HttpCallback(){
			public void onHttpBack(RpBase base, int code, String msg) {
				// The reply is parsed as RpInit, the class passed to HttpTask.
				RpInit init = (RpInit) base;
				if (code == 0) {
					// Stores the raw appToken, not the signature. The callback is optional and
					// also hears failures.
					hApp.config.uid = init.data.uid;
					hApp.config.token = init.data.token;
					hApp.config.pkey = appId;
					hApp.config.psign = appToken;
					hApp.save(hApp.config);
				}
				if(callback!=null){
					callback.onBack(code, msg);
				}
			}
		};
		long currTime = System.currentTimeMillis() / 1000;
		RqInit rq = new RqInit();
		rq.pkey = appId;
		// Signs seconds followed by the token: time 100 and token "t" sign "100t".
		rq.psign = SignUtil.sign(currTime + appToken);
		rq.puid = ocrUser;
		rq.ptime = currTime;
		new HttpTask(net, "init", rq, RpInit.class, httpCallback);
	}

	public boolean isAuth(){
		// True from a successful auth until clearAuth.
		return !TextUtils.isEmpty(hApp.config.uid);
	}
	
	public void clearAuth(){
		hApp.config.uid = hApp.config.token = hApp.config.psign = hApp.config.pkey = "";
		hApp.save(hApp.config);
	}
	
	/*
	 * @function get ocr cards by timestamp
	 * @param
	 * 	timestamp : when you need to sync date from server
	 * 	callbalk : where receipt
	 * @return
	 * 	nothing
	 * 
	 * */
	public void getDataWithTime(long timestamp, final OcrBackCards callback){
		if (callback == null){
			return;
		}
		// An empty extras array means cards are selected by time alone.
		hApp.http.fetchCards(timestamp, new String[0], new HttpCallback(){
			public void onHttpBack(RpBase base, int code, String msg) {
				RpSync rp = (RpSync) base;
				OcrCard[] ocrs = null;
				// On a non-zero code the callback gets null cards.
				if (code == 0) {
					ocrs = rp.data.card;
				}
				callback.onBack(code, msg, ocrs);
			}
		});
	}
	
	/*
	 * @function get ocr cards by extra sign for every card
	 * @param
	 * 	extras : card sign
	 * 	callbalk : where receipt
	 * @return
	 * 	nothing
	 * 
	 * */
	public void getDataWithUUID(String extras[], final OcrBackCards callback){
		if (callback == null || extras == null){
			return;
		}
		// Timestamp 0 leaves selection to the extras.
		hApp.http.fetchCards(0, extras, new HttpCallback(){
			public void onHttpBack(RpBase base, int code, String msg) {
				RpSync rp = (RpSync) base;
				OcrCard[] ocrs = null;
				if (code == 0) {
					ocrs = rp.data.card;
				}
				callback.onBack(code, msg, ocrs);
			}
		});
	}
	
	/*
	 * @function upload your ocr picture
	 * @param
	 * 	imgFile : local path of the picture
	 * @return
	 * 	nothing
	 * 
	 * */
	public void uploadImage(String imgFile) {
		long currUTCTime = System.currentTimeMillis()/1000;
		// Only records the file with the current seconds; nothing is sent from here.
		ImageSaver.record(hApp, imgFile,currUTCTime);
	}
	
	/*
	 * @function set listener for uploads
	 * @param 
	 * 	callback: where receipt
	 * @return
	 * 	nothing
	 * 
	 * */
	public void setUploadListener(OcrBackUpload callback){
		hApp.uploadListener = callback;
	}
	
	/*
	 * @function prohibit your server upload pictures
	 * @param 
	 * @return
	 * 	nothing
	 * 
	 * */
	public void toBeProhibit(){
		// Persisted; nothing in this class clears it.
		hApp.config.prohibit = true;
		hApp.save(hApp.config);
	}
	
	/*
	 * @function set the take next option
	 * @param 
	 *  auto : new value of the option
	 * @return
	 * 	nothing
	 * 
	 * */
	public void toBeTakeNext(boolean auto){
		hApp.config.takeNext = auto;
		hApp.save(hApp.config);
	}

	/*
	 * @function getApp
	 * @param 
	 * @return
	 *  OcrApp
	 * 	
	 * */
	public OcrApp getApp(){
		return hApp;
	}
}
