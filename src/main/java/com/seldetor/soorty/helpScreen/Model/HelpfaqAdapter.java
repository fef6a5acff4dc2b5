/*
 * Displays help sections as rows, each with a title above a nested vertical list of
 * question-and-answer entries. The adapter keeps the section list and a context. Each bind gives
 * the row's nested RecyclerView a new LinearLayoutManager. For a non-empty section it also
 * attaches a new QuestionAnswerAdapter over that section's details, so the nested list is rebuilt
 * every time such a row is bound.
 */
package com.seldetor.soorty.helpScreen.Model;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.seldetor.soorty.R;

import java.util.List;

public class HelpfaqAdapter extends RecyclerView.Adapter<HelpfaqAdapter.VHHeader> {
    private List<Datum> helpItemsList;
    private Context context;

    public HelpfaqAdapter(List<Datum> faqList, Context applicationContext) {
        this.helpItemsList = faqList;
        this.context = applicationContext;
    }


    @NonNull
    @Override
    public VHHeader onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.header, parent, false);
        return new VHHeader(view);
    }

    @Override
    public void onBindViewHolder(@NonNull VHHeader holder, int position) {
        Datum datum = helpItemsList.get(position);
        // A fresh LinearLayoutManager is attached on every bind, replacing the one set the last
        // time this row was bound.
        LinearLayoutManager manager = new LinearLayoutManager(context);
        holder.recyclerView.setLayoutManager(manager);
        // Title and inner adapter are set only for sections with at least one detail entry. For a
        // null or empty section the row is cleared, as a newly inflated row is.
        if (datum.getDetail() != null && datum.getDetail().size() > 0) {
            holder.tvHeader.setText(datum.getTitle());
            QuestionAnswerAdapter questionAnswerAdapter = new QuestionAnswerAdapter(datum.getDetail(), context);
            holder.recyclerView.setAdapter(questionAnswerAdapter);

        } else {
            holder.tvHeader.setText("");
            holder.recyclerView.setAdapter(null);
        }

    }

    @Override
    public int getItemCount() {
        // A null list counts as empty: null gives 0 rows, while a list of 3 sections gives 3 rows.
        if (helpItemsList != null && helpItemsList.size() > 0) {
            return helpItemsList.size();

        }
        return 0;
    }

    public class VHHeader extends RecyclerView.ViewHolder implements View.OnClickListener {


        RecyclerView recyclerView;
        TextView tvHeader;


        /**
         * Looks up the nested list and the title view once per inflated row, so each later bind
         * reuses them instead of searching the row's views again.
         */
        public VHHeader(@NonNull View itemView) {
            super(itemView);
            recyclerView = itemView.findViewById(R.id.recycler_view);
            tvHeader = itemView.findViewById(R.id.tv_header);

        }

        @Override
        public void onClick(View view) {


        }
    }
}
