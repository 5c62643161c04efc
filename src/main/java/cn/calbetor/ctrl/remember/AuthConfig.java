package cn.calbetor.ctrl.remember;

/**
 * Settings the SDK keeps across runs (OcrApp.save): picture folder, the authorisation got from the
 * server and the company's key and token, and the two options.
 */
public class AuthConfig {
    public String sdcardPath = "";
    public String uid = "";
    public String token = "";
    public String pkey = "";
    public String psign = "";
    public boolean prohibit;
    public boolean takeNext;
}
