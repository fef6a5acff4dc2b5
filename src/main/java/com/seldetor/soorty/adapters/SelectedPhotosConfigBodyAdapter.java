/*
 * Shows the values of one product property as radio rows with a name and a price, keeps one value
 * selected, and records that choice in the shared MyAppValues, MyAppIds and MyAppPrice maps. The
 * first value starts selected. While check is true, binding the selected row writes its id, its
 * name-prefixed id and its price into those maps. A tap moves selectedPosition, writes the new
 * price, reports the price map through SendItemPrice, clears check and redraws. The rebind of the
 * tapped row then writes its value and id under the property key.
 */
package com.seldetor.soorty.adapters;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.TextView;

import com.seldetor.soorty.Custom.MyAppIds;
import com.seldetor.soorty.Custom.MyAppPrice;
import com.seldetor.soorty.Custom.MyAppValues;
import com.seldetor.soorty.Interfaces.SendItemPrice;
import com.seldetor.soorty.R;
import com.seldetor.soorty.models.PrdctProperty;
import com.seldetor.soorty.models.PrprtyValue;
import com.seldetor.soorty.utills.AppConstant;

import java.util.ArrayList;
import java.util.HashMap;

public class SelectedPhotosConfigBodyAdapter extends RecyclerView.Adapter<SelectedPhotosConfigBodyAdapter.BodyViewHolder> {
    ArrayList<PrprtyValue> paperPropList;
    Activity activity;
    String property_name;
    int type = AppConstant.PAPER_BINDING_BODY;
    /**
     * Index of the checked row. Starting at 0 makes the first value the default choice.
     */
    int selectedPosition = 0;
    /**
     * Empty until the first tap, when it takes this property's key. That lets the rebind after a
     * tap write the chosen value.
     */
    private String selectedId = "";
    private String propIds;
    private String propValues;
    private PrdctProperty prdctProperty;
    /**
     * True until the first tap. While it is true, binding the default row writes its choice and
     * price into the shared maps.
     */
    private boolean check = true;
    /**
     * Set by sendItemPriceClickListener and called on every tap.
     */
    private SendItemPrice pricelistener = null;
    HashMap<String,String> stringStringHashMap =  new HashMap<>();
    public SelectedPhotosConfigBodyAdapter(PrdctProperty prdctProperty, String property_name, ArrayList<PrprtyValue> paperPropList, Activity activity) {
        this.paperPropList = paperPropList;
        this.property_name = property_name;
        this.activity = activity;
        this.prdctProperty = prdctProperty;
    }

    @NonNull
    @Override
    public BodyViewHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(R.layout.selected_photos_item_layout, viewGroup, false);
        return new BodyViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull BodyViewHolder holder, int position) {
        if (position != RecyclerView.NO_POSITION) {
            holder.name.setText(paperPropList.get(position).getName());
            holder.price.setText("AED " + paperPropList.get(position).getPrice());
            // Both branches set the radio state on every bind, so only the row at selectedPosition
            // is checked and a recycled holder keeps no old check.
            if (selectedPosition == position) {
                holder.radioButton.setChecked(true);
            } else {
                holder.radioButton.setChecked(false);
            }
            if (check) {
                if (holder.radioButton.isChecked()) {
                    // Example: property name "Paper" with a selected value id "12" gives an id
                    // entry "Paper_12" and a value entry "12". Both are stored under the property
                    // key.
                    propIds = property_name + "_" + paperPropList.get(selectedPosition).getId();
                    propValues = paperPropList.get(selectedPosition).getId();
                    MyAppValues.getInstance().put(prdctProperty.getPrprty_key(), propValues);
                    MyAppIds.getInstance().put(prdctProperty.getPrprty_key(), propIds);
                    // The price map is keyed by property name, while the value and id maps are
                    // keyed by property key.
                    MyAppPrice.getInstance().put(property_name,paperPropList.get(selectedPosition).getPrice());
                }
            }
            // After a tap, propIds and propValues already hold the tapped value, so the rebind of
            // that row copies them into the shared maps.
            if (selectedPosition == position && selectedId.equals(prdctProperty.getPrprty_key())) {
                MyAppValues.getInstance().put(prdctProperty.getPrprty_key(), propValues);
                MyAppIds.getInstance().put(prdctProperty.getPrprty_key(), propIds);
            }
        }
    }

    @Override
    public int getItemCount() {
        return paperPropList.size();
    }

    public void sendItemPriceClickListener(SendItemPrice itemPriceListener) {
        this.pricelistener = itemPriceListener;
    }

    class BodyViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener {

        TextView name, price;
        RadioButton radioButton;
        private RadioButton lastCheckedRB = null;

        public BodyViewHolder(@NonNull View itemView) {
            super(itemView);
            name = itemView.findViewById(R.id.name);
            price = itemView.findViewById(R.id.price);
            radioButton = itemView.findViewById(R.id.radioButton);
            itemView.setOnClickListener(this);
        }

        @Override
        public void onClick(View view) {
            // A tap that arrives while the row has no adapter position, such as during a pending
            // update, is ignored.
            if (getAdapterPosition() != RecyclerView.NO_POSITION) {
                selectedPosition = getAdapterPosition();
                selectedId = prdctProperty.getPrprty_key();
                propIds = property_name + "_" + paperPropList.get(selectedPosition).getId();
                propValues = paperPropList.get(selectedPosition).getId();
                MyAppPrice.getInstance().put(property_name,paperPropList.get(selectedPosition).getPrice());
                // The listener gets the whole shared price map, not only this property's price.
                pricelistener.getItemPrice(MyAppPrice.getInstance());
                // Clearing check stops later binds from rewriting the default choice.
                check = false;
                // The redraw unchecks the old row and checks the tapped one. Its bind then stores
                // the tapped value and id.
                notifyDataSetChanged();
            }
        }
    }

    /**
     * Receives the value map and the id map together in one call.
     */
    public interface SendPaperIds {
        void setValues(HashMap<String, String> values, HashMap<String, String> ids);
    }

    public void setOnItemClickListener(SelectedPhotosConfigBodyAdapter.SendPaperIds listener) {
        // The listener is called at once with the maps' current contents and is not kept for
        // later.
        listener.setValues(MyAppValues.getInstance(), MyAppIds.getInstance());
    }
}
