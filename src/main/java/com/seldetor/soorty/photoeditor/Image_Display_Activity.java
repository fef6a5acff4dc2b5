package com.seldetor.soorty.photoeditor;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;

import com.seldetor.soorty.fragments.Selected_Photos_fragment;
import com.theartofdev.edmodo.cropper.CropImage;

import java.io.File;

/**
 * Crops the photo at Selected_Photos_fragment.mCurrentPhotoPath to the width:height ratio given in
 * the extras. Returns RESULT_OK with "image_url" (the cropped file), or the cropper's error code
 * with the cropper's own result so that the caller can read the error.
 */
public class Image_Display_Activity extends AppCompatActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null) {
            return;
        }
        String path = Selected_Photos_fragment.mCurrentPhotoPath;
        if (path == null) {
            setResult(RESULT_CANCELED);
            finish();
            return;
        }
        int width = getIntent().getIntExtra("width", 1);
        int height = getIntent().getIntExtra("height", 1);
        if (width <= 0 || height <= 0) {
            width = 1;
            height = 1;
        }
        CropImage.activity(toUri(path)).setAspectRatio(width, height).start(this);
    }

    /**
     * The caller strips "file:///" from local photos, which also drops the leading "/".
     */
    private Uri toUri(String path) {
        if (path.startsWith("http://") || path.startsWith("https://") || path.startsWith("content://")
                || path.startsWith("file://")) {
            return Uri.parse(path);
        }
        return Uri.fromFile(new File(path.startsWith("/") ? path : "/" + path));
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == CropImage.CROP_IMAGE_ACTIVITY_REQUEST_CODE) {
            CropImage.ActivityResult result = CropImage.getActivityResult(data);
            if (resultCode == RESULT_OK && result != null && result.getUri() != null) {
                setResult(RESULT_OK, new Intent().putExtra("image_url", result.getUri().toString()));
            } else if (resultCode == CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE) {
                setResult(CropImage.CROP_IMAGE_ACTIVITY_RESULT_ERROR_CODE, data);
            } else {
                setResult(RESULT_CANCELED);
            }
            finish();
        }
    }
}
