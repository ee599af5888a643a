/*
 * Shows a fixed list of frequently asked questions with their answers in a vertical RecyclerView.
 * populateFaqs fills two string lists in matching order, and hideExtraViews calls it before
 * handing both lists to FaqAdapter. It also sets up the toolbar with a title and a back button.
 * The only click handled is the toolbar back button, which runs the normal back action.
 */
package com.es.triv.ui.activities;

import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.es.triv.R;
import com.es.triv.adapters.FaqAdapter;
import com.es.triv.databinding.RecyclerToolbarBinding;
import com.es.triv.ui.widgets.SpacingItemDecoration;

import java.util.ArrayList;

public class FAQsActivity
        extends BaseActivity
        implements View.OnClickListener {


    /**
     * Binding for activity_faqs. It is set in onCreate and used by hideExtraViews and
     * bindClickListeners.
     */
    private RecyclerToolbarBinding binding;

    /**
     * Question and answer texts are added in the same order, so entry i of each list belongs
     * together. Both lists are rebuilt on each populateFaqs call.
     */
    private ArrayList<String> questions;
    private ArrayList<String> answers;
    /**
     * Only the toolbar back button is given this listener, and it leads to onBackPressed.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.ic_back:
                onBackPressed();
                break;
        }
    }

    /* Customized Methods */
    private void populateFaqs() {
        // New lists are created on each call, so calling it again does not add duplicates.
        questions = new ArrayList<>();
        answers = new ArrayList<>();


        // Fifteen questions are added here, one per line. Any new question needs its answer added
        // at the same position in the block below, or every later pair shifts.
        questions.add("What is Muqabla?");
        questions.add("How much does it cost?");
        questions.add("Is that real money?");
        questions.add("How do you play?");
        questions.add("Why does Muqabla require a phone number to sign up?");
        questions.add("Where does the money come from?");
        questions.add("My friend joined using my referral code but I haven’t received an Extra Life.");
        questions.add("Where can I submit Muqabla questions to be used in games?");
        questions.add("I’m having a problem processing a cash out. What should I do?");
        questions.add("Can I change my username?");
        questions.add("I’d like to send feedback or suggest a feature. Who do I contact?");
        questions.add("I’m a reporter writing an article about Muqabla, who can I contact with media inquiries?");
        questions.add("Where can I find out more information about Muqabla’s Terms of Service?");
        questions.add("How do I submit a complaint about copyright, impersonation, trademark, or other Terms of Service issues?");
        questions.add("Having other trouble?");

        // Answers follow the question order above: the first answer goes with the first question,
        // and so on through all fifteen.
        answers.add("Muqabla is a live trivia game show app with cash prizes. Play live every day as a live contestant in epic multiplayer trivia games hosted by one of our acclaimed hosts. Win real money for getting answers right. It’s that simple.");
        answers.add("Absolutely nothing. It’s free on the Google Play.");
        answers.add("Yep. It’s sent straight to your Easy paisa account when you win over 1000 Rupees in prizes.");
        answers.add("To learn how to play Muqabla please check out How to Play and read the Rules.");
        answers.add("We require phone numbers to verify and protect accounts. We need to keep accounts safe.");
        answers.add("The prizes are sponsored by multinational brands.");
        answers.add("Confirm with your friend they used your referral code and spelled it correctly. You’ll receive an Extra Life when they play their first game.");
        answers.add("We’re happy to receive your question ideas and we’ll consider every submission. Please check out our about section to submit questions.");
        answers.add("Contact info@quizshow.example  with your username and we’ll be glad to investigate your issue.");
        answers.add("Changing your username on Muqabla is currently not supported.");
        answers.add("We’re all ears. Email info@quizshow.example ");
        answers.add("Nice! We love getting positive feedback from reporters. Please reach out to support@quizshow.example  for more info.");
        answers.add("Read our Terms of Service and the Rules for more information.");
        answers.add("Review our Terms of Service section to find out what constitutes a violation, and how to go about fixing a related problem.");
        answers.add("Contact support@quizshow.example with any issues");
    }


    /* Methods To be overridden */
    @Override
    void hideExtraViews() {

        // populateFaqs runs before the adapter is created, because FaqAdapter is built from the
        // two lists.
        populateFaqs();
        binding.toolbarBinding.shareButton.setVisibility(View.GONE);
        binding.toolbarBinding.menuButton.setVisibility(View.GONE);
        binding.toolbarBinding.titleText.setVisibility(View.VISIBLE);
        binding.toolbarBinding.titleText.setText(R.string.activity_faqs_title);
        binding.toolbarBinding.notificationButton.setVisibility(View.GONE);
        binding.toolbarBinding.backButton.setVisibility(View.VISIBLE);

        // A vertical LinearLayoutManager stacks the entries from top to bottom.
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        binding.recyclerView.setLayoutManager(layoutManager);
        binding.recyclerView.setAdapter(new FaqAdapter(this, questions, answers));
        // Spacing comes from R.dimen.size. Each call to addItemDecoration adds another decoration,
        // so running this method twice would double the gaps.
        binding.recyclerView.addItemDecoration(
                new SpacingItemDecoration(this, R.dimen.size));
    }

    @Override
    void bindClickListeners() {
        binding.toolbarBinding.backButton.setOnClickListener(this);
    }


    /* Overridden Methods */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The layout is inflated and bound here; binding stays null until this line runs.
        binding =  DataBindingUtil.setContentView(this, R.layout.activity_faqs);
    }
}
