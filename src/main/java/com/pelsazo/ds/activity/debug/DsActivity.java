package com.pelsazo.ds.activity.debug;

import android.databinding.DataBindingUtil;
import android.view.View;

import com.pelsazo.ds.PageManage;
import com.pelsazo.hyquick.R;
import com.pelsazo.hyquick.databinding.ActivityDsBinding;

import rxaa.df.ActCompat;
import rxaa.df.df;

/**
 * The debug desktop (page debug_desktop): each button opens the page it is named after.
 */
public class DsActivity extends ActCompat {
    /** Button id, page, page param. */
    static final String[][] PAGES = {
            {"jianhuo", "jianhuo", ""}, {"chenhui_test", "chenhui", ""}, {"sfa", "sfa", ""}, {"rili", "calendar", ""},
            {"jieping", "shoudongjp", ""}, {"buttonyangyujqr", "matrixlist", ""}, {"buttonyangyu", "yangyu", ""},
            {"buttonwx", "wmlyq", ""}, {"ribao", "ribao", ""}, {"jk1", "insert_jk", ""}, {"jk2", "jk_contact", ""},
            {"desktop", "desktop", ""}, {"buttonContract", "list", "dt=contract"}, {"buttonContact", "list", "dt=contact"},
            {"buttonCustomer", "list_customer", ""}, {"buttonCus", "search_customer", ""}, {"mubiao", "mubiao", ""},
            {"buttonlistitem", "debug_bindobjdemo", ""}, {"bindobj", "debug_bindobjdemo", ""}, {"buttonFunList", "debug_funlist", ""},
            {"buttonUserManage", "user_manage", ""}, {"myDetail", "my_detail", ""}, {"buildDepartments", "build_departments", ""},
            {"toc", "toc_evaluate", ""}, {"tocsetting", "toc_setting_entry", ""}, {"xingdonghui", "actionxdlead", ""},
            {"gathering_note", "list", "dt=gathering_note"}, {"gathering", "list", "dt=gathering"}, {"opport", "list_opport", ""},
            {"guanxishu", "lxrjcguanxishu", ""}, {"costdetail", "select_costd", ""}, {"jixin", "jixin", ""},
            {"goods", "list", "dt=goods"}, {"customer_search", "customer_search", ""}, {"updata_list", "updatalist", ""},
            {"radar", "radar", ""}, {"batchaction", "batch", ""}, {"ywxxbt", "ywtz_setting", ""}, {"customer_pool", "customer_pool", ""},
            {"bosssetup", "bosssetup", ""}, {"listen", "qqandwxjicheng", ""}, {"setuprfm", "customer_rfm", ""},
            {"pool_batch", "pool_batch", ""}, {"bddw", "bddingwei", ""}, {"hellochart", "hellochart", ""}, {"product", "list", "dt=product"},
    };

    ActivityDsBinding v;

    @Override
    public void onCreateEx() throws Exception {
        v = DataBindingUtil.setContentView(this, R.layout.activity_ds);
        for (String[] p : PAGES) {
            View b = v.getRoot().findViewById(getResources().getIdentifier(p[0], "id", getPackageName()));
            if (b != null) b.setOnClickListener(view -> {
                try {
                    PageManage.getpage(p[1]).go(this, p[2]);
                } catch (Exception e) {
                    df.logException(e);
                }
            });
        }
    }
}
