/*
 * Drives the review screen reached by picking device photos: per-photo print counts set with plus
 * and minus, editing one photo through Image_Display_Activity and the cropper, and the counts
 * handed on to UserInputFragment. Robolectric starts no activity by itself, so edit() starts each
 * requested activity by hand and feeds each result back to the one that asked.
 */
package com.seldetor.soorty.selectphotos;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.load.resource.drawable.GlideDrawable;

import com.seldetor.soorty.R;
import com.seldetor.soorty.activities.Selected_Photos_Lists;
import com.seldetor.soorty.fragments.UserInputFragment;
import com.seldetor.soorty.photoeditor.Image_Display_Activity;
import com.seldetor.soorty.selectphotos.model.SelectModel;
import com.seldetor.soorty.utills.AppConstant;
import com.theartofdev.edmodo.cropper.CropImageActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 7: print counts on the review screen, and editing (cropping) one photo. */
public class ReviewPhotosTest extends PhotosTestBase {

    private static TextView count(RecyclerView list, int position) {
        return row(list, position).findViewById(R.id.tv_count);
    }

    /** Taps Edit on a row, waits out the screen's delay and runs the editor and the cropper it starts. */
    private static Activity edit(Selected_Photos_Lists lists, RecyclerView list, int position) {
        row(list, position).findViewById(R.id.tv_edit).performClick();
        // Nothing is started straight from the tap; the request appears only once five seconds of
        // delayed main-looper work have run.
        assertNull(shadowOf(lists).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        Intent editRequest = shadowOf(lists).getNextStartedActivity();
        Image_Display_Activity editor = start(Image_Display_Activity.class, editRequest);
        Intent cropRequest = shadowOf(editor).getNextStartedActivity();
        CropImageActivity cropper = start(CropImageActivity.class, cropRequest);
        // The cropper's result goes to the editor first, which must then be finishing; only after
        // that is the editor's result passed back to the list screen.
        shadowOf(editor).receiveResult(cropRequest, shadowOf(cropper).getResultCode(), shadowOf(cropper).getResultIntent());
        assertTrue(editor.isFinishing());
        shadowOf(lists).receiveResult(editRequest, shadowOf(editor).getResultCode(), shadowOf(editor).getResultIntent());
        return editor;
    }

    @Test
    public void printCountsAndCropOnePhoto() throws Exception {
        devicePhoto("a.png", 40, 30);
        devicePhoto("b.png", 80, 60);
        Selected_Photos_Lists lists = reviewDevicePhotos(2);
        RecyclerView list = lists.findViewById(R.id.recycler_view_select_images);
        ImageView thumbnail = row(list, 0).findViewById(R.id.iv_image);
        // Glide loads the thumbnail asynchronously, so the test waits until a drawable is set
        // before checking its type.
        waitFor("the first thumbnail", () -> thumbnail.getDrawable() != null);
        // A loaded picture, not the error drawable.
        assertTrue(thumbnail.getDrawable() instanceof GlideDrawable);
        // Each row starts at 1. Two pluses take row 0 to 3 and one minus brings it to 2, while
        // minus on row 1 leaves it at 1, so a count does not go below 1.
        assertEquals("1", count(list, 0).getText().toString());
        row(list, 0).findViewById(R.id.tv_plus).performClick();
        row(list, 0).findViewById(R.id.tv_plus).performClick();
        assertEquals("3", count(list, 0).getText().toString());
        row(list, 0).findViewById(R.id.tv_minus).performClick();
        row(list, 1).findViewById(R.id.tv_minus).performClick();
        assertEquals("2", count(list, 0).getText().toString());
        assertEquals("1", count(list, 1).getText().toString());

        Activity editor = edit(lists, list, 1);
        int width = editor.getIntent().getIntExtra("width", 0);
        int height = editor.getIntent().getIntExtra("height", 0);
        assertTrue(width > 0 && height > 0);
        String edited = imageAt(lists, 1);
        // The stored URL is a file Uri; getPath strips the scheme for decodeFile, and edited
        // becomes the failure message if decoding gives null.
        Bitmap cropped = BitmapFactory.decodeFile(Uri.parse(edited).getPath());
        assertNotNull(edited, cropped);
        // The 80x60 photo is cut to the screen's width:height around its centre.
        assertEquals(60, cropped.getHeight());
        // Row 1 holds the 80x60 photo. With extras of width 480 and height 800, for example, the
        // expected crop keeps the full 60 px height and is 60*480/800 = 36 px wide; this form
        // holds only while width:height is narrower than 80:60.
        assertEquals(60 * width / height, cropped.getWidth());

        lists.findViewById(R.id.iv_next_button).performClick();
        // idle() lets the fragment change started by Next take effect before the lookup; counts
        // are joined in row order, so 2 and 1 give "2, 1".
        shadowOf(Looper.getMainLooper()).idle();
        UserInputFragment next = fragment(lists, UserInputFragment.class);
        assertEquals("2, 1", next.getArguments().getString("image_count"));
    }

    @Test
    public void failedCropKeepsThePhotoAndSaysSo() throws Exception {
        String path = devicePhoto("a.png", 40, 30);
        Selected_Photos_Lists lists = reviewDevicePhotos(1);
        assertTrue(new File(path).delete());
        edit(lists, lists.findViewById(R.id.recycler_view_select_images), 0);
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().startsWith("Image edit failed: "));
        assertEquals("file://" + path, imageAt(lists, 0));
    }

    @Test
    public void leavingBeforeTheEditorOpensDropsTheEdit() throws Exception {
        devicePhoto("a.png", 40, 30);
        Selected_Photos_Lists lists = reviewDevicePhotos(1);
        row(lists.findViewById(R.id.recycler_view_select_images), 0).findViewById(R.id.tv_edit).performClick();
        // Tapping Edit shows a dialog; cancelling it and leaving the screen before the delay ends
        // must start no editor.
        ShadowDialog.getLatestDialog().cancel();
        lists.onBackPressed();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        assertNull(shadowOf(lists).getNextStartedActivity());
    }

    @SuppressWarnings("unchecked")
    private static String imageAt(Selected_Photos_Lists lists, int position) {
        // getSerializable returns Serializable, hence the unchecked cast to the list of
        // SelectModel.
        List<SelectModel> images = (List<SelectModel>) lists.getSupportFragmentManager().getFragments().get(0)
                .getArguments().getSerializable(AppConstant.IMAGES_LIST);
        return images.get(position).getImageUrl();
    }
}
