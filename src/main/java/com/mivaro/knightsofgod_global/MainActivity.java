/*
 * Extends the Unity activity so that, on creation, it checks that the device and manifest support
 * GCM. It then registers with GCM_SENDER_ID only when no registration id is stored. The new id
 * arrives later in GCMIntentService.onRegistered.
 */
package com.mivaro.knightsofgod_global;

import android.os.Bundle;
import android.util.Log;

import com.google.android.gcm.GCMRegistrar;
import com.unity3d.player.UnityPlayerActivity;

public class MainActivity extends UnityPlayerActivity  {
	
	private final String LOG_TAG = "UNITY_GCM_TEST";

	//Google project id
    public static final String GCM_SENDER_ID = "YOUR_GCM_SENDER_ID";

    private String strRegId = null;
	
	// Called by Android when the Unity Activity is created
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	
		GCMRegistrar.checkDevice(this);
		GCMRegistrar.checkManifest(this);
		
		Log.d(LOG_TAG, "=================================TEST");
        strRegId = GCMRegistrar.getRegistrationId(this);

		// An empty string means the app is not yet registered, so registration is skipped whenever
		// an id already exists.
		if (strRegId == null || strRegId.equals(""))
		{
			GCMRegistrar.register(this, GCM_SENDER_ID);
			Log.d(LOG_TAG, "Sender Id Regist");
		}
		else
		{
			Log.d(LOG_TAG, "Registered Sender Id " + strRegId);
		}
	}
}
