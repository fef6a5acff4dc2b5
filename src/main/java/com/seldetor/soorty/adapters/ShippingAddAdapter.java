/*
 * Lists delivery addresses from Datum records and reports Edit and Make default taps by adapter
 * position. The list is never null inside the adapter, because both the constructor and updateList
 * swap null for an empty list, so getItemCount and getItem need no checks. Binding builds one
 * address line from the non-empty parts and toggles the two default views from the record's flag.
 * updateList redraws every row, and callers map a reported position back to its record with
 * getItem.
 */
package com.seldetor.soorty.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seldetor.soorty.R;
import com.seldetor.soorty.models.Datum;

import java.util.ArrayList;
import java.util.List;

/**
 * The user's delivery addresses: name, address, phone, a "Default" mark, and Edit / Make default
 * buttons handed to the listener.
 */
public class ShippingAddAdapter extends RecyclerView.Adapter<ShippingAddAdapter.ViewHolder> {

    private Context context;
    private List<Datum> addressList;
    private OnItemClickListener listener;

    public ShippingAddAdapter(Context context, List<Datum> addressList) {
        this.context = context;
        this.addressList = addressList == null ? new ArrayList<Datum>() : addressList;
    }

    public void updateList(List<Datum> list) {
        addressList = list == null ? new ArrayList<Datum>() : list;
        // Every row is rebound because the whole list may differ.
        notifyDataSetChanged();
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.shipping_address_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        Datum datum = addressList.get(position);
        holder.tvName.setText(datum.getName());
        holder.tvAddress.setText(join(datum.getAdd1(), datum.getAdd2(), datum.getLandmark(), datum.getCity(),
                datum.getState(), datum.getConutry(), datum.getPincode()));
        holder.tvMobile.setText(datum.getPrimary_contact());
        // Only the exact string "1" counts as default; null, "0" or any other value shows the Make
        // default button instead.
        boolean isDefault = "1".equals(datum.getDefault_add());
        holder.tvDefault.setVisibility(isDefault ? View.VISIBLE : View.GONE);
        holder.tvMakeDefault.setVisibility(isDefault ? View.GONE : View.VISIBLE);
    }

    /**
     * Joins the non-empty parts with ", " and skips null and "" so no stray commas appear: ("A",
     * null, "", "B") gives "A, B", and all-empty input gives "".
     */
    private static String join(String... parts) {
        StringBuilder builder = new StringBuilder();
        for (String part : parts) {
            if (!TextUtils.isEmpty(part)) {
                // A separator goes before each kept part except the first.
                if (builder.length() > 0) {
                    builder.append(", ");
                }
                builder.append(part);
            }
        }
        return builder.toString();
    }

    @Override
    public int getItemCount() {
        return addressList.size();
    }

    public Datum getItem(int position) {
        // Positions come from the listener callbacks and refer to the list last set.
        return addressList.get(position);
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
    }

    public interface OnItemClickListener {
        void onEditClick(int position, View view);

        void onMakeDefaultClick(int position, View view);
    }

    class ViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView tvName, tvAddress, tvMobile, tvDefault, tvEdit, tvMakeDefault;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            tvName = itemView.findViewById(R.id.tv_name);
            tvAddress = itemView.findViewById(R.id.tv_address);
            tvMobile = itemView.findViewById(R.id.tv_mobile);
            tvDefault = itemView.findViewById(R.id.tv_default);
            tvEdit = itemView.findViewById(R.id.tv_edit);
            tvMakeDefault = itemView.findViewById(R.id.tv_make_default);
            tvEdit.setOnClickListener(this);
            tvMakeDefault.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // The position is read now rather than at bind time, so it stays correct after list
            // updates; taps are dropped when the row has left the list or no listener is set.
            int position = getAdapterPosition();
            if (position == RecyclerView.NO_POSITION || listener == null) {
                return;
            }
            if (view.getId() == R.id.tv_edit) {
                listener.onEditClick(position, view);
            } else if (view.getId() == R.id.tv_make_default) {
                listener.onMakeDefaultClick(position, view);
            }
        }
    }
}
