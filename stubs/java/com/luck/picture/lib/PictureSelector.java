// Stand-in for PictureSelector 2.x (com.luck.picture.lib.PictureSelector): instead of its own gallery
// and camera screens it starts the system's picker (ACTION_GET_CONTENT) or camera
// (ACTION_IMAGE_CAPTURE / ACTION_VIDEO_CAPTURE), and obtainMultipleResult turns the returned Uris into
// LocalMedia with local file paths (content is copied into the cache), cropped and compressed as the
// last selection asked.
package com.luck.picture.lib;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.provider.OpenableColumns;
import android.support.v4.app.Fragment;
import android.util.Log;
import android.webkit.MimeTypeMap;

import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * create keeps the activity or fragment that starts the chosen intent, and obtainMultipleResult
 * reads no selection list from the Intent as the real library does. Instead it rebuilds the media
 * from ClipData, getData, a thumbnail Bitmap extra or the camera output Uri, capped at maxCount.
 */
public final class PictureSelector {
    private final Activity activity;
    private final Fragment fragment;

    private PictureSelector(Activity activity, Fragment fragment) {
        this.activity = activity;
        this.fragment = fragment;
    }

    public static PictureSelector create(Activity activity) {
        return new PictureSelector(activity, null);
    }

    public static PictureSelector create(Fragment fragment) {
        return new PictureSelector(fragment.getActivity(), fragment);
    }

    public PictureSelectionModel openGallery(int mimeType) {
        return new PictureSelectionModel(this, mimeType, false);
    }

    public PictureSelectionModel openCamera(int mimeType) {
        return new PictureSelectionModel(this, mimeType, true);
    }

    Context getContext() {
        return activity;
    }

    void startForResult(Intent intent, int requestCode) {
        try {
            if (fragment != null) fragment.startActivityForResult(intent, requestCode);
            else activity.startActivityForResult(intent, requestCode);
        } catch (ActivityNotFoundException e) {
            Log.w("PictureSelector", "no app handles " + intent.getAction());
        }
    }

    /** The media the last started selection returned, in the order given (at most maxSelectNum). */
    public static List<LocalMedia> obtainMultipleResult(Intent data) {
        List<LocalMedia> result = new ArrayList<>();
        PictureSelectionModel config = PictureSelectionModel.last;
        if (config == null) return result;
        Context context = config.context;
        List<Uri> uris = new ArrayList<>();
        if (data != null) {
            ClipData clip = data.getClipData();
            if (clip != null) {
                for (int i = 0; i < clip.getItemCount(); i++) uris.add(clip.getItemAt(i).getUri());
            } else if (data.getData() != null) {
                uris.add(data.getData());
            } else if (data.getExtras() != null && data.getExtras().get("data") instanceof Bitmap) {
                File file = new File(PictureFileUtils.getCacheDir(context), "camera_" + System.currentTimeMillis() + ".jpg");
                if (PictureSelectionModel.save((Bitmap) data.getExtras().get("data"), file, 95)) uris.add(Uri.fromFile(file));
            }
        }
        if (uris.isEmpty() && config.cameraOutput != null) uris.add(config.cameraOutput);
        for (int i = 0; i < uris.size() && result.size() < config.maxCount(); i++) {
            Uri uri = uris.get(i);
            String path = toPath(context, uri, i);
            // Items whose content cannot be copied are dropped without notice, so the list can be
            // shorter than what the user picked.
            if (path == null) continue;
            LocalMedia media = new LocalMedia(path, mimeOf(context, uri, path, config.mimeType));
            if (media.getPictureType().startsWith("image")) config.process(media);
            result.add(media);
        }
        return result;
    }

    private static String toPath(Context context, Uri uri, int index) {
        if (uri == null) return null;
        if (uri.getScheme() == null || "file".equals(uri.getScheme())) return uri.getPath();
        String name = null;
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{OpenableColumns.DISPLAY_NAME}, null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) name = cursor.getString(0);
        } catch (RuntimeException ignored) {
        }
        if (name == null) {
            String ext = MimeTypeMap.getSingleton().getExtensionFromMimeType(context.getContentResolver().getType(uri));
            name = "media" + (ext == null ? "" : "." + ext);
        }
        File file = new File(PictureFileUtils.getCacheDir(context), System.currentTimeMillis() + "_" + index + "_" + name);
        try (InputStream in = context.getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
            if (in == null) return null;
            byte[] buffer = new byte[8192];
            for (int n; (n = in.read(buffer)) > 0; ) out.write(buffer, 0, n);
        } catch (IOException | RuntimeException e) {
            Log.w("PictureSelector", "cannot read " + uri, e);
            return null;
        }
        return file.getPath();
    }

    private static String mimeOf(Context context, Uri uri, String path, int mimeType) {
        String mime = "content".equals(uri.getScheme()) ? context.getContentResolver().getType(uri) : null;
        if (mime == null) {
            String ext = MimeTypeMap.getFileExtensionFromUrl(Uri.fromFile(new File(path)).toString());
            mime = MimeTypeMap.getSingleton().getMimeTypeFromExtension(ext.toLowerCase());
        }
        if (mime == null) mime = mimeType == PictureMimeType.ofVideo() ? "video/mp4" : "image/jpeg";
        return mime;
    }
}
