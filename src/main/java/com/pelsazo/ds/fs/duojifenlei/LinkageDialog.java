package com.pelsazo.ds.fs.duojifenlei;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import java.util.ArrayList;
import java.util.List;

/**
 * Cascading picker: len columns side by side; picking an entry in one column lists its children
 * in the next. OK reports the picked entries, one per column, null after the last one picked.
 */
public class LinkageDialog {
    private final AlertDialog dialog;

    private LinkageDialog(AlertDialog dialog) {
        this.dialog = dialog;
    }

    public void show() {
        dialog.show();
    }

    public interface IOnLinkageSelectListener {
        void onLinkageSelect(LinkageItem... items);
    }

    public static class Builder {
        private final Context context;
        private final int len;
        private List<? extends LinkageItem> data = new ArrayList<LinkageItem>();
        private String title = "";
        private IOnLinkageSelectListener listener;

        public Builder(Context context, int len) {
            this.context = context;
            this.len = len;
        }

        public Builder setLinkageData(List<? extends LinkageItem> data) {
            this.data = data;
            return this;
        }

        public Builder setTitle(String title) {
            this.title = title;
            return this;
        }

        public Builder setOnLinkageSelectListener(IOnLinkageSelectListener listener) {
            this.listener = listener;
            return this;
        }

        public LinkageDialog build() {
            final LinkageItem[] picked = new LinkageItem[len];
            final ListView[] columns = new ListView[len];
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            for (int i = 0; i < len; i++) {
                columns[i] = new ListView(context);
                columns[i].setChoiceMode(ListView.CHOICE_MODE_SINGLE);
                row.addView(columns[i], new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
            }
            for (int i = 0; i < len; i++) {
                final int col = i;
                columns[i].setOnItemClickListener(new AdapterView.OnItemClickListener() {
                    @Override
                    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                        picked[col] = (LinkageItem) parent.getItemAtPosition(position);
                        for (int k = col + 1; k < len; k++) {
                            picked[k] = null;
                            fill(columns[k], k == col + 1 ? picked[col].getLinkageChild() : new ArrayList<LinkageItem>());
                        }
                    }
                });
            }
            if (len > 0) {
                fill(columns[0], data);
            }
            AlertDialog d = new AlertDialog.Builder(context).setTitle(title).setView(row)
                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                        @Override
                        public void onClick(DialogInterface dialog, int which) {
                            if (listener != null && len > 0 && picked[0] != null) {
                                listener.onLinkageSelect(picked);
                            }
                        }
                    })
                    .setNegativeButton("取消", null).create();
            return new LinkageDialog(d);
        }

        private void fill(ListView lv, List<? extends LinkageItem> items) {
            lv.clearChoices();
            lv.setAdapter(new ArrayAdapter<LinkageItem>(context, android.R.layout.simple_list_item_single_choice,
                    new ArrayList<LinkageItem>(items)) {
                @Override
                public View getView(int position, View convertView, android.view.ViewGroup parent) {
                    View v = super.getView(position, convertView, parent);
                    ((android.widget.TextView) v).setText(getItem(position).getLinkageName());
                    return v;
                }
            });
        }
    }
}
