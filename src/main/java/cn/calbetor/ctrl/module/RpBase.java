package cn.calbetor.ctrl.module;

/**
 * Common part of every reply of the OCR server: code 0 means success, msg says why not.
 */
public class RpBase {
    public int code = -1;
    public String msg;
}
