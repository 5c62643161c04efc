package cn.calbetor.module.multitools;

/**
 * Hears a CloseController: on is true once every one of its parts is closed.
 */
public interface OnOffListener {
    void onOnOff(boolean on);
}
