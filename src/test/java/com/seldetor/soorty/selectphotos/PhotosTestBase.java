/*
 * Shared base for the photo-selection tests. Before each test it signs in and builds the Intent
 * that starts SelectPhotos, fetching the product as user 1 through the app's own ApiClient. Its
 * helpers start SelectPhotos, find a fragment by class, force a RecyclerView row into being, and
 * save real PNG files through the media store. They can also tap photos on the Photos tab through
 * to the Selected_Photos_Lists review screen.
 */
package com.seldetor.soorty.selectphotos;

import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.provider.MediaStore;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.seldetor.soorty.AppTestBase;
import com.seldetor.soorty.R;
import com.seldetor.soorty.REST.ApiClient;
import com.seldetor.soorty.REST.ApiInterface;
import com.seldetor.soorty.activities.Selected_Photos_Lists;
import com.seldetor.soorty.models.Product;
import com.seldetor.soorty.selectphotos.view.SelectPhoto_Photos;
import com.seldetor.soorty.selectphotos.view.SelectPhotos;
import com.seldetor.soorty.utills.AppConstant;

import org.junit.Before;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.OutputStream;

import static org.robolectric.Shadows.shadowOf;

/** Opens SelectPhotos with the extras its openers give it, and walks on to the review screen. */
abstract class PhotosTestBase extends AppTestBase {

    /** What SelectPhotos is opened with; by default ProductDetailsActivity's size row for size 5 (A5, 15). */
    protected Intent extras;

    @Before
    public void signInAndChooseProduct() {
        signedIn();
        extras = productExtras("102", "5", "15");
    }

    /** The extras ProductDetailsActivity gives SelectPhotos for the product's chosen size. */
    protected Intent productExtras(String productId, String sizePriceId, String price) {
        // blockingFirst waits for the reply, so the extras carry whatever the server returns for
        // this id, fetched with the token server holds for user 1.
        Product product = ApiClient.getClient().create(ApiInterface.class)
                .getProductDetails(AppConstant.AUTHORIZATION, server.tokenOf("1"), "1", productId).blockingFirst().getData();
        // The key product_id carries the size-price id, not the product id; the product itself
        // travels as product_data, paging starts at 0 and subcat_id is fixed at 31.
        return new Intent(RuntimeEnvironment.getApplication(), SelectPhotos.class)
                .putExtra("product_data", product).putExtra("product_id", sizePriceId).putExtra("product_price", price)
                .putExtra("per_page", 0).putExtra("album_page", 0).putExtra("subcat_id", "31");
    }

    protected SelectPhotos selectPhotos() {
        // Reads the extras field at call time, so a test can replace it first to open the screen
        // for another product or size.
        return start(SelectPhotos.class, extras);
    }

    /**
     * Returns the first match in the support FragmentManager's list; a missing fragment fails the
     * test with an AssertionError rather than giving null.
     */
    protected static <T extends Fragment> T fragment(AppCompatActivity activity, Class<T> type) {
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    protected static View row(RecyclerView list, int position) {
        // RecyclerView makes view holders only during layout, so pending main-looper work such as
        // adapter updates runs first, and then the list is measured and laid out by hand at
        // 480x4000 px. The tall height lets lower rows get holders; a position that was not laid
        // out gives a null holder, and then reading itemView throws NullPointerException.
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 480, 4000);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** A small PNG saved into the device's media store as a camera app does; returns its file path. */
    protected static String devicePhoto(String name, int width, int height) throws IOException {
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues row = new ContentValues();
        row.put(MediaStore.Images.Media.DISPLAY_NAME, name);
        row.put(MediaStore.Images.Media.MIME_TYPE, "image/png");
        Uri uri = resolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, row);
        File file;
        try (Cursor c = resolver.query(uri, new String[]{MediaStore.Images.Media.DATA}, null, null, null)) {
            c.moveToFirst();
            file = new File(c.getString(0));
        }
        // The provider names the file; the picture itself is written there directly.
        file.getParentFile().mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(0xff3366cc);
        try (OutputStream out = new FileOutputStream(file)) {
            // PNG is lossless, so decoding gives back exactly width by height; the quality
            // argument is ignored for PNG.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        return file.getPath();
    }

    /** Taps the first {@code count} photos on the Photos tab and then Next. */
    protected Selected_Photos_Lists reviewDevicePhotos(int count) {
        SelectPhotos select = selectPhotos();
        View tab = fragment(select, SelectPhoto_Photos.class).getView();
        RecyclerView grid = tab.findViewById(R.id.recycler_view);
        // Taps grid positions 0 to count-1, so count must not exceed the photos on the tab.
        for (int i = 0; i < count; i++) {
            row(grid, i).performClick();
        }
        tab.findViewById(R.id.ll_next).performClick();
        return next(select, Selected_Photos_Lists.class);
    }
}
