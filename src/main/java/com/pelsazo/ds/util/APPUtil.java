/*
 * Looks up installed apps through the PackageManager, mapping a visible label to a package name
 * and a package name to its label or versionName. Each method swallows any exception and returns
 * an empty string when nothing matches or the lookup fails.
 */
package com.pelsazo.ds.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

import java.util.List;

public class APPUtil {

	public static String getPackgeNameByAppName(Context context,String appName) {
		final PackageManager pm = context.getPackageManager();
		String appPackgeName = "";
		try {
			// Flag 0 asks for basic package info; the loop checks every installed package in list
			// order and stops at the first exact, case-sensitive label match, so duplicate labels
			// resolve to the earliest one.
			List<PackageInfo> packageInfos = pm.getInstalledPackages(0);
			for (int i = 0; i < packageInfos.size(); i++) {
				PackageInfo pi = packageInfos.get(i);
				if (pi.applicationInfo.loadLabel(pm).toString().equals(appName)) {
					appPackgeName = pi.packageName;
					break;
				}
			}

		} catch (final Exception e) {
		}
		return appPackgeName;
	}

	public static String getAppNameByPackName(Context context, String packName) {
		String appName = "";
		try {
			PackageManager packageManager = context.getPackageManager();
			PackageInfo packageInfo = packageManager.getPackageInfo(packName, 0);
			if (packageInfo != null) {

				appName = packageInfo.applicationInfo.loadLabel(
						packageManager).toString();
			}

		} catch (Exception e) {
		}
		;
		return appName;
	}

	public static String getVersionByPackName(Context context,String packName) {
		String version = "";
		try {
			PackageManager packageManager = context.getPackageManager();
			PackageInfo packageInfo = packageManager.getPackageInfo(packName, 0);
			if (packageInfo != null) {

				String ver = packageInfo.versionName;
				version = ver.toString();
			}

		} catch (Exception e) {
		}
		return version;
	}

}
