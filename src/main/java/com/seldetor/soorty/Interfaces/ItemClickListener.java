/*
 * Callback reporting a clicked item's view and its adapter position.
 */
package com.seldetor.soorty.Interfaces;

import android.view.View;

public interface ItemClickListener {
    void onItemClick(View view, int position);
}
