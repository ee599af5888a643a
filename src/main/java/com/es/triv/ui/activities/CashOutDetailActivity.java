/*
 * Collects a cash-out request (CNIC, full name and amount) from a form, checks it on the device,
 * and sends it over the primary Socket.IO connection as a "doCashOut" event with a timed
 * acknowledgement. onCreate reads the phone number, balance and status from PreferenceStore. A tap
 * on the submit button disables it, and the stored status then picks the verified or the
 * unverified submit path. Both paths run the same three checks, keep the results in shared fields,
 * and emit only when all three pass; they differ in how the server's reply is shown. A failed
 * check, a timeout or an error reply (code 100 on the verified path, any non-200 code on the
 * unverified one) enables the button again.
 */
package com.es.triv.ui.activities;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.google.gson.JsonSyntaxException;

import com.es.triv.R;
import com.es.triv.databinding.CashoutFormBinding;
import com.es.triv.server.AckTimeout;
import com.es.triv.server.ServerSockets;
import com.es.triv.util.AppSession;
import com.es.triv.util.PreferenceStore;

import io.socket.client.Socket;

import org.json.JSONException;
import org.json.JSONObject;

public class CashOutDetailActivity extends BaseActivity implements View.OnClickListener {

    private CashoutFormBinding binding;
    /**
     * Values copied from the form by the checks. cnic is trimmed, while fullName and amount keep
     * the text as typed. amount is sent as that string, not as the parsed number.
     */
    private String cnic, amount, phoneNumber, fullName,userStatus;
    /**
     * Read from preferences in onCreate and used only for the on-screen label. The amount limit is
     * checked against AppSession.getBalance() instead.
     */
    private Double balance;
    private PreferenceStore sessionPrefs;
    private Socket socket;
    /**
     * Wait handed to each AckTimeout, in milliseconds; 30000 is 30 seconds.
     */
    private int timeoutMillis = 30000;
    /**
     * Results of the three form checks. Each submit call assigns all three on every branch, so no
     * result carries over from an earlier tap.
     */
    private boolean cnicValid, nameValid, amountValid;
    /**
     * Reply handlers for the two submit paths. Each is replaced on every send, and its timer is
     * cancelled from inside its own callback.
     */
    public AckTimeout cashOutListener;
    public AckTimeout unverifiedCashOutListener;

    /**
     * True exactly when the trimmed CNIC text is 13 characters long, so a 13-character entry with
     * spaces around it passes while 12 or 14 characters fail. Only the length is tested here.
     */
    private boolean isCnicValid() {
        boolean cnicState = false;
        if (binding.cnicInput.getText().toString().trim().length() == 13) {
            cnicState = true;
        }
        return cnicState;
    }

    /**
     * Validates the form for a user whose stored status is "true", then sends the request. All
     * three checks run even after one fails, so every bad field shows its error at the same time.
     */
    private void submitVerifiedCashOut() {
        /* Checks if CNIC is empty or has invalid digits */

        if (binding.cnicInput.getText().toString().trim().length() > 0) {
            if (isCnicValid()) {
                // The trimmed text is stored, as the check above used it.
                cnic = binding.cnicInput.getText().toString().trim();
                binding.cnicInput.setError(null);
                cnicValid = true;
            } else {
                binding.cnicInput.setError("Please enter 13 digits only.");
                cnicValid = false;
                binding.submitButton.setEnabled(true);
                binding.submitButton.setText("Send Cash");
            }
        } else {
            binding.cnicInput.setError("Please Fill");
            cnicValid = false;
            binding.submitButton.setEnabled(true);
            binding.submitButton.setText("Send Cash");
        }

        /* Checks if Name is empty*/
        if (binding.nameInput.getText().toString().trim().length() > 0) {
            // Only the emptiness test trims the name, so a name typed with surrounding spaces is
            // stored and sent with them.
            fullName = binding.nameInput.getText().toString();
            binding.nameInput.setError(null);
            nameValid = true;
        } else {
            binding.nameInput.setError("Please Fill");
            nameValid = false;
            binding.submitButton.setEnabled(true);
            binding.submitButton.setText("Send Cash");
        }

        /* Checks if Amount is empty or contains insufficient balance*/
        if (binding.amountInput.getText().toString().trim().length() > 0) {
            // The parsed value is used only for the range checks below; the request carries the
            // original text.
            Double enteredAmount = Double.valueOf(binding.amountInput.getText().toString());
            // The amount must be at least 1000 and no more than AppSession.getBalance(). With a
            // session balance of 1500, 999 is refused as too low, 1200 is accepted and 2000 is
            // refused for balance.
            if (enteredAmount >= 1000) {
                if (enteredAmount <= AppSession.getBalance()) {
                    amount = binding.amountInput.getText().toString();
                    binding.amountInput.setError(null);
                    amountValid = true;
                } else {
                    // amount is overwritten here as well, but amountValid is false, so nothing is
                    // sent with it.
                    amount = binding.amountInput.getText().toString();
                    binding.amountInput.setError("You dont have enough balance");
                    amountValid = false;
                    binding.submitButton.setEnabled(true);
                    binding.submitButton.setText("Send Cash");
                }
            } else {
                binding.amountInput.setError("Amount cannot be less than 1000");
                amountValid = false;
                binding.submitButton.setEnabled(true);
                binding.submitButton.setText("Send Cash");
            }
        } else {
            binding.amountInput.setError("Please Fill");
            amountValid = false;
            binding.submitButton.setEnabled(true);
            binding.submitButton.setText("Send Cash");
        }

        // Sends only when all three checks passed on this call. Otherwise each failing branch has
        // already given the button back.
        if (cnicValid && nameValid && amountValid) {

            // Request body: msisdn comes from preferences and the other three keys from the form.
            JSONObject cashOutJson = new JSONObject();
            try {
                cashOutJson.put("msisdn", phoneNumber);
                cashOutJson.put("requestedAmount", amount);
                cashOutJson.put("cnic", cnic);
                cashOutJson.put("fullName", fullName);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Handles the server's acknowledgement. Socket acknowledgements are delivered off the
            // main thread, which is why every view change below goes through runOnUiThread.
            cashOutListener = new AckTimeout(timeoutMillis) {
                @Override
                public void call(Object... args) {
                    super.call(args);
                    try {
                        // Only args[0] is read. It is either the "No Ack" string or a JSON reply
                        // text carrying rescode and resdescription.
                        if (args[0] != null) {
                            Log.d("server", "updatePaidBalanceSocketListener called.");
                            // The string "No Ack" marks the timeout case, which gives the button
                            // back. Any other argument is treated as the JSON reply.
                            if (!args[0].toString().equalsIgnoreCase("No Ack")) {
                                // The timer is cancelled before the body is parsed, so the cancel
                                // happens even if parsing then throws.
                                if (cashOutListener != null) {
                                    cashOutListener.cancelTimer();
                                } else {
                                    if (cashOutListener != null) {
                                        cashOutListener.cancelTimer();
                                    }
                                }
                                // getInt and get throw JSONException when rescode or
                                // resdescription is missing. That exception is caught and logged
                                // below, and nothing changes on screen.
                                JSONObject receivedJSONObject = new JSONObject(args[0].toString());
                                int receivedResCode = receivedJSONObject.getInt("rescode");
                                final String receivedResDescription = receivedJSONObject.get("resdescription").toString();
                                Log.d("muqabla", "***** server resposnse *** " + receivedJSONObject.toString());
                                // 200 shows the success popup, and its button opens
                                // ProfileActivity. 100 shows resdescription in a dialog and clears
                                // the form. Any other code changes nothing on screen.
                                if (receivedResCode == 200) {
                                    runOnUiThread(new Runnable(){
                                        @Override
                                        public void run() {
                                            // The popup is part of this activity's layout and was
                                            // hidden in onCreate. Its button listener is set again
                                            // each time the popup is shown.
                                            binding.cashoutPopup.popupRoot.setVisibility(View.VISIBLE);
                                            binding.cashoutPopup.popupButton.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    Intent profileIntent = new Intent(CashOutDetailActivity.this, ProfileActivity.class);
                                                    startActivity(profileIntent);
                                                }
                                            });
                                        }
                                    });
                                } else if (receivedResCode == 100) {
                                    runOnUiThread(new Runnable(){
                                        @Override
                                        public void run() {
                                            showDialog(receivedResDescription);
                                            binding.submitButton.setEnabled(true);
                                            binding.submitButton.setText("Send Cash");
                                            // Clearing all three fields means the user has to
                                            // retype every value before trying again.
                                            binding.cnicInput.setText(null);
                                            binding.nameInput.setText(null);
                                            binding.amountInput.setText(null);
                                            Log.d("muqabla", "***** cashout Request *** failed");
                                        }
                                    });
                                }
                            } else {
                                // On timeout only the button is restored; the typed values stay in
                                // the form.
                                runOnUiThread(() -> {
                                    binding.submitButton.setEnabled(true);
                                    binding.submitButton.setText("Send Cash");
                                });
                            }
                        }
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            };

            // On an open connection the request is emitted at once. If the socket exists but is
            // disconnected, connect() is started and the emit follows straight after it without
            // waiting. With no socket, nothing is sent.
            if (null != socket && socket.connected()) {
                socket.emit("doCashOut", cashOutJson.toString(), cashOutListener);
            } else if (null != socket && !socket.connected()) {
                socket.connect();

                socket.emit("doCashOut", cashOutJson.toString(), cashOutListener);
            }
        }
    }

    /**
     * Runs the same checks and builds the same request body as submitVerifiedCashOut, for users
     * whose stored status is not "true". Only the reply handling differs: success leads to phone
     * number verification instead of the profile screen.
     */
    private void submitUnverifiedCashOut(){
        /* Checks if CNIC is empty or has invalid digits */

        if (binding.cnicInput.getText().toString().trim().length() > 0) {
            if (isCnicValid()) {
                cnic = binding.cnicInput.getText().toString().trim();
                binding.cnicInput.setError(null);
                cnicValid = true;
            } else {
                binding.cnicInput.setError("Please enter 13 digits only.");
                cnicValid = false;
                binding.submitButton.setEnabled(true);
                binding.submitButton.setText("Send Cash");
            }
        } else {
            binding.cnicInput.setError("Please Fill");
            cnicValid = false;
            binding.submitButton.setEnabled(true);
            binding.submitButton.setText("Send Cash");
        }

        /* Checks if Name is empty*/
        if (binding.nameInput.getText().toString().trim().length() > 0) {
            fullName = binding.nameInput.getText().toString();
            binding.nameInput.setError(null);
            nameValid = true;
        } else {
            binding.nameInput.setError("Please Fill");
            nameValid = false;
            binding.submitButton.setEnabled(true);
            binding.submitButton.setText("Send Cash");
        }

        /* Checks if Amount is empty or contains insufficient balance*/
        if (binding.amountInput.getText().toString().trim().length() > 0) {
            // Same bounds as the verified path: at least 1000 and at most AppSession.getBalance().
            Double enteredAmount = Double.valueOf(binding.amountInput.getText().toString());
            if (enteredAmount >= 1000) {
                if (enteredAmount <= AppSession.getBalance()) {
                    amount = binding.amountInput.getText().toString();
                    binding.amountInput.setError(null);
                    amountValid = true;
                } else {
                    amount = binding.amountInput.getText().toString();
                    binding.amountInput.setError("You dont have enough balance");
                    amountValid = false;
                    binding.submitButton.setEnabled(true);
                    binding.submitButton.setText("Send Cash");
                }
            } else {
                binding.amountInput.setError("Amount cannot be less than 1000");
                amountValid = false;
                binding.submitButton.setEnabled(true);
                binding.submitButton.setText("Send Cash");
            }
        } else {
            binding.amountInput.setError("Please Fill");
            amountValid = false;
            binding.submitButton.setEnabled(true);
            binding.submitButton.setText("Send Cash");
        }

        if (cnicValid && nameValid && amountValid) {
        // The button stays disabled while the request is in flight. The non-200 branch of the reply
        // and the timeout re-enable it.
        binding.submitButton.setEnabled(false);

            JSONObject unverifiedCashOutJson = new JSONObject();
            try {
                unverifiedCashOutJson.put("msisdn", phoneNumber);
                unverifiedCashOutJson.put("requestedAmount", amount);
                unverifiedCashOutJson.put("cnic", cnic);
                unverifiedCashOutJson.put("fullName", fullName);
            } catch (JSONException e) {
                e.printStackTrace();
            }

            // Unlike the verified handler, this one cancels its timer in both branches and treats
            // every non-200 code as a failure.
            unverifiedCashOutListener = new AckTimeout(timeoutMillis) {
                @Override
                public void call(Object... args) {
                    super.call(args);
                    try {
                        if (args[0] != null) {
                            Log.d("server", "updatePaidBalanceUnverifedListener called.");

                            // On timeout the timer is cancelled and the button given back.
                            if (args[0].toString().equalsIgnoreCase("No Ack")){
                                if ( unverifiedCashOutListener != null) {
                                    unverifiedCashOutListener.cancelTimer();
                                }
                                runOnUiThread(() -> {
                                    binding.submitButton.setEnabled(true);
                                    binding.submitButton.setText("Send Cash");
                                });
                            }else {
                                // A real reply. The timer is cancelled before parsing, so a
                                // malformed body still stops it.
                                if ( unverifiedCashOutListener != null) {
                                    unverifiedCashOutListener.cancelTimer();
                                }

                                JSONObject receivedJSONObject = new JSONObject(args[0].toString());
                                int receivedResCode = receivedJSONObject.getInt("rescode");
                                final String receivedResDescription = receivedJSONObject.get("resdescription").toString();
                                Log.d("muqabla", "***** server resposnse *** " + receivedJSONObject.toString());
                                // On 200, a dialog with only OK visible asks the user to verify
                                // the number. OK opens PhoneNumberVerification with CashOutRequest
                                // set to "true" and the trimmed number as UserNumber.
                                if (receivedResCode == 200) {
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            AlertDialog.Builder builder = new AlertDialog.Builder(CashOutDetailActivity.this);
                                            LayoutInflater inflater = (LayoutInflater.from(CashOutDetailActivity.this));
                                            @SuppressLint("InflateParams") View dialogLayout = inflater.inflate(R.layout.general_dialog, null);
                                            final TextView message = dialogLayout.findViewById(R.id.simpleText);
                                            Button no = dialogLayout.findViewById(R.id.noBtn);
                                            Button yes = dialogLayout.findViewById(R.id.yesBtn);
                                            Button ok = dialogLayout.findViewById(R.id.okBtn);

                                            no.setVisibility(View.GONE);
                                            yes.setVisibility(View.GONE);
                                            ok.setVisibility(View.VISIBLE);
                                            message.setText(" Your Number Is not Verify First Verify Your Number ");
                                            final AlertDialog dialogBox = builder.create();
                                            ok.setOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View view) {


                                                    Intent intent = new Intent(CashOutDetailActivity.this, PhoneNumberVerification.class);
                                                    intent.putExtra("CashOutRequest","true");
                                                    intent.putExtra("UserNumber",phoneNumber.trim());
                                                    startActivity(intent);

                                                }
                                            });

                                            dialogBox.setView(dialogLayout);
                                            dialogBox.show();

                                        }
                                    });

                                } else {
                                    // Any code other than 200 shows resdescription, restores the
                                    // button and clears all three fields.
                                    runOnUiThread(new Runnable(){
                                        @Override
                                        public void run() {
                                            showDialog(receivedResDescription);
                                            binding.submitButton.setEnabled(true);
                                            binding.submitButton.setText("Send Cash");
                                            binding.cnicInput.setText(null);
                                            binding.nameInput.setText(null);
                                            binding.amountInput.setText(null);
                                            Log.d("muqabla", "***** cashout Request *** failed");
                                        }
                                    });


                                }
                            }
                        }
                    } catch (JsonSyntaxException e) {
                        e.printStackTrace();
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            };

            // Same send logic as the verified path, on the same "doCashOut" event.
            if (null != socket && socket.connected()) {
                socket.emit("doCashOut", unverifiedCashOutJson.toString(), unverifiedCashOutListener);
            } else if (null != socket && !socket.connected()) {
                socket.connect();

                socket.emit("doCashOut", unverifiedCashOutJson.toString(), unverifiedCashOutListener);
            }
        }

    }

    /**
     * Shows message in the shared general_dialog layout with only the OK button visible.
     * setCancelable(false) keeps back presses and outside taps from closing it, so OK is the only
     * way to dismiss it.
     */
    private void showDialog(String message){
        final AlertDialog.Builder builder = new AlertDialog.Builder(CashOutDetailActivity.this);
        @SuppressLint("InflateParams") View dialogLayout = LayoutInflater.from(CashOutDetailActivity.this).inflate(R.layout.general_dialog,null);
        final TextView simpleText = dialogLayout.findViewById(R.id.simpleText);
        Button btnNo = dialogLayout.findViewById(R.id.noBtn);
        Button btnYes = dialogLayout.findViewById(R.id.yesBtn);
        Button btnOk = dialogLayout.findViewById(R.id.okBtn);
        btnNo.setVisibility(View.GONE);
        btnYes.setVisibility(View.GONE);
        btnOk.setVisibility(View.VISIBLE);
        final AlertDialog dialogBox = builder.create();
        simpleText.setText(message);
        dialogBox.setCancelable(false);
        btnOk.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialogBox.dismiss();
            }
        });
        // The custom layout is attached to the created dialog before show(), so it appears as the
        // dialog's content.
        dialogBox.setView(dialogLayout);
        dialogBox.show();
    }

    @Override
    void hideExtraViews() {
        binding.backButton.setOnClickListener(this);
        binding.submitButton.setOnClickListener(this);
    }

    @Override
    void bindClickListeners() {

    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id: ic_back goes back, and submit_cashout starts a send.
        switch (v.getId()) {
            case R.id.ic_back:
                onBackPressed();
                break;

            case R.id.submit_cashout:
                // The button is disabled and relabelled before any check runs, so a disabled
                // button cannot start a second request. Every failing check enables it again.
                binding.submitButton.setEnabled(false);
                binding.submitButton.setText("Please wait...");
                // A stored status of "true" takes the verified path; any other stored value takes
                // the unverified one.
                if (userStatus.equals("true") || userStatus.equals(null)) {
                    submitVerifiedCashOut();

                }else {
                    submitUnverifiedCashOut();
                }

                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding = DataBindingUtil.setContentView(this, R.layout.activity_cash_out_detail);

        // Takes the shared primary socket from ServerSockets and starts connecting here, before
        // any send.
        socket = ServerSockets.getPrimarySocket();
        socket.connect();

        sessionPrefs = new PreferenceStore(this);
        phoneNumber = sessionPrefs.getString("user.number");
        // Balance defaults to 0.0 when unset. Math.round turns it into a whole number for the
        // label, so 1499.6 shows as "Rs. 1500".
        balance = sessionPrefs.getDouble("user.balance", 0.0);
        userStatus = sessionPrefs.getString("user.status");
        binding.balanceText.setText("Rs. " + Math.round(balance));
        binding.submitButton.setEnabled(true);
        binding.submitButton.setText("Send Cash");
        // The form starts enabled, with the success popup hidden.
        binding.cashoutPopup.popupRoot.setVisibility(View.GONE);

        // When no phone number is stored (null or empty), a toast is shown,
        // PhoneNumberVerification is opened and this activity finishes.
        if (phoneNumber == null || phoneNumber.length() <= 0) {
            Toast.makeText(this, "session expired please relogin", Toast.LENGTH_LONG).show();
            startActivity(new Intent(this, PhoneNumberVerification.class));
            finish();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Takes the Firebase database that MainActivity provides offline while this screen is
        // paused, and back online in onResume. Both calls are skipped when MainActivity returns
        // null.
        if (MainActivity.getFirebaseDatabase()!=null){
            MainActivity.getFirebaseDatabase().goOffline();
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        if (MainActivity.getFirebaseDatabase()!=null){
            MainActivity.getFirebaseDatabase().goOnline();
        }
    }
}
