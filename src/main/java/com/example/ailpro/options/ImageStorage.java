package com.example.ailpro.options;

import android.os.Environment;

import cn.txplay.util.HashUtils;
import com.example.ailpro.util.AppUtils;

public final class ImageStorage {

    public static final String appKey = AppUtils.getCurrentDate();

    /**
     * Evaluated once at class load; the path always ends with a slash, so file names are appended
     * directly.
     */
    public static final String imageDir = Environment.getExternalStorageDirectory().getPath() + "/SystemAILImage/";


    // Local file name: hash of the URL followed by a type suffix (no dot).
    public static String fileNameFor( String url ) {
        // Matching is case-sensitive and anywhere in the URL; ".png" is checked first, and any
        // other URL gets the "demo" suffix.
        return url.indexOf(".png") >= 0 ? String.valueOf(HashUtils.md5(url)) + "png"
                :url.indexOf(".JPEG") >= 0 ? String.valueOf(HashUtils.md5(url)) + "jpg"  :String.valueOf(HashUtils.md5(url)) + "demo";
    }

}
