/*
 * Collects one line of text per Inputfield and returns the lines paired with each field's
 * attr_key. Typed text lives in the values array, indexed like inputFields, rather than in the
 * views, because holders are recycled. Each keystroke writes through the watcher, and each bind
 * writes the text back into the EditText. setOnItemClickListener passes the listener the current
 * values once, and later edits are read with getValues.
 */
package com.seldetor.soorty.adapters;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import com.seldetor.soorty.R;
import com.seldetor.soorty.models.InputFieldCustom;
import com.seldetor.soorty.models.Inputfield;

import java.util.ArrayList;
import java.util.List;

/**
 * One text field per product input field (hint = placeholder). The typed values are kept here and
 * handed back through the listener as soon as it is set.
 */
public class UserInputAdapter extends RecyclerView.Adapter<UserInputAdapter.ViewHolder> {

    private Context context;
    private ArrayList<Inputfield> inputFields;
    private String[] values;
    private OnItemClickListener listener;

    public UserInputAdapter(Context context, ArrayList<Inputfield> inputFields) {
        this.context = context;
        this.inputFields = inputFields;
        // A null field list gives zero rows; the array is sized once here, so the row count stays
        // fixed even if inputFields changes later.
        this.values = new String[inputFields == null ? 0 : inputFields.size()];
        // Starting every slot at "" keeps the trim in getValues and the setText in binding free of
        // nulls.
        for (int i = 0; i < values.length; i++) {
            values[i] = "";
        }
    }

    @NonNull
    @Override
    public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(context).inflate(R.layout.user_input_item, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
        holder.etInput.setHint(inputFields.get(position).getPlaceholder());
        holder.etInput.setText(values[position]);
    }

    @Override
    public int getItemCount() {
        // The count comes from values, which matches inputFields as it was at construction.
        return values.length;
    }

    /**
     * Stores the listener and gives it the values entered so far, one per field, in field order.
     */
    public void setOnItemClickListener(OnItemClickListener listener) {
        this.listener = listener;
        listener.onItemClick(getValues());
    }

    public List<InputFieldCustom> getValues() {
        List<InputFieldCustom> list = new ArrayList<>();
        for (int i = 0; i < values.length; i++) {
            // Values are trimmed only on the way out, so "  Ann " is stored as typed and returned
            // as "Ann".
            list.add(new InputFieldCustom(inputFields.get(i).getAttr_key(), values[i].trim()));
        }
        return list;
    }

    public interface OnItemClickListener {
        void onItemClick(List<InputFieldCustom> list);
    }

    class ViewHolder extends RecyclerView.ViewHolder {

        EditText etInput;

        ViewHolder(@NonNull View itemView) {
            super(itemView);
            etInput = itemView.findViewById(R.id.et_input);
            etInput.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                }

                @Override
                public void afterTextChanged(Editable s) {
                    // The position is looked up on each change, so a recycled holder writes into
                    // its current slot; changes made while it has no position are dropped.
                    int position = getAdapterPosition();
                    if (position != RecyclerView.NO_POSITION) {
                        values[position] = s.toString();
                    }
                }
            });
        }
    }
}
