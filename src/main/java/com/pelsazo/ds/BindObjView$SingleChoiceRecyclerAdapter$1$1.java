package com.pelsazo.ds;

import com.pelsazo.ds.util.FileUtil;
import com.pelsazo.ds.util.LocaleHelper;

import org.json.JSONException;
import org.json.JSONObject;

    /**
     * UI-thread step after the download. It loads the saved file into LocaleHelper, then switches
     * the activity's language.
     */
    class BindObjView$SingleChoiceRecyclerAdapter$1$1 implements Runnable {
        final BindObjView$SingleChoiceRecyclerAdapter$1 this$1;

        BindObjView$SingleChoiceRecyclerAdapter$1$1(BindObjView$SingleChoiceRecyclerAdapter$1 task) {
            this.this$1 = task;
        }

        @Override
        public void run() {

            LocaleHelper.language = FileUtil.readFromSdCard(FileUtil.getRootPath() + this$1.finalFileName);
            try {
                // If the file is not valid JSON, the previous jsonObject stays in place, yet the
                // language still switches below.
                LocaleHelper.jsonObject = new JSONObject(LocaleHelper.language);
            } catch (JSONException e) {
                e.printStackTrace();
            }
            // 切换到所选语言
            LocaleHelper.changeLanguage(this$1.this$0.swin, this$1.finalLanguageCode);
        }
    }
