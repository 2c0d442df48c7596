/*
 * Tests login, authorization and sharing through the Umeng classes under stubs: a platform counts
 * as installed only after install() adds its app's package to the shadow PackageManager, requests
 * leave as startActivityForResult to that app, answer() plays the app's reply, and the share board
 * is an AlertDialog whose items the test clicks.
 */
package com.rennoza.unity;

import static com.rennoza.unity.UnityLog.messages;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Looper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.util.List;

/** Login, auth and share, with WeChat and QQ played by the test. */
@RunWith(RobolectricTestRunner.class)
public class ShareTest {

    /**
     * These must equal SHARE_MEDIA.app for each platform, since isInstall looks up exactly that
     * package.
     */
    private static final String WECHAT = "com.tencent.mm";
    private static final String QQ = "com.tencent.mobileqq";

    private MainActivity activity;
    private ShadowActivity shadow;

    @Before
    public void launch() {
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadow = shadowOf(activity);
    }

    private void install(String app) {
        // A PackageInfo with only a name is enough, because isInstall only asks getPackageInfo
        // whether the package exists.
        PackageInfo info = new PackageInfo();
        info.packageName = app;
        shadowOf(activity.getPackageManager()).installPackage(info);
    }

    /** The other app's answer to the last request that went to it. */
    private Intent answer(int resultCode, Intent data) {
        // Takes the next unanswered for-result start and returns a result under its request code,
        // which MainActivity's onActivityResult must hand to UMShareAPI for the pending answer to
        // run.
        Intent request = shadow.getNextStartedActivityForResult().intent;
        shadow.receiveResult(request, resultCode, data);
        return request;
    }

    private void shareWebPage() {
        // The unknown platform x is dropped, so the board lists only QQ and WEIXIN.
        activity.thirdShare("qq,wx,x", "https://rennoza.test/p", "Title", "Content", "https://rennoza.test/i.png", "u");
    }

    private ShadowAlertDialog board() {
        // The newest dialog is the board the last share opened, so calling this after a new share
        // gets the new board.
        return shadowOf((AlertDialog) ShadowDialog.getLatestDialog());
    }

    @Test
    public void isInstallFollowsTheInstalledApps() {
        assertFalse(activity.wxIsInstall());
        assertFalse(activity.qqIsInstall());
        install(WECHAT);
        // Each platform checks its own package, so WeChat alone leaves QQ uninstalled.
        assertTrue(activity.wxIsInstall());
        assertFalse(activity.qqIsInstall());
        install(QQ);
        assertTrue(activity.qqIsInstall());
    }

    @Test
    public void thirdLoginAsksTheAppAndForwardsItsAnswer() {
        install(WECHAT);
        activity.thirdLogin("wx", "u");
        // Each extra of the answer reaches Unity as key:value, here uid:7.
        Intent request = answer(Activity.RESULT_OK, new Intent().putExtra("uid", "7"));
        // The request targets WeChat's package and carries the app id registered with
        // PlatformConfig for that package.
        assertEquals(WECHAT, request.getPackage());
        assertEquals("YOUR_WEIXIN_APP_ID", request.getStringExtra("app_id"));

        activity.thirdLogin("wx", "u");
        answer(Activity.RESULT_CANCELED, null);
        // QQ is not installed, so the error comes back at once with no request started, and no
        // answer is needed.
        activity.thirdLogin("qq", "u");

        List<String> messages = messages();
        assertEquals("BridgeHelper.callback: thirdLogin|0|uid:7|u", messages.get(0));
        assertEquals("BridgeHelper.callback: thirdLogin|2|u", messages.get(1));
        assertTrue(messages.get(2), messages.get(2).matches("BridgeHelper.callback: thirdLogin\\|1\\|.*not installed\\|u"));
    }

    @Test
    public void isOauthHoldsFromLoginUntilDeleteOauth() {
        install(WECHAT);
        assertFalse(activity.isOauth("wx"));
        activity.thirdLogin("wx", "u");
        // Any OK answer, even one without extras, authorizes the platform.
        answer(Activity.RESULT_OK, new Intent());
        assertTrue(activity.isOauth("wx"));
        // Authorization is kept per platform.
        assertFalse(activity.isOauth("qq"));

        activity.deleteOauth("wx", "u");
        assertFalse(activity.isOauth("wx"));
        // Index 1, because the login's own thirdLogin callback is message 0.
        assertEquals("BridgeHelper.callback: deleteOauth|0|u", messages().get(1));
    }

    @Test
    public void thirdShareOffersTheListedPlatformsAndForwardsTheAnswer() {
        install(WECHAT);
        shareWebPage();
        assertArrayEquals(new CharSequence[] {"QQ", "WEIXIN"}, board().getItems());
        // Item 1 is WEIXIN, whose app is installed; the page's url and title go out as extras.
        board().clickOnItem(1);
        Intent request = answer(Activity.RESULT_OK, null);
        assertEquals(WECHAT, request.getPackage());
        assertEquals("https://rennoza.test/p", request.getStringExtra("url"));
        assertEquals("Title", request.getStringExtra(Intent.EXTRA_TITLE));

        shareWebPage();
        board().clickOnItem(1);
        answer(Activity.RESULT_CANCELED, null);
        shareWebPage();
        // Item 0 is QQ, which is not installed, so only the error callback follows.
        board().clickOnItem(0);
        shareWebPage();
        // cancel() posts the dialog's cancel message to the main looper, so idle() is needed
        // before the cancel callback is logged.
        ShadowDialog.getLatestDialog().cancel();
        shadowOf(Looper.getMainLooper()).idle();

        List<String> messages = messages();
        assertEquals("BridgeHelper.callback: thirdShare|0|u", messages.get(0));
        assertEquals("BridgeHelper.callback: thirdShare|2|u", messages.get(1));
        assertTrue(messages.get(2), messages.get(2).matches("BridgeHelper.callback: thirdShare\\|1\\|.*not installed\\|u"));
        // A closed board is reported like a cancelled share, with code 2.
        assertEquals("BridgeHelper.callback: thirdShare|2|u", messages.get(3));
    }

    @Test
    public void thirdSharePictureSendsTheTextAndTheSavedImage() {
        install(WECHAT);
        // wxCircle maps to WEIXIN_CIRCLE alone, which the WeChat app serves.
        activity.thirdSharePicture("wxCircle", "Look", "avatar_zoom.jpg", "u");
        assertArrayEquals(new CharSequence[] {"WEIXIN_CIRCLE"}, board().getItems());
        board().clickOnItem(0);
        Intent request = answer(Activity.RESULT_OK, null);

        assertEquals(WECHAT, request.getPackage());
        assertEquals("Look", request.getStringExtra(Intent.EXTRA_TEXT));
        // The image name resolves to that file in the app's external files dir and is sent as a
        // file URI; the file need not exist for this request.
        assertEquals(Uri.fromFile(new File(activity.getExternalFilesDir(null), "avatar_zoom.jpg")),
                request.getParcelableExtra(Intent.EXTRA_STREAM));
        assertEquals(List.of("BridgeHelper.callback: thirdSharePicture|0|u"), messages());
    }
}
