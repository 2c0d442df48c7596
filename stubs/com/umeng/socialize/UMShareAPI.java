// Stand-in for the share SDK's entry point: sign-in and share are not rebuilt. A login or share
// request goes to the platform's app with startActivityForResult, and the app's answer comes back
// through onActivityResult under the request code that this class gave it.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.EnumSet;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public class UMShareAPI {

    /** What the other app's answer does for a pending login or share. */
    interface Answer {
        void onAnswer(int resultCode, Intent data);
    }

    static final int ACTION_AUTH = 0;
    static final int ACTION_DELETE = 1;

    private static UMShareAPI instance;

    private final Context app;
    private final Set<SHARE_MEDIA> authorized = EnumSet.noneOf(SHARE_MEDIA.class);
    private final Map<Integer, Answer> pending = new HashMap<>();
    // Clear of MainActivity's own request codes 1 to 3.
    private int nextRequestCode = 0x5100;

    private UMShareAPI(Context app) {
        this.app = app;
    }

    public static UMShareAPI get(Context context) {
        Context app = context.getApplicationContext();
        if (instance == null || instance.app != app) {
            instance = new UMShareAPI(app);
        }
        return instance;
    }

    public boolean isInstall(Activity activity, SHARE_MEDIA media) {
        try {
            activity.getPackageManager().getPackageInfo(media.app, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    /**
     * Counts only logins finished through this object, held in memory; Umeng's isAuthorize also
     * counts an authorization saved in an earlier run.
     */
    public boolean isAuthorize(Activity activity, SHARE_MEDIA media) {
        return authorized.contains(media);
    }

    public void deleteOauth(Activity activity, SHARE_MEDIA media, UMAuthListener listener) {
        authorized.remove(media);
        listener.onComplete(media, ACTION_DELETE, new HashMap<String, String>());
    }

    /**
     * Asks the platform's app directly through an intent, where Umeng's getPlatformInfo goes
     * through that platform's own SDK.
     */
    public void getPlatformInfo(Activity activity, final SHARE_MEDIA media, final UMAuthListener listener) {
        listener.onStart(media);
        if (!isInstall(activity, media)) {
            listener.onError(media, ACTION_AUTH, notInstalled(media));
            return;
        }
        request(activity, media, new Intent("com.umeng.socialize.LOGIN"), (resultCode, data) -> {
            if (resultCode != Activity.RESULT_OK) {
                listener.onCancel(media, ACTION_AUTH);
                return;
            }
            Map<String, String> info = new HashMap<>();
            Bundle extras = data == null ? null : data.getExtras();
            if (extras != null) {
                for (String key : extras.keySet()) {
                    info.put(key, String.valueOf(extras.get(key)));
                }
            }
            authorized.add(media);
            listener.onComplete(media, ACTION_AUTH, info);
        });
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        Answer answer = pending.remove(requestCode);
        if (answer != null) {
            answer.onAnswer(resultCode, data);
        }
    }

    void request(Activity activity, SHARE_MEDIA media, Intent intent, Answer answer) {
        int requestCode = nextRequestCode++;
        pending.put(requestCode, answer);
        intent.setPackage(media.app).putExtra("app_id", PlatformConfig.appIds.get(media.app));
        activity.startActivityForResult(intent, requestCode);
    }

    static Throwable notInstalled(SHARE_MEDIA media) {
        return new Throwable(media + " needs " + media.app + ", which is not installed");
    }
}
