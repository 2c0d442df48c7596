/*
 * Bridges a Unity game to Android services. Unity calls the public methods, and each one reports
 * back later by sending "name|code|...|uuid" strings to the BridgeHelper object's callback method,
 * with code 0 for success, 1 for error and 2 for cancel. Deep links and push extras that arrive in
 * onCreate or onNewIntent go to BridgeHelper's notification method instead. Login, share and
 * authorization use the UMShareAPI instance made in onCreate. Image picking is a chain of three
 * activity results, keyed by the request-code constants, that share pickUuid across the steps.
 */
package com.rennoza.unity;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.telephony.TelephonyManager;

import cn.jpush.android.api.JPushInterface;

import com.shuyufu.wappay.SyfPay;
import com.shuyufu.wappay.interfaces.ISyfPayListener;
import com.umeng.socialize.PlatformConfig;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;
import com.unity3d.player.UnityPlayer;
import com.unity3d.player.UnityPlayerActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Map;
import java.util.Vector;

public class MainActivity extends UnityPlayerActivity {

    /**
     * Share SDK handle obtained in onCreate; the login, share and authorization methods all go
     * through it.
     */
    private UMShareAPI mShare;
	/**
	 * Uuid of the pending pickImage request, echoed in every pickImage callback; a second
	 * pickImage before the first finishes overwrites it, so only one pick can be tracked at a
	 * time.
	 */
	private String pickUuid;
	private int quickSDKInitState;

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{
		super.onCreate(savedInstanceState);
		
		// Registers the QQ and WeChat app credentials with the share SDK so the login and share
		// methods can reach those platforms.
		PlatformConfig.setQQZone("YOUR_QQ_APP_ID", "YOUR_QQ_APP_KEY");
		PlatformConfig.setWeixin("YOUR_WEIXIN_APP_ID", "YOUR_WEIXIN_APP_SECRET");

		mShare = UMShareAPI.get(this);
		
	    // A launch by deep link forwards the full URL as "receiveSchema|<url>", so a link that
	    // opens the app still reaches Unity.
	    Intent intent = getIntent();
		Uri uri = intent.getData();
		if(uri != null)
		{
			String url = intent.getDataString();
			UnityPlayer.UnitySendMessage("BridgeHelper", "notification", "receiveSchema|" + url);
		}
		// Clearing the data means later getIntent() calls no longer carry the link, so it is not
		// reported again.
		intent.setData(null);
		
		// The extras include the notification bundle when PushMessageHandler.openAPP starts this
		// activity; sendPushMessage forwards them only if a JPush title, alert or extra field is
		// present, and then all shown notifications are dismissed.
		Bundle extras = intent.getExtras();
		if (extras != null) {
			PushMessageHandler.sendPushMessage(extras);
			
			JPushInterface.clearAllNotifications(getApplicationContext());
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) 
	{
		super.onActivityResult(requestCode, resultCode, data);
	    // The share SDK's login, authorization and share listeners fire only when the result of
	    // the QQ or WeChat screen is handed on here.
	    mShare.onActivityResult(requestCode, resultCode, data);
	    
		// The three image request codes form the pick chain: a camera or gallery result leads to
		// the crop screen (zoomImage), and the crop result is decoded and saved; other request
		// codes are left to the share SDK.
		if (requestCode == PhotoCamera || requestCode == PhotoGallery || requestCode == PhotoCompress)
		{
			if (requestCode == PhotoCamera)
			{
				// The camera returns no image data here; it wrote avatar.jpg in external storage
				// through the EXTRA_OUTPUT uri set in pickImage, so that same file is reopened as
				// the crop input.
				if (resultCode == RESULT_OK) 
				{
					File tempFile = new File(Environment.getExternalStorageDirectory(), CameraFileName);
					Uri contentUri = adapterURL(tempFile);
					zoomImage(contentUri);
				}
				else
				{
					UnityPlayer.UnitySendMessage("BridgeHelper", "callback", "pickImage|1|用户取消操作|" + pickUuid);
				}
			}
			else if (requestCode == PhotoGallery) 
			{
				// The gallery branch tests for returned data instead of resultCode; a cancelled
				// pick comes back with no intent and is reported as status 1.
				if (data != null)
				{
					zoomImage(data.getData());
				}
				else
				{
					UnityPlayer.UnitySendMessage("BridgeHelper", "callback", "pickImage|1|用户取消操作|" + pickUuid);
				}
			}
			else if (requestCode == PhotoCompress) 
			{
				if (resultCode == RESULT_OK) 
				{
					// zoomImage told the crop screen to write avatar_zoom.jpg at the external
					// storage root; it is read back as a bitmap, and saveBitmap then copies it
					// into the app's files directory and reports success.
					try {
						File tempFile = new File(Environment.getExternalStorageDirectory(), CompressFileName);
						InputStream cropStream = getContentResolver().openInputStream(Uri.fromFile(tempFile));
						Bitmap resultPic = BitmapFactory.decodeStream(cropStream);
						cropStream.close();
						saveBitmap(resultPic);
					} catch (Exception e) {
						e.printStackTrace();
						// Open or decode failures become status 1 with the exception text appended
						// right after the fixed message, as "pickImage|1|<text><message>|<uuid>".
						UnityPlayer.UnitySendMessage("BridgeHelper", "callback", "pickImage|1|压缩图片出错" + e.getMessage() + "|" + pickUuid);
					}
				}
				else
				{
					UnityPlayer.UnitySendMessage("BridgeHelper", "callback", "pickImage|1|用户取消操作|" + pickUuid);
				}
				
			}
		}
	}
	
	@Override
	protected void onNewIntent(Intent intent) 
	{
		super.onNewIntent(intent);
		
		// setIntent makes later getIntent() calls return this newer intent instead of the one the
		// activity started with.
		setIntent(intent);
		
		// Same deep-link and push handling as onCreate, for links and notification taps that
		// arrive while the activity is already running.
		Uri uri = intent.getData();
		if(uri != null)
		{
			String url = intent.getDataString();
			UnityPlayer.UnitySendMessage("BridgeHelper", "notification", "receiveSchema|" + url);
		}
		intent.setData(null);
		
		Bundle extras = intent.getExtras();
		if (extras != null) {
			PushMessageHandler.sendPushMessage(extras);
			
			JPushInterface.clearAllNotifications(getApplicationContext());
		}
	}
	
	public boolean wxIsInstall()
	{
		return mShare.isInstall(this, SHARE_MEDIA.WEIXIN);
	}
	
	public boolean qqIsInstall()
	{
		return mShare.isInstall(this, SHARE_MEDIA.QQ);
	}
	
	/**
	 * Any type other than "wx" selects QQ, so "qq", "qqZone" or an unknown string all check the QQ
	 * authorization.
	 */
	public boolean isOauth(String type)
	{
		SHARE_MEDIA resultMedia = SHARE_MEDIA.QQ;
		if (type.equals("wx"))
		{
			resultMedia = SHARE_MEDIA.WEIXIN;
		}
		return mShare.isAuthorize(this, resultMedia);
	}
	
	/**
	 * Revokes the stored authorization for WeChat ("wx") or else QQ, and reports deleteOauth with
	 * status 0, status 1 plus the error message, or status 2.
	 */
	public void deleteOauth(String type, final String uuid)
	{
		SHARE_MEDIA resultMedia = SHARE_MEDIA.QQ;
		if (type.equals("wx"))
		{
			resultMedia = SHARE_MEDIA.WEIXIN;
		}
		mShare.deleteOauth(this, resultMedia, new UMAuthListener() {
			
			@Override
			public void onStart(SHARE_MEDIA share_media) {  }
			
			@Override
			public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) 
			{  
				UnityPlayer.UnitySendMessage("BridgeHelper", "callback", "deleteOauth|0|" + uuid);
			}
			
			@Override
			public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) 
			{  
				UnityPlayer.UnitySendMessage("BridgeHelper", "callback", "deleteOauth|1|" + throwable.getMessage() + "|" + uuid);
			}
			
			@Override
			public void onCancel(SHARE_MEDIA share_media, int i) 
			{  
				UnityPlayer.UnitySendMessage("BridgeHelper", "callback", "deleteOauth|2|" + uuid);
			}
		});
	}
	
	/**
	 * Fetches the user's profile from WeChat or QQ, using the same "wx"-else-QQ choice as isOauth;
	 * on success every returned field is sent.
	 */
	public void thirdLogin(String type, final String uuid)
	{
		SHARE_MEDIA resultMedia = SHARE_MEDIA.QQ;
		if (type.equals("wx"))
		{
			resultMedia = SHARE_MEDIA.WEIXIN;
		}
		
		mShare.getPlatformInfo(this, resultMedia, new UMAuthListener() {
			
			@Override
			public void onStart(SHARE_MEDIA share_media) {  }
			
			@Override
			public void onComplete(SHARE_MEDIA share_media, int i, Map<String, String> map) 
			{  
				// Each entry is appended as "|key:value", so a map {uid=7, gender=m} yields
				// "thirdLogin|0|uid:7|gender:m|<uuid>", in the map's iteration order.
				String result = "";
				for (String key : map.keySet()) 
				{
					result += "|" + key + ":" + map.get(key);
				}
				UnityPlayer.UnitySendMessage("BridgeHelper", "callback", "thirdLogin|0" + result + "|" + uuid);
			}
			
			@Override
			public void onError(SHARE_MEDIA share_media, int i, Throwable throwable) 
			{  
				UnityPlayer.UnitySendMessage("BridgeHelper", "callback", "thirdLogin|1|" + throwable.getMessage() + "|" + uuid);
			}
			
			@Override
			public void onCancel(SHARE_MEDIA share_media, int i) 
			{
				UnityPlayer.UnitySendMessage("BridgeHelper", "callback", "thirdLogin|2|" + uuid);
			}
		});
	}
	
	/**
	 * Opens the share board for a web link. type is a comma-separated list of platform names, so
	 * "qq,wxCircle" becomes [QQ, WEIXIN_CIRCLE]; names other than qq, qqZone, wx and wxCircle are
	 * skipped, and duplicates are kept.
	 */
	public void thirdShare(String type, String url, String title, String content, String image, final String uuid)
	{
		String[] typeNames = type.split(",");
		Vector<SHARE_MEDIA> platforms = new Vector<>();
		for (int i = 0 ; i < typeNames.length ; i ++)
		{
			if (typeNames[i].equals("qq"))
			{
				platforms.add(SHARE_MEDIA.QQ);
			}
			else if (typeNames[i].equals("qqZone"))
			{
				platforms.add(SHARE_MEDIA.QZONE);
			}
			else if (typeNames[i].equals("wx"))
			{
				platforms.add(SHARE_MEDIA.WEIXIN);
			}
			else if (typeNames[i].equals("wxCircle"))
			{
				platforms.add(SHARE_MEDIA.WEIXIN_CIRCLE);
			}
		}
		
		UMWeb web = new UMWeb(url);
		web.setTitle(title);
		web.setDescription(content);
		// The thumbnail is built from the image string as given, unlike thirdSharePicture, which
		// resolves a file in the app's files directory.
		web.setThumb(new UMImage(getApplicationContext(), image));
		
        ShareAction shareAction = new ShareAction(this);
        shareAction.withMedia(web);
        
        // setDisplayList gets one to four platforms in the order listed; with zero or more than
        // four entries none of these branches runs and no display list is set.
        if (platforms.size() == 4)
        {
        	shareAction.setDisplayList(platforms.get(0), platforms.get(1), platforms.get(2), platforms.get(3));
        }
        else if (platforms.size() == 3)
        {
        	shareAction.setDisplayList(platforms.get(0), platforms.get(1), platforms.get(2));
        }
        else if (platforms.size() == 2)
        {
        	shareAction.setDisplayList(platforms.get(0), platforms.get(1));
        }
        else if (platforms.size() == 1)
        {
        	shareAction.setDisplayList(platforms.get(0));
        }
        shareAction.setCallback(new UMShareListener() {
			
			@Override
			public void onStart(SHARE_MEDIA share_media) {  }
			
			@Override
			public void onResult(SHARE_MEDIA share_media) 
			{  
				UnityPlayer.UnitySendMessage("BridgeHelper", "callback", "thirdShare|0|" + uuid);
			}
			
			@Override
			public void onError(SHARE_MEDIA share_media, Throwable throwable) 
			{  
				UnityPlayer.UnitySendMessage("BridgeHelper", "callback", "thirdShare|1|" + throwable.getMessage() + "|" + uuid);
			}
			
			@Override
			public void onCancel(SHARE_MEDIA share_media) 
			{
				UnityPlayer.UnitySendMessage("BridgeHelper", "callback", "thirdShare|2|" + uuid);
			}
		});
        // open() shows the board, and the listener then reports thirdShare with status 0, status 1
        // plus the error message, or status 2.
        shareAction.open();
		
	}
	
	/**
	 * Shares text plus a local picture, with type parsed exactly as in thirdShare.
	 */
	public void thirdSharePicture(String type, String text, String image, final String uuid)
	{
		String[] typeNames = type.split(",");
		Vector<SHARE_MEDIA> platforms = new Vector<>();
		for (int i = 0 ; i < typeNames.length ; i ++)
		{
			if (typeNames[i].equals("qq"))
			{
				platforms.add(SHARE_MEDIA.QQ);
			}
			else if (typeNames[i].equals("qqZone"))
			{
				platforms.add(SHARE_MEDIA.QZONE);
			}
			else if (typeNames[i].equals("wx"))
			{
				platforms.add(SHARE_MEDIA.WEIXIN);
			}
			else if (typeNames[i].equals("wxCircle"))
			{
				platforms.add(SHARE_MEDIA.WEIXIN_CIRCLE);
			}
		}
		
		// image is a file name inside the app's external files directory, where saveBitmap also
		// writes, so "avatar_zoom.jpg" shares the last cropped picture.
		String filePath = getExternalFilesDir(null).getAbsolutePath();
		UMImage sharedImage = new UMImage(this, new File(filePath, image));
		sharedImage.compressStyle = UMImage.CompressStyle.SCALE;
		
        ShareAction shareAction = new ShareAction(this);
        shareAction.withText(text);
        shareAction.withMedia(sharedImage);
        
        // Same one-to-four platform display list as thirdShare.
        if (platforms.size() == 4)
        {
        	shareAction.setDisplayList(platforms.get(0), platforms.get(1), platforms.get(2), platforms.get(3));
        }
        else if (platforms.size() == 3)
        {
        	shareAction.setDisplayList(platforms.get(0), platforms.get(1), platforms.get(2));
        }
        else if (platforms.size() == 2)
        {
        	shareAction.setDisplayList(platforms.get(0), platforms.get(1));
        }
        else if (platforms.size() == 1)
        {
        	shareAction.setDisplayList(platforms.get(0));
        }
        shareAction.setCallback(new UMShareListener() {
			
			@Override
			public void onStart(SHARE_MEDIA share_media) {  }
			
			@Override
			public void onResult(SHARE_MEDIA share_media) 
			{
				UnityPlayer.UnitySendMessage("BridgeHelper", "callback", "thirdSharePicture|0|" + uuid);
			}
			
			@Override
			public void onError(SHARE_MEDIA share_media, Throwable throwable) 
			{
				UnityPlayer.UnitySendMessage("BridgeHelper", "callback", "thirdSharePicture|1|" + throwable.getMessage() + "|" + uuid);
			}
			
			@Override
			public void onCancel(SHARE_MEDIA share_media) 
			{
				UnityPlayer.UnitySendMessage("BridgeHelper", "callback", "thirdSharePicture|2|" + uuid);
			}
		});
        shareAction.open();
	}
	
	/**
	 * Starts a web payment for url through SyfPay and reports thirdPay with status 0, status 1
	 * plus the SDK's message, or status 2.
	 */
	public void thirdPay(String type, String url, final String uuid)
	{
		SyfPay.getIntance(this).toWapPay(url, 1, new ISyfPayListener() {
			
			/**
			支付成功回调
			**/
			@Override
			public void onPaySuccess() {
				UnityPlayer.UnitySendMessage("BridgeHelper", "callback", "thirdPay|0|" + uuid);
			}
			
			/**
			支付失败回调
			**/
			@Override
			public void onPayError(int i, String msg) {
				UnityPlayer.UnitySendMessage("BridgeHelper", "callback", "thirdPay|1|" + msg + "|" + uuid);
			}

			@Override
			public void onPayCancel() {
				UnityPlayer.UnitySendMessage("BridgeHelper", "callback", "thirdPay|2|" + uuid);
			}
		});
	}
    
    /**
     * Binds this device to the account through the JPush alias and to the server through a
     * one-element tag set, then resumes push delivery, which unregisterPush stops.
     */
    public void registerPush(String accountID, String serverID)
    {
    	JPushInterface.setAlias(this, 0, accountID);
    	JPushInterface.resumePush(this);
    	
    	HashSet<String> tagSet = new HashSet<String>();
    	tagSet.add(serverID);
    	JPushInterface.setTags(this, 0, tagSet);
    }
    
    public void unregisterPush()
    {
    	JPushInterface.stopPush(this);
    }
    
    /**
     * Returns the charge as a percentage, or -1 when level or scale is not positive.
     */
    public int MonitorBatteryState() 
    {
		int batteryPercent = -1;
		IntentFilter iFilter = new IntentFilter(Intent.ACTION_BATTERY_CHANGED);
		Intent batteryStatus = getApplicationContext().registerReceiver(null, iFilter);
		// registerReceiver with a null receiver registers nothing and just returns the last sticky
		// battery broadcast.
		int level = batteryStatus.getIntExtra(BatteryManager.EXTRA_LEVEL, 0);
		int scale = batteryStatus.getIntExtra(BatteryManager.EXTRA_SCALE, 0);
		if (level > 0 && scale > 0) {
			// Multiplying before dividing keeps integer precision: level 45 of scale 100 gives 45,
			// and level 3 of scale 5 gives 300/5 = 60; a level of 0 fails the check above and
			// yields -1, not 0.
			batteryPercent = (level * 100) / scale;
		}
		return batteryPercent;
	}
    
    /**
     * Starts the pick chain: "camera" captures a photo and any other type opens the gallery, with
     * the result arriving in onActivityResult under PhotoCamera or PhotoGallery.
     */
    public void pickImage(String type, final String uuid)
    {
    	pickUuid = uuid;
    	if (type.equals("camera"))
    	{
    		try {
				Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
				intent.setAction(MediaStore.ACTION_IMAGE_CAPTURE);
				intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
				File tempFile = new File(Environment.getExternalStorageDirectory(), CameraFileName);
				// adapterURL gives a content uri on Android 7 and later, where handing a file uri
				// to another app throws.
				Uri contentUri = adapterURL(tempFile);
				intent.putExtra(MediaStore.EXTRA_OUTPUT, contentUri);
				startActivityForResult(intent, PhotoCamera);
			} catch (Exception ex) {
		          // A failure to start the camera, such as no app handling the capture action, is
		          // reported at once as status 1 with the exception message.
		          UnityPlayer.UnitySendMessage("BridgeHelper", "callback", "pickImage|1|" + ex.getMessage() + "|" + pickUuid);
			}
    	}
    	else
    	{
            // IMAGE_UNSPECIFIED limits gallery picks to images.
            Intent intent = new Intent(Intent.ACTION_PICK, null);  
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, IMAGE_UNSPECIFIED);
    		startActivityForResult(intent, PhotoGallery);
    	}
    }
    
    /**
     * Returns whether an app accepted the QQ group link built from key; startActivity throws when
     * nothing handles the uri, and that becomes false.
     */
    public boolean joinQQGroup(String key)
    {
    	Intent intent = new Intent();
		intent.setData(Uri.parse("mqqopensdkapi://bizAgent/qm/qr?url=http%3A%2F%2Fqm.qq.com%2Fcgi-bin%2Fqm%2Fqr%3Ffrom%3Dapp%26p%3Dandroid%26k%3D" + key));
		
		boolean result = false;
        try 
        {
            startActivity(intent);
            result = true;
        } catch (Exception e) {
            result = false;
        }
        return result;
    }
    
    public String deviceIMEI()
    {
        TelephonyManager tm = (TelephonyManager) this.getSystemService(Context.TELEPHONY_SERVICE);
        String imei = tm.getDeviceId();
        return imei;
    }
    
    /**
     * Opens the installer for the package file called name in the Download folder under the app's
     * external files directory.
     */
    public void openAPK(String name)
    {
    	Intent i = new Intent(Intent.ACTION_VIEW);
	    String path = getExternalFilesDir(null).getAbsolutePath() + "/Download/" + name;
	    // From Android 7 a file uri cannot be handed to another app, so a FileProvider content uri
	    // with a read grant is used; its authority, the package name plus ".fileprovider", must
	    // match the provider declared for the app.
	    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) 
		{
			File temp = new File(path);
		    i.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			Uri apkUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".fileprovider", temp);
		    i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
		    i.setDataAndType(apkUri, "application/vnd.android.package-archive");
		} 
		else 
		{
			File apkFile = new File(path);
			// Before Android 7 the installer reads the file directly, so it is made readable by
			// all users.
			apkFile.setReadable(true, false);
			i.setDataAndType(Uri.fromFile(apkFile), "application/vnd.android.package-archive");
		}
	    startActivity(i);
    }
    
	/**
	 * Bytes of memory currently available to the system, read from a fresh MemoryInfo on each
	 * call.
	 */
	public long avaliableMemory() 
	{
		ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
		am.getMemoryInfo(mi);
		return mi.availMem;
	}

	/**
	 * Total device memory in bytes.
	 */
	public long totalMemory() 
	{
		ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
		am.getMemoryInfo(mi);
		return mi.totalMem;
	}
	
	/**
	 * True when the system reports low memory through the lowMemory flag.
	 */
	public boolean isMemoryWarning()
	{
		ActivityManager am = (ActivityManager) getSystemService(Context.ACTIVITY_SERVICE);
		ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
		am.getMemoryInfo(mi);
		return mi.lowMemory;
	}

    /**
     * Launches the system crop action on the picked image, with the result saved to
     * avatar_zoom.jpg at the external storage root and returned under PhotoCompress.
     */
    private void zoomImage(Uri uri) {
      Intent intent = new Intent("com.android.camera.action.CROP");
      intent.setDataAndType(uri, "image/*");
      intent.putExtra("crop", "true");
      //启动intent时，增加读写权限
      intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
      intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
      // A 1:1 aspect ratio and a 200x200 output give a square 200-pixel image.
      intent.putExtra("aspectX", 1);
      intent.putExtra("aspectY", 1);
      intent.putExtra("outputX", 200);
      intent.putExtra("outputY", 200);
      intent.putExtra("output", Uri.fromFile(new File(Environment.getExternalStorageDirectory(), CompressFileName)));
      intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
      startActivityForResult(intent, PhotoCompress);
    }  
    
    /**
     * Writes the cropped bitmap as JPEG at quality 80 to avatar_zoom.jpg in the app's external
     * files directory, replacing any earlier file, then reports success with that name, which
     * thirdSharePicture accepts as its image.
     */
    private void saveBitmap(Bitmap bitmap) throws IOException
    {
    	boolean isSucceed = true;
        try { 
    		String targetPath = getExternalFilesDir(null).getAbsolutePath();
    		File targetDir = new File(targetPath);
    		// The directory is created if it is absent so the FileOutputStream can open the file.
    		if (!targetDir.exists())
    		{
    			targetDir.mkdirs();
    		}
        	FileOutputStream outputStream = new FileOutputStream(targetPath + "/" + CompressFileName);
        	bitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream);
    		outputStream.flush();  
    		outputStream.close();  
        }  
        catch (IOException e)
        {  
          // A write error sends status 1 and clears isSucceed, so only one of the two messages is
          // sent.
          UnityPlayer.UnitySendMessage("BridgeHelper", "callback", "pickImage|1|未找到SD卡" + e.getMessage() + "|" + pickUuid);
          isSucceed = false;
        }
        
        if (isSucceed)
        {
        	UnityPlayer.UnitySendMessage("BridgeHelper", "callback", "pickImage|0|" + CompressFileName + "|" + pickUuid);
        }
    }
    
    /**
     * Picks how to hand a file to another app: a FileProvider content uri on Android 7 and later,
     * and a plain file uri before that.
     */
    private Uri adapterURL(File file)
    {
    	Uri contentUri;
	    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) 
		{
		    contentUri = FileProvider.getUriForFile(this, getApplicationContext().getPackageName() + ".fileprovider", file);
		} 
		else 
		{
		    contentUri = Uri.fromFile(file);
		}
	    return contentUri;
    }
    
    /**
     * Request codes that route onActivityResult through the image pick chain.
     */
    public static final int PhotoCamera = 1;
    public static final int PhotoGallery = 2;
    public static final int PhotoCompress = 3;
    /**
     * The camera writes CameraFileName and the crop writes CompressFileName at the external
     * storage root; saveBitmap then stores a second CompressFileName in the app's files directory.
     */
    public static final String CameraFileName = "avatar.jpg";
    public static final String CompressFileName = "avatar_zoom.jpg";
    public static final String IMAGE_UNSPECIFIED = "image/*";  
}
