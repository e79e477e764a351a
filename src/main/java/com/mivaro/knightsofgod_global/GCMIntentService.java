/*
 * Receives GCM callbacks for the game. A new registration id is forwarded to Unity, and each
 * incoming message becomes a system notification built from its Title and Msg extras.
 * Unregistration and errors are only logged. Tapping a notification brings MainActivity forward.
 */
package com.mivaro.knightsofgod_global;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.BitmapFactory;
import android.util.Log;

import com.google.android.gcm.GCMBaseIntentService;
import com.unity3d.player.UnityPlayer;

import java.util.Date;

public class GCMIntentService extends GCMBaseIntentService
{
	private final String LOG_TAG = "UNITY_GCM_TEST";

	public GCMIntentService()
	{
		// Matches MainActivity.GCM_SENDER_ID, the sender that activity registers with.
		super("YOUR_GCM_SENDER_ID");
	}

	protected void onRegistered(Context context, String registrationId) {
		Log.d(LOG_TAG, "onRegistered : " + registrationId);
		// A Unity GameObject named GCMManager with an OnRegistered method must be in the loaded
		// scene for the id to reach game code.
		UnityPlayer.UnitySendMessage("GCMManager", "OnRegistered", registrationId);

	}

	protected void onUnregistered(Context context, String registrationId) {
		Log.d(LOG_TAG, "onUnregistered : " + registrationId);
	}

	protected void onMessage(Context context, Intent intent)
	{
		Log.d(LOG_TAG, "onMessage : " );

		String strTitle = intent.getStringExtra("Title");
		String strMsg = intent.getStringExtra("Msg");
		
		NotificationManager notificationManager =
				 (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
		
			Intent notiIntent = new Intent(context, MainActivity.class);
			// CLEAR_TOP with SINGLE_TOP reuses a running MainActivity instead of stacking a new
			// copy.
			notiIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);


			PendingIntent pIntent = PendingIntent.getActivity(context, 0, notiIntent, 0);

			Resources res = this.getResources();
			Notification.Builder builder = new Notification.Builder(context);
			// The icon is resolved by name at runtime, so a drawable named app_icon must exist in
			// the game package.
			builder.setLargeIcon(BitmapFactory.decodeResource(res,
						res.getIdentifier("com.mivaro.knightsofgod_global:drawable/app_icon", null, null)));
			builder.setSmallIcon(res.getIdentifier("com.mivaro.knightsofgod_global:drawable/app_icon", null, null));


			builder.setTicker(strMsg);

			builder.setContentTitle(strTitle);

			builder.setContentText(strMsg);


			builder.setWhen(System.currentTimeMillis());
			builder.setContentIntent(pIntent);

			builder.setAutoCancel(true);

			builder.setStyle(new Notification.BigTextStyle().bigText(strMsg));

			// Notification id derived from the current time in seconds
			int nid = (int)((new Date().getTime()/1000L)%Integer.MAX_VALUE);
			
			// Two messages in the same second get the same nid, so the later notification replaces
			// the earlier one; for example, 1000 ms and 1999 ms both give 1.
			notificationManager.notify(nid, builder.build());
			notificationManager.notify(nid, builder.build());
	}

	protected void onError(Context context, String error)
	{
		Log.d(LOG_TAG, "onError : " + error);
	}
}
