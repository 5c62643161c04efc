package cn.calbetor.module.app;

/**
 * A part an activity keeps on its stack (BaseActivity.addStackElement) for its own lifetime.
 */
public interface StackElement {
}
