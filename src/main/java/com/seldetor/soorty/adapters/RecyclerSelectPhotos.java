/*
 * Shows photos from SelectModel items in a RecyclerView and puts a transparent overlay over each
 * row whose model is selected. Row taps go to a registered listener. setList replaces the items
 * and redraws everything. A tap only reports its position, and the overlay follows each model's
 * isSelected flag at bind time. The listener starts null and onClick calls it directly, so
 * setOnItemClickListener must run before rows are tapped.
 */
package com.seldetor.soorty.adapters;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.seldetor.soorty.R;
import com.seldetor.soorty.selectphotos.model.SelectModel;

import java.util.ArrayList;
import java.util.List;

public class RecyclerSelectPhotos extends RecyclerView.Adapter<RecyclerSelectPhotos.ViewHolder> {

    /**
     * Starts as an empty list, so getItemCount is zero until setList runs.
     */
    List<SelectModel> images = new ArrayList<>();
    private LayoutInflater mInflater;
    private Context mContext;

    public RecyclerSelectPhotos(Context context) {
        this.mInflater = LayoutInflater.from(context);
        mContext = context;
    }

    // inflates the row layout from xml when needed
    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.recyclerview_item, parent, false);
        return new ViewHolder(view);
    }

    /**
     * Keeps the caller's list by reference rather than copying it, so later changes to that list
     * show up on the next bind.
     */
    public void setList(List<SelectModel> list) {
        images = list;
        notifyDataSetChanged();
    }

    // binds the data to the imageview in each row
    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        // Both branches set the visibility, so a recycled holder never keeps the overlay from the
        // row it showed before.
        if (images.get(position).isSelected()) {
            holder.llTransparent.setVisibility(View.VISIBLE);
        } else {
            holder.llTransparent.setVisibility(View.GONE);
        }
        // If the load fails, the launcher icon is shown in place of the photo.
        try {
            Glide.with(mContext)
                    .load(images.get(position).getImageUrl())
                    .error(R.drawable.soorty_ic_launcher)
                    .into(holder.imageView);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
        }
    }

    // total number of rows
    @Override
    public int getItemCount() {
        return images.size();
    }


    // stores and recycles views as they are scrolled off screen
    public class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        public ImageView imageView;
        private LinearLayout llTransparent;

        public ViewHolder(View itemView) {
            super(itemView);
            imageView = itemView.findViewById(R.id.iv_list_image);
            llTransparent = itemView.findViewById(R.id.ll_transparent);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position passed on is the current adapter position, which is NO_POSITION (-1)
            // while an update is pending layout.
            listener.onItemClick(getAdapterPosition(), view);
        }
    }

    public void onItemClick(View view, int position) {

    }

    // convenience method for getting the image url at a position
    public String getItem(int id) {
        // The id is a list index, so it must be between 0 and getItemCount() - 1.
        return images.get(id).getImageUrl();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    // notified when a row is clicked
    private OnItemClickListener listener = null;

    public interface OnItemClickListener {
        void onItemClick(int position, View v);
    }
}
