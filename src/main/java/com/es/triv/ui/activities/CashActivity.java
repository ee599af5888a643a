/*
 * Shows the stored balance and opens the cash-out screen. The binding is kept in a field so that
 * onResume can rewrite the balance text each time the screen comes back into view.
 */
package com.es.triv.ui.activities;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.es.triv.R;
import com.es.triv.databinding.BalanceScreenBinding;
import com.es.triv.util.PreferenceStore;

/**
 * The balance screen the home screen's balance opens: it shows the stored balance and leads to the
 * cash-out form. The cross closes it.
 */
public class CashActivity extends AppCompatActivity implements View.OnClickListener {

    private BalanceScreenBinding binding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cash);
        binding.cross.setOnClickListener(this);
        binding.cashoutScreen.setOnClickListener(this);
    }

    /**
     * The balance is read again on every return, so it shows what a cash-out left.
     */
    @Override
    protected void onResume() {
        super.onResume();
        // A missing key gives 0.0, which shows as Rs. 0.
        double balance = new PreferenceStore(this).getDouble("user.balance", 0.0);
        // Math.round rounds half up to a whole number, so 1234.5 shows as Rs. 1235 and fractions
        // are never shown.
        binding.myBalance.setText("Rs. " + Math.round(balance));
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cross:
                finish();
                break;
            case R.id.cashoutScreen:
                // This screen stays beneath the cash-out screen, so finishing that screen comes
                // back here and onResume reads the balance again.
                startActivity(new Intent(this, CashOutDetailActivity.class));
                break;
        }
    }
}
