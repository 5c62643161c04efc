/*
 * Downloads a language dictionary from finalUrl into the storage root under finalFileName on the
 * calling thread. It then hands itself to I18nApplyTask on the adapter's activity UI thread, so
 * the same file name and language code are applied.
 */
package com.pelsazo.ds;

import com.pelsazo.ds.util.FileUtil;
import com.pelsazo.ds.util.HttpUtil;

    class I18nDownloadTask implements Runnable {
        final BindObjView.SingleChoiceRecyclerAdapter adapter;
        final String finalUrl;
        final String finalFileName;
        final String finalLanguageCode;

        I18nDownloadTask(BindObjView.SingleChoiceRecyclerAdapter adapter, String finalUrl,
                String finalFileName, String finalLanguageCode) {
            this.adapter = adapter;
            this.finalUrl = finalUrl;
            this.finalFileName = finalFileName;
            this.finalLanguageCode = finalLanguageCode;
        }

        @Override
        public void run() {

            // 下载语言字典
            boolean result = HttpUtil.sync_d_mp_file(finalUrl, FileUtil.getRootPath() + finalFileName);
            // A failed download posts nothing, so the current language stays in place.
            if (result) {

                adapter.swin.runOnUiThread(new I18nApplyTask(this));
            }
        }
    }
