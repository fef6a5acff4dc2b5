/*
 * Follows photos from each source of the select-photos screen to the review screen: device photos
 * picked in the grid, a photo downloaded through the Google Drive screen, and files chosen in the
 * Dropbox chooser. Each picker test starts the picker activity with the intent the select screen
 * issued. It then feeds the result back with receiveResult, as the system would, taps Next, and
 * checks through reviewed the image list and product that the review screen received.
 */
package com.seldetor.soorty.selectphotos;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.ListView;

import com.dropbox.chooser.android.DbxChooserActivity;
import com.seldetor.soorty.R;
import com.seldetor.soorty.activities.Selected_Photos_Lists;
import com.seldetor.soorty.dropboxChooser.Select_Photo_DropBox;
import com.seldetor.soorty.googleDrive.GoogleDriveActivity;
import com.seldetor.soorty.models.Product;
import com.seldetor.soorty.selectphotos.model.SelectModel;
import com.seldetor.soorty.selectphotos.view.SelectPhoto_Drive;
import com.seldetor.soorty.selectphotos.view.SelectPhoto_Photos;
import com.seldetor.soorty.selectphotos.view.SelectPhotos;
import com.seldetor.soorty.utills.AppConstant;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.util.List;
import java.util.Scanner;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 6: photos from the device, Google Drive and Dropbox reach the review screen. */
public class ChoosePhotosTest extends PhotosTestBase {

    /**
     * getSerializableExtra returns Serializable, so the cast to a typed list cannot be checked.
     */
    @SuppressWarnings("unchecked")
    private List<SelectModel> reviewed(Selected_Photos_Lists lists) {
        RecyclerView list = lists.findViewById(R.id.recycler_view_select_images);
        List<SelectModel> images = (List<SelectModel>) lists.getIntent().getSerializableExtra(AppConstant.IMAGES_LIST);
        // The review list must show one row per image passed in, and the product carried along
        // must be 102.
        assertEquals(images.size(), list.getAdapter().getItemCount());
        assertEquals("102", ((Product) lists.getIntent()
                .getSerializableExtra("product_data")).getPrdct_id());
        return images;
    }

    @Test
    public void devicePhotosTappedReachReview() throws Exception {
        // Three 40 by 30 device photos fill grid rows 0 to 2; b's path is not kept because b ends
        // up unselected.
        String a = devicePhoto("a.png", 40, 30);
        devicePhoto("b.png", 40, 30);
        String c = devicePhoto("c.png", 40, 30);
        SelectPhotos select = selectPhotos();
        View tab = fragment(select, SelectPhoto_Photos.class).getView();
        RecyclerView grid = tab.findViewById(R.id.recycler_view);
        row(grid, 0).performClick();
        row(grid, 1).performClick();
        // A second tap on row 1 deselects it, so its overlay is gone while row 0's stays visible.
        row(grid, 1).performClick();
        row(grid, 2).performClick();
        assertEquals(View.VISIBLE, row(grid, 0).findViewById(R.id.ll_transparent).getVisibility());
        assertEquals(View.GONE, row(grid, 1).findViewById(R.id.ll_transparent).getVisibility());
        tab.findViewById(R.id.ll_next).performClick();
        List<SelectModel> images = reviewed(next(select, Selected_Photos_Lists.class));
        assertEquals(2, images.size());
        assertEquals("file://" + a, images.get(0).getImageUrl());
        assertEquals("file://" + c, images.get(1).getImageUrl());
    }

    @Test
    public void driveDownloadReachesReview() throws Exception {
        SelectPhotos select = selectPhotos();
        View tab = fragment(select, SelectPhoto_Drive.class).getView();
        tab.findViewById(R.id.btn_photos_icon).performClick();
        // The test starts the Drive screen with the very intent the select screen issued, so the
        // result can be delivered against that request.
        Intent request = shadowOf(select).getNextStartedActivity();
        GoogleDriveActivity drive = start(GoogleDriveActivity.class, request);
        WebView web = drive.findViewById(R.id.webview_drive);
        String page;
        // The page the WebView was told to load is fetched directly, and its first href is taken
        // as the photo the user taps.
        try (InputStream in = new URL(shadowOf(web).getLastLoadedUrl()).openStream()) {
            page = new Scanner(in, "UTF-8").useDelimiter("\\A").next();
        }
        Matcher link = Pattern.compile("href=\"([^\"]+)\"").matcher(page);
        assertTrue(link.find());
        // The user taps the first photo link on the Drive page.
        shadowOf(web).getWebViewClient().shouldOverrideUrlLoading(web, link.group(1));
        // The Drive screen finishes once the download is done; its OK result is then delivered to
        // the select screen with no data.
        waitFor("the download", drive::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(drive).getResultCode());
        shadowOf(select).receiveResult(request, Activity.RESULT_OK, null);

        tab.findViewById(R.id.ll_next).performClick();
        List<SelectModel> images = reviewed(next(select, Selected_Photos_Lists.class));
        assertEquals(1, images.size());
        // Unlike device photos, the Drive image arrives as a plain file path, which is why it can
        // be opened as a File and checked to be non-empty.
        assertTrue(images.get(0).getImageUrl(), images.get(0).getImageUrl().endsWith("/dirve_images/drive_beach.png"));
        assertTrue(new File(images.get(0).getImageUrl()).length() > 0);
    }

    @Test
    public void dropboxChoiceReachesReview() {
        SelectPhotos select = selectPhotos();
        View tab = fragment(select, Select_Photo_DropBox.class).getView();
        tab.findViewById(R.id.ll_next).performClick();
        assertEquals("No pics selected....", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(select).getNextStartedActivity());

        tab.findViewById(R.id.tv_drop_box_icon).performClick();
        Intent request = shadowOf(select).getNextStartedActivity();
        DbxChooserActivity chooser = start(DbxChooserActivity.class, request);
        // The chooser's list is the first child of its content view and fills asynchronously,
        // hence the wait for three files.
        ListView files = (ListView) ((android.view.ViewGroup) chooser.findViewById(android.R.id.content)).getChildAt(0);
        waitFor("the Dropbox files", () -> files.getAdapter().getCount() == 3);
        // Position 2 is the third file, which the assertions below show is city.png.
        files.performItemClick(null, 2, 2);
        // The chooser's own result code and intent are passed back unchanged.
        shadowOf(select).receiveResult(request, shadowOf(chooser).getResultCode(), shadowOf(chooser).getResultIntent());
        // A photo whose extension is in capitals is taken too.
        shadowOf(select).receiveResult(request, Activity.RESULT_OK,
                new Intent().setData(Uri.parse(server.baseUrl() + "images/IMG_0042.JPG")));

        tab.findViewById(R.id.ll_next).performClick();
        List<SelectModel> images = reviewed(next(select, Selected_Photos_Lists.class));
        assertEquals(2, images.size());
        // Images keep the order in which their results arrived: the chooser's file first, then the
        // upper-case JPG.
        assertEquals(server.baseUrl() + "images/city.png", images.get(0).getImageUrl());
        assertEquals(server.baseUrl() + "images/IMG_0042.JPG", images.get(1).getImageUrl());
    }
}
