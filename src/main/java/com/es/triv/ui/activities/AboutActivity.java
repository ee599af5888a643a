/*
 * Builds a screen whose back icon and seven text rows all share one click handler, the activity
 * itself. onClick routes each tap by view id, either to onBackPressed or to starting one fixed
 * screen per row. The intents carry no extras, and this activity stays on the back stack under
 * each screen it opens, so back from any of them returns here.
 */
package com.es.triv.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.es.triv.R;

/**
 * The menu the toolbar's menu icon opens: it leads to the information screens (how to play, game
 * rules, FAQs, submitting a question, terms, privacy policy and the chat menu). Back closes it.
 */
public class AboutActivity extends AppCompatActivity implements View.OnClickListener {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The returned binding is not kept; every view is found by id afterwards.
        DataBindingUtil.setContentView(this, R.layout.activity_about);

        ((TextView) findViewById(R.id.tv_title)).setText(R.string.about_title);
        // Hiding the menu icon and showing the back icon turns the shared toolbar into a back bar
        // here, because this screen is the menu itself.
        findViewById(R.id.ic_menu).setVisibility(View.GONE);
        findViewById(R.id.ic_back).setVisibility(View.VISIBLE);
        findViewById(R.id.ic_back).setOnClickListener(this);
        findViewById(R.id.tv_how_to_play).setOnClickListener(this);
        findViewById(R.id.tv_game_rules).setOnClickListener(this);
        findViewById(R.id.tv_faqs).setOnClickListener(this);
        findViewById(R.id.tv_submit_question).setOnClickListener(this);
        findViewById(R.id.tv_terms).setOnClickListener(this);
        findViewById(R.id.tv_privacy_policy).setOnClickListener(this);
        findViewById(R.id.tv_chat).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        // An id that is not listed falls through and nothing happens, so a row registered in
        // onCreate but left out here is silently ignored.
        switch (v.getId()) {
            case R.id.ic_back:
                // Back goes through onBackPressed rather than finish, so the activity's usual back
                // handling applies.
                onBackPressed();
                break;
            case R.id.tv_how_to_play:
                startActivity(new Intent(this, HowToPlayActivity.class));
                break;
            case R.id.tv_game_rules:
                startActivity(new Intent(this, GameRules.class));
                break;
            case R.id.tv_faqs:
                startActivity(new Intent(this, FAQsActivity.class));
                break;
            case R.id.tv_submit_question:
                startActivity(new Intent(this, SubmitQuestionActivity.class));
                break;
            case R.id.tv_terms:
                startActivity(new Intent(this, TermsAndConditons.class));
                break;
            case R.id.tv_privacy_policy:
                startActivity(new Intent(this, PrivacyPolicy.class));
                break;
            case R.id.tv_chat:
                startActivity(new Intent(this, ChatMenuActivity.class));
                break;
        }
    }
}
