/*
 * Lets the player spend points on a life or an eraser. loadUserState reads the stored points, the
 * two costs and the user's number, and shows the figures. Tapping the life or eraser layout checks
 * the points against the cost, asks for confirmation, and then purchaseLife or purchaseEraser
 * sends a consumePoints request over the primary socket. The reply reaches an AckTimeout callback,
 * which parses the JSON and posts work to the UI thread to store the new counts, refresh the
 * points label and show a result dialog. onCreate sets prefs, binding and connection before
 * loadUserState runs, and every later step uses them.
 */
package com.es.triv.ui.activities;

import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.databinding.DataBindingUtil;

import com.google.gson.JsonSyntaxException;

import com.es.triv.R;
import com.es.triv.databinding.LifeDialogBinding;
import com.es.triv.server.AckTimeout;
import com.es.triv.server.ServerSockets;
import com.es.triv.util.PreferenceStore;
import com.es.triv.util.ProfilePrefs;

import io.socket.client.Socket;

import org.json.JSONException;
import org.json.JSONObject;

public class EraserActivity
        extends BaseActivity
        implements View.OnClickListener
{
    /**
     * Data-bound views of activity_eraser, including the toolbar binding. It is assigned in
     * onCreate before any label is written.
     */
    private LifeDialogBinding binding;
    /**
     * Holds the user's points, counts, costs and number under keys such as "user.points" and
     * "serverlife_points". Purchases read them and write the new counts back.
     */
    private PreferenceStore prefs;

    /* Objects */
    public AckTimeout lifeCallback;
    /**
     * Each purchase builds a new callback and stores it here (lifeCallback for lives). The reply
     * handler reaches its own timer through this field, so the field always holds the callback of
     * the latest request.
     */
    public AckTimeout eraserCallback;
    /**
     * Passed to every AckTimeout built by the two purchase methods.
     */
    private int timeout = 30000;
    /**
     * onClick fills these from each newly inflated confirmation dialog. The success dialogs use
     * local variables with the same names instead.
     */
    TextView messageText;
    Button yesButton, noButton;
    /**
     * Primary socket from ServerSockets, fetched once in onCreate and shared by both purchase
     * methods. When it is null, purchases send nothing.
     */
    private Socket connection;
    /**
     * userPoints and the two costs are read in loadUserState. A purchase updates the stored
     * points, the label and this field, so the check in onClick uses the points left.
     */
    private int userPoints;
    /**
     * Point prices for a life and an eraser, read from "serverlife_points" and
     * "servereraser_points". onClick compares userPoints against them before offering a purchase.
     */
    private int serverLifeCost;
    private int serverEraserCost;
    /**
     * Sent as "msisdn" in each consumePoints request.
     */
    private String userNumber;

    /**
     * Only the menu and notification buttons stay visible in the toolbar. The back button is
     * hidden but still gets this activity as its listener.
     */
    @Override
    void hideExtraViews()
    {
        binding.toolbarBinding.shareButton.setVisibility(View.GONE);
        binding.toolbarBinding.menuButton.setVisibility(View.VISIBLE);
        binding.toolbarBinding.titleText.setVisibility(View.GONE);
        binding.toolbarBinding.notificationButton.setVisibility(View.VISIBLE);
        binding.toolbarBinding.backButton.setVisibility(View.GONE);
        binding.toolbarBinding.backButton.setOnClickListener(this);
    }

    /**
     * Routes the toolbar's notification and menu buttons and the life and eraser layouts to
     * onClick, which tells them apart by view id.
     */
    @Override
    void bindClickListeners()
    {
        binding.toolbarBinding.notificationButton.setOnClickListener(this);
        binding.toolbarBinding.menuButton.setOnClickListener(this);
        binding.lifeLayout.setOnClickListener(this);
        binding.eraserLayout.setOnClickListener(this);
    }

    /**
     * Sends a consumePoints request claiming an eraser for userNumber. The reply comes back
     * through call, where args[0] is either the text "No Ack" (compared ignoring case) or a
     * JSON string.
     */
    public void purchaseEraser()
    {
        // The request body is {"msisdn": userNumber, "claim": "eraser"}. If put throws, the trace
        // is printed and the object is still sent with whatever was added.
        JSONObject object = new JSONObject();
        try
        {
            object.put("msisdn", userNumber);
            object.put("claim", "eraser");
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        // The callback is stored in the field before emit, so the handler below can reach it and
        // cancel its timer as soon as any reply arrives.
        eraserCallback = new AckTimeout(timeout)
        {
            @Override
            public void call(Object... args)
            {
                super.call(args);

                try
                {
                    // A null first argument leaves the reply unhandled: the timer is not cancelled
                    // and no dialog is shown.
                    if (args[0] != null)
                    {

                        // "No Ack" only cancels the timer. No dialog is shown and the stored
                        // counts stay as they were.
                        if (args[0].toString().equalsIgnoreCase("No Ack"))
                        {
                            if (eraserCallback != null)
                            {
                                eraserCallback.cancelTimer();
                            }
                        }
                        else
                        {
                            {
                                if (eraserCallback != null)
                                {
                                    eraserCallback.cancelTimer();
                                }
                            }
                            // A reply that isn't valid JSON, or that lacks rescode or
                            // resdescription, throws JSONException here. The final catch prints it
                            // and the user sees nothing.
                            JSONObject object = new JSONObject(args[0].toString());
                            // rescode, resdescription and data are all read before the status is
                            // checked. A refusal may come without "data", which is then null.
                            final int resCode = object.getInt("rescode");
                            final String resDescription = object.getString("resdescription");

                            final JSONObject data = object.optJSONObject("data");
                            // Only 200 counts as success. Any other code, for example 400 with a
                            // resdescription of "Not enough points", shows that description as it
                            // is in a message dialog.
                            if (resCode == 200)
                            {

                                // Views and dialogs may only be changed on the main thread, and
                                // nothing here guarantees the ack handler runs there, so storing
                                // and display are posted to it.
                                runOnUiThread(new Runnable()
                                {
                                    @Override
                                    public void run()
                                    {
                                        try
                                        {

                                            // Both casts need the values to arrive as JSON
                                            // integers. A null data or another type throws inside
                                            // run and is printed before anything is stored, so
                                            // prefs and the label keep their old values.
                                            int eraser = (Integer) data.get("eraser");
                                            int points = (Integer) data.get("points");
                                            prefs.putInt("user.eraser", eraser);
                                            prefs.putInt("user.points", points);
                                            // Keeping userPoints in step with the server figure
                                            // lets the next tap's cost check use the points left.
                                            // With 120 points and an eraser at 50, the reply gives
                                            // 70, so a second eraser is allowed; after it, 20 is
                                            // below 50 and a third is refused.
                                            userPoints = points;
                                            binding.userPointsText.setText("" + points);
                                            final AlertDialog.Builder builder = new AlertDialog.Builder(EraserActivity.this);
                                            final View dialogView = LayoutInflater.from(EraserActivity.this).inflate(R.layout.general_dialog, null);
                                            TextView messageText = dialogView.findViewById(R.id.simpleText);
                                            Button yesButton = dialogView.findViewById(R.id.yesBtn);
                                            Button noButton = dialogView.findViewById(R.id.noBtn);
                                            Button okButton = dialogView.findViewById(R.id.okBtn);
                                            ImageView smiley = dialogView.findViewById(R.id.smily_mark);
                                            ImageView exclamationMark = dialogView.findViewById(R.id.exclimination_mark);

                                            // general_dialog is shared with the confirmation
                                            // dialogs, so the success form hides yes, no and the
                                            // exclamation mark, and shows ok and the smiley.
                                            exclamationMark.setVisibility(View.GONE);
                                            smiley.setVisibility(View.VISIBLE);
                                            noButton.setVisibility(View.GONE);
                                            yesButton.setVisibility(View.GONE);
                                            okButton.setVisibility(View.VISIBLE);
                                            messageText.setText(" Congatulaion ! You Get Eraser  ");
                                            // The dialog is created before the ok listener so that
                                            // the listener can dismiss it. Touches outside the
                                            // dialog do not close it.
                                            final AlertDialog alertDialog = builder.create();
                                            alertDialog.setCanceledOnTouchOutside(false);
                                            okButton.setOnClickListener(new View.OnClickListener()
                                            {
                                                @Override
                                                public void onClick(final View v)
                                                {
                                                    alertDialog.dismiss();
                                                }
                                            });
                                            alertDialog.setView(dialogView);
                                            alertDialog.show();
                                        }
                                        catch (final Exception e)
                                        {
                                            e.printStackTrace();
                                        }
                                    }
                                });

                            }
                            else
                            {
                                // resDescription comes from the server and is shown without
                                // change.
                                runOnUiThread(() -> showMessageDialog(resDescription, EraserActivity.this));
                            }
                        }
                    }

                }
                catch (JsonSyntaxException e)
                {
                    e.printStackTrace();
                }
                catch (final Exception e)
                {
                    e.printStackTrace();
                }
            }
        };

        // With a null connection nothing is sent and no feedback is shown. When it is not
        // connected, connect() is called first and then the same request is sent.
        if (connection != null && connection.connected())
        {
            // emit sends the event name, the JSON body as a string and the literal "android", with
            // eraserCallback as the acknowledgement.
            connection.emit("consumePoints", object.toString(), "android", eraserCallback);
        }
        else if (
                connection != null &&
                        !connection.connected())
        {
            connection.connect();
            connection.emit("consumePoints", object.toString(), "android", eraserCallback);
        }
    }

    /**
     * Follows the same flow as purchaseEraser with claim "life". On success it stores data.life
     * under "user.life" instead of the eraser count, and the handler cancels its timer through
     * lifeCallback.
     */
    public void purchaseLife()
    {
        JSONObject object = new JSONObject();
        try
        {
            object.put("msisdn", userNumber);
            object.put("claim", "life");
        }
        catch (JSONException e)
        {
            e.printStackTrace();
        }
        // Stored in the field before emit so the reply handler can cancel this callback's timer.
        lifeCallback = new AckTimeout(timeout)
        {
            @Override
            public void call(Object... args)
            {
                super.call(args);

                try
                {
                    if (args[0] != null)
                    {

                        // As for erasers, "No Ack" only cancels the timer and leaves counts and
                        // screen unchanged.
                        if (args[0].toString().equalsIgnoreCase("No Ack"))
                        {
                            if (lifeCallback != null)
                            {
                                lifeCallback.cancelTimer();
                            }
                        }
                        else
                        {
                            {
                                if (lifeCallback != null)
                                {
                                    lifeCallback.cancelTimer();
                                }
                            }
                            // Parse failures and a missing rescode or resdescription land in the
                            // final catch and are only printed.
                            JSONObject object = new JSONObject(args[0].toString());
                            final int resCode = object.getInt("rescode");
                            final String resDescription = object.getString("resdescription");

                            // As in purchaseEraser, a refusal with no "data" still shows its
                            // message below.
                            final JSONObject data = object.optJSONObject("data");
                            if (resCode == 200)
                            {

                                runOnUiThread(new Runnable()
                                {
                                    @Override
                                    public void run()
                                    {
                                        try
                                        {

                                            // Both casts must succeed before anything is stored.
                                            // data.life then goes to "user.life", and data.points
                                            // goes to "user.points", userPoints and the label.
                                            int life = (Integer) data.get("life");
                                            int points = (Integer) data.get("points");
                                            prefs.putInt("user.life", life);
                                            prefs.putInt("user.points", points);
                                            userPoints = points;
                                            binding.userPointsText.setText("" + points);
                                            final AlertDialog.Builder builder = new AlertDialog.Builder(EraserActivity.this);
                                            final View dialogView = LayoutInflater.from(EraserActivity.this).inflate(R.layout.general_dialog, null);
                                            TextView messageText = dialogView.findViewById(R.id.simpleText);
                                            Button yesButton = dialogView.findViewById(R.id.yesBtn);
                                            Button noButton = dialogView.findViewById(R.id.noBtn);
                                            Button okButton = dialogView.findViewById(R.id.okBtn);
                                            ImageView smiley = dialogView.findViewById(R.id.smily_mark);
                                            ImageView exclamationMark = dialogView.findViewById(R.id.exclimination_mark);

                                            exclamationMark.setVisibility(View.GONE);
                                            smiley.setVisibility(View.VISIBLE);
                                            noButton.setVisibility(View.GONE);
                                            yesButton.setVisibility(View.GONE);
                                            okButton.setVisibility(View.VISIBLE);
                                            // Uses the same shared dialog layout as the eraser
                                            // success, switched to its ok-only form.
                                            messageText.setText(" Congatulaion ! You Get Life  ");
                                            final AlertDialog alertDialog = builder.create();
                                            alertDialog.setCanceledOnTouchOutside(false);
                                            okButton.setOnClickListener(new View.OnClickListener()
                                            {
                                                @Override
                                                public void onClick(final View v)
                                                {
                                                    alertDialog.dismiss();
                                                }
                                            });
                                            alertDialog.setView(dialogView);
                                            alertDialog.show();
                                        }
                                        catch (final Exception e)
                                        {
                                            e.printStackTrace();
                                        }
                                    }
                                });


                            }
                            else
                            {
                                runOnUiThread(() -> showMessageDialog(resDescription, EraserActivity.this));
                            }
                        }
                    }

                }
                catch (JsonSyntaxException e)
                {
                    e.printStackTrace();
                }
                catch (final Exception e)
                {
                    e.printStackTrace();
                }
            }
        };

        // Connection handling matches purchaseEraser: nothing is sent when connection is null.
        if (connection != null && connection.connected())
        {
            connection.emit("consumePoints", object.toString(), "android", lifeCallback);
        }
        else if (connection != null && !connection.connected())
        {
            connection.connect();
            connection.emit("consumePoints", object.toString(), "android", lifeCallback);
        }
    }

    /**
     * Copies the stored points, costs and number into fields and shows them. In this file it is
     * called only from onCreate, so values stored elsewhere later appear only when the activity is
     * created again.
     */
    public void loadUserState()
    {
        userPoints = prefs.getInt("user.points");
        prefs.getIntOrNegative("user.life");
        prefs.getInt("user.eraser");

        serverLifeCost = prefs.getInt("serverlife_points");
        serverEraserCost = prefs.getInt("servereraser_points");
        userNumber = prefs.getString("user.number");

        // The labels are built by string concatenation; for example, 120 points shows as "120".
        binding.userPointsText.setText(userPoints + "");
        binding.lifePointsText.setText(serverLifeCost + "");
        binding.eraserPointsText.setText(serverEraserCost + "");
    }

    /**
     * After the inherited back handling, ProfileActivity is started explicitly, so leaving this
     * screen lands on the profile.
     */
    @Override
    public void onBackPressed()
    {
        super.onBackPressed();
        Intent intent = new Intent(EraserActivity.this, ProfileActivity.class);
        startActivity(intent);
    }

    /**
     * Dispatches by view id. The life and eraser cases check points first and return early with a
     * message when there are too few. Otherwise they show a yes/no confirmation whose yes button
     * starts the purchase.
     */
    @Override
    public void onClick(final View v)
    {
        final AlertDialog.Builder builder;
        final View dialogView;
        AlertDialog alertDialog;
        switch (v.getId())
        {

            case R.id.ic_menu:

                Intent aboutIntent = new Intent(EraserActivity.this, AboutActivity.class);
                startActivity(aboutIntent);
                break;

            case R.id.getEraerLayout:
                // The test is strictly less-than. With 50 points and a cost of 50 the purchase is
                // offered; with 49 the message is shown and no confirmation opens.
                if (userPoints < serverEraserCost)
                {
                    showMessageDialog("You Don't Have Enough Points To Get Eraser", EraserActivity.this);
                    return;
                }

                builder = new AlertDialog.Builder(this);
                // A fresh general_dialog is inflated on each tap. Its buttons are looked up in it
                // and stored in the fields.
                dialogView = LayoutInflater.from(this).inflate(R.layout.general_dialog, null);
                messageText = dialogView.findViewById(R.id.simpleText);
                yesButton = dialogView.findViewById(R.id.yesBtn);
                noButton = dialogView.findViewById(R.id.noBtn);


                messageText.setText("Are you sure you want to buy eraser ?");

                // The dialog is created before the buttons are wired so both listeners can capture
                // it. alertDialog is assigned in two cases and so is not effectively final, which
                // is why the inner classes use the final copy dialog.
                alertDialog = builder.create();
                final AlertDialog dialog = alertDialog;
                yesButton.setOnClickListener(new View.OnClickListener()
                {

                    @Override
                    public void onClick(View v)
                    {
                        dialog.dismiss();
                        // The dialog closes first and then the request goes out. userPoints drops
                        // only when the server replies with 200.
                        purchaseEraser();
                    }
                });
                noButton.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        dialog.dismiss();
                    }
                });
                alertDialog.setView(dialogView);
                alertDialog.show();
                break;

            case R.id.getLifeLayout:
                // Same rule as for erasers, checked against serverLifeCost.
                if (userPoints < serverLifeCost)
                {
                    showMessageDialog("You Don't Have Enough Points To Get Life", EraserActivity.this);
                    return;
                }

                builder = new AlertDialog.Builder(this);
                dialogView = LayoutInflater.from(this).inflate(R.layout.general_dialog, null);
                messageText = dialogView.findViewById(R.id.simpleText);
                yesButton = dialogView.findViewById(R.id.yesBtn);
                noButton = dialogView.findViewById(R.id.noBtn);

                // Here the dialog is created before the message text is set. The order does not
                // matter, because setView attaches the view just before show.
                alertDialog = builder.create();
                messageText.setText("Are you sure you want to buy life ?");
                final AlertDialog lifeDialog = alertDialog;
                yesButton.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {

                        lifeDialog.dismiss();
                        purchaseLife();
                    }
                });
                noButton.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        lifeDialog.dismiss();
                    }
                });

                alertDialog.setView(dialogView);
                alertDialog.show();
                break;

            case R.id.notification_count:
                // cancelAll removes every notification this app has posted, then
                // NotificationsActivityNew opens.
                NotificationManager manager = (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
                manager.cancelAll();

                Intent i = new Intent(getApplicationContext(), NotificationsActivityNew.class);
                startActivity(i);
                break;
        }
    }

    /* Overridden Methods */
    @Override
    protected void onCreate(final Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_eraser);
        // The binding from DataBindingUtil must exist before loadUserState writes to its labels.
        binding = DataBindingUtil.setContentView(this, R.layout.activity_eraser);

        new ProfilePrefs();
        // prefs and connection are set before loadUserState, which reads prefs and fills the
        // binding's labels.
        prefs = new PreferenceStore(this);
        connection =  ServerSockets.getPrimarySocket();
        loadUserState();
    }
}
