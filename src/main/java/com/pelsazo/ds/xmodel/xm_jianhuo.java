/*
 * Shows outbound orders not yet shipped as a tickable RecyclerView and sends the ticked ids on to
 * the picking page. init binds the page to the libout table, and InitDsParam, DsUpWork and
 * DsDownWork set the paging fields of the request. makedata turns the page's list data in DsClass
 * into JSON rows through getData. The checked set is shared by reference between the page and
 * MyRecyclerAdapter, so ticks made in the list are what the toolbar button reads. DsUpWork and
 * onResumeEx clear both the set and recyclerView, which makes the next makedata build a fresh
 * adapter with no ticks.
 */
package com.pelsazo.ds.xmodel;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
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
import com.pelsazo.ds.MessageEvent;
import com.pelsazo.ds.PageManage;
import com.pelsazo.ds.apiDS;
import com.pelsazo.ds.model.ObjListItem;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.ds.util.BaseUtil;
import com.pelsazo.ds.view.ListToolbarView;
import com.pelsazo.hyquick.R;

import java.util.HashSet;
import java.util.Set;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import rxaa.df.Func0;
import rxaa.df.ListViewEx;

public class xm_jianhuo extends base_xm{
    //RecyclerView
    RecyclerView recyclerView;
    MyRecyclerAdapter adapter;
    /**
     * Ids of ticked rows; the same instance is handed to the adapter, so replacing this field only
     * takes effect once a new adapter is built.
     */
    Set<String> checked=new HashSet<>();
    /**
     * Window used for toasts, dialogs, the layout manager and the DsClass page lookups; it is set
     * in init before super.init runs.
     */
    Activity swin;

    @Override
    public void init(Activity windown) {
        swin=windown;
        super.init(windown);
        dtname="libout";
        // If the libout table config cannot be loaded, the page warns and closes the activity
        // rather than running without db.
        if(!Loaddb(dtname)){
            Toast.makeText(windown,"列表调用接口未制定：db.java中配置",Toast.LENGTH_LONG).show();
            windown.finish();
        }
        dsname="liboutlist";
    }

    @Override
    public void InitDsParam(JSONObject para) throws JSONException {
        // Values are put as strings here, while DsUpWork puts start and limit as ints; DsDownWork
        // reads them with optInt, which accepts either form.
        try {
            //所有未出库
            para.put("wn","未出库")
                    .put("dtname",dtname)
                    .put("order","id")
                    .put("fx","1")
                    .put("start","0")
                    .put("limit","20");
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }
    @Override
    public void makedata(ListViewEx<ObjListItem> list) throws Exception {

        // A null recyclerView means the list must be set up again: on the first call, after
        // DsUpWork, or after onResumeEx; the new adapter gets the current checked set.
        if(recyclerView==null){
            recyclerView=list.get_recyclerView();
            LinearLayoutManager manager=new LinearLayoutManager(swin);
            manager.setOrientation(RecyclerView.VERTICAL);
            recyclerView.setLayoutManager(manager);
            //设置adapter
            adapter=new MyRecyclerAdapter(getData(),checked);
            recyclerView.setAdapter(adapter);
        }else{
            // Later calls only swap in fresh rows and keep the adapter with its ticked ids.
            adapter.setData(getData());
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * 刷新，从第一页重新加载
     */
    @Override
    public void DsUpWork(JSONObject para) throws JSONException {
        // Refresh drops all ticks and forces makedata to build a new adapter, starting from the
        // first page.
        checked=new HashSet<>();
        recyclerView=null;
        para.put("start",0);
        para.put("limit",20);
    }

    /**
     * 加载下一页
     */
    @Override
    public void DsDownWork(JSONObject para) throws JSONException {
        // Takes the adapter's live set so that ticks survive loading the next page.
        checked=adapter.getChecked();
        // The next offset is the current start plus limit; for example, start 0 and limit 20 give
        // 20.
        int start=para.optInt("start")+para.optInt("limit");

        PagePara pagedata=DsClass.getActPara(swin);
        String pagename=pagedata.getPagename();
        String ExParam=pagedata.getParam();
        try {
            int listcount=DsClass.getInst().d.optJSONObject("m").getJSONObject(pagename).getJSONObject(ExParam).optJSONObject("list").optInt("cc");
            // The offset only moves on while the list count cc exceeds it: with cc 35 start
            // becomes 20, and with cc 20 it stays unchanged. If the lookup path throws, start also
            // stays unchanged.
            if(listcount>start){
                para.put("start",start);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void initbar(ListToolbarView toolbar) {
        toolbar.setTitle("出库单(未出库)");
        toolbar.addButton("拣货", new Func0() {
            @Override
            public void run() throws Exception {
                if(adapter==null){
                    return;
                }
                // Only a non-empty selection goes on, with the ids passed as one JSON array
                // string, for example ids=["12","15"].
                Set<String> ids = adapter.getChecked();
                if(ids.size()>0){
                    JSONArray array = new JSONArray();
                    for (String id : ids) {
                        array.put(id);
                    }
                    PageManage.jianhuo_chanpinqingdian.go(swin, "ids=" + array);
                }else{
                    Toast.makeText(swin,"请选择出库单",Toast.LENGTH_LONG).show();
                }
            }
        });
    }

    /**
     * Builds one JSON row per record from the page's list data in DsClass; any failure is logged
     * and the rows built so far are returned.
     */
    public JSONArray getData() {
        JSONArray array = new JSONArray();
        PagePara pagedata=DsClass.getActPara(swin);
        try {
            JSONObject obj=DsClass.getInst().d.getJSONObject("m").getJSONObject(pagedata.getPagename()).getJSONObject(pagedata.getParam()).getJSONObject("list");
            // Appending ":," makes sure split(":") yields at least two parts, so arr[1] exists
            // even when fl has no colon. For example, "IDSFV:a|7,b|9" becomes ["IDSFV", "a|7,b|9",
            // ","].
            String value = obj.getString("fl")+":,";

            String[] arr=value.split(":");
            String key="";
            // Rows are built only when fl starts with IDSFV; any other prefix yields an empty
            // array.
            if("IDSFV".equals(arr[0])){
                key=arr[1];
                arr = key.split(",");

                for(int i=0;i<arr.length;i++){//"1,2,3.."
                    // Empty entries, such as those from a doubled comma, are skipped.
                    if(arr[i].equals("")){
                        continue;
                    }
                    JSONObject item = db.GetList_O(arr[i]);
                    JSONObject jfield = db.vdef.getJSONObject("list");
                    String fname;
                    // Each field name under vdef.list is filled by expanding that field's template
                    // against the entry with SynthesisStr.
                    for(int jf=0;jf<jfield.names().length();jf++){//[t1,t2,t3...]遍历字段名
                        fname = jfield.names().optString(jf);
                        item.put(fname,BaseUtil.SynthesisStr(arr[i],jfield.optString(fname)));//添加字段内容数值映射
                    }
                    // The id is the second |-separated part of the entry, so "a|7" gives "7". An
                    // entry with no | throws, which ends the loop and returns the earlier rows.
                    item.put("id",arr[i].split("\\|")[1]);
                    String jianhuostatus=BaseUtil.SynthesisStr(arr[i],"{!jianhuo}");
                    // A non-empty {!jianhuo} expansion marks the order as being picked; the binder
                    // and the click handler both test this field for emptiness.
                    item.put("jianhuo",jianhuostatus.length()>0?jianhuostatus+"拣货中":"");
                    array.put(item);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return array;
    }

    @Override
    public void onResumeEx() throws Exception {
        Log.i("####onResumeEx", "xm_jianhuo");
        // Clearing both forces the next makedata to build a new adapter with no ticks once the
        // page comes back.
        checked=new HashSet<>();
        recyclerView=null;
    }

    /**
     * Renders the getData rows and toggles ticks in the set it was given, which is the page's
     * checked set.
     */
    class MyRecyclerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder>{
        //数据源
        private JSONArray mData;
        private Set<String> set=new HashSet<>();

        public MyRecyclerAdapter(JSONArray list,Set<String> ids) {
            this.mData = list;
            this.set=ids;
        }
        /**
         * Replaces the rows but keeps the tick set, so ids ticked earlier stay ticked if they show
         * up again.
         */
        public void setData(JSONArray list){
            mData=list;
            notifyDataSetChanged();
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            //将自己定义的布局文件填充给ViewHolder
            ContentHolder mHolder = new ContentHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.obj_list_jianhuo, parent, false));
            return mHolder;
        }

        @Override
        public void onBindViewHolder(RecyclerView.ViewHolder holder, @SuppressLint("RecyclerView") int position) {
            ContentHolder contentHolder = (ContentHolder) holder;
            //设置布局控件显示
            contentHolder.t1.setText((mData.optJSONObject(position)).optString("t1"));
            //副标题及ID
            contentHolder.t2.setText((mData.optJSONObject(position)).optString("t2") + " ID:"+(mData.optJSONObject(position)).optString("id"));
            //正在拣货中……
            if((mData.optJSONObject(position)).optString("jianhuo").length()>0){
                // Rows being picked show the status label and other rows hide it, since a recycled
                // holder may still show it from an earlier row.
                contentHolder.st1.setText((mData.optJSONObject(position)).optString("jianhuo"));
                contentHolder.st1.setVisibility(View.VISIBLE);
            }else{
                contentHolder.st1.setVisibility(View.GONE);
            }
            //选中状态
            ImageView checked=contentHolder.checked;

            // The tick icon follows set membership, keyed by the row's id string.
            if(set.contains((mData.optJSONObject(position)).optString("id"))){
                checked.setVisibility(View.VISIBLE);
            }else{
                checked.setVisibility(View.GONE);
            }

            //设置监听事件
            (contentHolder).itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A row being picked cannot be ticked; tapping it offers to cancel the picking
                    // instead.
                    if((mData.optJSONObject(position)).optString("jianhuo").length()>0){
                        AlertDialog.Builder builder=new AlertDialog.Builder(swin);
                        builder.setTitle("提示");
                        builder.setCancelable(false);
                        builder.setMessage("当前单据正在拣货中，是否取消拣货?");
                        builder.setPositiveButton("确定",new  DialogInterface.  OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {

                                // Sends only this row's id. On ok 1 it clears temp.jianhuo, calls
                                // DelPageLastdl for jianhuo with dt=libout, and posts initdata so
                                // the list reloads; for any other result the dialog stays open.
                                apiDS.updatejianhuostatus(new JSONArray().put((mData.optJSONObject(position)).optString("id"))).ok(new Function1<JSONObject, Unit>() {
                                    @Override
                                    public Unit invoke(JSONObject obj) {
                                        if (obj.optInt("ok") == 1) {
                                            try {
                                                DsClass.getInst().d.optJSONObject("temp").remove("jianhuo");
                                                DsClass.getInst().DelPageLastdl("jianhuo","dt=libout");
                                                //刷新列表
                                                PagePara data = DsClass.getActPara(xm_jianhuo.this.swin);
                                                // The event key is the page name and its param
                                                // joined by "|".
                                                EventBus.getDefault().post(new MessageEvent("initdata",data.getPagename()+"|"+data.getParam()));
                                                dialog.dismiss();
                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }
                                        }
                                        return null;
                                    }
                                });
                            }
                        });
                        builder.setNeutralButton("取消", new  DialogInterface.  OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.show();
                    }else{
                        // Toggling updates the set and the icon directly, without rebinding the
                        // row.
                        if(set.contains(mData.optJSONObject(position).optString("id"))){
                            set.remove(mData.optJSONObject(position).optString("id"));
                            checked.setVisibility(View.GONE);
                        }else{
                            set.add(mData.optJSONObject(position).optString("id"));
                            checked.setVisibility(View.VISIBLE);
                        }
                    }
                }
            });
        }
        @Override
        public int getItemCount() {
            // A null data array shows an empty list.
            return mData==null?0:mData.length();
        }
        /**
         * Returns the set itself rather than a copy, so callers see and change the same ticks.
         */
        public Set<String> getChecked(){
            return set;
        }

        class ContentHolder extends RecyclerView.ViewHolder {
            TextView t1,t2;
            TextView st1;

            ImageView checked;
            ContentHolder(View v) {
                super(v);
                t1=(TextView)v.findViewById(R.id.t1);
                t2=(TextView)v.findViewById(R.id.t2);

                st1=(TextView)v.findViewById(R.id.st1);

                // The tick view's id is taken from another package's R class, unlike the other
                // views.
                checked=(ImageView)v.findViewById(com.tencent.wwapi.R.id.checked);
            }
        }
    }
}
