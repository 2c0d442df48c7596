/*
 * Receives JPush broadcasts. A notification that arrives is forwarded to Unity at once, and a
 * tapped notification starts MainActivity with the push bundle as extras, which MainActivity
 * forwards again through sendPushMessage.
 */
package com.rennoza.unity;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.unity3d.player.UnityPlayer;

public class PushMessageHandler extends BroadcastReceiver {

	/**
	 * Sends "receivePush|title|alert|extra" when any of the three fields exists; absent ones
	 * appear as the text "null", so only a title of "Hi" gives "receivePush|Hi|null|null".
	 */
	public static void sendPushMessage(Bundle bundle) {
		String title = bundle.getString("cn.jpush.android.NOTIFICATION_CONTENT_TITLE");
		String description = bundle.getString("cn.jpush.android.ALERT");
		String content = bundle.getString("cn.jpush.android.EXTRA");
		if (title != null || description != null || content != null) {
			UnityPlayer.UnitySendMessage("BridgeHelper", "notification", "receivePush|" + title + "|" + description + "|" + content);
		}
	}

	private static void openAPP(Context context, Bundle bundle) {
		Intent mIntent = new Intent(context, MainActivity.class);
		mIntent.putExtras(bundle);
		// NEW_TASK is needed because a receiver's context is not an activity.
		mIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		context.startActivity(mIntent);
	}

	@Override
	public void onReceive(Context context, Intent intent) {
		try {
			Bundle bundle = intent.getExtras();
			if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {

			} else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {

			} else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {

				sendPushMessage(bundle);
				
			} else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {

				openAPP(context, bundle);
			}
		} catch (Exception e) {
			
		}

	}
}
