/*
 * File helpers for photos. saveFile writes a bitmap into a folder, choosing PNG or JPEG from the
 * file name. The delete helpers remove a file or a whole directory tree and return false instead
 * of throwing.
 */
package com.calvalia.tuitui.utils.photo;

import android.graphics.Bitmap;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

public class FileUtil {

    /** Writes the bitmap into dir/fileName, as PNG for a ".png" name and JPEG otherwise. */
    public static File saveFile(Bitmap bitmap, String dir, String fileName) throws IOException {
        if (bitmap == null) {
            throw new IOException("no bitmap to save as " + fileName);
        }
        File folder = new File(dir);
        // mkdirs is only tried when the folder is missing, and if it fails the method throws an
        // IOException.
        if (!folder.exists() && !folder.mkdirs()) {
            throw new IOException("cannot create " + dir);
        }
        File file = new File(folder, fileName);
        Bitmap.CompressFormat format = fileName.toLowerCase().endsWith(".png")
                ? Bitmap.CompressFormat.PNG : Bitmap.CompressFormat.JPEG;
        try (FileOutputStream out = new FileOutputStream(file)) {
            // Quality 100 is the maximum for JPEG; PNG is lossless and ignores it.
            bitmap.compress(format, 100, out);
            out.flush();
        }
        return file;
    }

    /** Deletes a file, or a directory with everything in it. */
    public static boolean safelyDelete(File file) {
        if (file == null || !file.exists()) {
            return false;
        }
        // listFiles is null for a plain file, so only directories recurse. Children go first
        // because delete fails on a non-empty directory.
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                safelyDelete(child);
            }
        }
        return file.delete();
    }

    public static boolean deleteFileSafely(String path) {
        return path != null && safelyDelete(new File(path));
    }
}
