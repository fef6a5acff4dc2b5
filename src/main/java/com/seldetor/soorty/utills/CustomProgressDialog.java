/*
 * Shows a drawable as a busy indicator in a dialog with no title, a transparent window and no
 * cancel, so only the caller's dismiss() closes it.
 */
package com.seldetor.soorty.utills;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.ImageView;

/**
 * Progress dialog showing the given drawable in a small ImageView; the view is built in code.
 */
public class CustomProgressDialog extends Dialog {

    public CustomProgressDialog(Context context, int drawableRes) {
        super(context);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // 60 dp converted to pixels for the square image; at density 2.0 the size is 120 by 120
        // px, at 3.0 it is 180.
        int size = (int) (60 * context.getResources().getDisplayMetrics().density);
        ImageView imageView = new ImageView(context);
        imageView.setImageResource(drawableRes);
        setContentView(imageView, new ViewGroup.LayoutParams(size, size));
        if (getWindow() != null) {
            // Clears the default window frame so only the image shows over the screen.
            getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
        setCancelable(false);
    }
}
