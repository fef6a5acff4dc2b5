/*
 * Shows notifications with a heading, a description, a detail image and the creation time. It
 * works like NotificationAdapter but does not color titles by heading. It starts empty; updateList
 * swaps in a list and count together and rebinds all rows, and getItemCount reports that count.
 * Row taps reach the holder but trigger nothing, and the stored listener is not called here.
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

public class OtherNotificationAdapter extends RecyclerView.Adapter<OtherNotificationAdapter.ViewHolderClass> {

    private OnItemClickListener listener;
    private Context mContext;
    /**
     * Count reported to RecyclerView. It must not exceed the list's size, since binding reads the
     * list by position.
     */
    private int size=0;
    private List<Notification> notificationList;

    public OtherNotificationAdapter(Context mContext) {
        this.mContext = mContext;
        notificationList=new ArrayList<>();
    }

    @NonNull
    @Override
    public ViewHolderClass onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View view = inflater.inflate(R.layout.other_notification_items, viewGroup, false);
        return new OtherNotificationAdapter.ViewHolderClass(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderClass holder, int position) {
        if (notificationList.get(position) != null) {
            // Description and image are written only when a heading exists. A row without a
            // heading keeps what its previous item showed in those views.
            if (notificationList.get(position).getHeading()!=null){
                holder.tvTitle.setText(notificationList.get(position).getHeading());
                holder.tvDescription.setText(notificationList.get(position).getDescription());
                // The image goes into ivImageDetail, and the launcher icon is shown while it
                // loads.
                Glide.with(mContext).load(notificationList.get(position).getUrl()).placeholder(R.drawable.soorty_ic_launcher).into(holder.ivImageDetail);
            }
            // The date is filled whether or not the heading is null.
            if (notificationList.get(position).getCreatedAt() != null) {
                String date = parseDateToddMMyyyy(notificationList.get(position).getCreatedAt());

                holder.tvDate.setText(date);
            }

        }



    }
    /**
     * Turns yyyy-MM-dd HH:mm:ss into day, short month, year and 12-hour time, so 09:30 becomes
     * 9:30 AM. Parsing and formatting use the default locale and time zone. A string that does not
     * parse returns null after the stack trace is logged.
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
     * notifyDataSetChanged rebinds every visible row against the new list.
     */
    public void updateList(List<Notification> notificationList,int size) {
        this.notificationList=notificationList;
        this.size=size;
        notifyDataSetChanged();
    }


    public class ViewHolderClass extends RecyclerView.ViewHolder implements View.OnClickListener {
        ImageView ivImage, ivImageDetail;
        TextView tvDate, tvTitle, tvDescription;

        public ViewHolderClass(@NonNull View itemView) {
            super(itemView);
            tvTitle =itemView.findViewById(R.id.tv_title);
            tvDate =itemView.findViewById(R.id.tv_date);
            ivImage =itemView.findViewById(R.id.iv_image);
            ivImageDetail =itemView.findViewById(R.id.iv_image_detail);
            tvDescription =itemView.findViewById(R.id.tv_description);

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
