/*
 * Tests the push side: each test broadcasts intents shaped like the push SDK's to this app, runs
 * the main looper so the app's receivers handle them, then checks the Unity messages, the started
 * activity, the posted notification count or the "jpush" preferences that JPushInterface writes.
 */
package com.rennoza.unity;

import static com.rennoza.unity.UnityLog.messages;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.util.List;
import java.util.Set;

/** The push jobs, with the push service's broadcasts played by the test. */
@RunWith(RobolectricTestRunner.class)
public class PushTest {

    private final Application app = RuntimeEnvironment.getApplication();

    /** Sends a broadcast as the push SDK does, with the extras that are not null. */
    private void push(String action, String title, String alert, String extra) {
        // setPackage keeps delivery inside this app; the category is the app's package name.
        Intent intent = new Intent("cn.jpush.android.intent." + action)
                .addCategory("com.tencent.tmgp.rennoza").setPackage(app.getPackageName());
        if (title != null) intent.putExtra("cn.jpush.android.NOTIFICATION_CONTENT_TITLE", title);
        if (alert != null) intent.putExtra("cn.jpush.android.ALERT", alert);
        if (extra != null) intent.putExtra("cn.jpush.android.EXTRA", extra);
        app.sendBroadcast(intent);
        // Broadcasts are handled on the main looper, and idle() runs them now so their effects are
        // visible when push returns.
        shadowOf(Looper.getMainLooper()).idle();
    }

    private void notifyOnce(NotificationManager manager) {
        // Always posts id 1, so a repeat replaces rather than adds; it gives MainActivity one
        // notification to clear.
        manager.notify(1, new Notification.Builder(app, "push").setSmallIcon(android.R.drawable.stat_notify_chat).build());
    }

    @Test
    public void receivedPushGoesToUnity() {
        push("NOTIFICATION_RECEIVED", "Title", "Alert", "{\"room\":3}");
        // A missing title and extra reach Unity as the text null.
        push("NOTIFICATION_RECEIVED", null, "Alert", null);
        // A notification with no title, alert or extra sends nothing, and the REGISTRATION and
        // MESSAGE_RECEIVED actions below are ignored; only the two messages listed arrive.
        push("NOTIFICATION_RECEIVED", null, null, null);
        push("REGISTRATION", "Title", "Alert", "x");
        push("MESSAGE_RECEIVED", "Title", "Alert", "x");

        assertEquals(List.of("BridgeHelper.notification: receivePush|Title|Alert|{\"room\":3}",
                "BridgeHelper.notification: receivePush|null|Alert|null"), messages());
    }

    @Test
    public void openedPushStartsMainActivityWhichForwardsItAndClearsNotifications() {
        push("NOTIFICATION_OPENED", "Title", "Alert", "x");
        // Robolectric only records this start, so the test launches the recorded intent itself
        // below.
        Intent start = shadowOf(app).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), start.getComponent().getClassName());
        // FLAG_ACTIVITY_NEW_TASK is required because the start comes from a receiver's context,
        // not from an activity.
        assertTrue((start.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);

        NotificationManager manager = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        notifyOnce(manager);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, start).setup();
        // Launching with the opened push clears the posted notification, and onNewIntent with the
        // same intent clears the next one.
        assertEquals(0, shadowOf(manager).size());
        notifyOnce(manager);
        controller.newIntent(start);
        assertEquals(0, shadowOf(manager).size());

        String received = "BridgeHelper.notification: receivePush|Title|Alert|x";
        // One opened push, delivered to MainActivity twice, gives two identical messages.
        assertEquals(List.of(received, received), messages());
    }

    @Test
    public void registerPushSetsTheAliasAndOnlyTheServerTagAndResumes() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        // unregisterPush after a first registration marks push stopped; the second registerPush
        // must overwrite alias and tags and resume.
        activity.registerPush("account1", "server1");
        activity.unregisterPush();
        SharedPreferences device = app.getSharedPreferences("jpush", Context.MODE_PRIVATE);
        // The defaults here and below are the opposite of the expected values, so a key that was
        // never written fails the check.
        assertTrue(device.getBoolean("stopped", false));

        activity.registerPush("account2", "server2");
        assertEquals("account2", device.getString("alias", null));
        // Only the server name becomes a tag; the account goes into the alias.
        assertEquals(Set.of("server2"), device.getStringSet("tags", null));
        assertFalse(device.getBoolean("stopped", true));
    }
}
