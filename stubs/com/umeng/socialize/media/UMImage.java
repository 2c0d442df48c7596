// Stand-in for the share SDK's image: only where the image is, as a Uri handed to the other app.
package com.umeng.socialize.media;

import android.content.Context;
import android.net.Uri;

import java.io.File;

public class UMImage {

    public enum CompressStyle { SCALE }

    public final Uri uri;
    /**
     * This stub ignores it; Umeng compresses images by it.
     */
    public CompressStyle compressStyle;

    public UMImage(Context context, String url) {
        uri = Uri.parse(url);
    }

    public UMImage(Context context, File file) {
        uri = Uri.fromFile(file);
    }
}
