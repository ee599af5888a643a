/*
 * Shows the game rules text from the game_rules string resource under a toolbar with only a back
 * button. It extends AppCompatActivity directly and does all its setup in onCreate.
 */
package com.es.triv.ui.activities;

import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.es.triv.R;
import com.es.triv.databinding.GameRulesBinding;

public class GameRules
        extends AppCompatActivity implements View.OnClickListener
{

    private GameRulesBinding binding;

    @Override
    public void onBackPressed()
    {
        super.onBackPressed();

    }

    @Override
    public void onClick(View v)
    {

        switch (v.getId())
        {
            case R.id.ic_back:
                onBackPressed();
                break;
        }

    }

    @Override
    protected void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);

        binding = DataBindingUtil.setContentView(this, R.layout.activity_game_rules);

        // The toolbar is set up right after binding: back is shown and wired to onClick, while
        // notification and menu are hidden.
        binding.toolbarBinding.notificationButton.setVisibility(View.GONE);
        binding.toolbarBinding.backButton.setVisibility(View.VISIBLE);
        binding.toolbarBinding.backButton.setOnClickListener(this);
        binding.toolbarBinding.menuButton.setVisibility(View.GONE);

        binding.messageText.setText(getString(R.string.game_rules));
    }

}
