/*
 * Shows a paged tutorial with a page indicator and a back button, and its pages report back
 * through HowToPlayFragment.OnActionListener. onCreate reads the optional "fromLogin" extra, which
 * later decides where a negative onAction leads. onPause and onResume switch the shared
 * FirebaseDatabase instance offline and online, so the database connection is dropped while this
 * screen is paused.
 */
package com.es.triv.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.databinding.DataBindingUtil;

import com.es.triv.R;
import com.es.triv.databinding.OnboardingPagerBinding;
import com.es.triv.adapters.HowToPlayPagerAdapter;
import com.es.triv.winners.HowToPlayFragment;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;

public class HowToPlayActivity extends BaseActivity implements View.OnClickListener, HowToPlayFragment.OnActionListener {



    OnboardingPagerBinding binding;
    private FirebaseDatabase database;
    private DatabaseReference usersRef;
    /**
     * Set from the "fromLogin" intent extra; it stays false when the extras bundle or that extra
     * is absent.
     */
    private boolean fromLogin;

    @Override
    void hideExtraViews() {
        binding.toolbar.menuButton.setVisibility(View.GONE);
        binding.toolbar.logoImage.setVisibility(View.GONE);
        binding.toolbar.titleText.setVisibility(View.VISIBLE);
        binding.toolbar.titleText.setText(R.string.activity_how_to_play);
        binding.viewPager.setAdapter(new HowToPlayPagerAdapter(getSupportFragmentManager()));
        binding.indicator.setViewPager(binding.viewPager);
        binding.toolbar.rightText.setVisibility(View.GONE);
        binding.toolbar.backButton.setVisibility(View.VISIBLE);


    }

    @Override
    void bindClickListeners() {
        binding.toolbar.backButton.setOnClickListener(this);
    }

    @Override
    public void onAction(boolean success) {
        if (success)
            binding.viewPager.setCurrentItem(binding.viewPager.getCurrentItem() + 1);
        else {
            if (fromLogin) {
                startActivity(new Intent(this, ProfileActivity.class));
                finish();
            } else
                finish();
        }
    }


    @Override
    public void onClick(View v) {
        // The toolbar back button, id ic_back, is the only view given this listener; any other id
        // does nothing.
        if (v.getId() == R.id.ic_back)
            onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_how_to_play);
        // bindClickListeners sets this same listener again, which simply replaces it with itself.
        binding.toolbar.backButton.setOnClickListener(this);
        if (getIntent().getExtras() != null) {
            if (getIntent().hasExtra("fromLogin")) {
                fromLogin = getIntent().getExtras().getBoolean("fromLogin", false);
            }
        }

        database = FirebaseDatabase.getInstance();
        usersRef = database.getReference("users");
        DatabaseReference signUpBonus = database.getReference("signUpBonus");
        // keepSynced(false) tells the client not to keep the "users" node cached and synced.
        usersRef.keepSynced(false);

    }

    @Override
    protected void onPause() {
        super.onPause();
        // goOffline acts on the process-wide instance, so it affects every reference from it, not
        // only usersRef.
        FirebaseDatabase.getInstance().goOffline();
    }

    @Override
    protected void onResume() {
        super.onResume();
        FirebaseDatabase.getInstance().goOnline();
    }
}
