/*
 * Pops up a menu of shortcuts for one customer, shown beside an anchor view with a circular reveal
 * on API 21 and later. The constructor inflates the menu, sends all thirteen button clicks to
 * onClick, and hides buttons according to values in the shared DsClass data. Most shortcuts in
 * onClick ask DsClass for a new instance id of a record type. They seed that instance with the
 * bare customer id and the customer's name, open a page through PageManage and then dismiss the
 * popup. The rest open existing pages keyed by the customer.
 */
package com.pelsazo.ds.view;

import android.animation.Animator;
import android.annotation.TargetApi;
import android.app.Activity;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.support.annotation.NonNull;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewAnimationUtils;
import android.view.ViewGroup;
import android.widget.Toast;

import com.labo.kaji.relativepopupwindow.RelativePopupWindow;
import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.PageManage;
import com.pelsazo.ds.power_class;
import com.pelsazo.ds.util.LocaleHelper;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.CustomerviewJiaquanbuBinding;

import org.json.JSONObject;

import rxaa.df.Func1;

public class CustomerViewJiaQuanBu extends RelativePopupWindow implements View.OnClickListener {


    Activity context;
    /**
     * Customer id as passed in; clicks strip "customer|" from it for field defaults but pass it
     * whole to ReCallfcField and to page parameters.
     */
    String cu_id = "";

    public CustomerViewJiaQuanBu(Activity context, String cu_id) {
        this.context = context;
        this.cu_id = cu_id;
        View view = LayoutInflater.from(context).inflate(R.layout.customerview_jiaquanbu, null);
        setContentView(view);

        // The binding is only needed here to reach the buttons, so it is kept local.
        CustomerviewJiaquanbuBinding bind = (CustomerviewJiaquanbuBinding) DataBindingUtil.bind(view);

        // 设置宽度
        this.setWidth(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置高度
        this.setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // 设置可获取焦点
        this.setFocusable(true);
        // Focusable plus outside-touchable lets a tap outside the popup close it.
        this.setOutsideTouchable(true);

        // A transparent ColorDrawable gives the window a background, which PopupWindow needs on
        // older platform versions for outside touches to dismiss it.
        this.setBackgroundDrawable(new ColorDrawable(0));
        // The default window animation is switched off on API 21 and later, where showOnAnchor
        // plays the circular reveal instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP)
            this.setAnimationStyle(0);


        // Every button shares this popup as its listener; onClick tells them apart by view id.
        bind.yhld.setOnClickListener(this);
        bind.jzbd.setOnClickListener(this);
        bind.ywtz.setOnClickListener(this);
        bind.xbsw.setOnClickListener(this);
        bind.lxr.setOnClickListener(this);
        bind.xsjh.setOnClickListener(this);
        bind.dd.setOnClickListener(this);
        bind.ht.setOnClickListener(this);
        bind.hkjh.setOnClickListener(this);
        bind.hk.setOnClickListener(this);
        bind.bjd.setOnClickListener(this);
        bind.xm.setOnClickListener(this);
        bind.sfa.setOnClickListener(this);
        // The opt lookups return null for a missing level, so a missing path throws a
        // NullPointerException that the catch reports. Because number is read before the first
        // hide, no button is hidden by this block in that case.
        try {
            // A workspace value of 1 selects the desktop2 branch of the m settings, and any other
            // value selects desktop.
            String themeName = DsClass.getInst().d.optJSONObject("session").optInt("workspace") == 1 ? "desktop2" : "desktop";
            JSONObject nn = DsClass.getInst().d.optJSONObject("m").optJSONObject(themeName).optJSONObject("").optJSONObject("urlWhiteList");
            // Only when isWhiteUrlCom is true does the number object decide visibility; each
            // button stays visible only if its key is present, and dd and ht share one key.
            if (nn.optBoolean("isWhiteUrlCom")) {
                JSONObject m = nn.optJSONObject("number");
                if (!m.has("85")) {
                    bind.sfa.setVisibility(View.GONE);
                }
                if (!m.has("16")) {
                    bind.lxr.setVisibility(View.GONE);
                }
                if (!m.has("14")) {
                    bind.xsjh.setVisibility(View.GONE);
                }
                if (!m.has("17")) {
                    bind.dd.setVisibility(View.GONE);
                    bind.ht.setVisibility(View.GONE);
                }
                if (!m.has("22")) {
                    bind.hkjh.setVisibility(View.GONE);
                }
                if (!m.has("5")) {
                    bind.hk.setVisibility(View.GONE);
                }
                if (!m.has("78")) {
                    bind.bjd.setVisibility(View.GONE);
                }
                if (!m.has("26")) {
                    bind.xm.setVisibility(View.GONE);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            // A separate rule applied after the first: a session size of 2 hides four more buttons
            // whatever the first block decided. It only hides and never makes a button visible
            // again.
            if (DsClass.getInst().d.optJSONObject("session").has("size")) {
                if (DsClass.getInst().d.optJSONObject("session").optInt("size") == 2) {
                    bind.xsjh.setVisibility(View.GONE);
                    bind.dd.setVisibility(View.GONE);
                    bind.bjd.setVisibility(View.GONE);
                    bind.xm.setVisibility(View.GONE);

                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

        LocaleHelper.traverseViews((ViewGroup) view);
    }

    @Override
    public void onClick(View v) {

        // Reused by the create shortcuts to hold the instance id returned by GetInsID.
        String InsID = "";
        switch (v.getId()) {
            case R.id.yhld:
                try {
                    // optInt yields 0 when mcon_id is absent, so the else branch sends an empty
                    // _id; for example, mcon_id 7 gives _id=contact|7&cu_id= followed by the whole
                    // cu_id.
                    int mauser = DsClass.getInst().d.getJSONObject("ds").getJSONObject(cu_id).getJSONObject("_i").optInt("mcon_id");
                    if (mauser > 0) {
                        PageManage.radar.go(context, "_id=contact|" + mauser + "&cu_id=" + cu_id);
                    } else {
                        PageManage.radar.go(context, "_id=" + "&cu_id=" + cu_id);
                    }
                    // In every case dismiss comes after navigation, so any exception thrown
                    // earlier leaves the popup open once the stack trace is printed.
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.jzbd:
                try {
                    // getJSONObject throws when the customer entry or its _i object is missing,
                    // and the catch reports it; optString gives an empty toc_id if that key is
                    // absent.
                    PageManage.toc_evaluate.go(context,
                            "_id=toc_evaluate|" +
                                    DsClass.getInst().d.getJSONObject("ds").getJSONObject(cu_id).getJSONObject("_i").optString("toc_id"));
                    dismiss();


                } catch (Exception e) {
                    e.printStackTrace();
                }

                break;
            case R.id.ywtz:
                try {

                    String ywtz = DsClass.getInst().SafeGetJsonString("p,db,dt_sv_ywtz,def,edit,e1");
                    // If the setting read from that path is one of the three listed values and the
                    // session part is not B1, a toast appears and break leaves the switch. getfdp
                    // is then not called and the popup stays open.
                    if ((ywtz.equals(":") || ywtz.equals("") || ywtz.equals(":zdysz")) && !DsClass.getInst().d.getJSONObject("session").getString("part").equals("B1")) {

                        Toast.makeText(context, "请先请boss用户自定义用户画像字段", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    // Navigation and dismiss run inside the getfdp callback, so the popup closes
                    // only when that callback is invoked. The edit id replaces customer with
                    // sv_ywtz, so customer|42 becomes sv_ywtz|42.
                    DsClass.getInst().getfdp(context, "ywtz", new Func1<JSONObject>() {
                        @Override
                        public void run(JSONObject data) throws Exception {
                            PageManage.edit.go(context, "_id=" + cu_id.replace("customer", "sv_ywtz"));
                            dismiss();

                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.xbsw:
                try {
                    // owner comes from the logged-in part, and cu_id gets the id without its
                    // prefix, so customer|42 becomes 42.
                    InsID = DsClass.getInst().GetInsID("action");
                    DsClass.getInst().setFieldDefaultVal(InsID, "cale", "3");
                    DsClass.getInst().setFieldDefaultVal(InsID, "owner", DsClass.getInst().loginRes.getPart());
                    DsClass.getInst().setFieldDefaultVal(InsID, "cu_id", cu_id.replace("customer|", ""));
                    // isNull is also true when _i is absent, so this makes sure _i exists before
                    // the customer's name is written into it. The name goes under the cu_id key of
                    // _i, while the field default holds the bare id.
                    if (DsClass.getInst().d.getJSONObject("ds").getJSONObject(InsID).isNull("_i")) {
                        DsClass.getInst().d.getJSONObject("ds").getJSONObject(InsID).put("_i", new JSONObject());
                    }
                    DsClass.getInst().d.getJSONObject("ds").getJSONObject(InsID).getJSONObject("_i")
                            .put("cu_id", DsClass.getInst().ReCallfcField(cu_id).optString("cu_name"));
                    DsClass.getInst().setFieldDefaultVal(InsID, "cale", "4");
                    // This shortcut opens actionxdlead with fixed flags rather than the generic
                    // edit page.
                    PageManage.actionxdlead.go(context, "xiabushiwu=true&_id=" + InsID + "&issync=1&keyboard=false&editcu_id=false");
                    dismiss();

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.lxr:
                try {
                    // Same seeding as xbsw but without cale or owner; the edit page also receives
                    // the current page name and a param naming the contact list.
                    InsID = DsClass.getInst().GetInsID("contact");
                    DsClass.getInst().setFieldDefaultVal(InsID, "cu_id", cu_id.replace("customer|", ""));
                    if (DsClass.getInst().d.getJSONObject("ds").getJSONObject(InsID).isNull("_i")) {
                        DsClass.getInst().d.getJSONObject("ds").getJSONObject(InsID).put("_i", new JSONObject());
                    }
                    DsClass.getInst().d.getJSONObject("ds").getJSONObject(InsID).getJSONObject("_i")
                            .put("cu_id", DsClass.getInst().ReCallfcField(cu_id).optString("cu_name"));
                    PageManage.edit.go(context,
                            "_id=" + InsID + "&pagename=" + DsClass.getActPara(context).getPagename() + "&param=dt=contact&mk=list");
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.xsjh:
                try {
                    // Same seeding and edit-page parameters, here for an opport record.
                    InsID = DsClass.getInst().GetInsID("opport");
                    DsClass.getInst().setFieldDefaultVal(InsID, "cu_id", cu_id.replace("customer|", ""));
                    if (DsClass.getInst().d.getJSONObject("ds").getJSONObject(InsID).isNull("_i")) {
                        DsClass.getInst().d.getJSONObject("ds").getJSONObject(InsID).put("_i", new JSONObject());
                    }
                    DsClass.getInst().d.getJSONObject("ds").getJSONObject(InsID).getJSONObject("_i")
                            .put("cu_id", DsClass.getInst().ReCallfcField(cu_id).optString("cu_name"));

                    PageManage.edit.go(context,
                            "_id=" + InsID + "&pagename=" + DsClass.getActPara(context).getPagename() + "&param=dt=opport&mk=list");
                    dismiss();

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.dd:
                try {
                    // dd and ht both create a contract record and differ only in viewtype: 1 here
                    // and 0 for ht.
                    InsID = DsClass.getInst().GetInsID("contract");
                    DsClass.getInst().setFieldDefaultVal(InsID, "viewtype", "1");
                    DsClass.getInst().setFieldDefaultVal(InsID, "cu_id", cu_id.replace("customer|", ""));
                    if (DsClass.getInst().d.getJSONObject("ds").getJSONObject(InsID).isNull("_i")) {
                        DsClass.getInst().d.getJSONObject("ds").getJSONObject(InsID).put("_i", new JSONObject());
                    }
                    DsClass.getInst().d.getJSONObject("ds").getJSONObject(InsID).getJSONObject("_i")
                            .put("cu_id", DsClass.getInst().ReCallfcField(cu_id).optString("cu_name"));

                    PageManage.edit.go(context,
                            "_id=" + InsID + "&pagename=" + DsClass.getActPara(context).getPagename() + "&param=dt=contract&mk=list");
                    dismiss();

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.ht:
                try {
                    InsID = DsClass.getInst().GetInsID("contract");
                    DsClass.getInst().setFieldDefaultVal(InsID, "viewtype", "0");
                    DsClass.getInst().setFieldDefaultVal(InsID, "cu_id", cu_id.replace("customer|", ""));
                    if (DsClass.getInst().d.getJSONObject("ds").getJSONObject(InsID).isNull("_i")) {
                        DsClass.getInst().d.getJSONObject("ds").getJSONObject(InsID).put("_i", new JSONObject());
                    }
                    DsClass.getInst().d.getJSONObject("ds").getJSONObject(InsID).getJSONObject("_i")
                            .put("cu_id", DsClass.getInst().ReCallfcField(cu_id).optString("cu_name"));

                    PageManage.edit.go(context,
                            "_id=" + InsID + "&pagename=" + DsClass.getActPara(context).getPagename() + "&param=dt=contract&mk=list");
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.hkjh:
                try {
                    // hkjh seeds a gathering record in the same pattern as lxr; hk below does the
                    // same for gathering_note.
                    InsID = DsClass.getInst().GetInsID("gathering");
                    DsClass.getInst().setFieldDefaultVal(InsID, "cu_id", cu_id.replace("customer|", ""));
                    if (DsClass.getInst().d.getJSONObject("ds").getJSONObject(InsID).isNull("_i")) {
                        DsClass.getInst().d.getJSONObject("ds").getJSONObject(InsID).put("_i", new JSONObject());
                    }
                    DsClass.getInst().d.getJSONObject("ds").getJSONObject(InsID).getJSONObject("_i")
                            .put("cu_id", DsClass.getInst().ReCallfcField(cu_id).optString("cu_name"));
                    PageManage.edit.go(context,
                            "_id=" + InsID + "&pagename=" + DsClass.getActPara(context).getPagename() + "&param=dt=gathering&mk=list");
                    dismiss();

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.hk:
                try {
                    InsID = DsClass.getInst().GetInsID("gathering_note");
                    DsClass.getInst().setFieldDefaultVal(InsID, "cu_id", cu_id.replace("customer|", ""));
                    if (DsClass.getInst().d.getJSONObject("ds").getJSONObject(InsID).isNull("_i")) {
                        DsClass.getInst().d.getJSONObject("ds").getJSONObject(InsID).put("_i", new JSONObject());
                    }
                    DsClass.getInst().d.getJSONObject("ds").getJSONObject(InsID).getJSONObject("_i")
                            .put("cu_id", DsClass.getInst().ReCallfcField(cu_id).optString("cu_name"));

                    PageManage.edit.go(context,
                            "_id=" + InsID + "&pagename=" + DsClass.getActPara(context).getPagename() + "&param=dt=gathering_note&mk=list");
                    dismiss();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.bjd:
                try {
                    InsID = DsClass.getInst().GetInsID("price");
                    DsClass.getInst().setFieldDefaultVal(InsID, "cu_id", cu_id.replace("customer|", ""));
                    if (DsClass.getInst().d.getJSONObject("ds").getJSONObject(InsID).isNull("_i")) {
                        DsClass.getInst().d.getJSONObject("ds").getJSONObject(InsID).put("_i", new JSONObject());
                    }
                    DsClass.getInst().d.getJSONObject("ds").getJSONObject(InsID).getJSONObject("_i")
                            .put("cu_id", DsClass.getInst().ReCallfcField(cu_id).optString("cu_name"));

                    // bjd, like sfa, passes only the instance id to the edit page, with no
                    // pagename or param.
                    PageManage.edit.go(context, "_id=" + InsID);
                    dismiss();

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.xm:
                try {
                    // Without project_insert permission a toast appears and break leaves the
                    // switch before GetInsID, so no project instance is requested and the popup
                    // stays open.
                    if (!power_class.ispow("project_insert")) {
                        Toast.makeText(context, "没有新建项目权限", Toast.LENGTH_SHORT).show();
                        break;
                    }
                    InsID = DsClass.getInst().GetInsID("project");
                    DsClass.getInst().setFieldDefaultVal(InsID, "cu_id", cu_id.replace("customer|", ""));
                    if (DsClass.getInst().d.getJSONObject("ds").getJSONObject(InsID).isNull("_i")) {
                        DsClass.getInst().d.getJSONObject("ds").getJSONObject(InsID).put("_i", new JSONObject());
                    }
                    DsClass.getInst().d.getJSONObject("ds").getJSONObject(InsID).getJSONObject("_i")
                            .put("cu_id", DsClass.getInst().ReCallfcField(cu_id).optString("cu_name"));
                    PageManage.edit.go(context,
                            "_id=" + InsID + "&pagename=" + DsClass.getActPara(context).getPagename() + "&param=dt=project&mk=list");
                    dismiss();

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
            case R.id.sfa:
                try {
                    InsID = DsClass.getInst().GetInsID("sfamain");
                    DsClass.getInst().setFieldDefaultVal(InsID, "cu_id", cu_id.replace("customer|", ""));
                    if (DsClass.getInst().d.getJSONObject("ds").getJSONObject(InsID).isNull("_i")) {
                        DsClass.getInst().d.getJSONObject("ds").getJSONObject(InsID).put("_i", new JSONObject());
                    }
                    DsClass.getInst().d.getJSONObject("ds").getJSONObject(InsID).getJSONObject("_i")
                            .put("cu_id", DsClass.getInst().ReCallfcField(cu_id).optString("cu_name"));
                    PageManage.edit.go(context,
                            "_id=" + InsID);
                    dismiss();

                } catch (Exception e) {
                    e.printStackTrace();
                }
                break;
        }
    }


    /**
     * The popup is shown first so its content view is attached before the reveal is scheduled; the
     * reveal runs only on API 21 and later, matching the animation style cleared in the
     * constructor.
     */
    @Override
    public void showOnAnchor(@NonNull View anchor, int vertPos, int horizPos, int x, int y, boolean fitInScreen) {
        super.showOnAnchor(anchor, vertPos, horizPos, x, y, fitInScreen);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            circularReveal(anchor);
        }
    }

    @TargetApi(21)
    private void circularReveal(@NonNull final View anchor) {
        final View contentView = getContentView();
        // post defers the work until after layout, when both views have screen positions to read.
        contentView.post(new Runnable() {
            @Override
            public void run() {
                int[] popupLoc = new int[2];
                int[] anchorLoc = new int[2];
                contentView.getLocationOnScreen(popupLoc);
                anchor.getLocationOnScreen(anchorLoc);

                // cx and cy are the anchor's centre in the popup's coordinates; for example, an
                // anchor at x 100 with width 40 and a popup at x 80 give cx = 100 - 80 + 20 = 40.
                int cx = anchorLoc[0] - popupLoc[0] + anchor.getWidth() / 2;
                int cy = anchorLoc[1] - popupLoc[1] + anchor.getHeight() / 2;
                contentView.measure(View.MeasureSpec.UNSPECIFIED, View.MeasureSpec.UNSPECIFIED);
                int w = contentView.getMeasuredWidth();
                int h = contentView.getMeasuredHeight();
                // The radius reaches the corner farthest from the centre so the circle covers the
                // whole popup; with w 200, h 100, cx 40 and cy 10 it is hypot(160, 90), about
                // 183.6.
                float r = (float) Math.hypot(Math.max(cx, w - cx), Math.max(cy, h - cy));
                Animator anim = ViewAnimationUtils.createCircularReveal(contentView, cx, cy, 0, r);
                // The reveal grows from radius 0 to r over 500 ms.
                anim.setDuration(500);
                anim.start();
            }
        });
    }


}
