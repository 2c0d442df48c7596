// Stand-in for the share SDK's share board: open() lists the platforms in a dialog, and the one
// picked gets the content through its app; the app's answer comes back through
// UMShareAPI.onActivityResult.
package com.umeng.socialize;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {

    private final Activity activity;
    private String text;
    private UMWeb web;
    private UMImage image;
    private SHARE_MEDIA[] displayList = SHARE_MEDIA.values();
    private UMShareListener callback;

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction withText(String text) {
        this.text = text;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.web = web;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.image = image;
        return this;
    }

    public ShareAction setDisplayList(SHARE_MEDIA... list) {
        displayList = list;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        callback = listener;
        return this;
    }

    /**
     * Shows a plain AlertDialog of enum names, where Umeng's open shows its own share board of
     * platform icons.
     */
    public void open() {
        String[] names = new String[displayList.length];
        for (int i = 0; i < names.length; i++) {
            names[i] = displayList[i].name();
        }
        new AlertDialog.Builder(activity)
                .setItems(names, (dialog, which) -> share(displayList[which]))
                .setOnCancelListener(dialog -> callback.onCancel(null))
                .show();
    }

    /**
     * Sends the content to the platform's app as an ACTION_SEND intent, where Umeng goes through
     * that platform's SDK.
     */
    private void share(final SHARE_MEDIA media) {
        callback.onStart(media);
        UMShareAPI api = UMShareAPI.get(activity);
        if (!api.isInstall(activity, media)) {
            callback.onError(media, UMShareAPI.notInstalled(media));
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, text);
        UMImage picture = image;
        if (web != null) {
            intent.putExtra("url", web.url).putExtra(Intent.EXTRA_TITLE, web.title).putExtra("description", web.description);
            picture = web.thumb;
        }
        if (picture != null) {
            intent.putExtra(Intent.EXTRA_STREAM, picture.uri);
        }
        api.request(activity, media, intent, (resultCode, data) -> {
            if (resultCode == Activity.RESULT_OK) {
                callback.onResult(media);
            } else {
                callback.onCancel(media);
            }
        });
    }
}
