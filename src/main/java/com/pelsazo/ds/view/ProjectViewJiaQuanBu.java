/*
 * Builds an anchored popup menu for one project record and turns each menu tap into a prepared
 * record or a contact choice. The constructor inflates the layout, registers one shared click
 * listener on every menu view, and fills a_cust with id/name pairs: first from the project itself,
 * then from each id in the active page's prjitem "fl" list when its "cc" count is positive. Most
 * onClick cases ask DsClass for a new instance id of some type, seed its cu_id and prj_id values
 * and an "_i" object of display values in the shared DsClass.d tree, open a page through
 * PageManage and dismiss the popup. The xlxr case instead fetches contacts through apiDS and posts
 * the checked ids on EventBus. On Lollipop and later, showOnAnchor adds a circular reveal starting
 * from the anchor's center.
 */
package com.pelsazo.ds.view;

import android.animation.Animator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.content.DialogInterface;
import android.databinding.DataBindingUtil;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.support.annotation.RequiresApi;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.widget.Toast;

import com.labo.kaji.relativepopupwindow.RelativePopupWindow;
import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.MessageEvent;
import com.pelsazo.ds.PageManage;
import com.pelsazo.ds.apiDS;
import com.pelsazo.ds.model.PagePara;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.ProjectviewJiaquanbuBinding;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONArray;
import org.json.JSONObject;

public class ProjectViewJiaQuanBu extends RelativePopupWindow implements View.OnClickListener {
    /**
     * Activity used for inflation, page lookup, dialogs, toasts and navigation; the contact dialog
     * uses it rather than the popup, so the dialog can still show after the popup is dismissed.
     */
    Activity context;
    /**
     * Full record id of the project, used as the middle part of the "ds,<_id>,..." paths and
     * passed to ReCallfcField.
     */
    String _id;
    /**
     * Derived from _id by removing "project|"; for example "project|42" becomes "42".
     * String.replace removes every occurrence, not only a leading one.
     */
    String prj_id;
    String cu_id;
    /**
     * Array of {id, m_name} objects built in the constructor; several onClick cases store this
     * whole array as the "_i" cu_id value of the new record.
     */
    JSONArray a_cust=new JSONArray();

    public ProjectViewJiaQuanBu(final Activity context, String _id) {
        this.context = context;
        this._id = _id;
        // Strip the prefix once here so every onClick case can use the bare id for prj_id and the
        // contact request.
        this.prj_id=_id.replace("project|","");

        View view = LayoutInflater.from(context).inflate(R.layout.projectview_jiaquanbu, null);
        setContentView(view);
        // The binding is used only to reach the menu views below; the content view was already set
        // from the same inflated view.
        ProjectviewJiaquanbuBinding binding = DataBindingUtil.bind(view);

        setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setFocusable(true);
        // Focusable plus outside-touchable with a non-null background lets a tap outside the popup
        // close it.
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // 0 turns off the window's own animation, so on these versions the circular reveal in
            // showOnAnchor is the only entrance effect.
            setAnimationStyle(0);
        }

        // Listeners are registered before the try block, so all menu views still respond even if
        // building a_cust fails below.
        binding.xzdw.setOnClickListener(this);
        binding.xlxr.setOnClickListener(this);
        binding.xbsw.setOnClickListener(this);


        binding.fy.setOnClickListener(this);

        binding.lxr.setOnClickListener(this);

        binding.dd.setOnClickListener(this);
        binding.ht.setOnClickListener(this);
        binding.hkjh.setOnClickListener(this);
        binding.hk.setOnClickListener(this);

        binding.cg.setOnClickListener(this);
        binding.fk.setOnClickListener(this);
        binding.fkjh.setOnClickListener(this);

        binding.baojiadan.setOnClickListener(this);
        binding.xiangxixuqiu.setOnClickListener(this);
        binding.jiejuefangan.setOnClickListener(this);
        binding.jingzhengduishou.setOnClickListener(this);

        try {
            JSONObject custObject = new JSONObject();
            // The id comes from the project's "_d" entry and the display name from its "_v" entry,
            // both read under the key cu_id; optString yields "" when the key is absent.
            custObject.put("id", DsClass.getInst().SafeGetJson("ds," + _id + ",_d").optString("cu_id"));
            custObject.put("m_name", DsClass.getInst().SafeGetJson("ds," + _id + ",_v").optString("cu_id"));
            // The project's own customer is always the first element, and it stays in a_cust even
            // if a later step throws.
            a_cust.put(custObject);

            PagePara pp = DsClass.getActPara(context);
            // Each getJSONObject step throws if its key is missing, as when the active page has no
            // prjitem entry; the catch then leaves a_cust with only the project's customer.
            if (DsClass.getInst().d.getJSONObject("m").getJSONObject(pp.getPagename()).getJSONObject(pp.getParam()).getJSONObject("prjitem").optInt("cc") > 0) {
                // Keeps only the text after the first colon and splits it on commas; for example
                // an fl of "x:11,12" gives ids "11" and "12". An fl with no colon, including an
                // absent one read as "", makes index [1] throw, and the catch ends the loop early.
                String[] itemIds = DsClass.getInst().d.getJSONObject("m").getJSONObject(pp.getPagename()).getJSONObject(pp.getParam()).getJSONObject("prjitem").optString("fl").split(":")[1].split(",");
                for (String s : itemIds) {
                    JSONObject itemCust = new JSONObject();
                    itemCust.put("id", DsClass.getInst().SafeGetJson("ds," + s + ",_d").optString("cu_id"));
                    itemCust.put("m_name", DsClass.getInst().SafeGetJson("ds," + s + ",_v").optString("cu_id"));
                    // One entry is added per listed id with no check for duplicates, so the same
                    // customer can appear more than once in a_cust.
                    a_cust.put(itemCust);
                }
            }
        } catch (Exception e) {
            // Failures are only logged; the popup is still usable, with whatever a_cust holds so
            // far.
            e.printStackTrace();
        }


    }

    @Override
    public void onClick(View v) {
        // Each case runs inside its own try block, so a failed lookup logs the error and, in most
        // cases, skips both navigation and dismiss(), leaving the popup open.
        switch (v.getId()) {
            case R.id.xzdw:
                try {
                    // The ds entry for insid is read with getJSONObject below, so it must already
                    // exist after this call or the case stops at the catch.
                    String insid=DsClass.getInst().GetInsID("prjitem");

                    DsClass.getInst().setFieldDefaultVal(insid,"prj_id",prj_id);

                    // isNull is true both for a missing "_i" and for a JSON null, and
                    // getJSONObject("_i") on the next write would throw in either case, so the
                    // object is created first.
                    if (DsClass.getInst().d.getJSONObject("ds").getJSONObject(insid).isNull("_i")) {
                        DsClass.getInst().d.getJSONObject("ds").getJSONObject(insid).put("_i", new JSONObject());
                    }
                    // "_i" holds the display text for prj_id, taken from the project's "subject",
                    // while the field itself holds the bare prj_id.
                    DsClass.getInst().d.getJSONObject("ds").getJSONObject(insid).getJSONObject("_i").put("prj_id", DsClass.getInst().ReCallfcField(_id).optString("subject"));



                    // Unlike the other edit cases, this one passes issync=0 to the edit page.
                    PageManage.edit.go(context, "issync=0&_id="+insid);

                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.xlxr:

                // The request runs asynchronously; the callback below builds the dialog only after
                // the response arrives.
                apiDS.funPrjContact(prj_id).ok(new Function1<JSONObject, Unit>() {
                    @Override
                    public Unit invoke(JSONObject jsonObject) {
                        try {
                            // A response without "list" is treated as an empty list, so the dialog
                            // still shows.
                            JSONArray list = jsonObject.optJSONArray("list");
                            if (list == null) {
                                list = new JSONArray();
                            }
                            // ids, names and checked are parallel arrays indexed by list position,
                            // so the dialog row index maps directly to the contact id.
                            final String[] ids = new String[list.length()];
                            final String[] names = new String[list.length()];
                            final boolean[] checked = new boolean[list.length()];
                            for (int i = 0; i < list.length(); i++) {
                                JSONObject item = list.getJSONObject(i);
                                ids[i] = item.optString("id");
                                names[i] = item.optString("nm");
                                // Every contact starts unchecked; nothing from earlier choices is
                                // preselected.
                                checked[i] = false;
                            }

                            AlertDialog.Builder multiChoiceDialog =
                                    new AlertDialog.Builder(context);
                            multiChoiceDialog.setTitle("选择项目联系人");
                            multiChoiceDialog.setMultiChoiceItems(names, checked, new DialogInterface.OnMultiChoiceClickListener() {
                                @RequiresApi(api = Build.VERSION_CODES.KITKAT)
                                public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                                    // The dialog reports each toggle here, keeping checked in step
                                    // with the rows shown, so the positive button can read the
                                    // final state.
                                    checked[which] = isChecked;
                                }
                            });
                            multiChoiceDialog.setPositiveButton("确定",
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {

                                            // Joins the checked ids with a trailing comma; for
                                            // example ids "7","9","12" with the first and third
                                            // checked give "7,12,". With nothing checked cons
                                            // stays "".
                                            String cons="";
                                            for (int i = 0; i < checked.length; i++) {
                                                if (checked[i]){
                                                    cons=cons+ids[i]+",";
                                                }
                                            }

                                            try {
                                                PagePara pp=DsClass.getActPara(context);
                                                // The event target is "<pagename>|<param>" of the
                                                // active page, so only a receiver matching that page
                                                // reacts.
                                                String actid=pp.getPagename()+"|"+pp.getParam();

                                                JSONObject cc=new JSONObject();
                                                cc.put("con_id",cons);
                                                // The selection goes back as an "editok" event
                                                // carrying "num=2" and a JSON object with con_id,
                                                // rather than being written into DsClass.d here.
                                                EventBus.getDefault().post(new MessageEvent("editok", actid, "num=2",cc));

                                            } catch (Exception e) {
                                                e.printStackTrace();
                                            }

                                            dialog.dismiss();
                                        }
                                    });
                            // The neutral button only closes the dialog; no event is posted and
                            // the selection is dropped.
                            multiChoiceDialog.setNeutralButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                    dialog.dismiss();
                                }
                            });
                            multiChoiceDialog.show();
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                        // The callback's Unit result is not used, so null is returned.
                        return null;
                    }
                });

                // The popup closes right after the request is issued, without waiting for the
                // response; the dialog later appears over the activity.
                dismiss();

                break;
            case R.id.xbsw:
                try {
                    // Same seeding pattern as the edit cases, but for an "action" record that also
                    // gets an owner default from the login result and a cale default of "4".
                    String span = DsClass.getInst().GetInsID("action");
                    DsClass.getInst().setFieldDefaultVal(span, "owner", DsClass.getInst().loginRes.getPart());

                    // cu_id is set with SetFieldVal here, while prj_id below goes through
                    // setFieldDefaultVal.
                    DsClass.getInst().SetFieldVal(span, "cu_id", DsClass.getInst().SafeGetJson("ds," + _id + ",_d").optString("cu_id"));
                    if (DsClass.getInst().d.getJSONObject("ds").getJSONObject(span).isNull("_i")) {
                        DsClass.getInst().d.getJSONObject("ds").getJSONObject(span).put("_i", new JSONObject());
                    }
                    // The whole a_cust array is stored as the cu_id display value, so every
                    // customer gathered in the constructor is offered.
                    DsClass.getInst().d.getJSONObject("ds").getJSONObject(span).getJSONObject("_i").put("cu_id",a_cust);


                    DsClass.getInst().setFieldDefaultVal(span, "cale", "4");
                    DsClass.getInst().setFieldDefaultVal(span, "prj_id", prj_id);
                    DsClass.getInst().d.getJSONObject("ds").getJSONObject(span).getJSONObject("_i").put("prj_id", DsClass.getInst().ReCallfcField(_id).optString("subject"));

                    // Opens actionxdlead instead of the generic edit page, with issync=1 and
                    // keyboard and editcu_id both false.
                    PageManage.actionxdlead.go(context, "xiabushiwu=true&_id=" + span + "&issync=1&keyboard=false&editcu_id=false");
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;


            case R.id.fy:

                try {
                    // Creates a costdetail record; from here through fkjh each case follows one
                    // order: new id, cu_id value, ensure "_i", cu_id display from a_cust, prj_id
                    // default, prj_id display, open edit, dismiss.
                    String span = DsClass.getInst().GetInsID("costdetail");
                    DsClass.getInst().SetFieldVal(span, "cu_id", DsClass.getInst().SafeGetJson("ds," + _id + ",_d").optString("cu_id"));
                    if (DsClass.getInst().d.getJSONObject("ds").getJSONObject(span).isNull("_i")) {
                        DsClass.getInst().d.getJSONObject("ds").getJSONObject(span).put("_i", new JSONObject());
                    }
                    // Written only after "_i" is ensured above, since getJSONObject("_i") throws
                    // when it is missing.
                    DsClass.getInst().d.getJSONObject("ds").getJSONObject(span).getJSONObject("_i").put("cu_id", a_cust);



                    DsClass.getInst().setFieldDefaultVal(span, "prj_id", prj_id);
                    DsClass.getInst().d.getJSONObject("ds").getJSONObject(span).getJSONObject("_i").put("prj_id", DsClass.getInst().ReCallfcField(_id).optString("subject"));

                    // Only the new instance id is passed; the edit page finds the seeded values
                    // under that id in DsClass.d.
                    PageManage.edit.go(context, "_id=" + span);
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;

            case R.id.lxr:

                try {
                    // Same steps as the fy case, for a contact record.
                    String span = DsClass.getInst().GetInsID("contact");
                    DsClass.getInst().SetFieldVal(span, "cu_id", DsClass.getInst().SafeGetJson("ds," + _id + ",_d").optString("cu_id"));

                    if (DsClass.getInst().d.getJSONObject("ds").getJSONObject(span).isNull("_i")) {
                        DsClass.getInst().d.getJSONObject("ds").getJSONObject(span).put("_i", new JSONObject());
                    }
                    DsClass.getInst().d.getJSONObject("ds").getJSONObject(span).getJSONObject("_i").put("cu_id", a_cust);

                    DsClass.getInst().setFieldDefaultVal(span, "prj_id", prj_id);
                    DsClass.getInst().d.getJSONObject("ds").getJSONObject(span).getJSONObject("_i").put("prj_id", DsClass.getInst().ReCallfcField(_id).optString("subject"));

                    PageManage.edit.go(context, "_id=" + span);
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;


            case R.id.dd:

                try {
                    // The dd and ht cases both create a contract record and differ only in the
                    // viewtype default: "1" here and "0" in ht.
                    String span = DsClass.getInst().GetInsID("contract");
                    DsClass.getInst().setFieldDefaultVal(span, "viewtype", "1");
                    DsClass.getInst().SetFieldVal(span, "cu_id", DsClass.getInst().SafeGetJson("ds," + _id + ",_d").optString("cu_id"));

                    if (DsClass.getInst().d.getJSONObject("ds").getJSONObject(span).isNull("_i")) {
                        DsClass.getInst().d.getJSONObject("ds").getJSONObject(span).put("_i", new JSONObject());
                    }
                    DsClass.getInst().d.getJSONObject("ds").getJSONObject(span).getJSONObject("_i").put("cu_id", a_cust);

                    DsClass.getInst().setFieldDefaultVal(span, "prj_id", prj_id);
                    DsClass.getInst().d.getJSONObject("ds").getJSONObject(span).getJSONObject("_i").put("prj_id", DsClass.getInst().ReCallfcField(_id).optString("subject"));

                    PageManage.edit.go(context, "_id=" + span);
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

            case R.id.ht:
                try {
                    String span = DsClass.getInst().GetInsID("contract");
                    // viewtype "0" is the only difference from the dd case above.
                    DsClass.getInst().setFieldDefaultVal(span, "viewtype", "0");
                    DsClass.getInst().SetFieldVal(span, "cu_id", DsClass.getInst().SafeGetJson("ds," + _id + ",_d").optString("cu_id"));

                    if (DsClass.getInst().d.getJSONObject("ds").getJSONObject(span).isNull("_i")) {
                        DsClass.getInst().d.getJSONObject("ds").getJSONObject(span).put("_i", new JSONObject());
                    }
                    DsClass.getInst().d.getJSONObject("ds").getJSONObject(span).getJSONObject("_i").put("cu_id", a_cust);

                    DsClass.getInst().setFieldDefaultVal(span, "prj_id", prj_id);
                    DsClass.getInst().d.getJSONObject("ds").getJSONObject(span).getJSONObject("_i").put("prj_id", DsClass.getInst().ReCallfcField(_id).optString("subject"));

                    PageManage.edit.go(context, "_id=" + span);
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case R.id.hkjh:

                try {
                    // Same steps as the fy case, for a gathering record.
                    String span = DsClass.getInst().GetInsID("gathering");
                    DsClass.getInst().SetFieldVal(span, "cu_id", DsClass.getInst().SafeGetJson("ds," + _id + ",_d").optString("cu_id"));

                    if (DsClass.getInst().d.getJSONObject("ds").getJSONObject(span).isNull("_i")) {
                        DsClass.getInst().d.getJSONObject("ds").getJSONObject(span).put("_i", new JSONObject());
                    }
                    DsClass.getInst().d.getJSONObject("ds").getJSONObject(span).getJSONObject("_i").put("cu_id", a_cust);


                    DsClass.getInst().setFieldDefaultVal(span, "prj_id", prj_id);
                    DsClass.getInst().d.getJSONObject("ds").getJSONObject(span).getJSONObject("_i").put("prj_id", DsClass.getInst().ReCallfcField(_id).optString("subject"));


                    PageManage.edit.go(context, "_id=" + span);
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case R.id.hk:
                try {
                    // Same steps as the fy case, for a gathering_note record.
                    String span = DsClass.getInst().GetInsID("gathering_note");
                    DsClass.getInst().SetFieldVal(span, "cu_id", DsClass.getInst().SafeGetJson("ds," + _id + ",_d").optString("cu_id"));
                    if (DsClass.getInst().d.getJSONObject("ds").getJSONObject(span).isNull("_i")) {
                        DsClass.getInst().d.getJSONObject("ds").getJSONObject(span).put("_i", new JSONObject());
                    }
                    DsClass.getInst().d.getJSONObject("ds").getJSONObject(span).getJSONObject("_i").put("cu_id", a_cust);

                    DsClass.getInst().setFieldDefaultVal(span, "prj_id", prj_id);
                    DsClass.getInst().d.getJSONObject("ds").getJSONObject(span).getJSONObject("_i").put("prj_id", DsClass.getInst().ReCallfcField(_id).optString("subject"));

                    PageManage.edit.go(context, "_id=" + span);
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;

            case R.id.cg:
                try {

                    // This menu view shows a long toast and closes the popup; no record is
                    // created.
                    Toast.makeText(context, "暂无此功能", Toast.LENGTH_LONG).show();
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case R.id.fk:

                try {
                    // Same steps as the fy case, for a pay_note record.
                    String span = DsClass.getInst().GetInsID("pay_note");
                    DsClass.getInst().SetFieldVal(span, "cu_id", DsClass.getInst().SafeGetJson("ds," + _id + ",_d").optString("cu_id"));
                    if (DsClass.getInst().d.getJSONObject("ds").getJSONObject(span).isNull("_i")) {
                        DsClass.getInst().d.getJSONObject("ds").getJSONObject(span).put("_i", new JSONObject());
                    }
                    DsClass.getInst().d.getJSONObject("ds").getJSONObject(span).getJSONObject("_i").put("cu_id", a_cust);

                    DsClass.getInst().setFieldDefaultVal(span, "prj_id", prj_id);
                    DsClass.getInst().d.getJSONObject("ds").getJSONObject(span).getJSONObject("_i").put("prj_id", DsClass.getInst().ReCallfcField(_id).optString("subject"));

                    PageManage.edit.go(context, "_id=" + span);
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case R.id.fkjh:
                try {
                    // Same steps as the fy case, for a pay_plan record.
                    String span = DsClass.getInst().GetInsID("pay_plan");
                    DsClass.getInst().SetFieldVal(span, "cu_id", DsClass.getInst().SafeGetJson("ds," + _id + ",_d").optString("cu_id"));
                    if (DsClass.getInst().d.getJSONObject("ds").getJSONObject(span).isNull("_i")) {
                        DsClass.getInst().d.getJSONObject("ds").getJSONObject(span).put("_i", new JSONObject());
                    }
                    DsClass.getInst().d.getJSONObject("ds").getJSONObject(span).getJSONObject("_i").put("cu_id", a_cust);

                    DsClass.getInst().setFieldDefaultVal(span, "prj_id", prj_id);
                    DsClass.getInst().d.getJSONObject("ds").getJSONObject(span).getJSONObject("_i").put("prj_id", DsClass.getInst().ReCallfcField(_id).optString("subject"));

                    PageManage.edit.go(context, "_id=" + span);
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case R.id.baojiadan:
                try {
                    // From this case to the end, the cu_id display value is a single string from
                    // the project's own "_i" cu_id rather than the a_cust array.
                    String span = DsClass.getInst().GetInsID("price");
                    DsClass.getInst().SetFieldVal(span, "cu_id", DsClass.getInst().SafeGetJson("ds," + _id + ",_d").optString("cu_id"));
                    if (DsClass.getInst().d.getJSONObject("ds").getJSONObject(span).isNull("_i")) {
                        DsClass.getInst().d.getJSONObject("ds").getJSONObject(span).put("_i", new JSONObject());
                    }
                    // optString gives "" when the project's "_i" has no cu_id, so the display
                    // value can be empty while the cu_id field itself is set.
                    DsClass.getInst().d.getJSONObject("ds").getJSONObject(span).getJSONObject("_i").put("cu_id", DsClass.getInst().SafeGetJson("ds," + _id + ",_i").optString("cu_id"));

                    DsClass.getInst().setFieldDefaultVal(span, "prj_id", prj_id);
                    DsClass.getInst().d.getJSONObject("ds").getJSONObject(span).getJSONObject("_i").put("prj_id", DsClass.getInst().ReCallfcField(_id).optString("subject"));

                    PageManage.edit.go(context, "_id=" + span);
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.xiangxixuqiu:
                try {
                    // Same steps as the baojiadan case, for a demand record.
                    String span = DsClass.getInst().GetInsID("demand");
                    DsClass.getInst().SetFieldVal(span, "cu_id", DsClass.getInst().SafeGetJson("ds," + _id + ",_d").optString("cu_id"));
                    if (DsClass.getInst().d.getJSONObject("ds").getJSONObject(span).isNull("_i")) {
                        DsClass.getInst().d.getJSONObject("ds").getJSONObject(span).put("_i", new JSONObject());
                    }
                    DsClass.getInst().d.getJSONObject("ds").getJSONObject(span).getJSONObject("_i").put("cu_id", DsClass.getInst().SafeGetJson("ds," + _id + ",_i").optString("cu_id"));

                    DsClass.getInst().setFieldDefaultVal(span, "prj_id", prj_id);
                    DsClass.getInst().d.getJSONObject("ds").getJSONObject(span).getJSONObject("_i").put("prj_id", DsClass.getInst().ReCallfcField(_id).optString("subject"));

                    PageManage.edit.go(context, "_id=" + span);
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.jiejuefangan:
                try {
                    // Same steps as the baojiadan case, for a solution record.
                    String span = DsClass.getInst().GetInsID("solution");
                    DsClass.getInst().SetFieldVal(span, "cu_id", DsClass.getInst().SafeGetJson("ds," + _id + ",_d").optString("cu_id"));
                    if (DsClass.getInst().d.getJSONObject("ds").getJSONObject(span).isNull("_i")) {
                        DsClass.getInst().d.getJSONObject("ds").getJSONObject(span).put("_i", new JSONObject());
                    }
                    DsClass.getInst().d.getJSONObject("ds").getJSONObject(span).getJSONObject("_i").put("cu_id", DsClass.getInst().SafeGetJson("ds," + _id + ",_i").optString("cu_id"));

                    DsClass.getInst().setFieldDefaultVal(span, "prj_id", prj_id);
                    DsClass.getInst().d.getJSONObject("ds").getJSONObject(span).getJSONObject("_i").put("prj_id", DsClass.getInst().ReCallfcField(_id).optString("subject"));

                    PageManage.edit.go(context, "_id=" + span);
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.jingzhengduishou:
                try {
                    // Same steps as the baojiadan case, for an opponent record.
                    String span = DsClass.getInst().GetInsID("opponent");
                    DsClass.getInst().SetFieldVal(span, "cu_id", DsClass.getInst().SafeGetJson("ds," + _id + ",_d").optString("cu_id"));
                    if (DsClass.getInst().d.getJSONObject("ds").getJSONObject(span).isNull("_i")) {
                        DsClass.getInst().d.getJSONObject("ds").getJSONObject(span).put("_i", new JSONObject());
                    }
                    DsClass.getInst().d.getJSONObject("ds").getJSONObject(span).getJSONObject("_i").put("cu_id", DsClass.getInst().SafeGetJson("ds," + _id + ",_i").optString("cu_id"));

                    DsClass.getInst().setFieldDefaultVal(span, "prj_id", prj_id);
                    DsClass.getInst().d.getJSONObject("ds").getJSONObject(span).getJSONObject("_i").put("prj_id", DsClass.getInst().ReCallfcField(_id).optString("subject"));

                    PageManage.edit.go(context, "_id=" + span);
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            // Views not wired in the constructor do nothing.
            default:
                break;
        }
    }

    @Override
    public void showOnAnchor(@NonNull View anchor, int vertPos, int horizPos, int x, int y, boolean fitInScreen) {
        // super runs first so the content view is attached to a window before the reveal measures
        // its screen position.
        super.showOnAnchor(anchor, vertPos, horizPos, x, y, fitInScreen);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            circularReveal(anchor);
        }
    }

    /**
     * Reveals the popup view with a circular animation.
     */
    @TargetApi(Build.VERSION_CODES.LOLLIPOP)
    private void circularReveal(@NonNull final View anchor) {
        // The reveal animates the popup's content view, the same view passed to setContentView in
        // the constructor.
        final View contentView = getContentView();
        // Posting delays the work until the view has been laid out, when getLocationOnScreen gives
        // the popup's real position.
        contentView.post(new Runnable() {
            @Override
            public void run() {
                final int[] location = new int[2];
                contentView.getLocationOnScreen(location);
                final int x = location[0];
                final int y = location[1];

                final int[] anchorLocation = new int[2];
                anchor.getLocationOnScreen(anchorLocation);
                final int anchorX = anchorLocation[0];
                final int anchorY = anchorLocation[1];
                // Converts the anchor's center into the content view's coordinates; for example
                // content at x=100 and an anchor at x=140 with width 40 give centerX = 140 - 100 +
                // 20 = 60. The value can be negative or exceed the width when the anchor lies
                // outside the popup.
                final int centerX = anchorX - x + (anchor.getWidth() / 2);
                final int centerY = anchorY - y + (anchor.getHeight() / 2);

                // Both specs are 0, which means unspecified, so the measured size is the content's
                // natural size, not bounded by the screen.
                contentView.measure(0, 0);

                // The radius reaches the farthest corner from the center; for example size 200x120
                // with center (60, -30) gives hypot(max(60,140), max(-30,150)) = hypot(140,150) ≈
                // 205, so the whole popup is covered at the end.
                final float finalRadius = (float) Math.hypot(
                        Math.max(centerX, contentView.getMeasuredWidth() - centerX),
                        Math.max(centerY, contentView.getMeasuredHeight() - centerY));
                Animator va = ViewAnimationUtils.createCircularReveal(contentView, centerX, centerY, 0, finalRadius);
                // The reveal lasts 500 ms and starts from radius 0 at the anchor's center.
                va.setDuration(500);
                va.start();
            }
        });
    }
}
