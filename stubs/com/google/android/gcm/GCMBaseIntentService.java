// Stand-in for the GCM client library: dispatches intents to the callbacks.
package com.google.android.gcm;

import android.app.Service;
import android.content.*;
import android.os.IBinder;

public abstract class GCMBaseIntentService extends Service {
	protected GCMBaseIntentService(String senderId) {
	}

	protected abstract void onRegistered(Context context, String registrationId);
	protected abstract void onUnregistered(Context context, String registrationId);
	protected abstract void onMessage(Context context, Intent intent);
	protected abstract void onError(Context context, String errorId);

	/**
	 * Callbacks run synchronously here; the library's IntentService runs them on a worker thread.
	 */
	public int onStartCommand(Intent intent, int flags, int startId) {
		String id = intent.getStringExtra("registration_id");
		if (intent.getAction().endsWith("RECEIVE")) {
			onMessage(this, intent);
		} else if (intent.hasExtra("error")) {
			onError(this, intent.getStringExtra("error"));
		} else {
			GCMRegistrar.setRegistrationId(this, id == null ? "" : id);
			if (id == null) onUnregistered(this, intent.getStringExtra("unregistered"));
			else onRegistered(this, id);
		}
		stopSelf(startId);
		return START_NOT_STICKY;
	}

	public IBinder onBind(Intent intent) {
		return null;
	}
}
