/*
 * Robolectric tests that start MainActivity, drive its Unity-facing methods through intents,
 * shadows and sticky broadcasts, and check what it sent to Unity through UnityLog.messages(),
 * which reads the "Unity" log tag that Robolectric clears between tests. Image picking is a chain
 * that the test plays step by step: pickImage starts a pick or capture for result, receiveResult
 * feeds that back, MainActivity then starts a crop, and the crop's result produces the single
 * callback. Pay answers come from SyfPay.answerNext, which sets only the next order.
 */
package com.rennoza.unity;

import static com.rennoza.unity.UnityLog.messages;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.telephony.TelephonyManager;

import com.shuyufu.wappay.SyfPay;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private MainActivity activity;
    private ShadowActivity shadow;

    @Before
    public void launch() throws Exception {
        // FileProvider keeps each authority's roots from an earlier test, whose storage dirs are gone.
        Field cache = FileProvider.class.getDeclaredField("sCache");
        // setAccessible is needed because sCache is not public; if the support library has no such
        // field, getDeclaredField throws NoSuchFieldException and every test here fails in setup.
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
        // setup() runs create, start, resume and visible, so each test begins on a resumed
        // activity started with Robolectric's default intent.
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadow = shadowOf(activity);
    }

    private static Intent link(String url) {
        // A browser adds BROWSABLE to a followed link, and resolution only matches a filter that
        // lists every category of the intent, so the resolve check below tests the deep-link
        // filter as a browser would reach it.
        return new Intent(Intent.ACTION_VIEW, Uri.parse(url)).addCategory(Intent.CATEGORY_BROWSABLE);
    }

    @Test
    public void deepLinkReachesUnityAtLaunchAndThroughOnNewIntent() {
        // The launch in launch() sent nothing to Unity, so the list checked below holds only the
        // two links.
        assertEquals(List.of(), messages());
        Intent first = link("rennoza://room?id=3");
        assertEquals(MainActivity.class.getName(),
                activity.getPackageManager().resolveActivity(first, 0).activityInfo.name);

        // The first link arrives with the creating intent and the second through onNewIntent on
        // the same instance; each must give one receiveSchema notification, in that order.
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, first).setup();
        controller.newIntent(link("rennoza://room?id=4"));

        assertEquals(List.of("BridgeHelper.notification: receiveSchema|rennoza://room?id=3",
                "BridgeHelper.notification: receiveSchema|rennoza://room?id=4"), messages());
    }

    @Test
    public void batteryPercentComesFromTheStickyBroadcast() {
        Context app = activity.getApplicationContext();
        // Level 45 on scale 50 is 45 * 100 / 50 = 90 percent.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, 45).putExtra(BatteryManager.EXTRA_SCALE, 50));
        assertEquals(90, activity.MonitorBatteryState());

        // A new sticky broadcast replaces the earlier one, so this one has a scale but no level,
        // and the test expects -1 rather than a percent.
        app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_SCALE, 50));
        assertEquals(-1, activity.MonitorBatteryState());
    }

    @Test
    public void memoryAndDeviceIdAreWhatTheDeviceReports() {
        ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
        // The L suffix keeps the shift in long: as int, 3 << 30 is -1073741824 and 8 << 30 is 0,
        // while here they are 3 GiB and 8 GiB in bytes.
        info.availMem = 3L << 30;
        info.totalMem = 8L << 30;
        info.lowMemory = true;
        shadowOf((ActivityManager) activity.getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(info);
        // Robolectric's TelephonyManager checks READ_PHONE_STATE before returning the device id,
        // so the grant must come before deviceIMEI is called.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.READ_PHONE_STATE);
        shadowOf((TelephonyManager) activity.getSystemService(Context.TELEPHONY_SERVICE)).setDeviceId("861234567890123");

        assertEquals(3L << 30, activity.avaliableMemory());
        assertEquals(8L << 30, activity.totalMemory());
        assertTrue(activity.isMemoryWarning());
        assertEquals("861234567890123", activity.deviceIMEI());
    }

    @Test
    public void joinQQGroupOpensTheGroupLinkOnlyWhenAnAppHandlesIt() {
        // By default Robolectric records startActivity without checking that anything handles it,
        // so the call succeeds and the group link is the next started intent.
        assertTrue(activity.joinQQGroup("k3y"));
        Uri group = shadow.getNextStartedActivity().getData();
        assertEquals("mqqopensdkapi", group.getScheme());
        assertTrue(group.toString().endsWith("k3y"));

        // With activity checks on, startActivity throws ActivityNotFoundException when nothing
        // installed resolves the intent; joinQQGroup must then return false.
        shadowOf(activity.getApplication()).checkActivities(true);
        assertFalse(activity.joinQQGroup("k3y"));
    }

    @Test
    public void openAPKHandsTheDownloadToTheInstallerThroughMyProvider() throws Exception {
        // openAPK takes only the file name and looks under Download in the app's external files
        // dir, so the file is written there first.
        File apk = new File(activity.getExternalFilesDir(null), "Download/game.apk");
        apk.getParentFile().mkdirs();
        byte[] bytes = {'P', 'K', 3, 4};
        Files.write(apk.toPath(), bytes);

        activity.openAPK("game.apk");

        Intent view = shadow.getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("application/vnd.android.package-archive", view.getType());
        assertEquals("content", view.getData().getScheme());
        try (InputStream in = activity.getContentResolver().openInputStream(view.getData())) {
            assertArrayEquals(bytes, in.readAllBytes());
        }
    }

    @Test
    public void galleryPickIsCroppedAndSavedForUnity() throws Exception {
        activity.pickImage("gallery", "u1");
        Intent pick = shadow.getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_PICK, pick.getAction());

        // Any media URI does: the test only checks that it is passed on unchanged as the crop's
        // input.
        Uri picked = Uri.parse("content://media/external/images/media/7");
        shadow.receiveResult(pick, Activity.RESULT_OK, new Intent().setData(picked));
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        assertEquals("com.android.camera.action.CROP", crop.getAction());
        assertEquals(picked, crop.getData());
        assertEquals(1, crop.getIntExtra("aspectX", 0));
        assertEquals(1, crop.getIntExtra("aspectY", 0));
        assertEquals(200, crop.getIntExtra("outputX", 0));
        assertEquals(200, crop.getIntExtra("outputY", 0));
        // The crop app is told to write to avatar_zoom.jpg at the external storage root, as a file
        // URI in the output extra.
        File cropped = new File(Environment.getExternalStorageDirectory(), "avatar_zoom.jpg");
        assertEquals(Uri.fromFile(cropped), crop.getParcelableExtra("output"));

        // The test plays the crop app by writing a real 200 by 200 JPEG to that file; with no file
        // there, the OK crop gives the error case in cancelledPickAndUnreadableCropAreReported.
        try (OutputStream out = new FileOutputStream(cropped)) {
            Bitmap.createBitmap(200, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Null result data is enough, since the cropped image is read from the output file, not
        // from the intent.
        shadow.receiveResult(crop, Activity.RESULT_OK, null);

        // Code 0, the saved file name, then the caller's tag u1 last.
        assertEquals(List.of("BridgeHelper.callback: pickImage|0|avatar_zoom.jpg|u1"), messages());
        // The processed image is kept under the same name in the app's external files dir, where
        // thirdSharePicture in ShareTest expects it.
        assertTrue(new File(activity.getExternalFilesDir(null), "avatar_zoom.jpg").length() > 0);
    }

    @Test
    public void cameraWritesThroughMyProviderAndACancelledCropIsReported() throws Exception {
        activity.pickImage("camera", "u2");
        Intent capture = shadow.getNextStartedActivityForResult().intent;
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, capture.getAction());
        Uri output = capture.getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        assertEquals("com.tencent.tmgp.rennoza.fileprovider", output.getAuthority());
        // Writing as the camera would and finding the 3 bytes in avatar.jpg at the external
        // storage root shows the provider maps this URI to that file.
        try (OutputStream out = activity.getContentResolver().openOutputStream(output)) {
            out.write(new byte[] {1, 2, 3});
        }
        assertEquals(3, new File(Environment.getExternalStorageDirectory(), "avatar.jpg").length());

        shadow.receiveResult(capture, Activity.RESULT_OK, null);
        Intent crop = shadow.getNextStartedActivityForResult().intent;
        assertEquals(output, crop.getData());
        // A cancelled crop is reported with code 1 and the cancel text, the same as a cancelled
        // pick.
        shadow.receiveResult(crop, Activity.RESULT_CANCELED, null);

        assertEquals(List.of("BridgeHelper.callback: pickImage|1|用户取消操作|u2"), messages());
    }

    @Test
    public void cancelledPickAndUnreadableCropAreReported() {
        activity.pickImage("gallery", "u3");
        // A cancelled pick reports code 1 at once and starts no crop.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_CANCELED, null);

        activity.pickImage("gallery", "u4");
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().setData(Uri.parse("content://media/external/images/media/8")));
        // Nothing wrote avatar_zoom.jpg in this test, and earlier tests' storage is gone, so this
        // OK crop leaves nothing to read and gives the error callback.
        shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, null);

        List<String> messages = messages();
        assertEquals("BridgeHelper.callback: pickImage|1|用户取消操作|u3", messages.get(0));
        assertTrue(messages.get(1), messages.get(1).startsWith("BridgeHelper.callback: pickImage|1|压缩图片出错"));
        assertTrue(messages.get(1), messages.get(1).endsWith("|u4"));
        // Exactly two messages, so no success callback follows the error.
        assertEquals(2, messages.size());
    }

    @Test
    public void thirdPayAnswersUnpaidUnlessTheTestSetsTheAnswer() {
        // toWapPay answers synchronously, so each callback is logged before the next order; with
        // no answer set, the order fails with code 1 and the error text.
        activity.thirdPay("wx", "https://pay.rennoza.test/order/1", "u");
        // answerNext covers only the next order and toWapPay resets it to UNPAID afterwards, so
        // PAID gives code 0 and CANCELLED code 2, both without a message.
        SyfPay.answerNext(SyfPay.Answer.PAID);
        activity.thirdPay("wx", "https://pay.rennoza.test/order/2", "u");
        SyfPay.answerNext(SyfPay.Answer.CANCELLED);
        activity.thirdPay("wx", "https://pay.rennoza.test/order/3", "u");

        assertEquals(List.of("BridgeHelper.callback: thirdPay|1|The order was not paid|u",
                "BridgeHelper.callback: thirdPay|0|u",
                "BridgeHelper.callback: thirdPay|2|u"), messages());
    }
}
