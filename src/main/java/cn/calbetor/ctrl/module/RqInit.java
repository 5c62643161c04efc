package cn.calbetor.ctrl.module;

/**
 * Request "init": company key, signature of time + company token, the app's user and the time in
 * seconds.
 */
public class RqInit {
    public String pkey;
    public String psign;
    public String puid;
    public long ptime;
}
