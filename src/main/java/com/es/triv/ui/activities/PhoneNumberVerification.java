/*
 * Verifies a phone number by one-time code along one of two routes picked by the live database
 * flag useFirebaseOtp. submitPhoneNumber checks the typed number. On one route, sendFirebaseOtp
 * has Firebase send the code and signInWithCredential checks it. On the other, startOtpEntry asks
 * the socket server to send the code and verifyPin posts the typed digits back. Both routes share
 * six single-digit PIN boxes whose watchers chain focus and submit automatically, and a successful
 * sign-in fetches user details over the socket. Every socket request registers a one-shot reply
 * listener before emitting, and replies reach the UI thread only while the activity is not
 * finishing.
 */
package com.es.triv.ui.activities;

import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.databinding.DataBindingUtil;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.FirebaseException;
import com.google.firebase.FirebaseTooManyRequestsException;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import com.es.triv.R;
import com.es.triv.databinding.LoginFormBinding;
import com.es.triv.events.AnalyticsLogger;
import com.es.triv.model.ServerResponse;
import com.es.triv.model.UserDetailSModel;
import com.es.triv.util.NetworkUtils;
import com.es.triv.server.ServerSockets;
import com.google.firebase.auth.AuthResult;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseAuthException;
import com.google.firebase.auth.PhoneAuthCredential;
import com.google.firebase.auth.PhoneAuthProvider;
import com.google.firebase.auth.FirebaseAuthInvalidCredentialsException;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;

import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Single-screen activity whose flow state lives in instance fields. Callbacks read fields such as
 * phoneNumber, verificationId and autoVerified long after the step that wrote them, so the order
 * in which the user and the network act decides their values.
 */
public class PhoneNumberVerification extends AppCompatActivity {

    /**
     * Holds both the phone panel (phoneNumberView) and the PIN panel (pinNumberView). The code
     * switches their root layouts so that one is shown and the other is gone.
     */
    LoginFormBinding binding;

    private FirebaseAuth firebaseAuth;
    private PhoneAuthProvider phoneAuthProvider;
    /**
     * Static, so every instance of this activity shares the same reference; onCreate assigns it
     * from MainActivity before the flag listener is attached.
     */
    private static FirebaseDatabase database;

    private DatabaseReference useFirebaseOtpRef;
    /**
     * Starts false, so until the database listener first reports, submitPhoneNumber takes the
     * server SMS route. It follows every later change of the remote node while the listener stays
     * attached.
     */
    private boolean useFirebaseOtp;

    /**
     * Kept so the resend button can start a new verifyPhoneNumber call with the same callbacks,
     * which then overwrite verificationId again.
     */
    private PhoneAuthProvider.OnVerificationStateChangedCallbacks phoneAuthCallbacks;
    /**
     * Written only in onCodeSent. The Firebase submit button passes it to verifyCodeAndSignIn, so
     * a PIN submitted before any code was sent carries a null id.
     */
    private String verificationId;
    /**
     * The last concatenation of the six boxes, rebuilt by whichever submit listener is active at
     * the moment of the click.
     */
    private String pinCode;
    /**
     * Set true when Firebase hands over a credential that holds an SMS code, and never reset in
     * this class. While it is true, the server-route submit listener stops calling verifyPin.
     */
    private boolean autoVerified;
    /** The last box's watcher, which submits the PIN; a new OTP request replaces it. */
    private TextWatcher pinSubmitWatcher;

    int counter;

    /**
     * Shown while Firebase sends the code. onCodeSent, onVerificationFailed, sign-in completion or
     * onDestroy dismiss it, whichever comes first.
     */
    private ProgressDialog sendCodeDialog;
    /**
     * Shown only while signInWithCredential waits for its result; the failure branch and onDestroy
     * dismiss it.
     */
    private ProgressDialog loginDialog;

    /**
     * waitDialog is reassigned by the server-token button and by sendSmsOtp, so it always refers
     * to the most recent of the two. pinDialog is opened by verifyPin and closed by either token
     * login.
     */
    ProgressDialog waitDialog, pinDialog;
    /**
     * Fetched once in onCreate from ServerSockets.getPrimarySocket. Every request in this class
     * checks it for null and connects it on demand before emitting.
     */
    private Socket socketClient;
    /**
     * Full number without a plus and with leading zeros removed, for example "00123" becomes
     * "123". Both token logins later read this field to decide whose details to fetch. onResume
     * may overwrite it with the number passed in the intent.
     */
    String phoneNumber = "";
    /**
     * The raw trimmed text of the phone field, shown to the user in the "We sent an sms to" line
     * of both routes.
     */
    private String displayNumber = "";

    Boolean verifying = false;
    /**
     * Read from the launching intent in onResume. When it equals "true", both verification-flag
     * listeners show a cash-out dialog before they open ProfileActivity.
     */
    private String cashOutRequest = null;

    /**
     * Created lazily by the first showMessageDialog call and reused afterwards, so at most one
     * message dialog exists for this activity.
     */
    protected AlertDialog.Builder dialogBuilder = null;
    protected AlertDialog dialog = null;
    protected View dialogView = null;
    TextView descriptionView, okButton;


    /**
     * The empty body consumes the back key, so the user cannot leave this screen with it.
     */
    @Override
    public void onBackPressed() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Must run first, because every later statement reaches views through binding.
        binding = DataBindingUtil.setContentView(this,R.layout.activity_phone_numverify);
        // The Firebase singletons and the socket are fetched once here and used by every later
        // step. The server-token button starts hidden.
        phoneAuthProvider = PhoneAuthProvider.getInstance();
        firebaseAuth = FirebaseAuth.getInstance();
        socketClient = ServerSockets.getPrimarySocket();
        binding.pinNumberView.firebaseTokenButton.setVisibility(View.GONE);

        database = MainActivity.getFirebaseDatabase();
        useFirebaseOtpRef = database.getReference("useFirebaseOtp");
        // A live listener. It fires once with the current value and again on every change, so the
        // OTP route can switch while the screen is open. A missing node only shows a toast and
        // leaves the flag at its previous value, and onCancelled leaves it unchanged as well.
        useFirebaseOtpRef.addValueEventListener(new ValueEventListener() {
            @Override
            public void onDataChange(DataSnapshot dataSnapshot) {
                if (dataSnapshot.exists()){
                    boolean flag = dataSnapshot.getValue(Boolean.class);
                    if (flag){
                        useFirebaseOtp = flag;
                        Log.d("server","firebase true");
                    }else {
                        Log.d("server","b-sms false");
                        useFirebaseOtp = flag;
                    }
                }else {
                    Toast.makeText(PhoneNumberVerification.this, "Please add the 'useFirebaseOtp' node in db", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onCancelled(DatabaseError databaseError) {

            }
        });
        // Makes the phone field editable with black text and a hint. onResume runs after onCreate
        // and locks the field again when the intent carries a cash-out request.
        binding.phoneNumberView.phoneEditText.requestFocus();
        binding.phoneNumberView.phoneEditText.setEnabled(true);
        binding.phoneNumberView.phoneEditText.setTextColor(getResources().getColor(R.color.colorBlack));
        binding.phoneNumberView.phoneEditText.setHint(R.string.hint_phone_edit_text);


        // Opens with the keyboard raised and the phone panel showing; the PIN panel stays gone
        // until a route reveals it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);
        binding.phoneNumberView.rootLayout.setVisibility(View.VISIBLE);
        binding.pinNumberView.pinLayout.setVisibility(View.GONE);

        // Default verify action. onResume replaces this listener in the cash-out case, so
        // submitPhoneNumber is then never reached.
        binding.phoneNumberView.verifyPhoneButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submitPhoneNumber();
            }
        });

        // Opens a non-cancelable wait dialog and asks the server for a Firebase token for
        // phoneNumber; firebaseTokenListener receives the reply. When the socket is disconnected,
        // the emit goes out straight after connect, without waiting for a connect event. When the
        // socket is null, nothing is sent.
        binding.pinNumberView.firebaseTokenButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                waitDialog = new ProgressDialog(PhoneNumberVerification.this);
                waitDialog.setMessage("Please Wait !");
                waitDialog.setCancelable(false);
                waitDialog.show();

                if (socketClient != null && socketClient.connected()) {
                    // once registers a listener that removes itself after the first reply.
                    // Registering it before emit means a fast reply cannot arrive before anything
                    // is listening for it.
                    socketClient.once("getFirebaseToken", firebaseTokenListener);
                    socketClient.emit("getFirebaseToken", phoneNumber, "android");
                } else if (socketClient != null && !socketClient.connected()) {
                    socketClient.connect();
                    socketClient.once("getFirebaseToken", firebaseTokenListener);
                    socketClient.emit("getFirebaseToken", phoneNumber, "android");
                }
            }
        });


        // Links the picker to the phone field. submitPhoneNumber and startOtpEntry read the
        // combined number back from the picker, so this link must be in place before the verify
        // button is used.
        binding.phoneNumberView.countryCodePicker.registerCarrierNumberEditText(binding.phoneNumberView.phoneEditText);
    }


    /**
     * Checks the typed number and chooses the OTP route. With useFirebaseOtp set, it always calls
     * sendFirebaseOtp. Otherwise, calling code 92 that passes the validity and 12-character tests
     * goes to startOtpEntry, and any other calling code that passes the validity test goes to
     * sendFirebaseOtp. Every rejected case sets an error on the field and refocuses it.
     */
    private void submitPhoneNumber() {

        int countryCode = binding.phoneNumberView.countryCodePicker.getSelectedCountryCodeAsInt();

        // An empty field stops here before any number is derived, so phoneNumber and displayNumber
        // keep their earlier values.
        if (TextUtils.isEmpty(binding.phoneNumberView.phoneEditText.getText())) {
            binding.phoneNumberView.phoneEditText.requestFocus();
            binding.phoneNumberView.phoneEditText.setError(getString(R.string.msg_mob_empty));
            return;
        }

        EditText phoneEditText = binding.phoneNumberView.phoneEditText;

        // Removes leading zeros but keeps at least one digit. "00123" becomes "123" and "000"
        // becomes "0", because the lookahead (?!$) makes the match stop before the last character.
        phoneNumber = binding.phoneNumberView.countryCodePicker.getFullNumber()
                .toString()
                .replaceFirst("^0+(?!$)", "");

        String phoneNumberWithPlus = binding.phoneNumberView.countryCodePicker.getFullNumberWithPlus().toString();
        displayNumber = phoneEditText.getText().toString().trim();

        // The Firebase route skips all local format checks here. Firebase judges the number, and a
        // bad number comes back through onVerificationFailed.
        if (useFirebaseOtp){

            sendFirebaseOtp(phoneNumber);
        }else {

            // Needs at least two characters; a single character falls through to the empty-number
            // error in the else branch.
            if (phoneEditText.getText().toString().trim().length() >  1){

                // Only calling code 92 uses the server SMS route. The two branches on the first
                // typed digit run the same test and the same call, and differ only in their log
                // line.
                if (countryCode == 92){

                    String first = phoneEditText.getText().toString().trim().substring(0,1);

                    if (first.equals("0")){

                        Log.d("server","B-sms with 0 start of number");

                        // Accepted when NetworkUtils.isValidString passes on the raw field and the
                        // picker's full number, with whitespace removed, is exactly 12 characters
                        // long. For example, a 2-digit code plus 10 digits gives 12 and passes,
                        // while a 2-digit code plus 9 digits gives 11 and fails.
                        if (NetworkUtils.isValidString(binding.phoneNumberView.phoneEditText.getText().toString())
                                && binding.phoneNumberView.countryCodePicker.getFullNumber().replaceAll("\\s","").length() == 12) {

                            startOtpEntry(phoneNumber);
                            // Returning skips the requestFocus at the end of the method, which
                            // therefore runs only on the error paths.
                            return;

                        } else {
                            // Drops the first two characters of the formatted number. If nothing
                            // remains, the user sees the empty-number message; otherwise, the
                            // invalid-number message.
                            String remainValue = binding.phoneNumberView.countryCodePicker.getFormattedFullNumber().substring(2,binding.phoneNumberView.countryCodePicker.getFormattedFullNumber().length());

                            if (remainValue.length() <  1){
                                binding.phoneNumberView.phoneEditText.setError(getString(R.string.msg_mob_empty));
                            }else {
                                binding.phoneNumberView.phoneEditText.setError(getString(R.string.enter_valid_mobile_num_text));
                            }
                        }
                    }else {

                        Log.d("server","B-sms without 0 start of number");

                        if (NetworkUtils.isValidString(binding.phoneNumberView.phoneEditText.getText().toString())
                                && binding.phoneNumberView.countryCodePicker.getFullNumber().replaceAll("\\s","").length() == 12) {

                            startOtpEntry(phoneNumber);
                            return;

                        } else {

                            String remainValue = binding.phoneNumberView.countryCodePicker.getFormattedFullNumber().substring(2,binding.phoneNumberView.countryCodePicker.getFormattedFullNumber().length());

                            if (remainValue.length() <  1){
                                binding.phoneNumberView.phoneEditText.setError(getString(R.string.msg_mob_empty));
                            }else {
                                binding.phoneNumberView.phoneEditText.setError(getString(R.string.enter_valid_mobile_num_text));
                            }
                        }
                    }
                }else {

                    // Numbers outside calling code 92 still go through Firebase while the flag is
                    // off. Only isValidString is checked for them, with no length rule.
                    Log.d("server","Firebase otp not B-sms international number");

                    if (NetworkUtils.isValidString(binding.phoneNumberView.phoneEditText.getText().toString())){

                        sendFirebaseOtp(phoneNumber);
                        return;

                    }else {

                        String remainValue = binding.phoneNumberView.countryCodePicker.getFormattedFullNumber().substring(2,binding.phoneNumberView.countryCodePicker.getFormattedFullNumber().length());
                        if (remainValue.length() <  1){
                            binding.phoneNumberView.phoneEditText.setError(getString(R.string.msg_mob_empty));
                        }else {
                            binding.phoneNumberView.phoneEditText.setError(getString(R.string.enter_valid_mobile_num_text));
                        }
                    }
                }
            }else {
                binding.phoneNumberView.phoneEditText.setError(getString(R.string.msg_mob_empty));
            }


            // Puts the cursor back in the phone field after any rejected input so the user can
            // correct it at once.
            binding.phoneNumberView.phoneEditText.requestFocus();
        }
    }

    /**
     * Signs in with a Firebase phone credential and shows a non-cancelable Logging dialog while it
     * runs. On success it logs a verification_completed event and fetches user details for msisdn
     * through userDetailsNavListener; a blank msisdn shows a re-login message instead. On failure
     * it dismisses the dialog and shows either a fixed invalid-code message or the exception's
     * text.
     */
    private void signInWithCredential(PhoneAuthCredential credential, final String msisdn) {
        // Returns before creating any dialog while the activity is finishing, so nothing is
        // attached to a closing window.
        if (isFinishing())
            return;

        loginDialog = new ProgressDialog(this);
        loginDialog.setMessage("Logging...");
        loginDialog.setCancelable(false);

        if (!isFinishing() && loginDialog != null && !loginDialog.isShowing())
            loginDialog.show();

        firebaseAuth.signInWithCredential(credential)
                .addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(Task<AuthResult> task) {

                        // The send-code dialog may still be showing when auto-filled boxes submit
                        // the code, so it is closed first, whatever the result.
                        if (!isFinishing() && sendCodeDialog != null && sendCodeDialog.isShowing())
                            sendCodeDialog.dismiss();

                        if (task.isSuccessful()) {

                            AuthResult authResult = task.getResult();

                            authResult.getUser();

                            authResult.getUser().getPhoneNumber()
                                    .trim()
                                    .replaceFirst("^0+(?!$)", "");

                            Map<String, String> parameters = new HashMap<>();
                            parameters.put("verification_completed_credentials", credential.toString());

                            AnalyticsLogger.logEvent(PhoneNumberVerification.this, "verification_completed", parameters);

                            // Only a non-blank msisdn moves on to the details request. On this
                            // success path the Logging dialog is not dismissed here; onDestroy
                            // dismisses it.
                            if (msisdn != null && !msisdn.equalsIgnoreCase(""))
                            {
                                fetchUserDetails(msisdn);
                            }
                            else {
                                showMessageDialog("Please close app and re-login", PhoneNumberVerification.this);
                            }

                        } else {
                            if (!isFinishing() && loginDialog != null && loginDialog.isShowing())
                                loginDialog.dismiss();

                            // Invalid-code failures get a fixed message and a verification_failed
                            // event. Any other failure shows the exception's own message and logs
                            // no event.
                            if (task.getException() instanceof FirebaseAuthInvalidCredentialsException) {

                                showMessageDialog("Verification code is invalid", PhoneNumberVerification.this);

                                Map<String, String> parameters = new HashMap<>();
                                parameters.put("verification_failed_exception", "Verification code is invalid");

                                AnalyticsLogger.logEvent(PhoneNumberVerification.this, "verification_failed", parameters);
                            } else {
                                showMessageDialog(task.getException().getMessage(), PhoneNumberVerification.this);
                            }
                        }
                    }
                });
    }

    //Interacting with socketClient and verifying pin entered by user
    private void verifyPin(String msisdn, String otp) {
        // Opens a non-cancelable dialog, then sends a JSON string with msisdn and otp to the
        // verifyUser event. verifyUserListener handles the reply. The dialog is kept in pinDialog
        // so that either token login can dismiss it after sign-in.
        pinDialog = new ProgressDialog(this);
        pinDialog.setMessage("Verifying pin code...");
        pinDialog.setCancelable(false);
        pinDialog.show();

        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("msisdn", msisdn);
            jsonObject.put("otp", otp);
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // The same connect-then-emit pattern as the other socket requests: reuse the connection
        // when it is up, otherwise call connect and emit at once.
        if (socketClient != null && socketClient.connected()) {
            socketClient.once("verifyUser", verifyUserListener);
            socketClient.emit("verifyUser", jsonObject.toString(), "android");
        } else if (socketClient != null) {
            socketClient.connect();
            socketClient.once("verifyUser", verifyUserListener);
            socketClient.emit("verifyUser", jsonObject.toString(), "android");
        }
    }

    /**
     * Builds the credential from the id saved in onCodeSent and the six typed digits, then signs
     * in with phone as the details number. Any exception thrown while building the credential or
     * starting sign-in becomes a reopen-the-app message.
     */
    private void verifyCodeAndSignIn(String verificationId, String code, String phone) {
        try {
            PhoneAuthCredential credential = PhoneAuthProvider.getCredential(verificationId, code);
            signInWithCredential(credential, phone);
        } catch (Exception ex) {
            showMessageDialog("Please close and reopen the app", this);
        }

    }



    /**
     * Runs on the socket's thread. It parses the first argument as JSON, reads rescode and
     * resdescription, and passes them with the whole object to TokenResponseHandler on the UI
     * thread. A reply without either key throws JSONException, which is only printed, so no
     * handler runs.
     */
    public Emitter.Listener verifyUserListener = args -> {
        try {
            if (args[0] != null) {
                Log.d("server", "verifyUserSocketListener called.");

                JSONObject serverResponse = new JSONObject(args[0].toString());
                int code = serverResponse.getInt("rescode");
                String description = serverResponse.getString("resdescription") == null ? "" : serverResponse.getString("resdescription");

                if (!PhoneNumberVerification.this.isFinishing())
                {
                    runOnUiThread(new TokenResponseHandler(PhoneNumberVerification.this, code, serverResponse, description));
                }
            }
        } catch (JsonSyntaxException ex) {
            ex.printStackTrace();
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    };


    /**
     * Reply to getFirebaseToken. Besides rescode and resdescription, Gson maps the whole JSON into
     * a UserDetailSModel using the type from TokenResponseType. All three values go to
     * TokenResultHandler on the UI thread, and only while the activity is not finishing.
     */
    public Emitter.Listener firebaseTokenListener = args -> {
        try {

            if (args[0] != null) {

                Log.d("server", "verifyUserSocketListener called.");

                JSONObject serverResponse = new JSONObject(args[0].toString());
                int code = serverResponse.getInt("rescode");
                String description = serverResponse.getString("resdescription") == null ? "" : serverResponse.getString("resdescription");
                Gson gson = new Gson();
                Type responseType = new TokenResponseType(PhoneNumberVerification.this).getType();

                UserDetailSModel data = gson.fromJson(serverResponse.toString(), responseType);

                if (!PhoneNumberVerification.this.isFinishing())
                {
                    runOnUiThread(new TokenResultHandler(PhoneNumberVerification.this, code, data, description));
                }
            }
        } catch (JsonSyntaxException ex) {
            ex.printStackTrace();
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    };

    /**
     * Server SMS route. It clears the field error, sets the sent-to text, focuses the first box,
     * asks the server to send the code, then wires the six boxes and the submit button. The
     * panels' visibility is not changed on this branch. Each middle box moves focus forward when a
     * character arrives and back when the box is cleared, and the last box presses submit.
     */
    private void startOtpEntry(String msisdn) {

        if (!TextUtils.isEmpty(binding.phoneNumberView.phoneEditText.getText())) {

            binding.phoneNumberView.phoneEditText.setError(null);

            Log.d("server", "local number OTP executed with b-sms ...");

            binding.phoneNumberView.countryCodePicker.getFormattedFullNumber();
            binding.pinNumberView.sentToText.setText("We sent an sms to " + displayNumber);

            binding.pinNumberView.pinDigit1.requestFocus();

            // The code request is sent before the watchers are attached. Its reply arrives
            // asynchronously through sendOtpListener, so the boxes are wired before the user can
            // type.
            sendSmsOtp(msisdn);

            // The first box only moves focus forward, because there is no earlier box to fall back
            // to. The watchers on boxes 1 to 5 are added on every call and never removed; only the
            // box 6 watcher is swapped through pinSubmitWatcher.
            binding.pinNumberView.pinDigit1.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.toString() != null && !s.toString().equalsIgnoreCase("")){
                        binding.pinNumberView.pinDigit2.requestFocus();
                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            binding.pinNumberView.pinDigit2.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    // Non-empty text moves on to box 3, and text cleared by backspace returns to
                    // box 1. Boxes 3, 4 and 5 below repeat this pattern with their own neighbours.
                    if (s.toString() != null && !s.toString().equalsIgnoreCase("")){

                        binding.pinNumberView.pinDigit3.requestFocus();
                    }else {
                        binding.pinNumberView.pinDigit1.requestFocus();

                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            binding.pinNumberView.pinDigit3.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.toString() != null && !s.toString().equalsIgnoreCase("")){

                        binding.pinNumberView.pinDigit4.requestFocus();
                    }else {
                        binding.pinNumberView.pinDigit2.requestFocus();

                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            binding.pinNumberView.pinDigit4.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.toString() != null && !s.toString().equalsIgnoreCase("")){

                        binding.pinNumberView.pinDigit5.requestFocus();
                    }else {
                        binding.pinNumberView.pinDigit3.requestFocus();

                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            binding.pinNumberView.pinDigit5.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.toString() != null && !s.toString().equalsIgnoreCase("")){

                        binding.pinNumberView.pinDigit6.requestFocus();
                    }else {
                        binding.pinNumberView.pinDigit4.requestFocus();

                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            // Removes the previous submit watcher before adding the new one, so box 6 fires a
            // single submit even after a route switch or a repeat call. On the first call the
            // field is null and nothing is removed.
            binding.pinNumberView.pinDigit6.removeTextChangedListener(pinSubmitWatcher);
            binding.pinNumberView.pinDigit6.addTextChangedListener(pinSubmitWatcher = new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {
                    if (s.toString() != null && !s.toString().equalsIgnoreCase("")){

                        // Typing the sixth digit presses submit, so a complete code goes out
                        // without a tap. A programmatic setText on this box, as in Firebase
                        // auto-fill, fires it the same way.
                        binding.pinNumberView.pinDigit6.requestFocus();
                        binding.pinNumberView.submitPinButton.callOnClick();

                    }
                }

                @Override
                public void afterTextChanged(Editable s) {

                }
            });
            // Replaces any earlier click listener, so the route set up last decides what submit
            // does.
            binding.pinNumberView.submitPinButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View v) {

                    // Empty boxes add nothing. For example, five filled boxes give a length of 5,
                    // which triggers the six-digit message and sends nothing.
                    pinCode = new StringBuilder(6)
                            .append(binding.pinNumberView.pinDigit1.getText().toString())
                            .append(binding.pinNumberView.pinDigit2.getText().toString())
                            .append(binding.pinNumberView.pinDigit3.getText().toString())
                            .append(binding.pinNumberView.pinDigit4.getText().toString())
                            .append(binding.pinNumberView.pinDigit5.getText().toString())
                            .append(binding.pinNumberView.pinDigit6.getText().toString())
                            .toString();

                    if (pinCode.length() < 6){

                        showMessageDialog("Please Enter Six Digit Pin",PhoneNumberVerification.this);

                        return;
                    }

                    // Skipped once Firebase has auto-verified. Otherwise the code goes to the
                    // server and all six boxes are cleared at once, so a rejected code must be
                    // retyped in full. Clearing fires the box watchers, which move focus backwards
                    // as each box empties.
                    if (!autoVerified)
                    {
                        verifyPin(msisdn, pinCode);
                        binding.pinNumberView.pinDigit1.setText(null);
                        binding.pinNumberView.pinDigit2.setText(null);
                        binding.pinNumberView.pinDigit3.setText(null);
                        binding.pinNumberView.pinDigit4.setText(null);
                        binding.pinNumberView.pinDigit5.setText(null);
                        binding.pinNumberView.pinDigit6.setText(null);
                    }

                }
            });
        }else {

            // Reached only when the field is empty, for example through the cash-out verify button
            // that onResume installs. The user is put back on the phone panel with an error.
            binding.phoneNumberView.rootLayout.setVisibility(View.VISIBLE);
            binding.pinNumberView.pinLayout.setVisibility(View.GONE);

            binding.phoneNumberView.phoneEditText.setError("Invalid number");
        }
    }

    /**
     * Signs in with a server-issued custom token. On success it closes the pin dialog, logs
     * verification_completed and fetches user details through userDetailsNavListener. On failure
     * it closes the pin dialog, logs verification_failed and shows the exception's message.
     */
    final void loginWithToken(final String token) {
        firebaseAuth.signInWithCustomToken(token)
                .addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(Task<AuthResult> task) {
                        if (task.isSuccessful()) {

                            if (pinDialog != null && pinDialog.isShowing()) {
                                pinDialog.dismiss();
                            }

                            Map<String, String> parameters = new HashMap<>();
                            parameters.put("verification_completed_credentials", "success");

                            AnalyticsLogger.logEvent(PhoneNumberVerification.this, "verification_completed", parameters);


                            // Reads the phoneNumber field rather than anything in the token, so
                            // the number typed or passed in by the intent decides whose details
                            // load.
                            if (phoneNumber != null && !phoneNumber.equalsIgnoreCase("")) {

                               fetchUserDetails(phoneNumber);
                            } else {
                                showMessageDialog("Please close app and re-login", PhoneNumberVerification.this);
                            }
                        } else {
                            if (pinDialog != null && pinDialog.isShowing()) {
                                pinDialog.dismiss();
                            }

                            Map<String, String> parameters = new HashMap<>();
                            parameters.put("verification_failed_exception", "failed");

                            AnalyticsLogger.logEvent(PhoneNumberVerification.this, "verification_failed", parameters);

                            Log.d("server", "signInWithCustomToken:failureAuthentication failed.");
                            showMessageDialog(task.getException().getMessage(), PhoneNumberVerification.this);


                        }
                    }
                });
    }

    /**
     * Same sign-in as loginWithToken, but success loads details through
     * fetchUserDetailsForProfile, which replies to userDetailsListener. Failure also dismisses
     * waitDialog, the dialog last assigned by the server-token button or by sendSmsOtp.
     */
    void loginWithCustomToken(final String token) {
        firebaseAuth.signInWithCustomToken(token)
                .addOnCompleteListener(this, new OnCompleteListener<AuthResult>() {
                    @Override
                    public void onComplete(Task<AuthResult> task) {
                        if (task.isSuccessful()) {

                            if (pinDialog != null && pinDialog.isShowing()) {
                                pinDialog.dismiss();
                            }

                            Map<String, String> parameters = new HashMap<>();
                            parameters.put("verification_completed_credentials", "success");

                            AnalyticsLogger.logEvent(PhoneNumberVerification.this, "verification_completed", parameters);


                            if (phoneNumber != null && !phoneNumber.equalsIgnoreCase("")) {

                               fetchUserDetailsForProfile(phoneNumber);

                            } else {
                                showMessageDialog("Please close app and re-login", PhoneNumberVerification.this);
                            }
                        } else {
                            if (pinDialog != null && pinDialog.isShowing()) {
                                pinDialog.dismiss();
                            }

                            Map<String, String> parameters = new HashMap<>();
                            parameters.put("verification_failed_exception", "failed");

                            AnalyticsLogger.logEvent(PhoneNumberVerification.this, "verification_failed", parameters);

                            Log.d("server", "signInWithCustomToken:failureAuthentication failed.");
                            showMessageDialog(task.getException().getMessage(), PhoneNumberVerification.this);
                            waitDialog.dismiss();


                        }
                    }
                });
    }

    /**
     * Firebase route. It builds the verification callbacks, starts verifyPhoneNumber with the
     * plus-prefixed number and a 60-second timeout, shows a send-code dialog, and wires the PIN
     * boxes so that submit calls verifyCodeAndSignIn. The number sent to Firebase is read again
     * from the picker; msisdn is only passed on to sign-in for the details request.
     */
    private void sendFirebaseOtp(String msisdn){

        binding.pinNumberView.sentToText.setText("We sent an sms to " + displayNumber);

        phoneAuthCallbacks = new PhoneAuthProvider.OnVerificationStateChangedCallbacks() {
            @Override
            public void onVerificationCompleted(PhoneAuthCredential phoneAuthCredential) {

                // A null credential, or one without an SMS code, returns to the phone panel
                // without signing in.
                if (phoneAuthCredential != null && phoneAuthCredential.getSmsCode() != null)
                {
                    Map<String, String> parameters = new HashMap<>();
                    parameters.put("verification_completed_credentials", phoneAuthCredential.toString());

                    AnalyticsLogger.logEvent(PhoneNumberVerification.this, "verification_completed", parameters);

                    // Set before the boxes are filled, and it stays true afterwards. The
                    // server-route submit listener checks it and then stops calling verifyPin.
                    autoVerified = true;

                    // With at least six characters, it shows the PIN panel and puts one character
                    // in each box; characters beyond the sixth are ignored. Filling box 6 fires
                    // its watcher, which presses the Firebase submit button and signs in with that
                    // code. A shorter code returns to the phone panel.
                    if (phoneAuthCredential.getSmsCode().length() >= 6){
                        binding.phoneNumberView.rootLayout.setVisibility(View.GONE);
                        binding.pinNumberView.pinLayout.setVisibility(View.VISIBLE);

                        binding.pinNumberView.pinDigit1.setText(phoneAuthCredential.getSmsCode().charAt(0)+"");
                        binding.pinNumberView.pinDigit2.setText(phoneAuthCredential.getSmsCode().charAt(1)+"");
                        binding.pinNumberView.pinDigit3.setText(phoneAuthCredential.getSmsCode().charAt(2)+"");
                        binding.pinNumberView.pinDigit4.setText(phoneAuthCredential.getSmsCode().charAt(3)+"");
                        binding.pinNumberView.pinDigit5.setText(phoneAuthCredential.getSmsCode().charAt(4)+"");
                        binding.pinNumberView.pinDigit6.setText(phoneAuthCredential.getSmsCode().charAt(5)+"");
                    }else {
                        binding.phoneNumberView.rootLayout.setVisibility(View.VISIBLE);
                        binding.pinNumberView.pinLayout.setVisibility(View.GONE);
                    }
                }else {
                    binding.phoneNumberView.rootLayout.setVisibility(View.VISIBLE);
                    binding.pinNumberView.pinLayout.setVisibility(View.GONE);
                }
            }

            // Logs the exception, closes the send-code dialog, and returns to the phone panel with
            // the keyboard hidden. Invalid credentials show Firebase's own text. Too many requests
            // show a retry-later note, and any other FirebaseAuthException shows an
            // app-authorization note. Anything else is only logged. The invalid-credentials test
            // must stay ahead of the FirebaseAuthException test, because it is a subclass of it.
            @Override
            public void onVerificationFailed(FirebaseException e) {

                Map<String, String> parameters = new HashMap<>();
                parameters.put("verification_failed_exception", e.toString());

                AnalyticsLogger.logEvent(PhoneNumberVerification.this, "verification_failed", parameters);

                if (!isFinishing() && sendCodeDialog != null && sendCodeDialog.isShowing())
                    sendCodeDialog.dismiss();

                binding.phoneNumberView.rootLayout.setVisibility(View.VISIBLE);
                binding.pinNumberView.pinLayout.setVisibility(View.GONE);
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);


                if (e instanceof FirebaseAuthInvalidCredentialsException) {

                    showMessageDialog(e.getMessage(),PhoneNumberVerification.this);

                } else if (e instanceof FirebaseTooManyRequestsException) {
                    showMessageDialog("Too many request please try again later",PhoneNumberVerification.this);
                }
                else if (e instanceof FirebaseAuthException)
                {
                    showMessageDialog("This app is not authorized to use Firebase Authentication. Please verify that the correct package name and SHA-1 are configured in the Firebase Console. [ App validation failed ]",PhoneNumberVerification.this);
                }
                else
                    Log.e("server", e.toString());
            }

            // Code sent. It logs the id, switches to the PIN panel with the keyboard, starts the
            // resend countdown, closes the send-code dialog, and finally stores the id for the
            // submit button.
            @Override
            public void onCodeSent(String s, PhoneAuthProvider.ForceResendingToken forceResendingToken) {
                super.onCodeSent(s, forceResendingToken);

                Map<String, String> parameters = new HashMap<>();
                parameters.put("verificationId", s);

                AnalyticsLogger.logEvent(PhoneNumberVerification.this, "code_sent_success", parameters);

                binding.phoneNumberView.rootLayout.setVisibility(View.GONE);
                binding.pinNumberView.pinLayout.setVisibility(View.VISIBLE);

                binding.pinNumberView.pinDigit1.requestFocus();
                getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_VISIBLE);

                // Ticks every second for 60 seconds and shows the whole seconds left using integer
                // division. For example, 59999 ms gives "Resend code in 59 secs".
                new CountDownTimer(60000,1000) {
                    @Override
                    public void onTick(long millisUntilFinished) {

                        binding.pinNumberView.resendButton.setText("Resend code in "+millisUntilFinished/1000+" secs");
                    }

                    @Override
                    public void onFinish() {
                        // Resend becomes possible only after the countdown ends. Its click
                        // listener is installed here and not before.
                        binding.pinNumberView.resendButton.setEnabled(true);
                        binding.pinNumberView.resendButton.setText("Resend Pin");
                        binding.pinNumberView.resendButton.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                                // Disabled at once so that one click sends one request. It is
                                // enabled again only when a new onCodeSent starts another
                                // countdown and that countdown finishes.
                                binding.pinNumberView.resendButton.setEnabled(false);

                                Map<String, String> parameters = new HashMap<>();
                                parameters.put("resend_time", "code resend after 60 sec");

                                AnalyticsLogger.logEvent(PhoneNumberVerification.this, "resend_pin_success", parameters);

                                // Resends without the ForceResendingToken received above, reusing
                                // phoneAuthCallbacks so the new id replaces verificationId when it
                                // arrives.
                                phoneAuthProvider.verifyPhoneNumber(binding.phoneNumberView
                                        .countryCodePicker
                                        .getFullNumberWithPlus()
                                        .toString(), 60, TimeUnit.SECONDS, PhoneNumberVerification.this,
                                        phoneAuthCallbacks);
                            }
                        });
                    }
                }.start();


                if (!isFinishing() && sendCodeDialog != null && sendCodeDialog.isShowing())
                    sendCodeDialog.dismiss();

                Log.d("server","verfification id : "+s);
                // Stored last, after the UI work; the submit button always uses the most recent id
                // that arrived.
                verificationId = s;
            }

            // After automatic retrieval times out, only a log line is written; the user can still
            // type the code by hand and submit it.
            @Override
            public void onCodeAutoRetrievalTimeOut(String s) {
                super.onCodeAutoRetrievalTimeOut(s);
                Log.d("server","onCodeAutoRetrieval "+(s == null ? "" : s));
            }
        };

        // Starts verification with a 60-second timeout and this activity for callbacks, then
        // creates and shows the send-code dialog that the callbacks dismiss.
        phoneAuthProvider.verifyPhoneNumber(binding.phoneNumberView.countryCodePicker.getFullNumberWithPlus().toString(), 60, TimeUnit.SECONDS, this,
                phoneAuthCallbacks);


        sendCodeDialog = new ProgressDialog(this);
        sendCodeDialog.setMessage("Sending verification code...");
        sendCodeDialog.setCancelable(false);

        if (!isFinishing())
            sendCodeDialog.show();

        // The same box-to-box focus watchers as in startOtpEntry. They are added again on every
        // call, so watchers from both routes can sit on the same boxes.
        binding.pinNumberView.pinDigit1.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString() != null && !s.toString().equalsIgnoreCase("")){

                    binding.pinNumberView.pinDigit2.requestFocus();
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.pinNumberView.pinDigit2.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString() != null && !s.toString().equalsIgnoreCase("")){

                    binding.pinNumberView.pinDigit3.requestFocus();
                }else {
                    binding.pinNumberView.pinDigit1.requestFocus();

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.pinNumberView.pinDigit3.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString() != null && !s.toString().equalsIgnoreCase("")){

                    binding.pinNumberView.pinDigit4.requestFocus();
                }else {
                    binding.pinNumberView.pinDigit2.requestFocus();

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.pinNumberView.pinDigit4.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString() != null && !s.toString().equalsIgnoreCase("")){

                    binding.pinNumberView.pinDigit5.requestFocus();
                }else {
                    binding.pinNumberView.pinDigit3.requestFocus();

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.pinNumberView.pinDigit5.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString() != null && !s.toString().equalsIgnoreCase("")){

                    binding.pinNumberView.pinDigit6.requestFocus();
                }else {
                    binding.pinNumberView.pinDigit4.requestFocus();

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        // The same swap as in startOtpEntry keeps exactly one submit watcher on box 6.
        binding.pinNumberView.pinDigit6.removeTextChangedListener(pinSubmitWatcher);
        binding.pinNumberView.pinDigit6.addTextChangedListener(pinSubmitWatcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (s.toString() != null && !s.toString().equalsIgnoreCase("")){

                    binding.pinNumberView.pinDigit6.requestFocus();
                    binding.pinNumberView.submitPinButton.callOnClick();

                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Firebase submit. After the six-digit check it passes the code and the saved
        // verificationId to verifyCodeAndSignIn. autoVerified is not consulted here, and the boxes
        // are not cleared.
        binding.pinNumberView.submitPinButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                pinCode = new StringBuilder(6)
                        .append(binding.pinNumberView.pinDigit1.getText().toString())
                        .append(binding.pinNumberView.pinDigit2.getText().toString())
                        .append(binding.pinNumberView.pinDigit3.getText().toString())
                        .append(binding.pinNumberView.pinDigit4.getText().toString())
                        .append(binding.pinNumberView.pinDigit5.getText().toString())
                        .append(binding.pinNumberView.pinDigit6.getText().toString())
                        .toString();

                if (pinCode.length() < 6){

                    showMessageDialog("Please Enter Six Digit Pin", PhoneNumberVerification.this);

                    return;
                }

                verifyCodeAndSignIn(verificationId,pinCode,msisdn);
            }
        });


    }


    /**
     * Opens a non-cancelable Sending dialog, kept in waitDialog, which sendOtpListener closes when
     * the reply arrives. Then it asks the server to send the code.
     */
    final void sendSmsOtp(String phone){

        waitDialog = new ProgressDialog(this);
        waitDialog.setMessage("Sending code...");
        waitDialog.setCancelable(false);
        waitDialog.show();

        requestOtpFromServer(phone);

    }

    /**
     * Emits sendOTP with the number and a platform tag. The one-shot sendOtpListener is registered
     * first so that the reply is not missed.
     */
    private void requestOtpFromServer(String msisdn) {
        if (socketClient != null && socketClient.connected()) {
            socketClient.once("sendOTP", sendOtpListener);
            socketClient.emit("sendOTP", msisdn, "android");

        } else if (socketClient != null && !socketClient.connected()) {
            socketClient.connect();
            socketClient.once("sendOTP", sendOtpListener);
            socketClient.emit("sendOTP", msisdn, "android");
        }
    }

    //used this socket listener to check either code is sent to user or not
    public Emitter.Listener sendOtpListener = args -> {
        // Maps the reply into a ServerResponse using the type from ServerResponseType. A rescode
        // of 200 goes to CodeSentHandler, and 104 or 100 goes to ResendErrorHandler. Any other
        // code reaches no handler. Both hand-offs run on the UI thread and only while the activity
        // is not finishing.
        try {
            if (args[0] != null) {
                Log.d("server", "sendOtpSocketListener called.");
                JSONObject serverResponse = new JSONObject(args[0].toString());

                Gson gson = new Gson();
                Type responseType = new ServerResponseType(PhoneNumberVerification.this).getType();
                ServerResponse data = gson.fromJson(serverResponse.toString(), responseType);

                if (data.getRescode() == 200) {
                    if (!PhoneNumberVerification.this.isFinishing())
                    {
                        runOnUiThread(new CodeSentHandler(PhoneNumberVerification.this, data));
                    }
                } else if (data.getRescode() == 104 || data.getRescode() == 100) {
                    if (!PhoneNumberVerification.this.isFinishing())
                    {
                        runOnUiThread(new ResendErrorHandler(PhoneNumberVerification.this, data));
                    }
                }
            }
        } catch (JsonSyntaxException ex) {
            ex.printStackTrace();
        } catch (JSONException ex) {
            ex.printStackTrace();
        }

        // Sits after the try block, so the wait dialog closes whether the reply was handled,
        // ignored, or failed to parse.
        if (waitDialog != null && waitDialog.isShowing())
        {
            waitDialog.dismiss();
            waitDialog.cancel();
        }
    };

    /**
     * Requests getUserDetails for msisdn, with the reply going to userDetailsNavListener and then
     * VerifiedLoginHandler. fetchUserDetailsForProfile below sends the same request but routes the
     * reply to userDetailsListener and then LoginResultHandler.
     */
    private void fetchUserDetails(String msisdn) {


        if (socketClient != null && socketClient.connected()) {
            socketClient.once("getUserDetails", userDetailsNavListener);
            socketClient.emit("getUserDetails", msisdn, "android");

        } else if (socketClient != null) {
            socketClient.connect();
            socketClient.once("getUserDetails", userDetailsNavListener);
            socketClient.emit("getUserDetails", msisdn, "android");

        }
    }

    /**
     * Used only by loginWithCustomToken. Apart from which listener receives the reply, it matches
     * fetchUserDetails line for line.
     */
    private void fetchUserDetailsForProfile(String msisdn) {


        if (socketClient != null && socketClient.connected()) {
            socketClient.once("getUserDetails", userDetailsListener);
            socketClient.emit("getUserDetails", msisdn, "android");

        } else if (socketClient != null) {
            socketClient.connect();
            socketClient.once("getUserDetails", userDetailsListener);
            socketClient.emit("getUserDetails", msisdn, "android");

        }
    }


    /**
     * Maps the reply into a UserDetailSModel with the type from PhoneLoginUserDataType and passes
     * it to LoginResultHandler on the UI thread, and only while the activity is not finishing.
     */
    public Emitter.Listener userDetailsListener = args -> {
        try {
            if (args[0] != null) {
                Log.d("server", "userDetailsSocketListener called.");
                JSONObject serverResponse = new JSONObject(args[0].toString());

                Gson gson = new Gson();
                Type responseType = new PhoneLoginUserDataType(PhoneNumberVerification.this).getType();
                UserDetailSModel data = gson.fromJson(serverResponse.toString(), responseType);

                if (!PhoneNumberVerification.this.isFinishing())
                {
                    runOnUiThread(new LoginResultHandler(PhoneNumberVerification.this, data));
                }
            }
        } catch (JsonSyntaxException ex) {
            ex.printStackTrace();
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    };



    /**
     * Parses the reply the same way, but with the type from LoginUserDataType, and passes the
     * result to VerifiedLoginHandler.
     */
    public Emitter.Listener userDetailsNavListener = args -> {
        try {
            if (args[0] != null) {
                Log.d("server", "userDetailsSocketListener called.");
                JSONObject serverResponse = new JSONObject(args[0].toString());

                Gson gson = new Gson();
                Type responseType = new LoginUserDataType(PhoneNumberVerification.this).getType();
                UserDetailSModel data = gson.fromJson(serverResponse.toString(), responseType);

                if (!PhoneNumberVerification.this.isFinishing())
                {
                    runOnUiThread(new VerifiedLoginHandler(PhoneNumberVerification.this, data));
                }
            }
        } catch (JsonSyntaxException ex) {
            ex.printStackTrace();
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    };







    /**
     * Sends an updateUserData request that sets the user's isVerified field to the string "false",
     * not a JSON boolean. unverifyListener handles the reply.
     */
    final void markUnverified(String msisdn) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("msisdn", msisdn);
            jsonObject.put("fieldToUpdate", "isVerified");
            jsonObject.put("valueToUpdate", "false");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (socketClient != null && socketClient.connected()) {
            socketClient.once("updateUserData", unverifyListener);
            socketClient.emit("updateUserData", jsonObject.toString(), "android");
        } else if (socketClient != null) {
            socketClient.connect();
            socketClient.once("updateUserData", unverifyListener);
            socketClient.emit("updateUserData", jsonObject.toString(), "android");

        }
    }

    /**
     * The same request with the string "true"; verifyFlagListener handles the reply.
     */
    final void markVerified(String msisdn) {
        JSONObject jsonObject = new JSONObject();
        try {
            jsonObject.put("msisdn", msisdn);
            jsonObject.put("fieldToUpdate", "isVerified");
            jsonObject.put("valueToUpdate", "true");
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (socketClient != null && socketClient.connected()) {
            socketClient.once("updateUserData", verifyFlagListener);
            socketClient.emit("updateUserData", jsonObject.toString(), "android");
        } else if (socketClient != null) {
            socketClient.connect();
            socketClient.once("updateUserData", verifyFlagListener);
            socketClient.emit("updateUserData", jsonObject.toString(), "android");

        }
    }


    /**
     * On rescode 200, and while the activity is not finishing, it opens ProfileActivity as the
     * root of a fresh task. When cashOutRequest is "true", it first shows a dialog saying support
     * will call, and only that dialog's OK button navigates. Rescode 100 shows resdescription, and
     * any other code does nothing.
     */
    public Emitter.Listener unverifyListener = args -> {
        try {
            if (args[0] != null) {

                Log.d("server", "updateDeviceIdListener called.");
                JSONObject jsonObject = new JSONObject(args[0].toString());
                int code = jsonObject.getInt("rescode");
                String description = jsonObject.getString("resdescription");

                if (code == 200) {

                    if (!isFinishing()) {
                        runOnUiThread(() -> {
                            try {
                                // Putting the constant first keeps a null cashOutRequest on the
                                // else branch, so the user goes straight to ProfileActivity.
                                if ("true".equals(cashOutRequest)) {

                                    if (cashOutRequest.equals("true")) {

                                        AlertDialog.Builder builder =
                                                new AlertDialog.Builder(PhoneNumberVerification.this);
                                        View alertCustomdialog = LayoutInflater.from(PhoneNumberVerification.this)
                                                .inflate(R.layout.general_dialog, null);

                                        TextView headingText = alertCustomdialog.findViewById(R.id.simpleText);
                                        Button yesBtn = alertCustomdialog.findViewById(R.id.yesBtn);
                                        Button noBtn = alertCustomdialog.findViewById(R.id.noBtn);
                                        Button okBtn = alertCustomdialog.findViewById(R.id.okBtn);

                                        noBtn.setVisibility(View.GONE);
                                        yesBtn.setVisibility(View.GONE);
                                        okBtn.setVisibility(View.VISIBLE);

                                        headingText.setText(" We are sorry you were not able to get any OTP to verify your number,\n we have recorded your cash out request and someone from our customer support will call you to verify your number.\n Please be patient and wait for our call ");

                                        // An outside tap does not close the dialog. The view is
                                        // attached to the created dialog just before show, after
                                        // the OK listener is set.
                                        AlertDialog cashOutDialog = builder.create();
                                        cashOutDialog.setCanceledOnTouchOutside(false);
                                        okBtn.setOnClickListener(new View.OnClickListener() {

                                            @Override
                                            public void onClick(View view) {

                                                Intent intent = new Intent(PhoneNumberVerification.this, ProfileActivity.class);
                                                //Clear all activities and start new task
                                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                                                startActivity(intent);

                                                finish();
                                            }
                                        });

                                        cashOutDialog.setView(alertCustomdialog);
                                        cashOutDialog.show();
                                    }
                                } else {

                                    Intent intent = new Intent(PhoneNumberVerification.this, ProfileActivity.class);
                                    //Clear all activities and start new task
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                                    startActivity(intent);

                                    finish();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        });

                    }

                } else if (code == 100)
                    runOnUiThread(() -> showMessageDialog(description, PhoneNumberVerification.this));
            }
        } catch (JsonSyntaxException ex) {
            ex.printStackTrace();
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    };

    /**
     * Mirrors unverifyListener for markVerified. The cash-out dialog hides the exclamation image,
     * shows the smiley, and says the number is verified and the request has been sent for
     * approval.
     */
    public Emitter.Listener verifyFlagListener = args -> {
        try {
            if (args[0] != null) {

                Log.d("server", "updateDeviceIdListener called.");
                JSONObject jsonObject = new JSONObject(args[0].toString());
                int code = jsonObject.getInt("rescode");
                String description = jsonObject.getString("resdescription");

                if (code == 200) {

                    if (!isFinishing()) {
                        runOnUiThread(() -> {
                            try {
                                if ("true".equals(cashOutRequest)) {

                                    if (cashOutRequest.equals("true")) {

                                        AlertDialog.Builder builder =
                                                new AlertDialog.Builder(PhoneNumberVerification.this);
                                        View alertCustomdialog = LayoutInflater.from(PhoneNumberVerification.this)
                                                .inflate(R.layout.general_dialog, null);

                                        TextView headingText = alertCustomdialog.findViewById(R.id.simpleText);
                                        Button yesBtn = alertCustomdialog.findViewById(R.id.yesBtn);
                                        Button noBtn = alertCustomdialog.findViewById(R.id.noBtn);
                                        Button okBtn = alertCustomdialog.findViewById(R.id.okBtn);

                                        noBtn.setVisibility(View.GONE);
                                        yesBtn.setVisibility(View.GONE);
                                        okBtn.setVisibility(View.VISIBLE);

                                        ImageView smileyImg = alertCustomdialog.findViewById(R.id.smily_mark);
                                        ImageView excliminationMark = alertCustomdialog.findViewById(R.id.exclimination_mark);

                                        excliminationMark.setVisibility(View.GONE);
                                        smileyImg.setVisibility(View.VISIBLE);

                                        headingText.setText(" Your number has been verified and cash out request has been sent for approval ");

                                        AlertDialog cashOutDialog = builder.create();
                                        cashOutDialog.setCanceledOnTouchOutside(false);
                                        okBtn.setOnClickListener(new View.OnClickListener() {

                                            @Override
                                            public void onClick(View view) {

                                                Intent intent = new Intent(PhoneNumberVerification.this, ProfileActivity.class);
                                                //Clear all activities and start new task
                                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                                                startActivity(intent);

                                                finish();
                                            }
                                        });

                                        cashOutDialog.setView(alertCustomdialog);
                                        cashOutDialog.show();
                                    }
                                } else {

                                    Intent intent = new Intent(PhoneNumberVerification.this, ProfileActivity.class);
                                    //Clear all activities and start new task
                                    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);

                                    startActivity(intent);

                                    finish();
                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }


                        });

                    }

                } else if (code == 100)
                    runOnUiThread(() -> showMessageDialog(description, PhoneNumberVerification.this));
            }
        } catch (JsonSyntaxException ex) {
            ex.printStackTrace();
        } catch (JSONException ex) {
            ex.printStackTrace();
        }
    };


    /**
     * Builds one dialog from dialog_genral_msg on the first call. Later calls only rewrite its
     * text, rebind OK and show it again, so messages replace each other instead of stacking
     * dialogs. On later calls the context argument is not used, and every exception is printed and
     * swallowed.
     */
    public void showMessageDialog(String msgToShow, final Context context) {
        try {
            // Both fields are set together in this branch, so the test is true only on the very
            // first call.
            if (dialogBuilder == null && dialog == null) {

                dialogBuilder = new AlertDialog.Builder(context);
                LayoutInflater inflater = (LayoutInflater) getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                dialogView = inflater.inflate(R.layout.dialog_genral_msg, null);
                descriptionView = dialogView.findViewById(R.id.tv_description);

                okButton = dialogView.findViewById(R.id.btn_ok);
                dialogBuilder.setView(dialogView);
                descriptionView.setText(msgToShow);

                dialog = dialogBuilder.create();
                okButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                dialog.show();
            } else {
                // Looks up the same views in the stored dialogView again; OK always dismisses the
                // single stored dialog.
                okButton = dialogView.findViewById(R.id.btn_ok);
                descriptionView = dialogView.findViewById(R.id.tv_description);
                okButton.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        dialog.dismiss();
                    }
                });
                descriptionView.setText(msgToShow);

                dialog.show();
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Dismisses and clears only loginDialog and sendCodeDialog; the wait, pin and message dialogs
     * are left as they are.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();

        if (loginDialog != null) {
            loginDialog.dismiss();
            loginDialog = null;
        }

        if (sendCodeDialog != null) {
            sendCodeDialog.dismiss();
            sendCodeDialog = null;
        }

    }

    @Override
    protected void onPause() {
        super.onPause();

    }

    /**
     * On every resume it reconnects the socket if needed and reads the launching intent. A
     * CashOutRequest extra, which defaults to "true", makes the screen verify the UserNumber
     * passed in: the field is filled and locked, and the verify button goes straight to
     * startOtpEntry.
     */
    @Override
    protected void onResume() {
        super.onResume();

        if (socketClient != null && !socketClient.connected()) {
            socketClient.connect();
        }

        try {

            // getExtras returns null when the intent carries no extras. The resulting exception is
            // caught below, and the screen keeps the normal entry flow set up in onCreate.
            Bundle bundle = getIntent().getExtras();
            cashOutRequest = bundle.getString("CashOutRequest", "true");
            String pushKey = bundle.getString("pushKey");

            if (cashOutRequest.equals("true")) {

                phoneNumber = getIntent().getStringExtra("UserNumber");

                // Drops the first two characters of the passed number. For example, "921234567890"
                // becomes "1234567890". A null number or one shorter than two characters throws,
                // and the catch below leaves the field unfilled.
                String actualNumber = phoneNumber.substring(2);
                String countryCode = binding.phoneNumberView.countryCodePicker.getFormattedFullNumber()
                        .replaceAll("\\s", "").trim();

                binding.phoneNumberView.phoneEditText.setText(actualNumber);
                // Disabled, unfocusable and unclickable, so the passed number cannot be edited
                // before it is verified.
                binding.phoneNumberView.phoneEditText.setEnabled(false);
                binding.phoneNumberView.phoneEditText.setOnKeyListener(null);
                binding.phoneNumberView.phoneEditText.setFocusable(false);
                binding.phoneNumberView.phoneEditText.setClickable(false);

                // Replaces the onCreate listener. Verify now skips submitPhoneNumber, so the
                // useFirebaseOtp flag is ignored and the server SMS route always runs, with
                // phoneNumber from the intent as the msisdn.
                binding.phoneNumberView.verifyPhoneButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        startOtpEntry(phoneNumber);
                    }
                });

            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }


}
