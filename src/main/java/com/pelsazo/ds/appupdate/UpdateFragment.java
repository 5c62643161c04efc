/*
 * Shows a non-cancelable dialog offering an app update and, on confirm, opens the store app chosen
 * from the device maker or a fallback web page for this app. showFragment packs the description,
 * store name and version code into arguments; onCreate reads them back and onCreateView binds them
 * to the layout and wires the two buttons. Cancel closes both this dialog and CheckVersion's, then
 * stores the version code and description under the overlook keys in the kuaimubiao preferences.
 * OK calls jumpToStoreForUpdate with the activity saved by onAttach, so attachment must happen
 * before any click.
 */
package com.pelsazo.ds.appupdate;

import android.Manifest;
import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Activity;
import android.app.DialogFragment;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.FragmentActivity;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.pelsazo.ds.CheckVersion;
import com.pelsazo.hyquick.R;

/**
 * 版本更新提示对话框
 */
public class UpdateFragment extends DialogFragment {
    private TextView mTvCancel;
    private TextView mTvOk;
    private ProgressBar mProgress;
    /**
     * Set in onAttach by casting the context, so the host must be a FragmentActivity or attaching
     * throws ClassCastException; onDetach does not clear it.
     */
    private FragmentActivity mActivity;
    /**
     * Both storage permissions, requested together with request code 0x01 in
     * checkPermissionAndDownApk.
     */
    public static final String[] mPermission = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE};
    private String brandname;//应用市场名称
    /**
     * Version code from the arguments, written to preferences when the user cancels.
     */
    private int verCode;
    private String packageName;
    private String saveApkPath;
    private boolean isForceUpdate;
    private String apkUrl;
    private String apkName;
    private Activity activity;
    private String desc;

    /**
     * Returns silently when the activity is destroyed, and swallows any exception from building or
     * showing, so in those cases no dialog appears.
     */
    public static void showFragment(Activity activity, String desc, String brandname, int verCode) {
        if (activity.isDestroyed()) {
            return;
        }
        try {
            UpdateFragment updateFragment = new UpdateFragment();


            Bundle bundle = new Bundle();
            bundle.putString("desc", desc);
            bundle.putString("brandname", brandname);
            bundle.putInt("verCode", verCode);

            updateFragment.setArguments(bundle);
            // Back presses and outside taps do not close it; only the two buttons call dismiss.
            updateFragment.setCancelable(false);
            updateFragment.show(activity.getFragmentManager(), "UpdateFragment");
        } catch (Exception e) {


        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setStyle takes effect only before the dialog is created, which is why it runs in
        // onCreate.
        setStyle(STYLE_NO_TITLE, R.style.CenterDialog);
        Bundle bundle = getArguments();
        // Without arguments the text fields stay null and verCode stays 0.
        if (bundle != null) {
            desc = bundle.getString("desc");
            brandname = bundle.getString("brandname");
            verCode = bundle.getInt("verCode");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_update_app, container, false);
        TextView tv_desc = (TextView) mView.findViewById(R.id.tv_desc);
        tv_desc.setText(desc);
        TextView tv_brandname = (TextView) mView.findViewById(R.id.tv_brandname);
        tv_brandname.setText(brandname);

        mTvCancel = (TextView) mView.findViewById(R.id.tv_cancel);
        mTvOk = (TextView) mView.findViewById(R.id.tv_ok);


        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                dismiss();

                CheckVersion.dismiss();
                //忽略该版本
                SharedPreferences kuaimubiao = mActivity.getSharedPreferences("kuaimubiao", Context.MODE_PRIVATE);
                // Two separate edits, each committed synchronously before the next line runs:
                // overlookversion gets verCode and overlookversiondesc gets desc.
                kuaimubiao.edit().putInt("overlookversion", verCode).commit();
                kuaimubiao.edit().putString("overlookversiondesc", desc).commit();

            }
        });
        mTvOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();

                // mActivity is still usable after dismiss because only onAttach changes it.
                jumpToStoreForUpdate(mActivity);

            }
        });


        return mView;
    }

    /**
     * 吊起应用市场去更新
     *
     * @param context 上下文
     */
    public static void jumpToStoreForUpdate(Context context) {
        // Order: an unknown maker goes straight to the web page; a known maker gets its store URI;
        // if starting that store throws, the web page is opened instead.
        String packageName = getStorePackageName(context);
        if (TextUtils.isEmpty(packageName)) {
            //	没有对应手机的应用市场，吊起浏览器跳转到应用宝的页面，进行更新
            openInBrowser(context, "https://sj.qq.com/appdetail/" + APP_PACKAGE_NAME);
            return;
        }

        String appStoreUri = buildStoreUrl(packageName);
        if (TextUtils.isEmpty(appStoreUri)) {
            return;
        }
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(appStoreUri));
            // setPackage restricts the intent to that one store app, so when it is not installed
            // startActivity throws and the catch falls back to the browser.
            intent.setPackage(packageName);
            context.startActivity(intent);
        } catch (Exception e) {
            openInBrowser(context, "https://sj.qq.com/appdetail/" + APP_PACKAGE_NAME);
        }
    }

    /**
     * 获取指定品牌手机的应用市场包名
     *
     * @param context 上下文
     * @return 对应应用市场的包名
     */
    private static String getStorePackageName(Context context) {
        // Lowercases Build.MANUFACTURER so a mixed-case maker name still matches its lowercase
        // label; five makers map to a store package, any other gives null.
        switch (Build.MANUFACTURER.toLowerCase()) {
            case "huawei":
                return "com.huawei.appmarket";
            case "xiaomi":
                return "com.xiaomi.market";
            case "oppo":
                return "com.oppo.market";
            case "vivo":
                return "com.vivo.appstore";
            case "meizu":
                return "com.meizu.mstore";
            default:
                return null;
        }
    }

    /**
     * 构建指定应用市场的链接地址
     *
     * @param packageName 应用市场包名
     * @return 应用市场链接地址
     */
    private static String buildStoreUrl(String packageName) {
        // Each known store package gets its own URI scheme followed by details?id= and the app
        // package; an unmatched name falls back to the web page. A null argument would throw in
        // the switch, which the caller's empty check prevents.
        switch (packageName) {
            case "com.huawei.appmarket":
                return "appmarket://details?id=" + APP_PACKAGE_NAME;
            case "com.xiaomi.market":
                return "market://details?id=" + APP_PACKAGE_NAME;
            case "com.oppo.market":
                return "market://details?id=" + APP_PACKAGE_NAME;
            case "com.vivo.appstore":
                return "appstore://details?id=" + APP_PACKAGE_NAME;
            case "com.meizu.mstore":
                return "mstore://details?id=" + APP_PACKAGE_NAME;
            default:
                return "https://sj.qq.com/appdetail/" + APP_PACKAGE_NAME;
        }
    }

    /**
     * 使用系统自带的浏览器打开指定连接
     *
     * @param context 上下文
     * @param url     指定链接的网址
     */
    private static void openInBrowser(Context context, String url) {
        // No package is set, so the system chooses any app that handles the URL; failure is only
        // printed.
        try {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            context.startActivity(intent);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Package id appended to every store URI and web URL built above.
     */
    private static final String APP_PACKAGE_NAME = "com.pelsazo.hyquick";


    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.mActivity = (FragmentActivity) context;
    }

    @Override
    public void onDetach() {
        super.onDetach();
    }

    @SuppressLint("WrongConstant")
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private void checkPermissionAndDownApk() {
        // Does nothing before onAttach has run.
        if (mActivity == null) {
            return;
        }
        // Downloads only when both storage permissions are granted; otherwise a dialog explains
        // and requests both, and the result goes to the activity's onRequestPermissionsResult. The
        // negative button only closes the dialog.
        if (ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(mActivity, Manifest.permission.READ_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
            //有权限，直接开始下载apk
            CheckVersion.downApk();
        } else {
            new AlertDialog.Builder(mActivity)
                    .setTitle("权限申请")
                    .setCancelable(false)
                    .setMessage("下载更新应用需要文件的读写权限才能下载，请允许文件读写权限。")
                    .setPositiveButton("授权", (dialogInterface, i) -> {
                        //去授权
                        ActivityCompat.requestPermissions(mActivity, mPermission, 0x01);
                    })
                    .setNegativeButton("关闭", (dialogInterface, i) -> {
                    })
                    .show();
        }
    }
}
