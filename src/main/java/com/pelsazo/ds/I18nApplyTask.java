/*
 * Loads a downloaded language dictionary into the shared LocaleHelper state and switches the UI
 * language; I18nDownloadTask posts it to the UI thread once the file is saved.
 */
package com.pelsazo.ds;

import com.pelsazo.ds.util.FileUtil;
import com.pelsazo.ds.util.LocaleHelper;

import org.json.JSONException;
import org.json.JSONObject;

    class I18nApplyTask implements Runnable {
        final I18nDownloadTask task;

        I18nApplyTask(I18nDownloadTask task) {
            this.task = task;
        }

        @Override
        public void run() {

            LocaleHelper.language = FileUtil.readFromSdCard(FileUtil.getRootPath() + task.finalFileName);
            try {
                LocaleHelper.jsonObject = new JSONObject(LocaleHelper.language);
            } catch (JSONException e) {
                // On bad JSON only the trace is logged, so jsonObject keeps its earlier value
                // while changeLanguage still runs.
                e.printStackTrace();
            }
            // 切换到所选语言
            LocaleHelper.changeLanguage(task.adapter.swin, task.finalLanguageCode);
        }
    }
