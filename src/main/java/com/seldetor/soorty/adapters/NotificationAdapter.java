/*
 * Shows notifications, coloring each title by its heading, loading its image and reformatting its
 * creation time. The adapter starts with an empty list and a count of zero. updateList swaps in a
 * new list and count together and rebinds every row, and getItemCount reports that count. Row taps
 * reach the holder but trigger nothing, and the listener given to setOnItemClickListener is stored
 * without being called here.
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
import com.seldetor.soorty.models.Notification;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

public class NotificationAdapter extends RecyclerView.Adapter<NotificationAdapter.ViewHolderClass> {

    private OnItemClickListener listener;
    private Context mContext;
    /**
     * Count reported to RecyclerView. It must not exceed notificationList's size, since binding
     * reads the list by position.
     */
    private int size=0;
    private List<Notification> notificationList;

    public NotificationAdapter(Context mContext) {
        this.mContext = mContext;
        notificationList=new ArrayList<>();
    }

    @NonNull
    @Override
    public ViewHolderClass onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View view = inflater.inflate(R.layout.notification_items, viewGroup, false);
        return new NotificationAdapter.ViewHolderClass(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderClass holder, int position) {
        if (notificationList.get(position) != null) {
            if (notificationList.get(position).getHeading()!=null){
                // The heading is null-checked first because switching on a null String throws
                // NullPointerException. Matching is exact and case-sensitive. A heading not listed
                // leaves the title color unchanged, so a recycled row keeps its previous item's
                // color.
                switch (notificationList.get(position).getHeading()){
                    case "Order Placed":
                        holder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.order_placed_color) );
                        break;
                    case "Order Assigned":
                        holder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.order_assigned_color) );
                        break;
                    case "Item Ready":
                        holder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.order_item_ready_color) );
                        break;
                    case "Dispatch Initiated":
                        holder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.order_dispatch_initisted_color) );
                        break;
                    case "Order Delivered":
                        holder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.order_delivered_color) );
                        break;
                    case "Order Rejected":
                        holder.tvTitle.setTextColor(mContext.getResources().getColor(R.color.order_rejected_color) );
                        break;
                }
                if (notificationList.get(position).getHeading().equalsIgnoreCase("Order Placed")){

                }



                // Title, description and image are set only when a heading exists. Otherwise the
                // row keeps what its previous item showed.
                holder.tvTitle.setText(notificationList.get(position).getHeading());
                holder.tvDescription.setText(notificationList.get(position).getDescription());
                // Glide shows the launcher icon while the image at the URL loads.
                Glide.with(mContext)
                        .load(notificationList.get(position).getUrl())
                        .placeholder(R.drawable.soorty_ic_launcher).into(holder.ivImage);

            }
            if (notificationList.get(position).getCreatedAt() != null) {
                // This check sits outside the heading block, so the date is filled even when the
                // heading is null.
                String date = parseDateToddMMyyyy(notificationList.get(position).getCreatedAt());

                holder.tvDate.setText(date);
            }

        }



    }
    /**
     * Reads a timestamp in yyyy-MM-dd HH:mm:ss form and writes it as day, short month name, year
     * and 12-hour time with an AM/PM marker, so a time of 14:05 comes out as 2:05 PM. Both formats
     * use the default locale and time zone. Text that does not parse logs the stack trace and
     * returns null.
     */
    public String parseDateToddMMyyyy(String time) {
        String inputPattern = "yyyy-MM-dd HH:mm:ss";
        String outputPattern = "dd-MMM-yyyy h:mm a";
        SimpleDateFormat inputFormat = new SimpleDateFormat(inputPattern);
        SimpleDateFormat outputFormat = new SimpleDateFormat(outputPattern);

        Date date = null;
        String str = null;

        try {
            date = inputFormat.parse(time);
            str = outputFormat.format(date);
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return str;
    }

    @Override
    public int getItemCount() {
        // A zero or negative count yields no rows.
        if (size>0){
            return size;
        }else {
            return 0;
        }

    }

    /**
     * The list and count are replaced together so the count stays in step with the list the binds
     * read.
     */
    public void updateList(List<Notification> notificationList,int size) {
        this.notificationList=notificationList;
        this.size=size;
        notifyDataSetChanged();
    }


    public class ViewHolderClass extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView ivImage;
        TextView tvDate, tvTitle, tvDescription;

        public ViewHolderClass(@NonNull View itemView) {
            super(itemView);
            tvTitle =itemView.findViewById(R.id.tv_title);
            tvDate =itemView.findViewById(R.id.tv_date);
            ivImage =itemView.findViewById(R.id.iv_image);
            tvDescription =itemView.findViewById(R.id.tv_description);

            // The holder registers itself as the row's click listener, but its onClick does
            // nothing.
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View v) {

        }

        public void OnItemClick() {

        }
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.listener = onItemClickListener;

    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }
}
