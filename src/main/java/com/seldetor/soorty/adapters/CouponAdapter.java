/*
 * Shows a list of coupons as cards and lets the user pick one. The list and the row count come
 * from the constructor and are never replaced. Each bind fills a card from the coupon at that
 * position, and checks its radio button only when the position equals the stored selection. A tap
 * records the position as the selection, reports it to the listener and rebinds every row, so at
 * most one button is checked.
 */
package com.seldetor.soorty.adapters;

import android.content.Context;
import android.graphics.Color;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RadioButton;
import android.widget.TextView;

import com.seldetor.soorty.R;
import com.seldetor.soorty.models.CouponDetailsModel;

import java.util.List;

public class CouponAdapter extends RecyclerView.Adapter<CouponAdapter.ViewHolderClass> {
    /**
     * Adapter position of the chosen coupon. The value -1 matches no row, so every button starts
     * unchecked.
     */
    private int selectedPosition = -1;
    private OnItemClickListener listener = null;
    /**
     * Highest position animated so far. It only grows, so each position slides in at most once for
     * the life of the adapter.
     */
    private int lastPosition = -1;

    private Context mContext;
    List<CouponDetailsModel> couponDetailsModelList;
    /**
     * Row count returned by getItemCount. It must not exceed the list's size, or binding the last
     * rows makes List.get throw IndexOutOfBoundsException.
     */
    int size;

    public CouponAdapter(Context mContext, List<CouponDetailsModel> couponDetailsModelList, int size) {
        this.mContext = mContext;
        this.couponDetailsModelList = couponDetailsModelList;
        this.size = size;

    }

    @NonNull
    @Override
    public ViewHolderClass onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        LayoutInflater inflater = LayoutInflater.from(viewGroup.getContext());
        View view = inflater.inflate(R.layout.coupon_items, viewGroup, false);
        return new CouponAdapter.ViewHolderClass(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolderClass holder, int position) {
        if (position != RecyclerView.NO_POSITION) {
            CouponDetailsModel couponDetailsModel = couponDetailsModelList.get(position);
            if (couponDetailsModel != null) {
                if (couponDetailsModel.getEndDateTime() != null) {
                    holder.tv_enddate.setText("validity |"+couponDetailsModel.getEndDateTime());
                }
                if (couponDetailsModel.getCoupanCode() != null) {
                    holder.tv_coupon_code.setText(couponDetailsModel.getCoupanCode());
                }
                if (couponDetailsModel.getCoupanName() != null) {
                    holder.tv_title.setText(couponDetailsModel.getCoupanName());
                }
                if (couponDetailsModel.getCoupanType() != null) {


                    // The type is matched ignoring case, so "Fixed Amount" also takes this branch.
                    // With an amount of 10 the text reads "Avail flat AED 10 of ...". A type
                    // matching neither branch leaves the details text as the recycled view had it.
                    if (couponDetailsModel.getCoupanType().equalsIgnoreCase("fixed amount")) {
                        holder.tv_coupon_details.setText("Avail flat AED " +couponDetailsModel.getCoupanAmount()+ " of on our product of the week.");

                    }
                    if (couponDetailsModel.getCoupanType().equalsIgnoreCase("percentage")) {
                        holder.tv_coupon_details.setText("Avail flat " + couponDetailsModel.getCoupanAmount() + "% of on our product of the week.");

                    }
                }

                if (couponDetailsModel.getCoupanColor() != null) {
                    // Color.parseColor accepts forms such as #RRGGBB or #AARRGGBB and throws
                    // IllegalArgumentException for other strings.
                    holder.card_view.setCardBackgroundColor(Color.parseColor(couponDetailsModel.getCoupanColor()));

                }


            }


            // Both branches set the state because a recycled holder may still carry the check from
            // its previous row.
            if (selectedPosition == position) {
                holder.cbSelect.setChecked(true);
            } else {
                holder.cbSelect.setChecked(false);
            }
            setAnimation(holder.itemView, position);


        }

    }

    private void setAnimation(View viewToAnimate, int position) {

            // With rows 0 to 4 shown, lastPosition is 4. Scrolling back to row 3 binds it without
            // animation, while row 5 slides in and raises lastPosition to 5.
            if (position > lastPosition) {
                Animation animation = AnimationUtils.loadAnimation(mContext, android.R.anim.slide_in_left);
                viewToAnimate.startAnimation(animation);
                lastPosition = position;
            }

    }


    @Override
    public int getItemCount() {
        return size;
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        this.listener = onItemClickListener;

    }

    class ViewHolderClass extends RecyclerView.ViewHolder implements View.OnClickListener {
        TextView tv_coupon, tv_title, tv_coupon_code, tv_coupon_details, tv_termcondition,tv_enddate;
        RadioButton cbSelect;
        CardView card_view;

        public ViewHolderClass(@NonNull View itemView) {
            super(itemView);
            cbSelect = itemView.findViewById(R.id.cb_select);
            tv_title = itemView.findViewById(R.id.tv_title);
            tv_coupon_code = itemView.findViewById(R.id.tv_coupon_code);
            tv_coupon_details = itemView.findViewById(R.id.tv_coupon_details);
            tv_termcondition = itemView.findViewById(R.id.tv_termcondition);
            tv_enddate = itemView.findViewById(R.id.tv_end_date);
            card_view = itemView.findViewById(R.id.card_view);
            itemView.setOnClickListener(this);
            // The button takes no touches itself, so a tap on it reaches the card's listener. Its
            // checked state comes only from selectedPosition.
            cbSelect.setClickable(false);
        }

        @Override
        public void onClick(View v) {
            selectedPosition = getAdapterPosition();
            listener.onItemClick(getAdapterPosition(), v);
            // Rebinding all rows is what unchecks the previous selection.
            notifyDataSetChanged();
        }
    }

    public interface OnItemClickListener {
        void onItemClick(int position, View view);
    }

}
