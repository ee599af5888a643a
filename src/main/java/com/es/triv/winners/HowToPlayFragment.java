/*
 * Shows one page of the how-to-play walkthrough, picked by the position stored in its arguments,
 * with a title, an image and an action button. Pages 0 to 4 label the button "Next" and page 5
 * "Let's Play". A click tells the host activity, through OnActionListener, whether the button read
 * "Next".
 */
package com.es.triv.winners;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.es.triv.R;
import com.es.triv.databinding.ScreenTitleBinding;

/**
 * Implements Info screens
 */
public class HowToPlayFragment extends Fragment implements View.OnClickListener {

    private ScreenTitleBinding binding;
    /**
     * The attached context, cast in onAttach; onClick reports button presses to it.
     */
    private OnActionListener listener;

    /**
     * Creates an instance of HowToPlayFragment
     * @param position used to set/bind data
     * @return HowToPlayFragment
     */
    public static HowToPlayFragment newInstance(int position) {
        // The page number is stored under "page.postion", the key bindPage reads, so the fragment
        // must be created here for bindPage to find its arguments.
        final Bundle args = new Bundle();
        args.putInt("page.postion", position);
        final HowToPlayFragment fragment = new HowToPlayFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Positions outside 0 to 5 match no branch and keep the layout's own title, button text and
     * image.
     */
    private void bindPage() {
        int position = getArguments().getInt("page.postion");
        if (position == 0) {
            binding.screenTitle.setText("First join the live game");
            binding.actionText.setText("Next");
            binding.screenImage.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(getActivity(), R.drawable.join_game));
        } else if (position == 1) {
            binding.screenTitle.setText("Answer questions, think fast");
            binding.actionText.setText("Next");
            binding.screenImage.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(getActivity(), R.drawable.answer_questions));
        } else if (position == 2) {
            binding.screenTitle.setText("One strike and you\u2019re out");
            binding.actionText.setText("Next");
            binding.screenImage.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(getActivity(), R.drawable.one_strike));
        }else if (position == 3) {
            binding.screenTitle.setText("Get them all right and you win");
            binding.actionText.setText("Next");
            binding.screenImage.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(getActivity(), R.drawable.get_them_all_right));
        }else if (position == 4) {
            binding.screenTitle.setText(" No winners? No worries");
            binding.actionText.setText("Next");
            binding.screenImage.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(getActivity(), R.drawable.no_winners));
        }
        else if (position == 5) {
            binding.screenTitle.setText(" Cash out with EasyPaisa");
            // Only the last page uses a label other than "Next", and onClick tells it apart by
            // that label.
            binding.actionText.setText("Let's Play");
            binding.screenImage.setImageDrawable(androidx.core.content.ContextCompat.getDrawable(getActivity(), R.drawable.cash));
        }
    }

    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {
        this.binding = DataBindingUtil.inflate(inflater, R.layout.fragment_how_to_play, container, false);
        this.binding.actionText.setOnClickListener(this);
        // Runs after the binding is assigned, since bindPage writes to its views.
        bindPage();
        return this.binding.getRoot();
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        // The cast throws ClassCastException if the host does not implement OnActionListener, so
        // every host activity must implement it.
        this.listener = (OnActionListener)context;
    }

    /**
     * shouldGoNext is true for a "Next" button and false for the final page's button.
     */
    public interface OnActionListener{
        void onAction(boolean shouldGoNext);
    }

    @Override
    public void onClick(final View v) {
        if (v.getId() == R.id.tv_action) {
            // The choice rests on the button's text compared without regard to case, so changing
            // the labels in bindPage changes what is reported.
            if (binding.actionText.getText().toString().equalsIgnoreCase("next")) {
                if (listener == null) {
                    return;
                }
                listener.onAction(true);
            } else {
                if (listener == null) {
                    return;
                }
                listener.onAction(false);
            }
        }
    }
}
