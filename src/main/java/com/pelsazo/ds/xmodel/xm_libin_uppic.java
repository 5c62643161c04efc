/*
 * Shows the "libin" records named in the page's stored "fl" string as a single-choice list, and
 * uploads a set of picture files to whichever record the user picks. getData builds one JSON row
 * per entry in "fl", and makedata hands those rows to MyRecyclerAdapter. makedata creates a new
 * adapter only while recyclerView is null; otherwise it just swaps in the rows. DsUpWork and
 * onResumeEx clear the selection and null recyclerView, and DsDownWork copies the adapter's
 * selection into checked. The toolbar's save button turns the page parameter "data" into upload
 * items, and UpdataPics uploads each one, opening the record's view page once every upload has
 * succeeded.
 */
package com.pelsazo.ds.xmodel;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.ProgressDialog;
import android.media.ExifInterface;
import android.os.Build;
import android.support.annotation.RequiresApi;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.HttpUtil;
import com.pelsazo.ds.PageManage;
import com.pelsazo.ds.activity.xingdonghui.Ossupload.OssUpload;
import com.pelsazo.ds.activity.xingdonghui.Ossupload.UploadListener;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.ds.util.BaseUtil;
import com.pelsazo.ds.view.ListToolbarView;
import com.pelsazo.hyquick.R;
import com.pelsazo.zzbplus.util.FileUtil;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.Func0;
import rxaa.df.ListViewEx;

public class xm_libin_uppic extends base_xm {

	/**
	 * Selected row position, -1 for none; passed to the constructor whenever makedata builds a new
	 * adapter, so a rebuilt list starts with this row checked.
	 */
	int checked = -1;//选中项
	/**
	 * If Loaddb fails, a toast says the list interface is not configured and the activity
	 * finishes; finish() does not return, so dsname is still set afterwards.
	 */
	@Override
	public void init(Activity swin) {
		this.swin = swin;
		super.init(swin);
		dtname = "libin";
		if(Loaddb(dtname) == false)
		{
			Toast.makeText(swin, "列表调用接口未制定：db.java中配置",Toast.LENGTH_LONG).show();
			swin.finish();
		}
		dsname = "libinlist";//自定义调用列表接口名称
	}

	/**
	 * Default query for the first page: 20 rows ordered by id with empty bwhere and wparam; values
	 * are strings here, while DsUpWork writes start and limit as ints.
	 */
	@Override
	public void InitDsParam(JSONObject param) throws JSONException {
		try{
			param.put("wn", "0")
					.put("dtname", dtname)
					.put("order", "id")//id排序
					.put("fx", "1")
					.put("start", "0")//头部记录起点
					.put("limit", "20")//分页大小
					.put("bwhere", "")
					.put("wparam", "");

		}catch(JSONException e)
		{
			e.printStackTrace();
		}
	}

	/**
	 * Host activity, used for dialogs, toasts, runOnUiThread and for reading the page name, param
	 * and "data".
	 */
	Activity swin;
	/**
	 * Null means the next makedata must set up the layout manager and a fresh adapter.
	 */
	RecyclerView recyclerView;
	/**
	 * Rows come from getData, not from the ListViewEx items. On later calls the adapter keeps its
	 * lastClickPosition even though the rows were replaced.
	 */
	@Override
	public void makedata(ListViewEx<ObjListItem> list) throws Exception {

		//获取列表控件实例进行处理
		if(recyclerView == null) {
			recyclerView = list.get_recyclerView();
			LinearLayoutManager layoutManager = new LinearLayoutManager(swin);
			layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
			recyclerView.setLayoutManager(layoutManager);
			adapter = new MyRecyclerAdapter(getData(), checked);
			recyclerView.setAdapter(adapter);
		}else{
			adapter.setData(getData());
			adapter.notifyDataSetChanged();
		}
	}
	/**
	 * Null until the first makedata; DsDownWork calls getChecked on it without a check.
	 */
	MyRecyclerAdapter adapter;
	/**
	 * Back to the first page: selection cleared and recyclerView nulled so makedata rebuilds the
	 * adapter.
	 */
	@Override
	public void DsUpWork(JSONObject prm) throws JSONException {

		checked = -1;
		recyclerView = null;
		prm.put("start", 0);
		prm.put("limit", 20);
	}

	/**
	 * Moves start forward one page only while the stored total "cc" exceeds start+limit: with cc
	 * 45 and limit 20, start goes 0 to 20 to 40, then stays 40 because 45 is not above 60. A
	 * missing key anywhere in the chain is caught and printed, and start is left unchanged.
	 */
	@Override
	public void DsDownWork(JSONObject prm) throws JSONException {

		checked = adapter.getChecked();
		int dtcc = prm.optInt("start") + prm.optInt("limit");
		//获取页面名称 和 参数
		PagePara pthis = DsClass.getActPara(swin);
		String pagename=pthis.getPagename();
		String param=pthis.getParam();
		try {
			if(DsClass.getInst().d.optJSONObject("m")
					.getJSONObject(pagename)
					.getJSONObject(param)
					.optJSONObject("list").optInt("cc")
			> dtcc)
				prm.put("start", dtcc);
		}catch(Exception e)
		{
			e.printStackTrace();
		}

	}

	/**
	 * Save needs a selected row. The page parameter "data" must be a JSON array of file paths;
	 * each becomes an item whose path and CompressPath are both that path.
	 */
	@Override
	public void initbar(ListToolbarView tb) {
		tb.setTitle("入库单");
		tb.addButton("保存", new Func0() {
			@Override
			public void run() throws Exception {
				if(adapter !=null && adapter.getChecked() != -1) {
					String id = adapter.getCheckedID();
					JSONArray data = new JSONArray(DsClass.getActParamJson(swin).optString("data"));
					Log.i("###", id + "####");
					JSONArray upPics=new JSONArray();
					for (int i = 0; i < data.length(); i++) {
						JSONObject picitem = new JSONObject();
						picitem.put("path", data.optString(i));
						ExifInterface exifInterface = new ExifInterface(data.optString(i));
						String picDate = exifInterface.getAttribute(ExifInterface.TAG_DATETIME);
						// EXIF dates put colons in the date part, so replacing the first two
						// colons gives a dash-separated date and leaves the time's colons; without
						// an EXIF date, the file's last-modified time is formatted instead.
						picitem.put("time", picDate!=null?picDate.replaceFirst(":", "-").replaceFirst(":", "-"):BaseUtil.getFormatTimess(new File(data.optString(i)).lastModified()));
						picitem.put("CompressPath", data.optString(i));
						if (!picitem.has("time"))
							picitem.put("time", HttpUtil.stampToDate(HttpUtil.getTime()));
						upPics.put(picitem);
					}
					UpdataPics(dtname,id,upPics);
				}else{
					Toast.makeText(swin, "请选择入库单",Toast.LENGTH_SHORT).show();
				}
			}
		});


	}
	/**
	 * All uploads start in this loop without waiting, and they share one dialog. Each callback
	 * runs on the UI thread: a success removes its item from picarr, and only an empty picarr,
	 * meaning every item succeeded, opens the record view and finishes this activity. A failure
	 * hides the dialog and shows result; the failed item stays in picarr, so this page stays open.
	 */
	private void UpdataPics(String dtname,String id,JSONArray picarr) throws Exception {
		final ProgressDialog progressDialog = new ProgressDialog(swin);
		progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
		for (int i = 0; i < picarr.length(); i++) {

			progressDialog.setMessage("上传中...");
			progressDialog.setCancelable(true);//点击屏幕或按返回键时，对话框消失
			progressDialog.show();
			// Kept as the same object so removeObj can find it, since JSONObject equality is by
			// reference.
			final JSONObject finalPicitem = picarr.getJSONObject(i);
			String CompressPath = finalPicitem.getString("CompressPath");
			// Remote key is session "com"/dtname/id/MD5 of the file, so identical file content
			// gets the same key.
			String filepath = DsClass.getInst().d.getJSONObject("session").optString("com")+"/"+dtname+"/"+id+"/"+FileUtil.getFileMD5(new File(CompressPath));
			OssUpload.getInstance(swin).UploadPicfile(filepath, dtname, CompressPath, id, finalPicitem.getString("time"), new UploadListener() {
				@Override
				public void onUploadComplete(Boolean success, final String result) {
					swin.runOnUiThread(new Runnable() {
						@RequiresApi(api = Build.VERSION_CODES.KITKAT)
						@Override
						public void run() {
							if (success) {
								try {
									removeObj(picarr, finalPicitem);
								} catch (JSONException e) {
									e.printStackTrace();
								}
								if (picarr.length() == 0) {
									if (progressDialog != null && progressDialog.isShowing()) {
										progressDialog.dismiss();
									}
									try {
										// Same "dtname|id" form as the entries getData reads from
										// "fl".
										PageManage.view.go(swin, "_id=" + dtname + "|" + id);//重定位
										swin.finish();
									} catch (Exception e) {
										e.printStackTrace();
									}
									Toast.makeText(swin, "图片上传成功",Toast.LENGTH_SHORT).show();
								}

							} else {
								swin.runOnUiThread(new Runnable() {
									@Override
									public void run() {
										if (progressDialog != null && progressDialog.isShowing()) {
											progressDialog.dismiss();
										}
										Toast.makeText(swin, result,Toast.LENGTH_SHORT).show();
									}
								});

							}
						}
					});
				}
			});
		}

	}

	/**
	 * JSONArray.remove needs API 19, which is why the calling Runnable carries the KITKAT
	 * annotation.
	 */
	private void removeObj(JSONArray allPic, JSONObject picitem) throws JSONException {
		for (int i = 0; i < allPic.length(); i++) {
			if (allPic.get(i).equals(picitem)) {
				allPic.remove(i);
			}
		}
	}
	/**
	 * Each row starts as db.GetList_O(entry). Every key of db.vdef's "list" template gets
	 * BaseUtil.SynthesisStr(entry, template), and "id" is the text after the first "|". An entry
	 * with no "|" throws, and the rows built so far are returned.
	 */
	public JSONArray getData(){
		JSONArray tempdata=new JSONArray();
		PagePara pthis=DsClass.getActPara(swin);
		try {
			String fl = DsClass.getInst().d.getJSONObject("m").
					getJSONObject(pthis.getPagename()).
					getJSONObject(pthis.getParam()).
					getJSONObject("list").
					getString("fl")+":,";

			// Appending ":," guarantees a second part: "IDSFV:a|7,a|9" becomes ["IDSFV",
			// "a|7,a|9", ","], giving entries "a|7" and "a|9"; empty entries from ",," are
			// skipped.
			String[] tempids=fl.split(":");
			if("IDSFV".equals(tempids[0])){
				String[]temparr=tempids[1].split(",");
				for (int i = 0; i < temparr.length; i++) {
					if(!"".equals(temparr[i])){
						JSONObject temp = db.GetList_O(temparr[i]);
						JSONObject inf_selectData = db.vdef.getJSONObject("list");
						JSONArray inf_selectName = inf_selectData.names();
						for (int i1 = 0; i1 < inf_selectName.length(); i1++) {
							String t1=inf_selectData.optString(inf_selectName.optString(i1));
							String t2 = BaseUtil.SynthesisStr(temparr[i], t1);
							temp.put(inf_selectName.optString(i1),t2 );
						}
						temp.put("id", temparr[i].split("\\|")[1]);
						tempdata.put(temp);
					}
				}
			}

		}catch (Exception e){
			e.printStackTrace();
		}
		return tempdata;
	}

	/**
	 * Forces the next makedata to build a new adapter with no row selected.
	 */
	@Override
	public void onResumeEx() throws Exception {
		checked = -1;
		recyclerView = null;
	}

	/**
	 * Single-choice adapter over JSON rows; lastClickPosition is the selected index, -1 for none.
	 */
	class MyRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
		private int lastClickPosition = -1;
		private JSONArray mData;
		public MyRecyclerAdapter(JSONArray mData, int lastClickPosition) {
			this.mData = mData;
			this.lastClickPosition = lastClickPosition;
		}
		/**
		 * Keeps lastClickPosition, which may then point at a different row.
		 */
		public void setData(JSONArray mData){
			this.mData=mData;
			notifyDataSetChanged();
		}
		public void singleChoose(int position) {
			lastClickPosition = position;
			notifyDataSetChanged();
		}
		//返回选中项
		public int getChecked() {
			return lastClickPosition;
		}
		/**
		 * Called only after initbar has checked that a row is selected.
		 */
		public String getCheckedID() {
			return mData != null ? mData.optJSONObject(lastClickPosition).optString("id") : "";
		}
		@Override
		public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
			return new ContentHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.obj_list_jianhuo, parent, false));
		}

		/**
		 * Each row shows t1, plus t2 followed by " ID:" and the id; the check image appears only
		 * on the selected row.
		 */
		@Override
		public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") final int position) {
			ContentHolder contentHolder = (ContentHolder) holder;
			((ContentHolder) holder).t1.setText(mData.optJSONObject(position).optString("t1"));
			((ContentHolder) holder).t2.setText(mData.optJSONObject(position).optString("t2")+" ID:"+mData.optJSONObject(position).optString("id"));
			if (position == lastClickPosition) {
				contentHolder.checked.setVisibility(View.VISIBLE);
			} else {
				contentHolder.checked.setVisibility(View.GONE);
			}
			((ContentHolder) holder).itemView.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					// Tapping the selected row clears the selection, and tapping any other row
					// moves it there; singleChoose rebinds every row so the old check mark hides.
					if (position == lastClickPosition) {
						singleChoose(-1);
					} else {
						singleChoose(position);
					}
				}
			});
		}

		@Override
		public int getItemCount() {
			return mData == null ? 0 : mData.length();
		}

		/**
		 * Views from obj_list_jianhuo; checked is the selection marker.
		 */
		class ContentHolder extends RecyclerView.ViewHolder {
			TextView t1;
			TextView st1;
			TextView t2;
			ImageView checked;

			ContentHolder(View itemView) {
				super(itemView);
				t1 = (TextView) itemView.findViewById(R.id.t1);
				t2 = (TextView) itemView.findViewById(R.id.t2);
				st1= (TextView) itemView.findViewById(R.id.st1);
				checked = (ImageView)itemView.findViewById(com.tencent.wwapi.R.id.checked) ;
			}
		}
	}
}
