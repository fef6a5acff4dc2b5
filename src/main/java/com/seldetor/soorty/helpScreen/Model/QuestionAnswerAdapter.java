/*
 * Shows one help section's questions as tappable rows whose answers expand and collapse in place.
 * HelpfaqAdapter creates one instance for each bound section. This adapter inflates a row per
 * entry and sets its question during bind. The answer stays hidden until the row's container is
 * tapped.
 */
package com.seldetor.soorty.helpScreen.Model;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.seldetor.soorty.R;

import java.util.List;

public class QuestionAnswerAdapter extends RecyclerView.Adapter<QuestionAnswerAdapter.ViewHolderItems> {
    List<Faq> faqs;
    Context context;

    public QuestionAnswerAdapter(List<Faq> questions, Context applicationContext) {
        this.faqs = questions;
        this.context = applicationContext;

    }

    @NonNull
    @Override
    public ViewHolderItems onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.help_item_layout, parent, false);
        return new ViewHolderItems(view);
    }

    @Override
    public void onBindViewHolder(@NonNull final ViewHolderItems holder, final int position) {
        // getItemCount reports zero for a null or empty list, so a bind only happens with a
        // position inside the list; these checks mirror that.
        if (faqs != null) {
            if (faqs.size() > 0)
                holder.tvQuestion.setText(faqs.get(position).getQuestion());
            // A recycled row starts with its answer hidden. A tap toggles the answer between GONE
            // and VISIBLE. The answer text is filled in at tap time, not during bind.
            holder.tvAnswer.setVisibility(View.GONE);
            // Each bind replaces the container's previous listener, and the new one reads the
            // entry at the position passed to this bind.
            holder.rlLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    holder.tvAnswer.setText(faqs.get(position).getAnswer());
                    // On a freshly bound row, the first tap finds GONE and shows the answer; a
                    // second tap finds VISIBLE and hides it again.
                    if (holder.tvAnswer.getVisibility() == View.GONE)
                        holder.tvAnswer.setVisibility(View.VISIBLE);
                    else
                        holder.tvAnswer.setVisibility(View.GONE);


                }
            });
        }
    }

    @Override
    public int getItemCount() {
        // For example, 4 entries give 4 rows; a null or empty list gives 0.
        if (faqs != null && faqs.size() > 0)
            return faqs.size();
        return 0;

    }

    public class ViewHolderItems extends RecyclerView.ViewHolder {
        TextView tvQuestion, tvAnswer;
        ImageView ivExplore;
        RelativeLayout rlLayout;

        /**
         * Finds the question, answer, icon and clickable container views once per inflated row.
         */
        public ViewHolderItems(@NonNull View itemView) {
            super(itemView);
            tvQuestion = itemView.findViewById(R.id.tv_question);
            tvAnswer = itemView.findViewById(R.id.tv_answer);
            ivExplore = itemView.findViewById(R.id.iv_explore);
            rlLayout = itemView.findViewById(R.id.rl_layout);
        }


    }
}
