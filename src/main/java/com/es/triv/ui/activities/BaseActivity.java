/*
 * Shared base for the app's screens: it shows a one-button message dialog that is built once and
 * then reused, logs the outcome of sign-in results that come back under request code 123, lets the
 * back key first close a visible FancyShowCaseView, and maps the toolbar home item to back. On
 * every onStart it calls the subclass hooks bindClickListeners and then hideExtraViews, so a
 * subclass must have its views ready before onStart.
 */
package com.es.triv.ui.activities;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import com.es.triv.R;
import com.es.triv.util.ProfilePrefs;
import com.firebase.ui.auth.IdpResponse;

import me.toptas.fancyshowcase.FancyShowCaseView;

public abstract class BaseActivity extends AppCompatActivity {
    /**
     * All three are built on the first showMessageDialog call and kept for later calls; dialogView
     * holds the inflated layout, and later calls look up its text and button again.
     */
    protected AlertDialog.Builder dialogBuilder = null;
    protected AlertDialog dialog = null;
    protected View dialogView = null;


    abstract void hideExtraViews();

    abstract void bindClickListeners();

    public void showMessageDialog(String message, Context context) {
        try {
            // Only the first call builds the dialog, because both fields stay null until then. The
            // Context argument is used only for the builder, while inflation uses this activity's
            // service.
            if (dialogBuilder == null && dialog == null) {
                dialogBuilder = new AlertDialog.Builder(context);
                LayoutInflater inflater = (LayoutInflater) this.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                dialogView = inflater.inflate(R.layout.dialog_genral_msg, null);

                TextView tvDescription = dialogView.findViewById(R.id.tv_description);
                TextView btnOk = dialogView.findViewById(R.id.btn_ok);

                dialogBuilder.setView(dialogView);

                tvDescription.setText(message);
                dialog = dialogBuilder.create();
                // Touches outside do not close the dialog, so the OK button's dismiss below is the
                // usual way out.
                dialog.setCanceledOnTouchOutside(false);

                btnOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });

                dialog.show();
            } else {
                // Reuse path: the same view is used, so the new message replaces the old text
                // before the same dialog is shown again, and the OK listener is set again each
                // time.
                TextView btnOk = dialogView.findViewById(R.id.btn_ok);
                TextView tvDescription = dialogView.findViewById(R.id.tv_description);
                btnOk.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                tvDescription.setText(message);
                dialog.show();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 123 is inspected. A RESULT_OK result returns with no action, and a
        // null IdpResponse is logged as a cancel by the user.
        if (requestCode == 123) {
            IdpResponse response = IdpResponse.fromResultIntent(data);
            if (resultCode == RESULT_OK) {
                return;
            } else {

                if (response == null) {
                    Log.e("Login", "Login canceled by User");
                } else {
                    Log.e("Login", "Unknown sign in response");
                }
            }

        }

    }

    @Override
    public void onBackPressed() {
        // Back first closes an open showcase and consumes the key, so a second press is needed to
        // leave the screen.
        if (FancyShowCaseView.isVisible(this)) {
            FancyShowCaseView.hideCurrent(this);
            return;
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar up arrow goes through onBackPressed, so it also closes a showcase first.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }


    @Override
    protected void onStart() {
        super.onStart();
        try {
            // This runs on every onStart, not only the first, so both hooks must be safe to
            // repeat. Anything they throw is only logged under the tag server.
            bindClickListeners();
            hideExtraViews();

            new ProfilePrefs();

        } catch (Exception e) {
            Log.d("server", "baseActivity error : " + e.getMessage());
            Log.e("server", "baseActivity error : " + e.getMessage());
        }
    }
}
