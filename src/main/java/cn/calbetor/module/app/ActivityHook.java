package cn.calbetor.module.app;

/**
 * Hooks BaseActivity.setContentView(int) runs once the layout is inflated: views first, then data.
 */
public interface ActivityHook {
    void initViews();

    void initData();
}
