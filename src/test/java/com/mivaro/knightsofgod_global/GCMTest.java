/*
 * Robolectric tests drive MainActivity and GCMIntentService through the GCM stubs. start installs
 * the package that GCMRegistrar.checkDevice looks for, launches the activity and returns the next
 * service intent it started, or null if none was started. pushService imitates a push broadcast,
 * lets the receiver pass it on, then runs GCMIntentService on the forwarded intent. The
 * registration id is kept in the "gcm" shared preferences, so later calls in one test see what
 * earlier ones stored. logged searches ShadowLog output for an exact message.
 */
package com.mivaro.knightsofgod_global;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.Intent;
import android.content.pm.PackageInfo;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;

@RunWith(RobolectricTestRunner.class)
public class GCMTest {
	private final Application app = RuntimeEnvironment.getApplication();

	private Intent start() {
		PackageInfo pushService = new PackageInfo();
		pushService.packageName = "com.google.android.gsf";
		shadowOf(app.getPackageManager()).installPackage(pushService);
		Robolectric.buildActivity(MainActivity.class).setup();
		return shadowOf(app).getNextStartedService();
	}

	private void pushService(String action, String key, String value) {
		app.sendBroadcast(new Intent("com.google.android.c2dm.intent." + action).putExtra(key, value).putExtra("Title", "News"));
		// Broadcasts are delivered only when the main looper runs, so without this no forwarded
		// service intent would be queued yet.
		ShadowLooper.idleMainLooper();
		Robolectric.buildService(GCMIntentService.class, shadowOf(app).getNextStartedService()).create().startCommand(0, 1);
	}

	private boolean logged(String msg) {
		return ShadowLog.getLogs().stream().anyMatch(log -> log.msg.equals(msg));
	}

	@Test
	public void startRegistersSender() {
		assertEquals(MainActivity.GCM_SENDER_ID, start().getStringExtra("sender"));
	}

	@Test(expected = UnsupportedOperationException.class)
	public void startWithoutPushServiceThrows() {
		// No gsf package is installed here, so checkDevice throws.
		Robolectric.buildActivity(MainActivity.class).setup();
	}

	@Test
	public void registrationIsKeptUntilUnregistered() {
		pushService("REGISTRATION", "registration_id", "id-1");
		assertTrue(logged("GCMManager.OnRegistered(id-1)"));
		// Expects no register request while an id is kept.
		assertNull(start());
		// Without a registration_id extra, the stub stores an empty id and calls onUnregistered.
		pushService("REGISTRATION", "unregistered", "");
		assertNotNull(start());
		pushService("REGISTRATION", "error", "timeout");
		assertTrue(logged("onError : timeout"));
	}

	@Test
	public void messageBecomesNotification() {
		pushService("RECEIVE", "Msg", "Siege");
		Notification n = shadowOf((NotificationManager) app.getSystemService("notification")).getAllNotifications().get(0);
		// The title comes from the Title extra and the other three texts from Msg.
		assertEquals("News Siege Siege Siege", n.extras.getString("android.title") + " " + n.tickerText + " " + n.extras.getString("android.text") + " " + n.extras.getString("android.bigText"));
		assertEquals("app_icon", app.getResources().getResourceEntryName(n.getSmallIcon().getResId()));
		assertNotNull(n.getLargeIcon());
		assertNotEquals(0, n.flags & Notification.FLAG_AUTO_CANCEL);
		assertEquals(MainActivity.class.getName(), shadowOf(n.contentIntent).getSavedIntent().getComponent().getClassName());
	}
}
