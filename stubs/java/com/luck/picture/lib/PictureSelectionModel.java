// Stand-in for PictureSelector 2.x (com.luck.picture.lib.PictureSelectionModel): the selection options
// the app chains, forResult() starting the system picker or camera. Crop is done without a crop
// screen (centre crop to the aspect ratio); compression re-encodes images at most 1280 px as JPEG.
package com.luck.picture.lib;

import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.provider.MediaStore;
import android.text.TextUtils;

import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.config.PictureMimeType;
import com.luck.picture.lib.entity.LocalMedia;
import com.luck.picture.lib.tools.PictureFileUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

/**
 * Holds the chained options; forResult builds a system intent from camera and mimeType and stores
 * this object in the static field last, and PictureSelector.obtainMultipleResult later calls
 * maxCount and process with those options. The real library hands its result back inside the
 * Intent, whereas here a second selection started before the first returns replaces the options
 * the first result is processed with.
 */
public class PictureSelectionModel {
    /** The options of the selection started last, read back by obtainMultipleResult. */
    static PictureSelectionModel last;

    private final PictureSelector selector;
    final int mimeType;
    private final boolean camera;
    final Context context;
    Uri cameraOutput;
    private boolean enableCrop, compress;
    private int aspectX, aspectY;
    private int selectionMode = PictureConfig.MULTIPLE;
    private int maxSelectNum = 9;
    private String compressSavePath;

    PictureSelectionModel(PictureSelector selector, int mimeType, boolean camera) {
        this.selector = selector;
        this.mimeType = mimeType;
        this.camera = camera;
        this.context = selector.getContext().getApplicationContext();
    }

    // isCamera, circleDimmedLayer, freeStyleCropEnabled, previewImage and previewVideo shape the
    // library's own screens, which the system picker and camera replace: accepted, no effect.
    public PictureSelectionModel isCamera(boolean isCamera) {
        return this;
    }

    public PictureSelectionModel enableCrop(boolean enable) {
        enableCrop = enable;
        return this;
    }

    public PictureSelectionModel circleDimmedLayer(boolean circle) {
        return this;
    }

    public PictureSelectionModel freeStyleCropEnabled(boolean freeStyle) {
        return this;
    }

    public PictureSelectionModel withAspectRatio(int x, int y) {
        aspectX = x;
        aspectY = y;
        return this;
    }

    public PictureSelectionModel compress(boolean compress) {
        this.compress = compress;
        return this;
    }

    public PictureSelectionModel compressSavePath(String path) {
        compressSavePath = path;
        return this;
    }

    public PictureSelectionModel selectionMode(int mode) {
        selectionMode = mode;
        return this;
    }

    public PictureSelectionModel maxSelectNum(int max) {
        maxSelectNum = max;
        return this;
    }

    public PictureSelectionModel previewImage(boolean preview) {
        return this;
    }

    public PictureSelectionModel previewVideo(boolean preview) {
        return this;
    }

    int maxCount() {
        return selectionMode == PictureConfig.SINGLE ? 1 : Math.max(1, maxSelectNum);
    }

    public void forResult(int requestCode) {
        Intent intent;
        if (camera && mimeType == PictureMimeType.ofVideo()) {
            intent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
        } else if (camera) {
            intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            ContentValues values = new ContentValues();
            values.put(MediaStore.Images.Media.MIME_TYPE, "image/jpeg");
            try {
                cameraOutput = context.getContentResolver().insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, values);
            } catch (RuntimeException e) {
                cameraOutput = null;
            }
            if (cameraOutput != null) {
                intent.putExtra(MediaStore.EXTRA_OUTPUT, cameraOutput);
                intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
            }
        } else {
            intent = new Intent(Intent.ACTION_GET_CONTENT).addCategory(Intent.CATEGORY_OPENABLE);
            if (mimeType == PictureMimeType.ofImage()) {
                intent.setType("image/*");
            } else if (mimeType == PictureMimeType.ofVideo()) {
                intent.setType("video/*");
            } else {
                intent.setType("*/*");
                intent.putExtra(Intent.EXTRA_MIME_TYPES, new String[]{"image/*", "video/*"});
            }
            if (maxCount() > 1) intent.putExtra(Intent.EXTRA_ALLOW_MULTIPLE, true);
        }
        last = this;
        selector.startForResult(intent, requestCode);
    }

    /** Crops (centre, to the aspect ratio) and compresses a picked image as the options ask. */
    void process(LocalMedia media) {
        File dir = PictureFileUtils.getCacheDir(context);
        String source = media.getPath();
        // Unlike the real crop screen, where the user places the frame, the largest centred frame
        // of the ratio is taken: 4000x3000 at 1:1 gives cw = min(4000, 3000) = 3000, ch =
        // min(3000, 4000) = 3000, offset (500, 0).
        if (enableCrop && aspectX > 0 && aspectY > 0) {
            Bitmap bitmap = decode(source, 2048);
            if (bitmap != null) {
                int w = bitmap.getWidth(), h = bitmap.getHeight();
                int cw = Math.min(w, h * aspectX / aspectY), ch = Math.min(h, w * aspectY / aspectX);
                Bitmap cropped = Bitmap.createBitmap(bitmap, (w - cw) / 2, (h - ch) / 2, Math.max(1, cw), Math.max(1, ch));
                File out = new File(dir, "crop_" + System.currentTimeMillis() + ".jpg");
                if (save(cropped, out, 95)) {
                    media.setCut(true);
                    media.setCutPath(out.getPath());
                    source = out.getPath();
                }
            }
        }
        if (compress) {
            Bitmap bitmap = decode(source, 1280);
            File outDir = TextUtils.isEmpty(compressSavePath) ? dir : new File(compressSavePath);
            outDir.mkdirs();
            File out = new File(outDir, "compress_" + System.currentTimeMillis() + ".jpg");
            if (bitmap != null && save(bitmap, out, 80)) {
                media.setCompressed(true);
                media.setCompressPath(out.getPath());
            }
        }
    }

    private static Bitmap decode(String path, int maxSide) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > maxSide) sample *= 2;
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }

    static boolean save(Bitmap bitmap, File file, int quality) {
        try (OutputStream out = new FileOutputStream(file)) {
            return bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            return false;
        }
    }
}
