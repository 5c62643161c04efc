/*
 * Captures a business-card photo, sends it for OCR and copies the recognised fields into a record
 * before opening the card editor. The surface callbacks open, size and close the camera through
 * CameraManager, which is given mHandler. The shutter asks for focus and disables itself. mHandler
 * acts as a message-driven state machine. Code 5 carries a saved file path, whose bytes become
 * code 1, or code 0 if the file is empty. Code 1 runs size and network checks and the OCR call on
 * a worker thread, ending in code 4 (a recognised card) or code 3 (restore the preview). Code 4
 * writes the fields into the record chosen by the "_id" extra, opens the editor and finishes the
 * activity.
 */
package com.pelsazo.ds.activity.paimingpian;

import android.app.Activity;
import android.hardware.Camera.Parameters;
import android.os.Bundle;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.KeyEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.Toast;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.PageManage;
import com.pelsazo.ds.apiDS;
import com.pelsazo.ds.model.CardModel;
import com.pelsazo.ds.util.Base64;
import com.pelsazo.ds.util.FileUtil;
import com.pelsazo.hyquick.R;
import com.pelsazo.zzbplus.util.WifiUtil;

import java.io.File;
import java.io.IOException;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.df;

public class ACameraActivity extends Activity implements SurfaceHolder.Callback
{
	protected static final String tag = "ACameraActivity";
	private SurfaceView mSurfaceView;
	private SurfaceHolder mSurfaceHolder;
	private ImageButton mShutter;
	/**
	 * Starts as off. surfaceCreated replaces it with the camera's default mode when the device
	 * does not support it.
	 */
	private String flashModel = Parameters.FLASH_MODE_OFF;
	private CameraManager mCameraManager;
	/**
	 * Written on the UI thread in case 1 and then read by the worker thread that this case starts.
	 */
	private byte[] jpegData = null;
	/**
	 * Set by code 5 and later stored under the temp key "mppic" for the editor page.
	 */
	private String filePath = "";
	private ProgressBar pb;
	/**
	 * The value "jk_collect" selects the jk_collect record. Any other value fills an sv_customer
	 * record.
	 */
	private String id;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setContentView(R.layout.ocr_camera);
		// The launching intent has to carry extras, because getExtras() is dereferenced straight
		// away.
		id = getIntent().getExtras().getString("_id");
		mCameraManager = new CameraManager(this, mHandler);
		initViews();
		// finish() only schedules the close, so the directory step below still runs.
		if (!Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED))
		{
			Toast.makeText(getBaseContext(), "请插入存储卡", Toast.LENGTH_LONG).show();
			finish();
		}
		// mkdir creates only the last directory level of CameraManager.strDir.
		File target = new File(CameraManager.strDir);
		if (!target.exists())
		{
			target.mkdir();
		}
	}

	private void initViews()
	{
		pb = (ProgressBar) findViewById(R.id.reco_recognize_bar);
		mSurfaceView = (SurfaceView) findViewById(R.id.camera_preview);
		mShutter = (ImageButton) findViewById(R.id.camera_shutter);
		mSurfaceHolder = mSurfaceView.getHolder();
		mSurfaceHolder.addCallback(this);
		mSurfaceHolder.setType(SurfaceHolder.SURFACE_TYPE_PUSH_BUFFERS);
		mShutter.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				// The shutter stays disabled until code 3 or code 4. Codes 0 and 6 restart the
				// preview but leave it disabled.
				mCameraManager.requestFocuse();
				mShutter.setEnabled(false);
			}
		});
	}

	@Override
	public void surfaceCreated(SurfaceHolder holder)
	{
		try
		{
			// If either exception is thrown, the user is shown a toast and the camera stays
			// unopened.
			mCameraManager.openCamera(mSurfaceHolder);
			if (flashModel == null || !mCameraManager.isSupportFlash(flashModel))
			{
				flashModel = mCameraManager.getDefaultFlashMode();
			}
			mCameraManager.setCameraFlashMode(flashModel);
		}
		catch (RuntimeException e)
		{
			Toast.makeText(this, R.string.camera_open_error, Toast.LENGTH_SHORT).show();

		}
		catch (IOException e)
		{
			Toast.makeText(this, R.string.camera_open_error, Toast.LENGTH_SHORT).show();

		}
	}

	@Override
	public void surfaceChanged(SurfaceHolder holder, int format, int width, int height)
	{
		// The larger dimension is always passed first. For example, a 1080x1920 portrait surface
		// gives setPreviewSize(1920, 1080).
		if (width > height)
		{
			mCameraManager.setPreviewSize(width, height);
		}
		else
		{
			mCameraManager.setPreviewSize(height, width);
		}
		mCameraManager.initPreView();
	}

	@Override
	public void surfaceDestroyed(SurfaceHolder holder)
	{
		// Releases the camera whenever the surface goes away, and surfaceCreated opens it again.
		mCameraManager.closeCamera();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		if (keyCode == KeyEvent.KEYCODE_BACK)
		{
			setResult(RESULT_OK);
			ACameraActivity.this.finish();
			return true;
		}
		else
		{
			return super.onKeyDown(keyCode, event);
		}
	}

	/**
	 * The handler is created during construction on the main thread, so handleMessage runs on the
	 * UI thread. That is why the worker thread only posts messages to it.
	 */
	private Handler mHandler = new Handler()
	{
		public void handleMessage(android.os.Message msg)
		{
			switch (msg.what)
			{
				case 1:
					jpegData = (byte[]) msg.obj;
					if (jpegData != null && jpegData.length > 0)
					{
						pb.setVisibility(View.VISIBLE);
						new Thread(new Runnable()
						{
							@Override
							public void run()
							{
								// The limit is 5,120,000 bytes. A 6,000,000-byte photo therefore
								// sends code 3 with the photo_too_lage text, and no upload is
								// made.
								if (jpegData.length > 5120000)
								{
									mHandler.sendMessage(mHandler.obtainMessage(3, getResources().getString(R.string.photo_too_lage)));
								}
								else
								{
									if (WifiUtil.isNetworkAvailable(ACameraActivity.this))
									{
										// The JPEG goes to the OCR call Base64-encoded. If "ok" is
										// 1, "res" becomes a CardModel, whose statu chooses code 4
										// or code 3. Any other "ok" shows res.body, or a fixed
										// fallback text, and closes the activity.
										apiDS.funocr_idcard(Base64.encode(jpegData)).ok(new Function1<JSONObject, Unit>()
										{
											@Override
											public Unit invoke(JSONObject json)
											{
												CardModel ret = null;
												try
												{
													if (json.getInt("ok") == 1)
													{
														ret = new CardModel(json.getJSONObject("res"));
														if (ret.statu)
														{
															mHandler.sendMessage(mHandler.obtainMessage(4, ret));
														}
														else
														{
															mHandler.sendMessage(mHandler.obtainMessage(3, ret));
														}
													}
													else
													{
														if (json.has("res") && json.getJSONObject("res").has("body"))
														{
															df.msg(json.getJSONObject("res").getString("body"));
														}
														else
														{
															df.msg("解析失败");
														}
														finish();
													}
												}
												catch (JSONException e)
												{
													// ret may still be null here. Case 3 ignores
													// msg.obj, so this does not matter.
													mHandler.sendMessage(mHandler.obtainMessage(3, ret));
													e.printStackTrace();
												}
												return null;
											}
										}).failed(new Function1<Throwable, Unit>()
										{
											@Override
											public Unit invoke(Throwable throwable)
											{
												mHandler.sendMessage(mHandler.obtainMessage(3, throwable));
												return null;
											}
										});
									}
									else
									{
										// Toasts need a looper, so show it on the UI thread
										runOnUiThread(new Runnable()
										{
											@Override
											public void run()
											{
												Toast.makeText(ACameraActivity.this, "无网络，请确定网络是否连接!", Toast.LENGTH_LONG).show();
											}
										});
										mHandler.sendMessage(mHandler.obtainMessage(3, "无网络，请确定网络是否连接!"));
									}
								}
							}
						}).start();
					}
					break;
				// Capture failed. The preview restarts but the shutter is not re-enabled.
				case 0:
					Toast.makeText(getBaseContext(), "拍照失败", Toast.LENGTH_SHORT).show();
					mCameraManager.initPreView();
					break;
				// This is the shared recovery path for oversized photos, no network, failed
				// recognition and request errors.
				case 3:
					pb.setVisibility(View.GONE);
					mCameraManager.initPreView();
					mShutter.setEnabled(true);
					break;
				case 4:
					mShutter.setEnabled(true);
					pb.setVisibility(View.GONE);
					CardModel result = (CardModel) msg.obj;
					try
					{
						// The jk_collect path packs contact details into con_type and memo. The
						// other path maps each card field to its own column.
						if (id.equals("jk_collect"))
						{
							String _id = DsClass.getInst().GetInsID("jk_collect");
							DsClass.getInst().SetFieldVal(_id, "source", "3");
							DsClass.getInst().SetFieldVal(_id, "come_from", "名片拍");
							DsClass.getInst().SetFieldVal(_id, "con_name", result.name);
							// The five contact values are joined with commas. A null field becomes
							// the text "null", for example "a@b,null,123,null,null".
							DsClass.getInst().SetFieldVal(_id, "con_type", result.email + "," + result.fax + "," + result.tel_main + "," + result.QQ + "," + result.Wx);
							DsClass.getInst().SetFieldVal(_id, "com_name", result.company);
							DsClass.getInst().SetFieldVal(_id, "opport", "");
							// These values are joined with no separator, for example an address
							// followed directly by a department.
							DsClass.getInst().SetFieldVal(_id, "memo", result.address + result.department + result.jobtitle + result.web);
							DsClass.getInst().putTemp("mppic", filePath);
							PageManage.card_edit.go(ACameraActivity.this, "_id=" + _id + "&issync=1&gotoview=1");
						}
						else
						{
							String _id = DsClass.getInst().GetInsID("sv_customer");
							DsClass.getInst().UpdateData(_id);
							DsClass.getInst().SetFieldVal(_id, "address", result.address);
							DsClass.getInst().SetFieldVal(_id, "cu_name", result.company);
							DsClass.getInst().SetFieldVal(_id, "department", result.department);
							DsClass.getInst().SetFieldVal(_id, "email", result.email);
							DsClass.getInst().SetFieldVal(_id, "fax", result.fax);
							DsClass.getInst().SetFieldVal(_id, "headship", result.jobtitle);
							DsClass.getInst().SetFieldVal(_id, "mphone", result.tel_mobile);
							DsClass.getInst().SetFieldVal(_id, "msn", result.QQ);
							DsClass.getInst().SetFieldVal(_id, "name", result.name);
							DsClass.getInst().SetFieldVal(_id, "phone", result.tel_main);
							DsClass.getInst().SetFieldVal(_id, "web", result.web);
							DsClass.getInst().SetFieldVal(_id, "weixin", result.Wx);
							DsClass.getInst().putTemp("mppic", filePath);
							// Both editor calls pass issync=1, but only the jk_collect path adds
							// gotoview=1.
							PageManage.card_edit.go(ACameraActivity.this, "_id=" + _id + "&issync=1");
						}
					}
					catch (Exception e)
					{
						e.printStackTrace();
					}
					// This runs even when filling the record throws, so the camera page always
					// closes after a recognised card.
					finish();
					break;
				case 5:
					// Concatenating with "" turns a null obj into the text "null". A non-empty
					// file becomes code 1, and an empty or missing one becomes code 0.
					filePath = msg.obj + "";
					byte[] data = FileUtil.getByteFromPath(filePath);
					Log.d(tag, "data length:" + (data == null ? 0 : data.length));
					if (data != null && data.length > 0)
					{
						mHandler.sendMessage(mHandler.obtainMessage(1, data));
					}
					else
					{
						mHandler.sendMessage(mHandler.obtainMessage(0));
					}
					break;
				case 6:
					// Storage message: the preview restarts so that another shot can be taken
					// after the card is inserted.
					Toast.makeText(getBaseContext(), "请插入存储卡！", Toast.LENGTH_SHORT).show();
					mCameraManager.initPreView();
					break;
				default:
					break;
			}
		};
	};
}
