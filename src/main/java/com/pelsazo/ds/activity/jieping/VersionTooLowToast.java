package com.pelsazo.ds.activity.jieping;

/**
 * Runnable that shows the "version too low, cannot capture" toast on the activity.
 */
class VersionTooLowToast implements Runnable {
    final ShoudongJiepingActivity activity;

    VersionTooLowToast(ShoudongJiepingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.toast("版本过低,无法截屏");
    }
}
