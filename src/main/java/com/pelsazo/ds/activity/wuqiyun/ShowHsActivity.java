package com.pelsazo.ds.activity.wuqiyun;

import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.util.FileUtil;
import com.pelsazo.ds.view.ListToolbarView;
import com.pelsazo.hyquick.databinding.ListToolbarViewBinding;

import rxaa.df.ActCompat;

/**
 * Shows a script collection of the file library (page wqywzl; param type: 私有话术 or 公有话术): the
 * downloaded "&lt;type&gt;.txt" as titled snippets, or, before it is there, how to set it up.
 */
public class ShowHsActivity extends ActCompat {

    @Override
    public void onCreateEx() throws Exception {
        String type = DsClass.getActParamJson(this).optString("type", "私有话术");
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        ListToolbarViewBinding tb = ListToolbarViewBinding.inflate(getLayoutInflater(), root, true);
        ScrollView scroll = new ScrollView(this);
        TextView text = new TextView(this);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        text.setPadding(pad, pad, pad, pad);
        text.setTextIsSelectable(true);
        scroll.addView(text);
        root.addView(scroll, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));
        setContentView(root);
        new ListToolbarView(this, tb, type);
        text.setText(FileUtil.isExistFile(FileUtil.getWqyPath() + type + ".txt")
                ? FileDataUtl.getFileManager().getDataStr(type + ".txt") : FileDataUtl.getFileManager().getinitDataStr(type));
    }
}
