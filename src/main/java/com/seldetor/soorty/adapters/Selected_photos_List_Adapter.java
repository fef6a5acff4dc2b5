/*
 * Shows each chosen photo as a row whose print count the user changes in place. Binding reads the
 * SelectModel at the row's position, raises a count below 1 to 1 and loads the image with Glide.
 * The row's click handler then edits that same model object, so the list passed in is shared with
 * the caller and changed by this adapter. Plus and minus update the model and the row's text
 * directly. The edit button is only forwarded to the listener set through setOnItemClickListener.
 */
package com.seldetor.soorty.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.seldetor.soorty.R;
import com.seldetor.soorty.selectphotos.model.SelectModel;

import java.util.List;

/**
 * The chosen photos, each with its print count (+/-, at least 1, kept in the SelectModel) and an
 * edit button that is handed to the listener.
 */
public class Selected_photos_List_Adapter extends RecyclerView.Adapter<Selected_photos_List_Adapter.ViewHolder> {

    private Context context;
    private List<SelectModel> images;
    private int itemCount;
    private OnItemClickListener listener;

    public Selected_photos_List_Adapter(Context context, List<SelectModel> images, int itemCount) {
        this.context = context;
        this.images = images;
        this.itemCount = itemCount;
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.selected_photos_list_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        SelectModel model = images.get(position);
        // Counts under 1 are written back into the model, not just shown, so a model that arrives
        // with 0 holds 1 after this bind.
        if (model.getCount() < 1) {
            model.setCount(1);
        }
        holder.tvCount.setText(String.valueOf(model.getCount()));
        // If the URL fails to load, the launcher icon is shown in its place.
        Glide.with(context)
                .load(model.getImageUrl())
                .error(R.drawable.soorty_ic_launcher)
                .into(holder.ivImage);
    }

    @Override
    public int getItemCount() {
        // A null list shows no rows.
        return images == null ? 0 : images.size();
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onItemEditClick(int position, View view);
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        ImageView ivImage;
        TextView tvCount, tvPlus, tvMinus, tvEdit;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            ivImage = itemView.findViewById(R.id.iv_image);
            tvCount = itemView.findViewById(R.id.tv_count);
            tvPlus = itemView.findViewById(R.id.tv_plus);
            tvMinus = itemView.findViewById(R.id.tv_minus);
            tvEdit = itemView.findViewById(R.id.tv_edit);
            tvPlus.setOnClickListener(this);
            tvMinus.setOnClickListener(this);
            tvEdit.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position is read at click time rather than kept from binding, so a recycled or
            // moved holder still edits the right model; NO_POSITION means the row currently has no
            // item.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION) {
                return;
            }
            SelectModel model = images.get(position);
            switch (view.getId()) {
                case R.id.tv_plus:
                    model.setCount(model.getCount() + 1);
                    tvCount.setText(String.valueOf(model.getCount()));
                    break;
                case R.id.tv_minus:
                    // Minus stops at 1: from 2 a tap gives 1, and a further tap changes nothing.
                    if (model.getCount() > 1) {
                        model.setCount(model.getCount() - 1);
                        tvCount.setText(String.valueOf(model.getCount()));
                    }
                    break;
                case R.id.tv_edit:
                    // Without a listener the edit tap is ignored.
                    if (listener != null) {
                        listener.onItemEditClick(position, view);
                    }
                    break;
            }
        }
    }
}
