/*
 * Shows picked images in a RecyclerView, loading each image by URL through Glide at 500x500. An
 * overlay is shown on entries whose model reports selected. The host swaps in the whole list
 * through addItemIntoList and registers a click listener. Each tapped row reports its adapter
 * position and view to that listener.
 */
package com.seldetor.soorty.dropboxChooser;

import android.content.Context;
import android.net.Uri;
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

public class DropBoxAdapter extends RecyclerView.Adapter<DropBoxAdapter.DropBoxViewHolder> {

    private Context context;
    private OnItemClickListener listener;
    /**
     * Starts empty, then is replaced by reference in addItemIntoList, so items the caller later
     * adds to its list appear after the next notify.
     */
    private List<SelectModel> selectModelList;

    public DropBoxAdapter(Context context) {
        this.context = context;
        selectModelList=new ArrayList<>();
    }
    public interface OnItemClickListener{
       void  onItemClick(int pos,View view);
    }
    @Override
    public DropBoxAdapter.DropBoxViewHolder onCreateViewHolder(final ViewGroup parent, int viewType){
        //inflate view
        View view= LayoutInflater.from(context).inflate(R.layout.files_item,parent,false);
        DropBoxAdapter.DropBoxViewHolder viewHolder=new DropBoxAdapter.DropBoxViewHolder(view);

        return viewHolder;
    }


    @Override
    public void onBindViewHolder(DropBoxViewHolder holder, final int position) {

        // Visibility is set both ways on every bind because a recycled holder keeps the overlay
        // state of its previous row.
        if (selectModelList.get(position).isSelected()) {
            holder.llTransparent.setVisibility(View.VISIBLE);
        } else {
            holder.llTransparent.setVisibility(View.GONE);
        }

        // Only IndexOutOfBoundsException is caught; it is printed and no image load starts for
        // this bind.
        try {
            Uri.parse(selectModelList.get(position).getImageUrl().replace("download", ""));
            Glide
                    .with(context)
                    .load(selectModelList.get(position).getImageUrl())
                    .override(500,500)
                    .into(holder.image);
        }catch (IndexOutOfBoundsException ex){
            ex.printStackTrace();
        }
    }

    @Override
    public int getItemCount() {
        // Gives 0 when a null list has been passed to addItemIntoList.
        return  (selectModelList==null)?0:selectModelList.size();
    }
    public class DropBoxViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        private ImageView image;
        private LinearLayout llTransparent;

        public DropBoxViewHolder(View view) {
            super(view);
            image=view.findViewById(R.id.image);
            llTransparent = view.findViewById(R.id.ll_transparent);
            view.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {
            // Reports the holder's current adapter position, which can differ from the position it
            // was bound at once the list changes.
            listener.onItemClick(getAdapterPosition(),v);
        }
    }
    /**
     * Takes the given list as the backing list and redraws every row.
     */
    public void addItemIntoList(List<SelectModel> selectModels) {
        this.selectModelList=selectModels;
        notifyDataSetChanged();
    }
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }
}
