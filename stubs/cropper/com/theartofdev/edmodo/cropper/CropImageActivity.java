// Small stand-in for Android-Image-Cropper's CropImageActivity, written from the app's callers.
// It shows no cropping UI: it crops the largest centred rectangle of the asked aspect ratio
// (the whole image when none is set), saves it as a JPEG in the cache folder and returns
// RESULT_OK, or CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE with the exception on any failure.
package com.theartofdev.edmodo.cropper;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

public class CropImageActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CropImage.ActivityResult result;
        int resultCode;
        try {
            result = new CropImage.ActivityResult(crop(), null);
            resultCode = RESULT_OK;
        } catch (Exception e) {
            result = new CropImage.ActivityResult(null, e);
            resultCode = CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE;
        }
        setResult(resultCode, new Intent().putExtra(CropImage.CROP_IMAGE_EXTRA_RESULT, result));
        finish();
    }

    private Uri crop() throws IOException {
        Uri source = getIntent().getData();
        String path = source == null ? null : source.getPath();
        if (path == null || !new File(path).canRead()) {
            throw new FileNotFoundException("Cannot read image " + source);
        }
        Bitmap image = BitmapFactory.decodeFile(path);
        if (image == null) {
            throw new IOException("Cannot decode image " + source);
        }
        int aspectX = getIntent().getIntExtra(CropImage.EXTRA_ASPECT_X, 0);
        int aspectY = getIntent().getIntExtra(CropImage.EXTRA_ASPECT_Y, 0);
        int width = image.getWidth();
        int height = image.getHeight();
        if (aspectX > 0 && aspectY > 0) {
            if ((long) width * aspectY > (long) height * aspectX) {
                width = (int) Math.max(1, (long) height * aspectX / aspectY);
            } else {
                height = (int) Math.max(1, (long) width * aspectY / aspectX);
            }
        }
        Bitmap cropped = Bitmap.createBitmap(image, (image.getWidth() - width) / 2,
                (image.getHeight() - height) / 2, width, height);
        File out = File.createTempFile("cropped_", ".jpg", getCacheDir());
        try (OutputStream stream = new FileOutputStream(out)) {
            if (!cropped.compress(Bitmap.CompressFormat.JPEG, 90, stream)) {
                throw new IOException("Cannot write " + out);
            }
        }
        return Uri.fromFile(out);
    }
}
