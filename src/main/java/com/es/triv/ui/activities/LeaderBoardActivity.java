/*
 * Shows a leaderboard with two tabs, last-game winners and all-time winners, each a fragment built
 * with its own key. The optional "ALLTimeWinners" intent extra picks the tab opened first. A
 * bottom navigation bar is styled with the leaderboard item highlighted and routes its buttons to
 * the home, friends and lives screens, while the toolbar menu opens the about screen. Leaving by
 * back always starts ProfileActivity.
 */
package com.es.triv.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;

import com.es.triv.R;
import com.es.triv.databinding.TabbedPagerBinding;
import com.es.triv.adapters.WeekAllTimePagerAdapter;
import com.es.triv.winners.AllTimeWinnersFragment;
import com.es.triv.winners.LastGameWinnersFragment;

import java.util.ArrayList;

public class LeaderBoardActivity extends BaseActivity implements View.OnClickListener {
    private TabbedPagerBinding binding;

    @Override
    void hideExtraViews() {
        binding.toolbar.titleText.setVisibility(View.VISIBLE);
        binding.toolbar.logoImage.setVisibility(View.GONE);

        // List order sets tab order: index 0 is last game and index 1 is all time, the index the
        // "ALLTimeWinners" extra refers to.
        ArrayList<Fragment> fragments = new ArrayList<>();
        fragments.add(LastGameWinnersFragment.newInstance("last.show.top"));
        fragments.add(AllTimeWinnersFragment.newInstance("all.time.top"));
        WeekAllTimePagerAdapter pagerAdapter = new WeekAllTimePagerAdapter(getSupportFragmentManager(), this, fragments);
        binding.viewPager.setAdapter(pagerAdapter);
        binding.tabLayout.setupWithViewPager(binding.viewPager);
        // Without the extra the value is -1, which ViewPager clamps to 0, so the last-game tab
        // opens; passing 1 opens the all-time tab.
        int openTab = getIntent().getIntExtra("ALLTimeWinners",-1);
        binding.viewPager.setCurrentItem(openTab,true);
    }

    @Override
    void bindClickListeners() {
        binding.toolbar.backButton.setOnClickListener(this);
        binding.toolbar.menuButton.setOnClickListener(this);
        // Toolbar visibility is also set here, so this hook sets up toolbar state as well as
        // listeners.
        binding.toolbar.rightText.setVisibility(View.GONE);
        binding.toolbar.backButton.setVisibility(View.VISIBLE);
        binding.bottomNavigationView.findViewById(R.id.btn_home).setOnClickListener(this);
        binding.bottomNavigationView.findViewById(R.id.btn_friends).setOnClickListener(this);
        binding.bottomNavigationView.findViewById(R.id.btn_lives).setOnClickListener(this);

        //Buttons background
        binding.bottomNavigationView.findViewById(R.id.btn_home).setBackground(null);
        binding.bottomNavigationView.findViewById(R.id.btn_friends).setBackground(null);
        binding.bottomNavigationView.findViewById(R.id.btn_lives).setBackground(null);
        binding.bottomNavigationView.findViewById(R.id.btn_leaderboard).setBackground(getResources().getDrawable(R.drawable.curve));
        //Images Backgorund

        binding.bottomNavigationView.findViewById(R.id.ivHome).setBackground(getResources().getDrawable(R.drawable.ic_home_inactive));

        ((ImageView) binding.bottomNavigationView.findViewById(R.id.ll_leader_board)).setImageResource(R.drawable.ic_leaderboard_active);

        binding.bottomNavigationView.findViewById(R.id.iv_lives).setBackground(getResources().getDrawable(R.drawable.ic_lives_inactive));
        binding.bottomNavigationView.findViewById(R.id.ivFirends).setBackground(getResources().getDrawable(R.drawable.ic_friends_inactive));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_leader_board);

    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        startActivity(new Intent(this, ProfileActivity.class));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ic_back:
                // onBackPressed already starts ProfileActivity; finish() then makes sure this
                // screen closes too.
                onBackPressed();
                finish();
                break;
            case R.id.ic_menu:
                startActivity(new Intent(this, AboutActivity.class));
                break;
            // Bottom navigation buttons start new activities without finishing this one, so it
            // stays on the back stack.
            case R.id.btn_home:
                startActivity(new Intent(this, ProfileActivity.class));
                break;
            case R.id.btn_friends:
                startActivity(new Intent(this, FriendsActivity.class));
                break;
            case R.id.btn_lives:
                startActivity(new Intent(this, UserLifeActivity.class));
                break;
        }
    }
}
