// Stand-in for the GCM client library: passes broadcasts to GCMIntentService.
package com.google.android.gcm;

import android.content.*;

public class GCMBroadcastReceiver extends BroadcastReceiver {
	public void onReceive(Context context, Intent intent) {
		// No wake lock is taken here, unlike the library's receiver.
		context.startService(new Intent(intent).setClassName(context, context.getPackageName() + ".GCMIntentService"));
	}
}
