/*
 * Shows the terms text from string resources in the FAQ binding layout; the toolbar back icon is
 * its only control.
 */
package com.es.triv.ui.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.es.triv.R;
import com.es.triv.databinding.FaqBinding;

public class TermsAndConditons extends AppCompatActivity implements View.OnClickListener {
    private FaqBinding binding;

    /**
     * Adds nothing to the default Back handling, which simply closes this screen.
     */
    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_terms_and_conditons);
        binding.toolbarBinding.menuIcon.setVisibility(View.GONE);
        binding.toolbarBinding.icBack.setVisibility(View.VISIBLE);
        binding.toolbarBinding.icBack.setOnClickListener(this);
        binding.toolbarBinding.rightIcon.setVisibility(View.GONE);
        binding.faqAnswerText.setText(getString(R.string.terms));

    }

    @Override
    public void onClick(View v) {
        // Only the back icon is wired to this listener, and it follows the same path as the system
        // Back button.
        int id = v.getId();
        switch (id) {
            case R.id.ic_back:
                onBackPressed();
                break;
        }

    }
}
