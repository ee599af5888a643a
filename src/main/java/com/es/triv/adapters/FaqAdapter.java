/*
 * Lists FAQ entries by pairing questions and answers by index, so row n shows questions[n] with
 * answers[n]; the row count comes from questions alone.
 */
package com.es.triv.adapters;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.es.triv.R;

import java.util.ArrayList;

/**
 * an adapter class to display the
 * FAQ questions and answers
 */
public class FaqAdapter extends RecyclerView.Adapter<FaqAdapter.FaqViewHolder> {

    /**
     * Parallel to answers: answers needs at least as many entries as questions, or binding the
     * last rows throws an index error.
     */
    private ArrayList<String> questions = null;
    private ArrayList<String> answers = null;

    public FaqAdapter(Context context, ArrayList<String> questions, ArrayList<String> answers) {
        this.questions = questions;
        this.answers = answers;
    }


    @Override
    public int getItemCount() {
        return questions.size();
    }

    @Override
    public void onBindViewHolder(FaqViewHolder holder, int position) {
        holder.questionView.setText(questions.get(position));
        holder.answerView.setText(answers.get(position));
    }

    @Override
    public FaqViewHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        // Inflated with a null root, so fag_item's root layout params are not resolved against a
        // parent.
        View view = LayoutInflater.from(viewGroup.getContext())
                .inflate(R.layout.fag_item, null);
        return new FaqViewHolder(view);
    }

    class FaqViewHolder extends RecyclerView.ViewHolder {

        private TextView questionView;
        private TextView answerView;

        public FaqViewHolder(View view) {
            super(view);
            questionView = view.findViewById(R.id.faqQuestion);
            answerView = view.findViewById(R.id.faqAnswer);
        }
    }



}
