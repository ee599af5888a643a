/*
 * Friends screen whose code only wires navigation: the toolbar back and menu buttons and the
 * bottom bar's home, leaderboard and lives buttons. bindClickListeners also restyles the bottom
 * bar so the friends tab looks selected. Back and home both lead to ProfileActivity, and home also
 * finishes this activity. Leaderboard and lives open on top and leave this screen on the stack.
 */
package com.es.triv.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.databinding.DataBindingUtil;

import com.es.triv.R;
import com.es.triv.databinding.BottomNavigationBinding;

public class FriendsActivity extends BaseActivity implements  View.OnClickListener {

    private BottomNavigationBinding binding;


    @Override
    void hideExtraViews() {
        // The toolbar shows back, the title "Friends" and the menu; notification and share are
        // hidden.
        binding.toolbarBinding.notificationButton.setVisibility(View.GONE);
        binding.toolbarBinding.backButton.setVisibility(View.VISIBLE);
        binding.toolbarBinding.titleText.setVisibility(View.VISIBLE);
        binding.toolbarBinding.titleText.setText("Friends");
        binding.toolbarBinding.menuButton.setVisibility(View.VISIBLE);
        binding.toolbarBinding.shareButton.setVisibility(View.GONE);
    }

    @Override
    void bindClickListeners() {
        binding.toolbarBinding.backButton.setOnClickListener(this);
        binding.toolbarBinding.menuButton.setOnClickListener(this);
        binding.bottomNavigationView.findViewById(R.id.btn_leaderboard).setOnClickListener(this);
        binding.bottomNavigationView.findViewById(R.id.btn_home).setOnClickListener(this);
        binding.bottomNavigationView.findViewById(R.id.btn_lives).setOnClickListener(this);

        //changeing background
        binding.bottomNavigationView.findViewById(R.id.btn_home).setBackground(null);
        // The other buttons' backgrounds are cleared and lives, home and leaderboard get inactive
        // icons. The friends entry then gets the curve background and its active icon, which marks
        // friends as the selected tab.
        binding.bottomNavigationView.findViewById(R.id.btn_leaderboard).setBackground(null);
        binding.bottomNavigationView.findViewById(R.id.btn_lives).setBackground(null);
        binding.bottomNavigationView.findViewById(R.id.ivFirends).setBackground(null);
        binding.bottomNavigationView.findViewById(R.id.iv_lives).setBackground(getResources().getDrawable(R.drawable.ic_lives_inactive));
        binding.bottomNavigationView.findViewById(R.id.ivHome).setBackground(getResources().getDrawable(R.drawable.ic_home_inactive));
        binding.bottomNavigationView.findViewById(R.id.ll_leader_board).setBackground(getResources().getDrawable(R.drawable.ic_leaderboard_inactive));
        binding.bottomNavigationView.findViewById(R.id.btn_friends).setBackground(getResources().getDrawable(R.drawable.curve));
        ((ImageView) binding.bottomNavigationView.findViewById(R.id.ivFirends)).setImageResource(R.drawable.ic_friends_active);

    }

    @Override
    public void onBackPressed() {
        // After the default back handling, ProfileActivity is started.
        super.onBackPressed();
        Intent intent = new Intent(FriendsActivity.this, ProfileActivity.class);
        startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding =  DataBindingUtil.setContentView(this, R.layout.activity_friends);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_home:

                // finish() removes this screen, so back from ProfileActivity does not return here.
                startActivity(new Intent(this, ProfileActivity.class));
                finish();

                break;
            case R.id.btn_leaderboard:
                Intent intent = new Intent(FriendsActivity.this, LeaderBoardActivity.class);
                startActivity(intent);
                break;

            case R.id.btn_lives:
                Intent livesIntent = new Intent(FriendsActivity.this, UserLifeActivity.class);
                startActivity(livesIntent);
                break;

            case R.id.ic_back:
                onBackPressed();
                break;

            case R.id.ic_menu:
                Intent aboutIntent = new Intent(FriendsActivity.this, AboutActivity.class);
                startActivity(aboutIntent);
                break;

        }
    }
}
