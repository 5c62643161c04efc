/*
 * Browses directories under either the app's share folder or external storage and lists folders
 * first, then files. When launched with ACTION_VIEW, it asks for confirmation in a dialog and then
 * copies the incoming URI's content into the share folder. refreshFileList rebuilds mList from
 * mPath, and mList is the same list object the FileSelectAdapter shows. Clicking a row changes
 * mPath and refreshes the list.
 */
package com.pelsazo.ds.activity.repository;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Toast;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.util.FileUtil;
import com.pelsazo.ds.view.ListToolbarView;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.ActivityFilesListBinding;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

import rxaa.df.ActCompat;
import rxaa.df.Func1;

public class FileShareActivity extends ActCompat {
	/**
	 * While false, file rows get no "check" key, so the adapter hides their checkboxes; it is not
	 * changed in this class.
	 */
	private Boolean isShow = false;
    public final String sRoot = Environment.getExternalStorageDirectory().getPath(); // 根目录
	public final String showPath = FileUtil.getSharePath();
	/**
	 * sParent, sFolder and sEmpty double as marker names in row maps and as keys in mImageMap.
	 */
	public final String sParent = ".."; // 上一个目录
	public final String sFolder = "."; // 当前目录
	public final String sEmpty = "";

	private final String sErrorMsg = "访问出错！";
	/**
	 * Directory currently listed; every navigation sets it before refreshFileList runs.
	 */
	private String mPath = showPath; // 当前路径
	private List<Map<String, Object>> mList = null; // 文件列表
	private FileSelectAdapter adapter;

	/**
	 * While null or empty, every file is listed; otherwise it filters by suffix.
	 */
	private String mSuffix = null; // 文件的后缀名

	/**
	 * "." maps to the folder icon and "" to the default file icon.
	 */
	private Map<String, Integer> mImageMap = null; // 图片
	private String _id;

	ActivityFilesListBinding v;
	ListToolbarView bar;

	@Override
	public void onCreateEx() throws Exception {
		super.onCreateEx();
		v = DataBindingUtil.setContentView(this, R.layout.activity_files_list);
		// The binding must be created before the toolbar and the views below are used.
		bar = new ListToolbarView(this, v.viewToolbar, "");
		bar.setTitle("关闭");

		Intent intent = getIntent();
		// An incoming "open" intent offers to store the file in the share folder.
		if (Intent.ACTION_VIEW.equals(intent.getAction())) {
			Uri uri = intent.getData();
			JSONObject data = new JSONObject().put("message","存入超兔\"本地文件\"");
			// Runs once the dialog is confirmed: it saves the file under its URI's last path
			// segment in the share folder and relists the directory.
			DsClass.getInst().godialog(this, "dia_message", data, (j)->{
				String filename = getFileName(uri);
				File destFile = new File(FileUtil.getSharePath() + filename);
				copyFile(uri, destFile);
				refreshFileList();
			});
		}

		mPath = showPath;
		mList = new ArrayList<>();
		// The adapter holds mList itself, so refreshFileList can refill it in place.
		adapter = new FileSelectAdapter(getContext(), mList);
		v.list.setAdapter(adapter);

		mImageMap = new HashMap<>();

		mImageMap.put(sFolder, R.drawable.file_open);
		mImageMap.put(sEmpty, R.drawable.file_text);
		v.xuanze.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
					// Choosing index 1 switches to external storage, and any other choice switches
					// to the share folder.
					AlertDialog.Builder builder = new AlertDialog.Builder(FileShareActivity.this);
					// 指定下拉列表的显示数据
					final String[] cities = { "超兔文件", "手机存储"};
					// 设置一个下拉的列表选择项
					builder.setItems(cities, new DialogInterface.OnClickListener() {
						@Override
						public void onClick(DialogInterface dialog, int which) {
							if(which==1){
								mPath = sRoot;
								v.xuanze.setText("手机存储>");
							}else{
								mPath = showPath;
								v.xuanze.setText("超兔文件>");
							}
							refreshFileList();
						}
					});
					builder.show();
			}
		});
		// Initial listing of the share folder.
		refreshFileList();

		v.list.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				String path = (String) mList.get(position).get("path");
				String name = (String) mList.get(position).get("name");

				// The root shortcut row, whose name is the root path itself.
				if (name.equals(sRoot)) {
					mPath = sRoot;
				}
				// 返回上一层目录
				else if (name.equals(sParent)) {
					// The ".." row stores the current directory as its path, so getParent moves up
					// one level, e.g. /storage/emulated/0/Download becomes /storage/emulated/0;
					// when there is no parent it goes to the root.
					File file;
					file = new File(path);
					String parentPath = file.getParent();
					if (parentPath != null) {
						mPath = parentPath;
					} else {
						mPath = sRoot;
					}
				} else {
					File file = new File(path);
					if (file.isFile()) { // 如果是文件
						Bundle bundle = new Bundle();
						bundle.putString("path", path);
						bundle.putString("name", name);
						// A file click returns before the refresh, so the listing stays as it is.
						return;
					} else if (file.isDirectory()) { // 如果是目录
						mPath = path;
					}
				}
				refreshFileList();
			}
		});
	}





	/**
	 * Returns how many entries the directory has, including ones filtered out, or -1 with an error
	 * toast when it cannot be listed.
	 */
	private int refreshFileList() {
		File[] files = null;
		try {
			// listFiles returns null when the path is not a readable directory.
			files = new File(mPath).listFiles();
		} catch (Exception e) {
		}

		if (files == null) {
			Toast.makeText(getContext(), sErrorMsg, Toast.LENGTH_SHORT).show();
			return -1;
		}

		// Clearing in place keeps the adapter and this class sharing one list.
		if (mList != null) {
			mList.clear();
		} else {
			mList = new ArrayList<>(files.length);
		}

		// showPath is replaced before sRoot, so a share path that begins with the root path still
		// shows the share label.
		v.mulu.setText(mPath.replace(showPath, "超兔文件").replace(sRoot, "手机存储"));

		ArrayList<Map<String, Object>> lfolders = new ArrayList<Map<String, Object>>();
		ArrayList<Map<String, Object>> lfiles = new ArrayList<Map<String, Object>>();

		Map<String, Object> map;

		// Outside the root, a root shortcut row and a ".." row come first.
		if (!mPath.equals(sRoot)) {
			map = new HashMap<String, Object>();
			map.put("name", sRoot);
			map.put("path", sRoot);
			map.put("img", getImageId(sRoot));
			lfolders.add(map);
			map = new HashMap<String, Object>();
			map.put("name", sParent);
			map.put("path", mPath);
			map.put("img", getImageId(sParent));
			lfolders.add(map);
		}

		for (File file : files) {
			if (file.isDirectory()) { // 目录型
				// Only subfolders that can be listed are shown.
				if (file.listFiles() != null) {
					map = new HashMap<String, Object>();
					map.put("name", file.getName());
					map.put("path", file.getPath());
					map.put("img", getImageId(sFolder));
					lfolders.add(map);
				}
			} else if (file.isFile()) { // 文件型
				String name = getSuffix(file.getName()).toLowerCase(); // 得到文件的后缀名,小写
				// A file passes when no filter is set, or when its suffix is non-empty and appears
				// as a substring of mSuffix; e.g. mSuffix "pdf,doc" accepts "pdf".
				if (mSuffix == null || mSuffix.length() == 0 || (name.length() > 0 && mSuffix.contains(name))) {
					map = new HashMap<String, Object>();
					map.put("name", file.getName());
					map.put("path", file.getPath());
					map.put("img", getImageId(name));

					if(isShow){
						map.put("check", false);
					}

					lfiles.add(map);
				}
			}
		}
		// Folders are listed before files, each group in listFiles order.
		mList.addAll(lfolders);
		mList.addAll(lfiles);

		adapter.uploadData(mList);

		return files.length;
	}

	/**
	 * Looks up an exact key, then falls back to the "" default, then to 0. For example, "." gives
	 * the folder icon, while "pdf", the root path and ".." all get the default icon.
	 */
	private int getImageId(String suff) { // 得到对应后缀的图片ID
		if (mImageMap == null)
			return 0;
		if (mImageMap.containsKey(suff))
			return mImageMap.get(suff);
		else if (mImageMap.containsKey(sEmpty))
			return mImageMap.get(sEmpty);
		return 0;
	}

	/**
	 * Text after the last dot: "a.tar.gz" gives "gz", "README" gives "", and ".hidden" gives
	 * "hidden".
	 */
	private String getSuffix(String name) { // 得到文件的后缀名
		int pos = name.lastIndexOf('.');
		if (pos < 0)
			return sEmpty;
		return name.substring(pos + 1);
	}

	/**
	 * Takes the text after the last '/' of the URI path; e.g. /docs/a.pdf gives a.pdf. It returns
	 * null when the path has no '/'.
	 */
	public static String getFileName(Uri uri) {
		if (uri == null) return null;
		String fileName = null;
		String path = uri.getPath();
		int cut = path.lastIndexOf('/');
		if (cut != -1) {
			fileName = path.substring(cut + 1);
		}
		return fileName;
	}


	/**
	 * Reads the URI through the content resolver and overwrites dest. A null stream returns
	 * quietly, and any other failure ends in an error toast.
	 */
	public void copyFile(Uri fromFile, File dest) {

		try {
			InputStream input = getContentResolver().openInputStream(fromFile);
			if (input == null) {
				return;
			}
			OutputStream output;
			try {
				output = new FileOutputStream(dest);
			} catch (Exception e) {
				// The input is closed before the exception is rethrown to the outer catch, so it
				// is not left open.
				input.close();
				throw e;
			}
			copyStream(input, output);
			input.close();
			output.close();

		} catch (Exception e) {
			e.printStackTrace();
			Toast.makeText(getContext(), sErrorMsg, Toast.LENGTH_SHORT).show();
		}
	}

	/**
	 * Copies with 2048-byte buffers and returns the total bytes read; e.g. a 5000-byte input
	 * returns 5000.
	 */
	public int copyStream(InputStream input, OutputStream output) throws Exception, IOException {
		final int BUFFER_SIZE = 2048;
		byte[] buffer = new byte[BUFFER_SIZE];

		BufferedInputStream in = new BufferedInputStream(input, BUFFER_SIZE);
		BufferedOutputStream out = new BufferedOutputStream(output, BUFFER_SIZE);
		int count = 0, n = 0;
		try {
			while ((n = in.read(buffer, 0, BUFFER_SIZE)) != -1) {
				out.write(buffer, 0, n);
				count += n;
			}
			// Flushing pushes out any buffered bytes before the streams are closed.
			out.flush();
		} finally {
			// Errors from closing are ignored so that both closes are attempted.
			try {
				out.close();
			} catch (IOException e) {
			}
			try {
				in.close();
			} catch (IOException e) {
			}
		}
		return count;
	}
}
