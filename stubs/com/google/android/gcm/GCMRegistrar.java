// Stand-in for the GCM client library: checks, registration and the kept id.
package com.google.android.gcm;

import android.content.*;
import android.content.pm.PackageManager.NameNotFoundException;

public final class GCMRegistrar {
	public static void checkDevice(Context context) {
		try {
			context.getPackageManager().getPackageInfo("com.google.android.gsf", 0);
		} catch (NameNotFoundException e) {
			throw new UnsupportedOperationException(e);
		}
	}

	public static void checkManifest(Context context) {
		try {
			context.getPackageManager().getPermissionInfo(context.getPackageName() + ".permission.C2D_MESSAGE", 0);
		} catch (NameNotFoundException e) {
			throw new IllegalStateException(e);
		}
	}

	/**
	 * Unlike the library, no app-version check clears the kept id here.
	 */
	public static String getRegistrationId(Context context) {
		return context.getSharedPreferences("gcm", 0).getString("regId", "");
	}

	public static void register(Context context, String senderId) {
		context.startService(new Intent("com.google.android.c2dm.intent.REGISTER").setPackage("com.google.android.gsf").putExtra("sender", senderId));
	}

	static void setRegistrationId(Context context, String registrationId) {
		context.getSharedPreferences("gcm", 0).edit().putString("regId", registrationId).commit();
	}
}
