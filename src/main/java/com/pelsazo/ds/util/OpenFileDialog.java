/*
 * Lets the user browse external storage in a dialog and hands the chosen path back through a
 * CallBackBundle. Each factory method wraps a FileSelectView, a ListView that lists the current
 * directory and rebuilds its adapter whenever an entry is clicked. Clicking a folder, the root
 * entry or ".." changes mPath and refreshes the list. Clicking a file dismisses the dialog and
 * sends its path and name to the callback. The static mdialog, set by both factories, is the
 * dialog that these selections dismiss.
 */
package com.pelsazo.ds.util;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.SimpleAdapter;
import android.widget.Toast;

import com.pelsazo.hyquick.R;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/** 
 * 打开文件选择对话框
 */  
public class OpenFileDialog
{
    /**
     * External storage root: the directory the view opens in, and the target of the root entry.
     */
    public static final String sRoot = Environment.getExternalStorageDirectory().getPath();
    /**
     * This and the next constant are keys into the icon map, and the name text of the up-one-level
     * entry.
     */
    public static final String sParent = "..";
    public static final String sFolder = ".";
    /**
     * Icon-map key that GetImageId falls back to when an extension has no icon of its own.
     */
    public static final String sEmpty = "";	
    public static final String showPath = FileUtil.getSharePath();
    
    public static interface CallBackBundle
    {
        public abstract void callBack(Bundle bundle);
    }
          
    /**
     * Text of the toast shown when the current directory cannot be listed.
     */
    private static final String sErrorMsg = "";
      
    /** 
     * 创建文件选择对话框
     * @param dialogid：对话框ID
     * @param context：上下文
     * @param title：对话框标题
     * @param callback: 文件选择回调
	 * @param suffix: 允许的拓展名(不区分大小写)，null或空串时显示全部
	 * @param fmt: 图像地图（用以按拓展名显示不同的文件类型图标）
     *              ""：当拓展名在图片列表中不存在时，则使用此图片
     *              "."：文件夹，".."：上一级
     *          (null：表示没有图标)
     */
    public static Dialog createDialog(int dialogid,Context context, String title,CallBackBundle callback,String suffix,Map<String, Integer> fmt)
    {
        AlertDialog.Builder dialog = new AlertDialog.Builder(context);
        dialog.setView(new FileSelectView(context,dialogid,callback,suffix,fmt));
        Dialog ret =dialog.create();
        ret.setTitle(title);
        // Kept so that a file click in FileSelectView can dismiss this dialog.
        mdialog = ret;
        return ret;
    }
    
    /**
     * Same list as createDialog, plus a positive button that reports the directory currently shown
     * rather than a file.
     */
    public static Dialog createDialogWithBt(int dialogid,Context context,
			String title, final CallBackBundle callback, String suffix, Map<String, Integer> fmt)
    {
    	 AlertDialog.Builder dialog = new AlertDialog.Builder(context);
    	final FileSelectView selectView = 
    			new FileSelectView(context,dialogid,callback,suffix,fmt);
         dialog.setView(selectView);
         dialog.setPositiveButton("", new DialogInterface.OnClickListener(){
			public void onClick(DialogInterface dialog, int which) {
				if(mdialog!=null)
				mdialog.dismiss();
				
				// mPath is the folder being browsed when the button is pressed, so the bundle
				// carries a directory path under "path" and no "name".
				String path = selectView.mPath;
				Bundle bundle = new Bundle();
				bundle.putString("path", path);
								 
				if (callback != null)
					callback.callBack(bundle);
			}
         });
         Dialog ret =dialog.create();
         ret.setTitle(title);
         mdialog = ret;
         return ret;
    }
    /**
     * Shared by every FileSelectView; each factory call replaces it, so only the most recently
     * created dialog is dismissed.
     */
    private static Dialog mdialog = null;
	/**
	 * List of the current directory's entries; each row is a map with "name", "path" and "img"
	 * keys bound to the item layout.
	 */
	static class FileSelectView extends ListView implements AdapterView.OnItemClickListener{
        public FileSelectView(Context context,int dialogId, CallBackBundle callBack, String suffix,Map<String, Integer> fmt)
        {
            super(context);
            mImageMap = fmt;
            mSuffix = suffix;
            // A null filter becomes an empty one, which lists every file. Lowercasing here and at
            // the extension check makes matching case-insensitive.
            mSuffix=mSuffix==null?"":mSuffix;
            mSuffix = mSuffix.toLowerCase();
            mCallBack = callBack;
            mDialogId = dialogId;
            setOnItemClickListener(this);
            // Field initializers have already run after super(), so mPath is sRoot for this first
            // listing.
            refreshFileList();
        }	
        private CallBackBundle mCallBack = null;
        private String mPath = sRoot;
        private List<Map<String, Object>> mList = null;
        private int mDialogId = 0;
        private String mSuffix = null;
        /**
         * Lookup order is the exact key, then the fallback key, then 0 for no icon. With a map of
         * {".": A, "": B}, "jpg" gets B and "." gets A.
         */
        private int GetImageId(String s)
        {
            if (mImageMap == null) return 0;
            if (mImageMap.containsKey(s)) return mImageMap.get(s);
            if (mImageMap.containsKey(sEmpty)) return mImageMap.get(sEmpty);
            return 0;
        }
		private Map<String, Integer> mImageMap = null;
        /**
         * Returns the number of raw entries in mPath, or -1 if it cannot be listed. On -1, mList
         * and the adapter keep the previous listing.
         */
        private int refreshFileList()
        {
            File[] files = null;
            // listFiles yields null for a path that is not a readable directory; a thrown
            // exception is swallowed and also leaves null.
            try{files = new File(mPath).listFiles();}catch(Exception e){}
            
            if (files == null)
            {
                Toast.makeText(getContext(), sErrorMsg, Toast.LENGTH_SHORT).show();
                return -1;
            }
            
            if (mList != null)
                mList.clear();
            else
                mList = new ArrayList<Map<String, Object>>(files.length);
            
            List<Map<String, Object>> lfolders = new ArrayList<Map<String, Object>>();
            List<Map<String, Object>> lfiles = new ArrayList<Map<String, Object>>();
            
            // Below the root, the list begins with a root entry and a ".." entry. The ".." entry
            // stores the current path, and onItemClick takes its parent.
            if (!mPath.equals(sRoot))
            {
                Map<String, Object> ite = new HashMap<String, Object>();
                ite.put("name", sRoot);
                ite.put("path", sRoot);
                ite.put("img", GetImageId(sRoot));
                mList.add(ite);
                ite = new HashMap<String, Object>();
                ite.put("name", sParent);
                ite.put("path", mPath);
                ite.put("img", GetImageId(sParent));
                mList.add(ite);
            }		
            
            for (File file : files)
            {
                // Folders whose own listing fails, for example because they are unreadable, are
                // left out.
                if (file.isDirectory() && file.listFiles()!=null)
                {
                    Map<String, Object> ite = new HashMap<String, Object>();
                    ite.put("name", file.getName());
                    ite.put("path", file.getPath());
                    ite.put("img", GetImageId(sFolder));
                    lfolders.add(ite);
                }
                else if (file.isFile())
                {
                    String name = file.getName();
                    String sf = getSuffix(name).toLowerCase();
                    // The filter test is a substring match. With mSuffix "jpg,png", "a.PNG" gives
                    // "png" and matches, while "README" gives "" and is rejected.
                    if (mSuffix == null || mSuffix.length()==0 ||
                    	(sf.length()>0 && mSuffix.contains(sf)))
                    {
                        Map<String, Object> ite = new HashMap<String, Object>();
                        ite.put("name", name);
                        ite.put("path", file.getPath());
                        ite.put("img", GetImageId(sf));
                        lfiles.add(ite);
                    }
                }
            }
            
            // 只列出文件夹
            mList.addAll(lfolders);
            // The keys are bound in order to the icon, name and path views of each row.
            SimpleAdapter adapter = new SimpleAdapter(
                    getContext(), 
                    mList, 
                    R.layout.tool_filedialogitem, 
                    new String[] { "img", "name", "path" }, 
                    new int[] { R.id.fileDialogItem_Img, R.id.fileDialogItem_Name, R.id.fileDialogItem_Path }
                    );
            
            setAdapter(adapter);
            
            // The count includes filtered-out and hidden entries, not only the rows shown.
            return files.length;
        }
        
        /**
         * Text after the last dot: "a.tar.gz" gives "gz", "file." gives "" and "README" gives "".
         */
        private String getSuffix(String filename)  
        {  
           int dix = filename.lastIndexOf('.');
           if(dix<0){  
               return "";  
           }  
           else{  
               dix++;  
               return filename.substring(dix, filename.length());  
           }  
        }
        /**
         * position indexes mList directly, since the adapter was built on that same list.
         */
        public void onItemClick(AdapterView<?> parent, View view, int position, long id)
        {
            String path = (String) mList.get(position).get("path");
            String name = (String) mList.get(position).get("name");
            
            if (name.equals(sRoot))
            {
                mPath = sRoot;
            }
            else if (name.equals(sParent))
            {
            	// getParent returns null when the path has no parent component; the view then goes
            	// back to the root.
            	String str = new File(path).getParent();
            	if(str!=null)
            	  mPath = str;
            	else mPath = sRoot;
            }
            else
            {
                File sel = new File(path);
                
                // A file ends the browse: the dialog is closed, path and name go to the callback,
                // and no refresh follows.
                if (sel.isFile())
                {
                	if(mdialog!=null)
                	mdialog.dismiss();
			
					Bundle bundle = new Bundle();
					bundle.putString("path", path);
					bundle.putString("name", name);
					
					mCallBack.callBack(bundle);
                	return;
                }
                
                // An entry that is neither a file nor a directory, such as one deleted meanwhile,
                // leaves mPath as it is and just reloads the list.
                if (sel.isDirectory()) mPath = path;
            }
            
            refreshFileList();
        }

 	 }
}
