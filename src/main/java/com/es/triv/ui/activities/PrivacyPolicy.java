/*
 * Shows a fixed privacy-policy text under a toolbar whose back button is its only action, running
 * the normal back behaviour that closes the screen.
 */
package com.es.triv.ui.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.es.triv.R;
import com.es.triv.databinding.TitleToolbarBinding;

public class PrivacyPolicy extends AppCompatActivity implements View.OnClickListener {
    private TitleToolbarBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_privacy_policy_);
        // The text comes from the privacy_text string resource; nothing is loaded at runtime.
        binding.titleText.setText(R.string.privacy_text);
        binding.toolbar.rightText.setVisibility(View.GONE);
        binding.toolbar.backButton.setVisibility(View.VISIBLE);
        binding.toolbar.backButton.setOnClickListener(this);
        binding.toolbar.menuButton.setVisibility(View.GONE);


    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();

    }

    @Override
    public void onClick(View view) {
        // The toolbar back button is the only view with this listener, so ic_back is the only id
        // handled.
        if (view.getId() == R.id.ic_back)
            onBackPressed();
    }
}
