package com.pelsazo.ds;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.ViewDataBinding;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.support.annotation.RequiresApi;
import android.support.v4.content.FileProvider;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;
import com.luck.picture.lib.PictureSelector;
import com.luck.picture.lib.config.PictureMimeType;
import com.mabeijianxi.smallvideorecord2.FileUtils;
import com.umeng.socialize.handler.EmailHandler;
import com.pelsazo.ds.activity.xingdonghui.Ossupload.OssUpload;
import com.pelsazo.ds.activity.xingdonghui.Ossupload.UploadListener;
import com.pelsazo.ds.activity.xingdonghui.Ossupload.jinduListener;
import com.pelsazo.ds.activity.xingdonghui.adapter.MyGridAdapter;
import com.pelsazo.ds.activity.xingdonghui.adapter.MyGridAppendixAdapter;
import com.pelsazo.ds.activity.xingdonghui.adapter.MyGridView;
import com.pelsazo.ds.activity.xingdonghui.picbrower.ImageBrowseIntent;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.hyquick.databinding.DialogFujianziduanBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditFujianziduanBinding;
import com.pelsazo.hyquick.databinding.ObjFsEditYugumaolitishiBinding;
import com.pelsazo.hyquick.databinding.ObjFsShowFujianziduanBinding;
import com.pelsazo.hyquick.databinding.YugumaolitishiBinding;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.Func1;

public class FsClass {

	/**
	 * Resolves both paths with getCanonicalPath, so ".." segments and symlinks cannot lead out of
	 * dir. The separator is added to the base so that a sibling such as "/x/Documents2" does not
	 * match "/x/Documents". A file equal to dir itself is rejected. An IOException counts as
	 * outside.
	 */
	private static boolean isInsideDir(File dir, File file) {
		try {
			String base = dir.getCanonicalPath();
			String path = file.getCanonicalPath();
			return path.startsWith(base.endsWith(File.separator) ? base : base + File.separator);
		} catch (IOException e) {
			return false;
		}
	}

	/**
	 * Shows the field's stored value as HTML in a dialog. Any exception, such as a missing "en",
	 * is printed and no dialog appears.
	 */
	private void yugumaolitishi(ObjListItem i, Activity swin) {
try{
	JSONObject dsi = DsClass.getInst()
			.getds_i(i.getD().optString("_id"));
	String value = dsi.optString(i.getD().getString("en"));
	// 字段值是 html 内容，用 webview 显示
	YugumaolitishiBinding binding1 = YugumaolitishiBinding.inflate(swin.getLayoutInflater());
		 binding1.tbswebview.getSettings().setSupportZoom(true);
		// A null base URL means relative links in the HTML have nothing to resolve against.
		binding1.tbswebview.loadDataWithBaseURL(null,  value,  "text/html", "utf-8",null);
		android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(swin);
		builder.setView(binding1.getRoot());
		builder.setPositiveButton("确定", new DialogInterface.OnClickListener() {
			@Override
			public void onClick(DialogInterface dialog, int which) {
				dialog.dismiss();
			}
		});
		builder.show();
	}catch (Exception e){
		e.printStackTrace();
	}
	}
	/**
	 * Opens the HTML preview dialog for this field when the icon is tapped.
	 */
	public void func_edit_yugumaolitishi(final Activity swin, ViewDataBinding v, final ObjListItem dat) throws Exception{

		((ObjFsEditYugumaolitishiBinding) v).ygmlIcon.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				yugumaolitishi(dat,swin);
			}
		});
	}
	public void func_make_fujianziduan(JSONObject dat, String fn, String fwidth, String fpreValue) throws Exception {
		// "_v" must already exist, because getJSONObject throws otherwise. The field gets fwidth
		// as its value.
		JSONObject _v = dat.getJSONObject("_v");
		_v.put(fn,fwidth);
	}

	/**
	 * Binds the upload button, the image and file pickers, and the grids of stored images and
	 * attachments, with tap-to-view and long-press-to-delete.
	 */
	public void func_show_fujianziduan(final Activity swin, ViewDataBinding v, final ObjListItem dat) throws Exception {
		final ObjFsShowFujianziduanBinding b = (ObjFsShowFujianziduanBinding) v;
		b.btn.setText("上传"+dat.getD().optString("cn"));
		b.add.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				android.app.AlertDialog.Builder builder = new android.app.AlertDialog.Builder(swin);
				builder.setTitle("请选择");
				final DialogFujianziduanBinding binding1 = DialogFujianziduanBinding.inflate(swin.getLayoutInflater());
				builder.setView(binding1.getRoot());
				builder.setPositiveButton("关闭", new DialogInterface.OnClickListener() {
					@Override
					public void onClick(DialogInterface dialogInterface, int i) {
						dialogInterface.dismiss();
					}
				});
				// Keeps the shown dialog so each option can close it before opening the picker or
				// file list.
				final android.app.AlertDialog alertDialog = builder.show();
				binding1.addimage.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						alertDialog.dismiss();
						// Gallery picker capped at 5 compressed images. The result returns to swin
						// with request code 189.
						PictureSelector.create(swin).openGallery(PictureMimeType.ofImage()).maxSelectNum(5).compress(true).forResult(189);
					}
				});
				binding1.addfile.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View view) {
						alertDialog.dismiss();
						try {
							String dsid = dat.getD().optString("_id");
							PagePara pp = DsClass.getActPara(swin);
							JSONObject jp = DsClass.getActParamJson(swin);
							// Query passed to the file list page. "type" and "isnew" are added
							// only when the activity parameters carry them.
							String url = "_id=" + dsid + "&field=" + dat.getD().optString("en") + "&paname=" + pp.getPagename() + "";
							if (jp.has("type")) {
								url += "&type=" + jp.getString("type");
							}
							if (jp.has("isnew")) {
								url += "&isnew=" + jp.getString("isnew");
							}

							PageManage.filelist.go(swin, url);
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
			}
		});
		// The "voucher_pic" and "pic" blocks bind the same two grids. When both are present, the
		// "pic" block runs second and its adapters and listeners replace the first ones. Key "1"
		// feeds the image grid and key "6" feeds the attachment grid.
		JSONObject mActionValue = DsClass.getInst()
				.getds_i(dat.getD().optString("_id"));
		// Without "filelist" neither grid's visibility is changed here.
		if (mActionValue.has("filelist")) {
			if (mActionValue.optJSONObject("filelist").has("voucher_pic")) {
				if (mActionValue.optJSONObject("filelist").optJSONObject("voucher_pic").has("1")) {
					b.gridview.setVisibility(View.VISIBLE);
					final JSONArray picarr = mActionValue.optJSONObject("filelist").optJSONObject("voucher_pic").optJSONArray("1");
					final MyGridView mygridview = b.gridview;
					final MyGridAdapter mygridview_adapter = new MyGridAdapter(swin, picarr);
					mygridview.setAdapter(mygridview_adapter);
					mygridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
							try {
								ArrayList<String> list = new ArrayList<String>();
								// Every key is passed so the browser can page through all images,
								// starting at the tapped position.
								for (int ii = 0; ii < picarr.length(); ii++) {
									JSONObject file = (JSONObject) picarr.get(ii);
									String filepath = file.getString("key");
									list.add(filepath);
								}
								ImageBrowseIntent.showUrlImageBrowse(swin.getBaseContext(), list, position);
							} catch (Exception e) {
								e.printStackTrace();
							}

						}
					});
					mygridview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
						@Override
						public boolean onItemLongClick(AdapterView<?> parent, View view, final int i, long id) {
							try {
								// The element is read before the confirm dialog, so the delete
								// uses the id and key of the item pressed.
								final JSONObject filejson = (JSONObject) picarr.get(i);
								JSONObject query = new JSONObject().put("message", "删除照片?").put("title", "请确定:");
								DsClass.getInst().godialog(swin, "dia_message", query, new Func1<JSONObject>() {
									@Override
									public void run(JSONObject so) throws Exception {
										OssUpload ossupload = OssUpload.getInstance(swin);
										ossupload.removePic(filejson.getString("id"), filejson.getString("key"), new UploadListener() {
											@Override
											public void onUploadComplete(Boolean success, final String result) {
												if (success) {
													swin.runOnUiThread(new Runnable() {
														@RequiresApi(api = Build.VERSION_CODES.KITKAT)
														@Override
														public void run() {
															// Runs on the UI thread because the adapter reads
															// this same array. The index i was captured at
															// long-click time. JSONArray.remove needs API 19,
															// hence the annotation.
															picarr.remove(i);
															mygridview_adapter.notifyDataSetChanged();
														}
													});
												} else {
													swin.runOnUiThread(new Runnable() {
														@Override
														public void run() {
															Toast.makeText(swin, result, Toast.LENGTH_SHORT).show();
														}
													});
												}
											}
										});
									}
								});
							} catch (Exception e) {
								e.printStackTrace();
							}
							// Returning true consumes the long click, so the item click handler
							// does not also fire.
							return true;
						}
					});
				} else {
					b.gridview.setVisibility(View.GONE);
				}
				if (mActionValue.optJSONObject("filelist").optJSONObject("voucher_pic").has("6")) {
					b.gridviewFile.setVisibility(View.VISIBLE);
					final JSONArray appendixarr = mActionValue.optJSONObject("filelist").optJSONObject("voucher_pic").optJSONArray("6");
					final MyGridView mygridviewFile = b.gridviewFile;
					final MyGridAppendixAdapter mygridview_adapterFile = new MyGridAppendixAdapter(swin, appendixarr);
					mygridviewFile.setAdapter(mygridview_adapterFile);
					mygridviewFile.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
							try {
								final JSONObject jsonDWFile = (JSONObject) appendixarr.get(position);
								final ProgressDialog progressDialog = new ProgressDialog(swin);
								File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
								// The file name from the server is placed under the public
								// Documents directory.
								File file = new File(dir, "/" + jsonDWFile.optString("filename"));
								// An empty or "/" filename resolves to dir itself and fails this
								// check, as does a name like "../a.pdf". The leading "/" added
								// above is joined under dir by File and does not make the path
								// absolute.
								if (!isInsideDir(dir, file)) {
									Toast.makeText(swin, "附件下载失败", Toast.LENGTH_SHORT).show();
									return;
								}
								// Removes any earlier file of the same name before the download
								// starts.
								if (FileUtils.checkFile(file)) {
									file.delete();
								}
								progressDialog.setTitle("下载中...");
								// With a maximum of 100, each progress value is shown as a
								// percentage. It is cast to int for the dialog.
								progressDialog.setMax(100);
								progressDialog.setIndeterminate(false);
								progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
								progressDialog.setCancelable(true);
								progressDialog.setCanceledOnTouchOutside(true);
								progressDialog.show();
								OssUpload ossupload = OssUpload.getInstance(swin);
								ossupload.Downloadappendix(jsonDWFile.optString("key"), jsonDWFile.optString("filename"), new jinduListener() {
									@Override
									public void onUploadProgress(final long Progress) {
										swin.runOnUiThread(new Runnable() {
											@Override
											public void run() {
												progressDialog.setProgress((int) Progress);
											}
										});
									}
								}, new UploadListener() {
									@Override
									public void onUploadComplete(Boolean success, String result) {
										// The dialog can be cancelled by back or an outside touch.
										// If it is no longer showing when the download ends, the
										// result is dropped and the file is not opened.
										if (progressDialog.isShowing()) {
											if (progressDialog != null) {
												progressDialog.dismiss();
											}
										} else {
											// Nothing below runs once the user has cancelled.
											return;
										}
										if (success) {
											try {
												Intent intent = new Intent();
												intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
												intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // 授予该文件读取权限
												intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION); // 授予该文件读写权限
												intent.setAction(Intent.ACTION_VIEW);
												File file = new File(result);
												// 获取文件file的MIME类型
												String type = EmailHandler.getMIMEType(file);
												// 设置intent的data和Type属性。
												if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
													Uri contentUri = FileProvider.getUriForFile(swin, "com.pelsazo.hyquick.fileProvider", file);
													intent.setDataAndType(contentUri, type);
												} else {
													intent.setDataAndType(Uri.fromFile(file), type);
												}

												swin.startActivity(intent);
											} catch (Exception aa) {
												// Any failure in resolving the URI or starting a
												// viewer ends here with a toast.
												String error = aa.getMessage();
												Toast.makeText(swin, "无法打开此类型文件!", Toast.LENGTH_SHORT).show();
											}
										} else {
											Toast.makeText(swin, "附件下载失败", Toast.LENGTH_SHORT).show();
										}
									}
								});
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					});
					mygridviewFile.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
						@Override
						public boolean onItemLongClick(AdapterView<?> adapterView, View view, final int i, long l) {
							try {
								// Same confirm-then-delete flow as for images, over the attachment
								// array.
								final JSONObject filejson = (JSONObject) appendixarr.get(i);
								JSONObject query = new JSONObject().put("message", "删除附件?").put("title", "请确定:");
								DsClass.getInst().godialog(swin, "dia_message", query, new Func1<JSONObject>() {
									@Override
									public void run(JSONObject so) throws Exception {
										OssUpload ossupload = OssUpload.getInstance(swin);
										ossupload.removePic(filejson.getString("id"), filejson.getString("key"), new UploadListener() {
											@Override
											public void onUploadComplete(Boolean success, final String result) {
												if (success) {
													swin.runOnUiThread(new Runnable() {
														@RequiresApi(api = Build.VERSION_CODES.KITKAT)
														@Override
														public void run() {
															// Same UI-thread removal as for images, keeping the
															// attachment adapter in step with its array.
															appendixarr.remove(i);
															mygridview_adapterFile.notifyDataSetChanged();
														}
													});
												} else {
													swin.runOnUiThread(new Runnable() {
														@Override
														public void run() {
															Toast.makeText(swin, result, Toast.LENGTH_SHORT).show();
														}
													});
												}
											}
										});
									}
								});
							} catch (Exception e) {
								e.printStackTrace();
							}
							return true;
						}
					});
				} else {
					b.gridviewFile.setVisibility(View.GONE);
				}
			}
		}
		if (mActionValue.has("filelist")) {
			if (mActionValue.optJSONObject("filelist").has("pic")) {
				if (mActionValue.optJSONObject("filelist").optJSONObject("pic").has("1")) {
					b.gridview.setVisibility(View.VISIBLE);
					// Same image grid wiring as above, fed from "pic" instead of "voucher_pic".
					final JSONArray picarr = mActionValue.optJSONObject("filelist").optJSONObject("pic").optJSONArray("1");
					final MyGridView mygridview = b.gridview;
					final MyGridAdapter mygridview_adapter = new MyGridAdapter(swin, picarr);
					mygridview.setAdapter(mygridview_adapter);
					mygridview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
							try {
								ArrayList<String> list = new ArrayList<String>();
								for (int ii = 0; ii < picarr.length(); ii++) {
									JSONObject file = (JSONObject) picarr.get(ii);
									String filepath = file.getString("key");
									list.add(filepath);
								}
								ImageBrowseIntent.showUrlImageBrowse(swin.getBaseContext(), list, position);
							} catch (Exception e) {
								e.printStackTrace();
							}

						}
					});
					mygridview.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
						@Override
						public boolean onItemLongClick(AdapterView<?> parent, View view, final int i, long id) {
							try {
								final JSONObject filejson = (JSONObject) picarr.get(i);
								JSONObject query = new JSONObject().put("message", "删除照片?").put("title", "请确定:");
								DsClass.getInst().godialog(swin, "dia_message", query, new Func1<JSONObject>() {
									@Override
									public void run(JSONObject so) throws Exception {
										OssUpload ossupload = OssUpload.getInstance(swin);
										ossupload.removePic(filejson.getString("id"), filejson.getString("key"), new UploadListener() {
											@Override
											public void onUploadComplete(Boolean success, final String result) {
												if (success) {
													swin.runOnUiThread(new Runnable() {
														@RequiresApi(api = Build.VERSION_CODES.KITKAT)
														@Override
														public void run() {
															picarr.remove(i);
															mygridview_adapter.notifyDataSetChanged();
														}
													});
												} else {
													swin.runOnUiThread(new Runnable() {
														@Override
														public void run() {
															Toast.makeText(swin, result, Toast.LENGTH_SHORT).show();
														}
													});
												}
											}
										});
									}
								});
							} catch (Exception e) {
								e.printStackTrace();
							}
							return true;
						}
					});
				} else {
					b.gridview.setVisibility(View.GONE);
				}
				if (mActionValue.optJSONObject("filelist").optJSONObject("pic").has("6")) {
					b.gridviewFile.setVisibility(View.VISIBLE);
					// Same attachment grid wiring as above, fed from "pic".
					final JSONArray appendixarr = mActionValue.optJSONObject("filelist").optJSONObject("pic").optJSONArray("6");
					final MyGridView mygridviewFile = b.gridviewFile;
					final MyGridAppendixAdapter mygridview_adapterFile = new MyGridAppendixAdapter(swin, appendixarr);
					mygridviewFile.setAdapter(mygridview_adapterFile);
					mygridviewFile.setOnItemClickListener(new AdapterView.OnItemClickListener() {
						@Override
						public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
							try {
								final JSONObject jsonDWFile = (JSONObject) appendixarr.get(position);
								final ProgressDialog progressDialog = new ProgressDialog(swin);
								File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOCUMENTS);
								File file = new File(dir, "/" + jsonDWFile.optString("filename"));
								if (!isInsideDir(dir, file)) {
									Toast.makeText(swin, "附件下载失败", Toast.LENGTH_SHORT).show();
									return;
								}
								if (FileUtils.checkFile(file)) {
									file.delete();
								}
								progressDialog.setTitle("下载中...");
								progressDialog.setMax(100);
								progressDialog.setIndeterminate(false);
								progressDialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL);
								progressDialog.setCancelable(true);
								progressDialog.setCanceledOnTouchOutside(true);
								progressDialog.show();
								OssUpload ossupload = OssUpload.getInstance(swin);
								ossupload.Downloadappendix(jsonDWFile.optString("key"), jsonDWFile.optString("filename"), new jinduListener() {
									@Override
									public void onUploadProgress(final long Progress) {
										swin.runOnUiThread(new Runnable() {
											@Override
											public void run() {
												progressDialog.setProgress((int) Progress);
											}
										});
									}
								}, new UploadListener() {
									@Override
									public void onUploadComplete(Boolean success, String result) {
										if (progressDialog.isShowing()) {
											if (progressDialog != null) {
												progressDialog.dismiss();
											}
										} else {
											return;
										}
										if (success) {
											try {
												Intent intent = new Intent();
												intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
												intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION); // 授予该文件读取权限
												intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION); // 授予该文件读写权限
												intent.setAction(Intent.ACTION_VIEW);
												File file = new File(result);
												// 获取文件file的MIME类型
												String type = EmailHandler.getMIMEType(file);
												// 设置intent的data和Type属性。
												if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
													Uri contentUri = FileProvider.getUriForFile(swin, "com.pelsazo.hyquick.fileProvider", file);
													intent.setDataAndType(contentUri, type);
												} else {
													intent.setDataAndType(Uri.fromFile(file), type);
												}
												swin.startActivity(intent);
											} catch (Exception aa) {
												String error = aa.getMessage();
												Toast.makeText(swin, "无法打开此类型文件!", Toast.LENGTH_SHORT).show();
											}
										} else {
											Toast.makeText(swin, "附件下载失败", Toast.LENGTH_SHORT).show();
										}
									}
								});
							} catch (JSONException e) {
								e.printStackTrace();
							}
						}
					});
					mygridviewFile.setOnItemLongClickListener(new AdapterView.OnItemLongClickListener() {
						@Override
						public boolean onItemLongClick(AdapterView<?> adapterView, View view, final int i, long l) {
							try {
								final JSONObject filejson = (JSONObject) appendixarr.get(i);
								JSONObject query = new JSONObject().put("message", "删除附件?").put("title", "请确定:");
								DsClass.getInst().godialog(swin, "dia_message", query, new Func1<JSONObject>() {
									@Override
									public void run(JSONObject so) throws Exception {
										OssUpload ossupload = OssUpload.getInstance(swin);
										ossupload.removePic(filejson.getString("id"), filejson.getString("key"), new UploadListener() {
											@Override
											public void onUploadComplete(Boolean success, final String result) {
												if (success) {
													swin.runOnUiThread(new Runnable() {
														@RequiresApi(api = Build.VERSION_CODES.KITKAT)
														@Override
														public void run() {
															appendixarr.remove(i);
															mygridview_adapterFile.notifyDataSetChanged();
														}
													});
												} else {
													swin.runOnUiThread(new Runnable() {
														@Override
														public void run() {
															Toast.makeText(swin, result, Toast.LENGTH_SHORT).show();
														}
													});
												}
											}
										});
									}
								});
							} catch (Exception e) {
								e.printStackTrace();
							}
							return true;
						}
					});
				} else {
					b.gridviewFile.setVisibility(View.GONE);
				}
			}
		}
	}
	public void func_edit_fujianziduan(final Activity swin, ViewDataBinding v, final ObjListItem dat) throws Exception {
		final ObjFsEditFujianziduanBinding b = (ObjFsEditFujianziduanBinding) v;
		// Hides the marker view bi while the field has focus. It shows bi again on blur only if
		// the field is still empty.
		b.fujianziduan.setOnFocusChangeListener((view, hasFocus) -> {
			if (hasFocus) {
				b.bi.setVisibility(View.GONE);
			} else {
				if (b.fujianziduan.getText().toString().length() == 0) {
					b.bi.setVisibility(View.VISIBLE);
				}
			}
		});
		// Covers a field that already has text when bound, before any focus change.
		if (b.fujianziduan.getText().toString().length() > 0) {
			b.bi.setVisibility(View.GONE);
		}
	}
	public void func_make_fuwenbenvoiceinput(JSONObject dat, String fn, String fwidth, String fpreValue) throws Exception {
		// Writes "" into _v when there is no "_i" object or the field is null in it. Otherwise the
		// "_i" value is copied as a string, so a number 5 becomes "5".
		if (dat.isNull("_i") || dat.getJSONObject("_i").isNull(fn)) {//如果ds没有数据
			JSONObject _v = dat.getJSONObject("_v");
			_v.put(fn, "");
		}  else {
			JSONObject _v = dat.getJSONObject("_v");
			String value = dat.getJSONObject("_i").optString(fn);
			_v.put(fn, value);
		}
	}
}
