/*
 * An activity that shows a full-screen landscape camera preview, takes or picks a picture, shows
 * it for review, then saves it and queues it for upload. Both a camera shot and a gallery pick end
 * in base_onPictureTaken, which downsamples the image, turns portrait images to landscape and
 * keeps the result in bm. The complete and next-take buttons save bm through ImageSaver, add it to
 * hApp.uploader and count it in pic_num. The focus mode chosen in base_onSetParam depends on the
 * static S_LAST_FTYPE and S_HAS_MACRO, which base_onAutoFocusQuery and base_onSetParam update, so
 * the choice carries over to later instances in the same process. onCreate wires the views and
 * helpers and starts the uploader; onOnOff returns pic_num to the caller, finishes the activity
 * and stops the uploader.
 */
package cn.calbetor.uploadSdk;

import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.ImageFormat;
import android.graphics.Matrix;
import android.graphics.Point;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.DisplayMetrics;
import android.view.MotionEvent;
import android.view.SurfaceView;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import cn.calbetor.app.camera.AnimListener;
import cn.calbetor.app.camera.CameraAnimations;
import cn.calbetor.app.camera.CameraBase;
import cn.calbetor.app.camera.CameraLayout;
import cn.calbetor.app.camera.CameraParam;
import cn.calbetor.app.camera.CameraSizeHelper;
import cn.calbetor.app.camera.FocusCallback;
import cn.calbetor.app.camera.ImageSaver;
import cn.calbetor.module.multitools.CloseController;
import cn.calbetor.module.multitools.OnOffListener;
import cn.calbetor.module.util.BitmapUtil;
import cn.calbetor.module.util.DeviceUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;

public final class OcrActivityCamera
extends CameraBase
implements AnimListener, View.OnClickListener, FocusCallback, OnOffListener {
	
	/**
	 * Key of the result extra that onOnOff uses to hand pic_num back to the caller.
	 */
	static protected final String PIC_NUM = "PIC_NUM";
	
	/**
	 * 0 means auto and 1 means macro; base_onAutoFocusQuery sets it when the shutter fires.
	 */
	static protected int S_LAST_FTYPE = 0; //保存最后对焦的模式
	/**
	 * 0 means not yet checked, 1 means the camera supports macro, 2 means it does not;
	 * base_onSetParam fills it in only while it is 0.
	 */
	static protected int S_HAS_MACRO = 0; //保存是否支持macro模式
	
	// auto focus related
	private final Camera.AutoFocusCallback autoFocusCallback = new Camera.AutoFocusCallback() {
        // A successful focus marks the indicator as done; a failed one replays the focus
        // animation.
        @Override
        public void onAutoFocus(final boolean success, final Camera camera) {
        	if (success) {
        		mFocusImageView.onFocusSuccess();
        	} else {
        		base_onAutoFocus();
        	}
        }
    };
	protected final void base_onAutoFocus() {
		mAnimations.focusAnim();
	}
	/**
	 * Without the shutter, each query moves mFocusTimes on: 0 to 1 switches to macro and returns
	 * 2, 1 to 2 switches to auto and returns 2, and 2 to 3 returns 1. With the shutter,
	 * S_LAST_FTYPE remembers macro only if focus stopped at attempt 1, and mFocusTimes is pinned
	 * at 3 so no further switches happen.
	 */
	protected final int base_onAutoFocusQuery(boolean shutter) {
		int result = 1;
		if (shutter) {
			S_LAST_FTYPE = (mFocusTimes==1?1:0);
			mFocusTimes = 3;
		} else {
			if (++mFocusTimes < 3) {
				userChangeFocus(mFocusTimes==1?"macro":"auto");
				result = 2;
			}
		}
		return result;
	}
	protected final void base_onBack() {
		closeOnOff.close(CLOSE_CAMERA_END, true);
	}
	protected final void base_onCreate() {
		
	}
	/**
	 * Resets mFocusTimes to 0 so the focus sequence in base_onAutoFocusQuery starts over for the
	 * next shot.
	 */
	protected final void base_onPictureTaken(byte[] dataBuf) {
		isTaked = true;
		mFocusTimes = 0;
    	mAnimations.takenAnim();
    	
    	// The same bound is passed as both width and height: 1280 when DeviceUtil reports type 1,
    	// otherwise 1024.
    	int sw = (DeviceUtil.getType(hApp.screenMode) == 1)?1280:1024;
    	System.gc();
    	Bitmap bitmap = null;
    	bitmap = BitmapUtil.decodeSampled(dataBuf, dataBuf.length, sw, sw);
    	
    	// A portrait image is turned 90 degrees so that review always matches the forced landscape
    	// orientation.
    	if(bitmap.getWidth() < bitmap.getHeight()) {
    		bitmap = OcrActivityCamera.rotateBitmapByDegree(bitmap, 90);
    	}
    	showimage_iv.setImageBitmap(bitmap);
    	
    	// The old bitmap is recycled only after the view shows the new one, so the view never
    	// draws a recycled bitmap.
    	recycle(bm);
		bm = bitmap;
	}
	/**
	 * Each block fetches the parameters again, changes one setting, writes them back, and is
	 * skipped when getParameters returns null.
	 */
	protected final void base_onSetParam(CameraParam param) {
		Camera.Parameters params1 = param.getParameters();
		if (params1 != null) {
			params1.setFlashMode(android.hardware.Camera.Parameters.FLASH_MODE_ON);
			param.setParameters(params1);
		}
		
		Camera.Parameters params2 = param.getParameters();
		if (params2 != null) {
			params2.setFlashMode(Camera.Parameters.FLASH_MODE_OFF);
			param.setParameters(params2);
		}
		
		Camera.Parameters params3 = param.getParameters();
		if (params3 != null) {
			params3.setPictureFormat(ImageFormat.JPEG);
			param.setParameters(params3);
		}
		
		//设置设别为全屏并适配
		Camera.Parameters params4 = param.getParameters();
		if (params4 != null) {
			DisplayMetrics dm = new DisplayMetrics();      
			OcrActivityCamera.this.getWindowManager().getDefaultDisplay().getMetrics(dm);
			int swidth = dm.widthPixels;
			int sheight = dm.heightPixels;
			// The picture and preview sizes are fitted by mCameraSize to the screen's pixel size.
			mCameraSize.applySize(params4, swidth, sheight);
			param.setParameters(params4);
		}
		
		//设置连续对焦
		Camera.Parameters params5 = param.getParameters();
		String focus_mode;
		if (params5 != null) {
			if (params5.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE)) {
				//当前手机支持 “连续聚焦”
				focus_mode = Camera.Parameters.FOCUS_MODE_CONTINUOUS_PICTURE;
			} else {
				if (S_HAS_MACRO == 0) {
					//第一次加载，检测是否有macro支持
					S_HAS_MACRO = params5.getSupportedFocusModes().contains(Camera.Parameters.FOCUS_MODE_MACRO) ? 1 : 2;
				}
				// Without macro support the camera stays on auto, whatever focus type was last
				// remembered.
				if (S_HAS_MACRO == 2) {
					//没有macro支持，使用auto
					S_LAST_FTYPE = 0;
				}
				focus_mode = S_LAST_FTYPE == 0 ? Camera.Parameters.FOCUS_MODE_AUTO : Camera.Parameters.FOCUS_MODE_MACRO;
			}
			params5.setFocusMode(focus_mode);
			param.setParameters(params5);
		}
	}
	
	
	// common update views and values
	static protected final int CLOSE_CAMERA_END = 0;
	static protected final int CLOSE_DOOR_END = 1;
	/**
	 * Built in onCreate; exitCamera closes it with CLOSE_DOOR_END and base_onBack with
	 * CLOSE_CAMERA_END.
	 */
	protected CloseController closeOnOff;
	public CameraLayout drWindow;
	protected View take_ib;
	protected View close_btn,retake_btn,complete,next_take,photo_picker;
	protected TextView textCancle,textComplete,textRetake,textPicture;
	protected SurfaceView showsf_sv;
	protected ImageView showimage_iv;
	protected CameraAnimations mAnimations;
	protected CameraSizeHelper mCameraSize;
	/**
	 * Bitmap currently under review. It is replaced and recycled by base_onPictureTaken and
	 * recycled again in onOnOff.
	 */
	protected Bitmap bm=null;
	protected int pic_num = 0;
	/**
	 * True while a taken picture is being reviewed; retake only acts while it is set.
	 */
	protected boolean isTaked = false;
	/**
	 * Focus attempts made for the current shot; 3 means no more switching.
	 */
	protected int mFocusTimes;
	FocusImageView mFocusImageView;
	
	protected final void exitCamera() {
		showsf_sv.setVisibility(View.GONE);
		closeOnOff.close(CLOSE_DOOR_END, true);
		
		userBack();
	}
	
	public final void focuseSuccess() {
		mFocusImageView.onFocusSuccess();
	}
	
	/**
	 * Compares outHeight with reqHeight and outWidth with reqWidth, then takes the larger rounded
	 * ratio. Example: outWidth 4000 and outHeight 3000 against 480 and 800 give ratios 8 (8.33)
	 * and 4 (3.75), so the sample size is 8.
	 */
	static private int calculateInSampleSize(BitmapFactory.Options options, int reqWidth, int reqHeight) {
	    final int width = options.outHeight;
	    final int height = options.outWidth;
	    int inSampleSize = 1;
	    if (width > reqHeight || height > reqWidth) {
	        final int heightRatio = Math.round((float) width / (float) reqHeight);
	        final int widthRatio = Math.round((float) height / (float) reqWidth);
	        inSampleSize = heightRatio >= widthRatio ? heightRatio : widthRatio;
	    }
	    return inSampleSize;
	}
	/**
	 * Decodes the bounds first so that the full image is never loaded, then decodes at the reduced
	 * size for about 480 by 800. Returns null when the file cannot be decoded.
	 */
	public final byte[] getSmallBitmapBytes(String picFile) {
		// First decode with inJustDecodeBounds=true to check dimensions
	    final BitmapFactory.Options options = new BitmapFactory.Options();
	    options.inJustDecodeBounds = true;
	    BitmapFactory.decodeFile(picFile, options);
	    
	    // Calculate inSampleSize
	    options.inSampleSize = calculateInSampleSize(options, 480, 800);
	 
	    // Decode bitmap with inSampleSize set
	    options.inJustDecodeBounds = false;
		Bitmap bitmap = BitmapFactory.decodeFile(picFile, options);
		if (bitmap == null){
			return null;
		}
		ByteArrayOutputStream baos = null;
		try {
			baos = new ByteArrayOutputStream(); 
			// Quality 30 keeps the byte array small; base_onPictureTaken decodes these bytes
			// again.
			bitmap.compress(Bitmap.CompressFormat.JPEG, 30, baos);
			byte[] byteArray = baos.toByteArray(); 
			return byteArray;
		} finally {
			try {
				if (baos != null) {
					baos.close();
				}
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}
	
	public int REQUEST_CODE_PICK_IMAGE = 500;
	@Override
	protected final void onActivityResult(int requestCode, int resultCode, Intent data) {
		if(requestCode == REQUEST_CODE_PICK_IMAGE && data != null){
			Uri selectImg = data.getData();
			String[] filePathColumns = {MediaStore.Images.Media.DATA};
			Cursor c = this.getContentResolver().query(selectImg, filePathColumns, null, null, null);
			String picturePath = null;
			if(c != null){
				try {
					int columnIndex = c.getColumnIndex(filePathColumns[0]);
					if (c.moveToFirst() && columnIndex >= 0) {
						picturePath = c.getString(columnIndex);
					}
				} finally {
					c.close();
				}
				// If a cursor comes back but yields no path, the pick is ignored; only a missing
				// cursor falls back to the URI's own path.
				if (picturePath == null) {
					return;
				}
			}else{
				picturePath = selectImg.getPath();
			}
			byte[] bt =  getSmallBitmapBytes(picturePath);
			// the picked file could not be decoded
			if (bt == null) {
				return;
			}
			showimage_iv.setVisibility(View.VISIBLE);
			// A picked image takes the same route as a camera shot, so review, retake and saving
			// behave the same for both.
			base_onPictureTaken(bt);
		}
	}
	
	@Override
	public final void onAnimEnd(boolean know) {
		
	}
	
	@Override
	public final void onBackPressed() {
		exitCamera();
	}

	@Override
	public final void onClick(View v) {
		if (v.equals(take_ib)){
			userTake();	
		} else if(v.equals(retake_btn)||v.equals(textRetake)) {
			if(isTaked) {
				isTaked = false;
				mAnimations.retakeAnim();
			}
		} else if(v.equals(close_btn)||v.equals(textCancle)) {
			exitCamera();
		} else if(v.equals(complete)||v.equals(textComplete)) {
			// Saving happens only when a picture is held; pic_num counts only files that
			// ImageSaver actually wrote.
			if(bm != null) {
			    String imgFile = ImageSaver.saveBitmap(hApp,bm);
				long currUTCTime = System.currentTimeMillis()/1000;
				if(imgFile!=null) { 
					hApp.uploader.add(imgFile, currUTCTime);
					ImageSaver.record(hApp,imgFile, currUTCTime);
		    		pic_num++;
				}
			}	
			// The activity is left through exitCamera even when nothing was saved.
			onBackPressed();
		} else if(v.equals(next_take)) {
			if(bm != null) {
				String imgFile = ImageSaver.saveBitmap(hApp,bm);
				long currUTCTime = System.currentTimeMillis()/1000;
				if(imgFile!=null) { 
					hApp.uploader.add(imgFile, currUTCTime);
					ImageSaver.record(hApp,imgFile, currUTCTime);
		    		pic_num++;
				}
			}	
			// Unlike complete, this stays in the camera and returns to preview for another shot.
			isTaked =false;
			mAnimations.nextShot();
        } else if(v.equals(photo_picker)||v.equals(textPicture)){
        	Intent intent = new Intent(Intent.ACTION_PICK);
			intent.setType("image/*");
			startActivityForResult(intent, REQUEST_CODE_PICK_IMAGE);
		}
	}

	@Override
	protected final void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		// This must come before setContentView, or Android throws.
		requestWindowFeature(Window.FEATURE_NO_TITLE);//隐藏标题
		
		getWindow().setFlags(
				WindowManager.LayoutParams.FLAG_FULLSCREEN,
				WindowManager.LayoutParams.FLAG_FULLSCREEN);//隐藏状态栏
			
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
		
		drWindow = new CameraLayout(this);
		setContentView(drWindow.contentView());
		
		// userInit receives the preview surface before the view fields below are assigned.
		userInit(drWindow.previewSurface());
		
		//connect views from drWindow
		take_ib    = drWindow.takeButton();
		close_btn  = drWindow.closeButton();
		retake_btn = drWindow.retakeButton();
		showsf_sv  = drWindow.previewSurface();
		showimage_iv = drWindow.showImageView();
		complete = drWindow.completeButton();
		next_take = drWindow.nextTakeButton();
		photo_picker = drWindow.photoPickerButton();
		textPicture = drWindow.pictureText();
		textCancle = drWindow.cancelText();
	    textComplete= drWindow.completeText();
	    textRetake = drWindow.retakeText();
	    mFocusImageView = drWindow.focusImageView();
		
		//connect local component
		closeOnOff = new CloseController(this, 2);
		closeOnOff.start();
		
		mAnimations = new CameraAnimations(this);
		mCameraSize = new CameraSizeHelper(this);
		
		seFocusSuccessCallback(this);
		take_ib.setOnClickListener(this);
		close_btn.setOnClickListener(this);
		retake_btn.setOnClickListener(this);
		complete.setOnClickListener(this);
		next_take.setOnClickListener(this);
		photo_picker.setOnClickListener(this);
		textPicture.setOnClickListener(this);
		textCancle.setOnClickListener(this);
		textComplete.setOnClickListener(this);
		textRetake.setOnClickListener(this);
		
		// Only a finger lift triggers focus at the tap point; returning true consumes every touch
		// on the preview.
		showsf_sv.setOnTouchListener(new View.OnTouchListener() {
			@Override
			public boolean onTouch(View v, MotionEvent event) {
				switch (event.getAction() & MotionEvent.ACTION_MASK) {
					case MotionEvent.ACTION_UP:
						Point point = new Point((int)event.getX(), (int)event.getY());
			            onFocus(point, OcrActivityCamera.this);
			            mFocusImageView.startFocus(point);
						break;
				}
				return true;
			}
		});
		//let the uploader auto run
		hApp.uploader.start();
	}
	
	/**
	 * If an out-of-memory error occurs, the source bitmap comes back unrotated. The source is
	 * recycled only when createBitmap returned a different object, since it may return the source
	 * itself.
	 */
	public static Bitmap rotateBitmapByDegree(Bitmap bitmap, int degree) {
		Matrix matrix = new Matrix();
		matrix.postRotate(degree);
		Bitmap img = null;
		try {
			img = Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
		} catch (OutOfMemoryError e) {
			
		}
		if (img == null){
			img = bitmap;
		}
		if (bitmap != img) {
			bitmap.recycle();
		}
		return img;
    }

	@Override
	protected final void onDestroy() {
		// Releases the layout before the base class tears down.
		drWindow.release();
		super.onDestroy();
	}
	
	static void recycle(Bitmap b){
		if (b != null){
			b.recycle();
		}
	}
	
	@Override
	public final void onOnOff(boolean on) {
		// The work is posted to the UI thread because it touches views and finishes the activity.
		// The result is RESULT_CANCELED even when pictures were saved, so callers read PIC_NUM
		// instead.
		if (on) {
			runOnUiThread(new Runnable(){
				public void run() {
					showimage_iv.setImageBitmap(null);
					recycle(bm);
					//セットが終わったら、このアクティビディを終了する。
					Intent intent = new Intent();
					intent.putExtra(PIC_NUM,pic_num);
					setResult(RESULT_CANCELED,  intent);
					finish();
					hApp.uploader.stop();
				}
			});
		}
	}

}
