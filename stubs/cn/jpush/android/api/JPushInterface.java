// Stand-in for the push SDK: the push service is not rebuilt. What the service would hold for this
// device (alias, tags, whether push is stopped) is kept in the app's SharedPreferences "jpush".
package cn.jpush.android.api;

import android.app.NotificationManager;
import android.content.Context;
import android.content.SharedPreferences;

import java.util.Set;

public class JPushInterface {

    private static SharedPreferences.Editor edit(Context context) {
        return context.getSharedPreferences("jpush", Context.MODE_PRIVATE).edit();
    }

    /**
     * Only saves the alias locally; JPush sends it to its server and reports the result to its
     * receiver.
     */
    public static void setAlias(Context context, int sequence, String alias) {
        edit(context).putString("alias", alias).apply();
    }

    public static void setTags(Context context, int sequence, Set<String> tags) {
        edit(context).putStringSet("tags", tags).apply();
    }

    public static void resumePush(Context context) {
        edit(context).putBoolean("stopped", false).apply();
    }

    public static void stopPush(Context context) {
        edit(context).putBoolean("stopped", true).apply();
    }

    public static void clearAllNotifications(Context context) {
        ((NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE)).cancelAll();
    }
}
