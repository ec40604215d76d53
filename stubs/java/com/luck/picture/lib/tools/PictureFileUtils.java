// Stand-in for PictureSelector 2.x (com.luck.picture.lib.tools.PictureFileUtils): the cache folder
// where picked content, crops and compressed copies are written.
package com.luck.picture.lib.tools;

import android.content.Context;

import java.io.File;

public final class PictureFileUtils {
    private PictureFileUtils() {
    }

    public static File getCacheDir(Context context) {
        File dir = new File(context.getCacheDir(), "picture_selector");
        dir.mkdirs();
        return dir;
    }

    /** Deletes the files this selector left in the cache folder. */
    public static void deleteCacheDirFile(Context context) {
        File[] files = getCacheDir(context).listFiles();
        if (files == null) return;
        for (File file : files) {
            file.delete();
        }
    }
}
