package com.pelsazo.ds.activity.yunmai;

// Tells the user on the activity that screen capture is not available
class ScreenshotUnsupportedToast implements Runnable {
    final AddFriendActivity activity;

    ScreenshotUnsupportedToast(final AddFriendActivity activity) {
        this.activity = activity;
    }

    /**
     * Shows a long toast through the activity's package-private helper.
     */
    @Override
    public void run() {
        activity.toast("版本过低,无法截屏");
    }
}
