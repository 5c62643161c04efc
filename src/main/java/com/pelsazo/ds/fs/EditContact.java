/*
 * Edits a multi-value field in a dialog: each value is shown as a tag in a FlowLayout, and the
 * values are kept in the same order in data. Text becomes a tag on a comma, on Send, Done or
 * Enter, or when the input loses focus. Confirm joins the tags as "a,b," and saves them through
 * SetFieldVal. The starting tags come from the record's _d field. A tag can be removed by clicking
 * it, or in two steps: the first press of delete() on empty input marks the last tag and the
 * second press removes it.
 */
package com.pelsazo.ds.fs;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.support.v7.app.AlertDialog;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.pelsazo.ds.DsClass;
import com.pelsazo.ds.view.DiaLogView;
import com.pelsazo.hyquick.R;

import java.util.ArrayList;
import java.util.List;

import org.apmem.tools.layouts.FlowLayout;
import org.json.JSONObject;

import rxaa.df.df;

/**
 * 多选项编辑控件
 */
public class EditContact {

    EditText edit;
    FlowLayout fl;
    /**
     * count goes up on each add and down on each delete, but the code does not read it.
     */
    int count = 0;
    Context context;
    /**
     * delMode is true between the first delete() press, which marks the last tag red, and the
     * second, which removes it.
     */
    boolean delMode = false;
    LinearLayout editPanel;
    /**
     * data holds one EditBean per tag, in the order the tags were added, and loadTips builds its
     * result from it.
     */
    List<EditBean> data;
    String field, id;


    public EditContact(final Context swin, final JSONObject json) throws Exception {
        context = swin;

        data = new ArrayList();
        field = json.getString("field");
        id = json.getString("_id");

        LayoutInflater factory = LayoutInflater.from(swin);
        final View textEntryView = factory.inflate(R.layout.activity_editcontact, null);
        // init must run before initData, because add() needs fl.
        init(textEntryView);

        AlertDialog diag = new AlertDialog.Builder(swin).setTitle(json.getString("cn"))
                .setCancelable(false)
                .setView(textEntryView)
                .setPositiveButton("确定", new DialogInterface
                        .OnClickListener() {
                    public void onClick(DialogInterface dialog, int whichButton) {
                        try {
                            String tips = loadTips();

                            // The saved value has a trailing comma, for example "a,b,", and an
                            // empty string when there are no tags.
                            DsClass.getInst().SetFieldVal(json.getString("_id"), json.getString("field"), tips);

                            DiaLogView.update_initview((Activity) swin);
                            dialog.dismiss();
                        } catch (Exception e) {
                            df.logException(e);
                        }
                    }
                })
                .setNeutralButton("取消", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        dialog.dismiss();
                    }
                })
                .create();
        diag.show();


        // The tags are loaded after the dialog is shown; a missing record or field throws out of
        // the constructor.
        initData();

    }

    private void initData() throws Exception {

        String str = DsClass.getInst().d.getJSONObject("ds").getJSONObject(id).getJSONObject("_d").getString(field);
        // A value with no comma becomes one tag. Otherwise pieces are split on commas and empty
        // ones are skipped, so "a,,b," gives the tags a and b, and "" gives no tags.
        if (str.indexOf(",") == -1 && str.length() > 0) {//只有1个
            add(str);
        } else {
            String[] tip = str.split(",");
            for (int i = 0; i < tip.length; i++) {
                String s = tip[i];
                if (s.length() > 0)
                    add(s);
            }
        }
    }

    private void init(View view) {

        editPanel = (LinearLayout) view.findViewById(R.id.editPanel);
        edit = ((EditText) view.findViewById(R.id.contact));
        // The input is as wide as the screen, so in the flow layout it takes a row of its own.
        int w = context.getResources().getDisplayMetrics().widthPixels;
        edit.setWidth(w);
        float scale = context.getResources().getDisplayMetrics().density;
        // This turns 48dp into pixels with rounding; at density 2.0, 48*2+0.5 = 96.5, which
        // becomes 96.
        int px = (int) (48 * scale + 0.5f);
        edit.setHeight(px);
        fl = (FlowLayout) view.findViewById(R.id.area);
        edit.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View v, boolean hasFocus) {
                // On losing focus, text that is left over becomes a tag and the input panel is
                // hidden.
                if (!hasFocus) {
                    parseAdd();

                    editPanel.setVisibility(View.GONE);
                    loadTips();
                }
            }
        });



        edit.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                // Any typing ends the two-step delete and clears the mark on the last tag, the
                // child just before the last child.
                delMode = false;
                int num = fl.getChildCount();
                if (num > 1) {
                    fl.getChildAt(num - 2).setBackgroundColor(Color.TRANSPARENT);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                String temp = s.toString();
                // A typed comma ends the current value; parseAdd strips the comma before it adds
                // the tag.
                if (temp.endsWith(",")) {
                    parseAdd();
                }
            }

            @Override
            public void afterTextChanged(android.text.Editable s) {
            }
        });

        edit.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE
                        || ((event != null) && (KeyEvent.KEYCODE_ENTER == event.getKeyCode()
                        && KeyEvent.ACTION_DOWN == event.getAction()))) {
                    parseAdd();
                }
                // Returning false lets the editor's default handling of the action go on.
                return false;
            }
        });
    }


    public String loadTips() {
        String tip = "";
        for (EditBean eb : data) {
            tip += eb.getName() + ",";
        }
        return tip;
    }

    public void parseAdd() {

        // All commas are removed and the text is trimmed, so no stored value can hold the
        // separator, and blank input adds nothing.
        String content = edit.getText().toString().trim().replace(",", "");
        if (!"".equals(content)) {//判断输入是否为空
            add(content);
            edit.setText("");
        }
    }

    public void add(final String content) {
        int size = fl.getChildCount();
        System.out.println("now have element:" + size);
        Editable ed = new Editable(context);
        ed.title.setText(content);
        ed.v.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                delete(v);
            }
        });

        data.add(new EditBean(content, "000", ed.v));
        // The tag goes in before the last child, which keeps the final child of fl at the end;
        // with no children the index is -1, and ViewGroup then adds the tag at the end.
        fl.addView(ed.v, size - 1);
        count++;
    }

    public void delete(final View v) {

        EditBean eb = null;
        // The tag is matched by its view object; if more than one matches, the last match is
        // removed.
        for (EditBean temp : data) {
            if (v.equals(temp.getView())) {
                eb = temp;
            }
        }
        if (eb != null)
            data.remove(eb);
        System.out.println("del element:" + v.toString());
        count--;
        fl.removeView(v);
    }

    public void delete() {
        System.out.println("Now Press Key is Delete.");
        String content = edit.getText().toString();
        System.out.println("Now content is:" + content);
        System.out.println("Now content lenght is:" + content.length());
        int num = fl.getChildCount();
        // This only works when the input is empty and fl holds a tag besides its final child.
        if (num > 1 && "".equals(content)) {//删除标签处理
            if (delMode) {
                delMode = false;
                System.out.println("Now delete the last item.");
                // The view at num - 2 and the last entry of data are both the most recent tag,
                // because add() puts tags into both in the same order.
                fl.removeViewAt(num - 2);
                count--;
                if (data.size() > 0)
                    data.remove(data.size() - 1);
            } else {
                fl.getChildAt(num - 2).setBackgroundColor(Color.parseColor("#ff0000"));
                delMode = true;
            }
        }
    }

    /**
     * Inflates one tag view from item_editable; clicking v deletes the tag.
     */
    class Editable {
        public View v;

        public TextView delete;
        public TextView title;
        Context context;

        public Editable(Context context) {
            this.context = context;
            init();
        }

        private void init() {
            v = LayoutInflater.from(context).inflate(R.layout.item_editable, null);
            title = (TextView) v.findViewById(R.id.title);
        }
    }

    /**
     * Joins a tag's text to its view so that a click can find the entry to remove; cell is always
     * "000" here.
     */
    class EditBean {
        private View view;
        private String name;
        private String cell;

        public EditBean(String name, String cell, View view) {
            setName(name);
            setCell(cell);
            setView(view);
        }

        public View getView() {
            return view;
        }

        public void setView(View view) {
            this.view = view;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getCell() {
            return cell;
        }

        public void setCell(String cell) {
            this.cell = cell;
        }
    }
}
