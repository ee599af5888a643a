/*
 * Runs the signed-in home screen: it fills the profile header (name, balance, points, lives,
 * avatar) from PreferenceStore, keeps it in step with the server over a socket.io Socket, and
 * opens the other screens. onResume calls loadSessionData, which builds prefs, starts
 * LiveSessionLoader (answering through onLoaded with the next game's prize and countdown) and
 * subscribes to updateTimeStamp; a changed server timestamp sends getUserDetails, whose reply ends
 * in applyUser rewriting the cached profile. Avatar changes go from camera or gallery through
 * saveAndUploadImage to Firebase Storage, and the download URL is then sent with
 * updateProfilePicture. Rewarded ads and Pollfish surveys each end in an updateUserPoints request
 * whose reply replaces the shown points. Socket replies arrive off the UI thread, so view changes
 * are posted with runOnUiThread.
 */
package com.es.triv.ui.activities;

import android.Manifest;
import android.app.Dialog;
import android.app.NotificationManager;
import android.app.ProgressDialog;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.drawable.Drawable;
import android.media.RingtoneManager;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Environment;
import android.os.Handler;
import android.os.StrictMode;
import android.provider.MediaStore;
import android.provider.Settings;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.PopupMenu;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.google.gson.JsonSyntaxException;
import com.pollfish.interfaces.PollfishSurveyNotAvailableListener;
import com.pollfish.interfaces.PollfishUserNotEligibleListener;
import com.pollfish.interfaces.PollfishUserRejectedSurveyListener;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.request.RequestOptions;
import com.es.triv.R;
import com.es.triv.databinding.MainScreenBinding;
import com.es.triv.dbops.DatabaseManager;
import com.es.triv.events.AnalyticsLogger;
import com.es.triv.events.EventMarker;
import com.es.triv.events.LiveSessionLoader;
import com.es.triv.events.ValueHolder;
import com.es.triv.util.AppSession;
import com.es.triv.util.DebugLog;
import com.es.triv.util.MatchThresholds;
import com.es.triv.util.NetworkUtils;
import com.es.triv.util.PreferenceStore;
import com.es.triv.util.ProfilePrefs;
import com.es.triv.util.PushNotifier;
import com.es.triv.server.AckTimeout;
import com.es.triv.server.ServerSockets;
import com.es.triv.model.LiveSession;
import com.es.triv.model.MyTimeStamp;
import com.es.triv.model.Notification;
import com.es.triv.model.ServerResponse;
import com.es.triv.model.User;
import com.es.triv.model.UserAvatarModel;
import com.es.triv.model.UserDataSModel;
import com.es.triv.model.UserDetailSModel;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.reward.RewardItem;
import com.google.android.gms.ads.reward.RewardedVideoAd;
import com.google.android.gms.ads.reward.RewardedVideoAdListener;
import com.google.android.gms.tasks.Continuation;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.karumi.dexter.Dexter;
import com.karumi.dexter.MultiplePermissionsReport;
import com.karumi.dexter.PermissionToken;
import com.karumi.dexter.listener.PermissionRequest;
import com.karumi.dexter.listener.multi.MultiplePermissionsListener;
import com.pollfish.main.PollFish;
import com.pollfish.classes.SurveyInfo;
import com.pollfish.interfaces.PollfishClosedListener;
import com.pollfish.interfaces.PollfishCompletedSurveyListener;
import com.pollfish.interfaces.PollfishOpenedListener;
import com.pollfish.interfaces.PollfishReceivedSurveyListener;

import de.hdodenhof.circleimageview.CircleImageView;

import io.socket.client.Socket;
import io.socket.emitter.Emitter;

import me.toptas.fancyshowcase.FancyShowCaseView;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.lang.reflect.Type;
import java.text.NumberFormat;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.concurrent.Executors;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity registers itself as the click listener for every header and navigation view, as the
 * rewarded-video listener in onCreate, and as the Pollfish listener set when PollFish.initWith is
 * given this activity in showPollfish.
 */
public class ProfileActivity extends BaseActivity implements View.OnClickListener, EventMarker, LiveSessionLoader.LiveSessionCallback, AdapterView.OnItemClickListener,
    RewardedVideoAdListener, PollfishClosedListener, PollfishCompletedSurveyListener, PollfishOpenedListener, PollfishReceivedSurveyListener, PollfishSurveyNotAvailableListener, PollfishUserNotEligibleListener, PollfishUserRejectedSurveyListener {
  /**
   * Tag for every Log call in this activity; all socket traffic is logged under it.
   */
  private final String LOG_TAG = "server";
  FirebaseDatabase database;
  FirebaseStorage storage;
  StorageReference storageReference;
  /**
   * At most one timer runs at a time: startCountdown cancels the old one first and onPause cancels
   * and clears it.
   */
  private CountDownTimer countDownTimer;
  private ProgressDialog loadingDialog;
  /**
   * Cache of the local avatar path; the remove-picture menu treats the stored value "No Path" as
   * meaning no picture is set.
   */
  private ProfilePrefs pictureCache;
  /**
   * Set just before an empty avatar URL is sent, so the 200 reply in updateProfilePicture knows to
   * reset the cached path; it is cleared again in that reply.
   */
  private boolean removePictureRequested;
  private Dialog activeDialog;
  /**
   * Last balance shown in the header, taken from prefs or from the latest server user record.
   */
  public Double balance = 0.0;
  /**
   * Ad unit id read from the Firebase node live_session_schedule/rewardedAdUnitAndroid; it stays
   * null until a snapshot with that child arrives.
   */
  private String rewardedAdUnitId;
  private String liveSessionId = "";
  /**
   * Filled by onLoaded from the live session and passed to MainActivity when the live game is
   * opened.
   */
  private String liveSessionUrl = "";
  /**
   * Set by applyUser: -1 when lives did not change or were stored for the first time, the gain
   * when they rose, or the new total when they fell.
   */
  private int lifeDelta;
  private MainScreenBinding binding;
  /**
   * Kept in fields so each acknowledgement callback can reach its own AckTimeout and cancel its
   * timer once a reply or "No Ack" arrives.
   */
  public AckTimeout surveyPointsListener;
  public AckTimeout adPointsListener;
  private RewardedVideoAd rewardedAd;
  /**
   * These three hold the countdown target, the current minute and their difference in
   * milliseconds, all set by onLoaded.
   */
  private long countDownNow;
  private long countDownRemaining;
  private long countDownTarget;
  /**
   * Built anew in loadSessionData on every onResume, so it is only non-null after the first
   * resume; listeners and methods that read it rely on that.
   */
  private PreferenceStore prefs;
  private Socket socket;
  private boolean loggedIn;
  private UserDataSModel userData;
  /**
   * Set after a Firebase upload succeeds; uploadedAvatarUrl is also checked by the "No Ack" path
   * of updateProfilePicture.
   */
  private boolean imageUploaded;
  private String uploadedAvatarUrl = "";
  private ProgressDialog adLoadingDialog;
  /**
   * Static flags shared across instances of this activity; among them only resumed is written
   * here, set true in onResume.
   */
  public static boolean liveGameOpened;
  public static boolean joinedAfterStart;
  public static boolean resumed = true;
  File cameraFile;
  /**
   * Request codes for startActivityForResult; the camera flow itself uses the literal 1011 instead
   * of requestCapture.
   */
  private int requestCapture = 111;
  private int requestCrop = 222;
  private int requestChooser = 101;
  private int requestPick = 102;
  /**
   * Target file for the full-size camera picture; its path survives activity recreation through
   * onSaveInstanceState and onRestoreInstanceState.
   */
  private File imageUploadFile = null;
  /**
   * Built once from prefs in populateUserUi and then reused while the activity lives.
   */
  private User user = null;
  private String username = "";
  /**
   * Passed to every AckTimeout created here as its timeout value.
   */
  private int requestTimeout = 30000;
  /**
   * The user's number as read from prefs in loadSessionData; requests, analytics and extras all
   * send it.
   */
  String phoneNumber = "";
  /**
   * Registered in onResume for the local broadcast "fcmBroadCastLocalBroadcast" and unregistered
   * in onPause, so a received broadcast rechecks unread notifications only while the screen is in
   * front.
   */
  private BroadcastReceiver notificationReceiver = new BroadcastReceiver() {
    @Override
    public void onReceive(Context context, Intent intent) {
      // A broadcast can still land while the activity is closing; the check avoids touching views
      // and playing a sound then.
      if (!isFinishing()) {
        checkUnreadNotifications();
      }
    }
  };
  public AckTimeout avatarSocketListener;

  /**
   * Splits milliseconds into zero-padded hours, minutes and seconds; for example 3,725,000 ms is
   * 3725 s, giving 5 s, 2 min and 1 h, so "01:02:05".
   */
  public static String formatCountdown(long countdown) {
    long second = (countdown / 1000) % 60;
    long minute = ((countdown / 1000) / 60) % 60;
    long hour = (countdown / 1000) / 60 / 60;

    String seconds = String.valueOf(second);
    String minutes = String.valueOf(minute);
    String hours = String.valueOf(hour);

    if (second < 10) {
      seconds = "0" + second;
    }

    if (minute < 10) {
      minutes = "0" + minute;
    }

    // Hours are not reduced modulo 24 and are only padded below 10, so 360,000,000 ms (100 hours)
    // prints as "100:00:00".
    if (hour < 10) {
      hours = "0" + hour;
    }

    return hours + ":" + minutes + ":" + seconds;
  }

  /**
   * Asks for confirmation in the shared general_dialog layout; only the Yes button starts the
   * removal, No just closes the dialog.
   */
  private void showRemovePictureDialog() {
    final AlertDialog.Builder builder = new AlertDialog.Builder(this);
    View viewGroup = LayoutInflater.from(this).inflate(R.layout.general_dialog, null);
    TextView messageTextView = viewGroup.findViewById(R.id.simpleText);
    final Button positive = viewGroup.findViewById(R.id.yesBtn);
    final Button negative = viewGroup.findViewById(R.id.noBtn);
    final AlertDialog dialog = builder.create();
    String message = "Are you sure you want to Remove your profile picture ?";
    messageTextView.setText(message);

    positive.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        // The flag must be set before the request leaves, because the reply handler in
        // updateProfilePicture reads it to reset the cached picture path.
        removePictureRequested = true;
        // An empty URL is how removal is expressed to the server through the same
        // updateProfilePicture request used for uploads.
        updateProfilePicture("");
        dialog.dismiss();
      }
    });

    negative.setOnClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View v) {
        dialog.dismiss();
      }
    });

    dialog.setView(viewGroup);
    dialog.show();
  }

  /**
   * Asks for camera and storage access through Dexter and opens the camera only when every
   * permission was granted.
   */
  private void requestCameraPermissions() {
    Dexter.withActivity(this)
        .withPermissions(
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE)
        .withListener(
            new MultiplePermissionsListener() {
              @Override
              public void onPermissionRationaleShouldBeShown(
                  List<PermissionRequest> permissions, PermissionToken token) {
                // The request goes ahead without showing a rationale screen.
                token.continuePermissionRequest();
              }

              @Override
              public void onPermissionsChecked(final MultiplePermissionsReport report) {
                try {
                  // Both checks are independent: a report with a permanent denial never has all
                  // permissions granted, so the camera and the settings dialog are never both
                  // reached.
                  if (report.areAllPermissionsGranted()) {
                    openCamera();
                  }
                  if (report.isAnyPermissionPermanentlyDenied()) {
                    showPermissionSettingsDialog();
                  }
                } catch (Exception ignored) {
                }
              }
            })
        .onSameThread()
        .check();
  }

  // Launches the camera app, which writes the picture into imageUploadFile
  private void openCamera() {
    try {
      // Relax the VM policy so a file:// URI can be handed to the camera app
      StrictMode.setVmPolicy(new StrictMode.VmPolicy.Builder().build());
      Intent intentCamera =
          new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
      try {
        // createTempImageFile gives a unique ProfileImage*.jpg inside the app's image directory; a
        // failure is only logged and the intent is still built.
        imageUploadFile = createTempImageFile("ProfileImage", ".jpg");
      } catch (Exception e) {
        DebugLog.logWithOrigin(
            "errox",
            "error:::" + e.toString(),
            "ProfileActivity",
            "capture from camera 1");
      }
      // The camera app writes the full-size picture to this file; onActivityResult then reads it
      // back for request code 1011.
      intentCamera.putExtra(MediaStore.EXTRA_OUTPUT, Uri.fromFile(imageUploadFile));
      startActivityForResult(intentCamera, 1011);
    } catch (Exception e) {
      showMessageDialog("No app found for this!", ProfileActivity.this);
      DebugLog.logWithOrigin(
          "errox",
          "error:::" + e.toString(),
          "ProfileActivity",
          "capture from camera 2");
      e.printStackTrace();
    }
  }

  /**
   * Requests storage access and then picks an image: ACTION_PICK on the media store on KitKat and
   * later, with ACTION_GET_CONTENT in a chooser when no app handles the pick.
   */
  private void pickFromGallery() {
    Dexter.withActivity(this)
        .withPermissions(
            Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_EXTERNAL_STORAGE)
        .withListener(
            new MultiplePermissionsListener() {
              @Override
              public void onPermissionRationaleShouldBeShown(
                  List<PermissionRequest> permissions, PermissionToken token) {
                token.continuePermissionRequest();
              }

              @Override
              public void onPermissionsChecked(MultiplePermissionsReport report) {
                // The pick path returns requestPick (102) to onActivityResult, where the chosen
                // image is resolved to a file path; the chooser path returns requestChooser (101).
                if (report.areAllPermissionsGranted()) {
                  Intent intent;
                  // Before KitKat only the generic ACTION_GET_CONTENT chooser is offered, guarded
                  // so a missing handler shows a message instead of throwing.
                  if (Build.VERSION.SDK_INT < Build.VERSION_CODES.KITKAT) {
                    try {
                      intent = new Intent();
                      intent.setType("image/*");

                      intent.setAction(Intent.ACTION_GET_CONTENT);
                      if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivityForResult(
                            Intent.createChooser(intent, "Select Picture"), requestChooser);
                      } else {
                        showMessageDialog(
                            "No App found for this!", ProfileActivity.this);
                      }
                    } catch (Exception cause) {
                      showMessageDialog(
                          "No App found for this!", ProfileActivity.this);
                    }
                  } else {
                    intent =
                        new Intent(
                            Intent.ACTION_PICK,
                            MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    if (intent.resolveActivity(getPackageManager()) != null) {
                      startActivityForResult(intent, requestPick);
                    } else {
                      // Fall back to a content chooser when no gallery app handles the pick
                      intent = new Intent();
                      intent.setType("image/*");
                      intent.setAction(Intent.ACTION_GET_CONTENT);
                      if (intent.resolveActivity(getPackageManager()) != null) {
                        startActivityForResult(
                            Intent.createChooser(intent, "Select Picture"), requestChooser);
                      } else {
                        showMessageDialog("No App found for this!", ProfileActivity.this);
                      }
                    }
                  }
                }
                // A permanent denial can no longer be asked for in-app, so the user is sent to the
                // settings dialog instead.
                if (report.isAnyPermissionPermanentlyDenied()) {
                  showPermissionSettingsDialog();
                }
              }
            })
        .onSameThread()
        .check();
  }

  /**
   * Returns the number loaded from prefs; when it is null or empty this also ends the session
   * through resetSession before returning an empty string, so callers may see the activity
   * finishing.
   */
  private String resolvePhoneNumber() {
    String msisdn;
    if (phoneNumber != null && phoneNumber.length() > 0) {
      msisdn = phoneNumber;
    } else {
      resetSession();
      msisdn = "";
    }
    return msisdn;
  }

  /**
   * Counts unread notifications off the main thread and, back on the UI thread, shows the badge
   * and plays the sound when any exist.
   */
  private void checkUnreadNotifications() {
    new AsyncTask<Void, Void, Integer>() {
      @Override
      protected Integer doInBackground(Void... unused) {
        return DatabaseManager.getInstance(getApplicationContext())
            .getDatabase()
            .notificationDao()
            .countUnread();
      }

      @Override
      protected void onPostExecute(Integer unreadCount) {
        super.onPostExecute(unreadCount);
        // isFinishing guards against touching the toolbar after the screen started closing while
        // the query ran.
        if (unreadCount > 0 && !isFinishing()) {
          playNotificationSound();
        }
      }
    }.execute();
  }

  /**
   * Persistent handler for the server's updateTimeStamp push, attached in subscribeTimeStamp and
   * detached in onPause; it compares the server timestamp with the cached one to decide between
   * refetching user details and redrawing from cache.
   */
  public Emitter.Listener timeStampUpdateListener =
      new Emitter.Listener() {
        @Override
        public void call(Object... args) {
          try {
            // socket.io may deliver an empty first argument; nothing is done then.
            if (args[0] == null) {
              return;
            }
            Log.d(LOG_TAG, "updateTimeStampListener called.");
            JSONObject response = new JSONObject(args[0].toString());

            Gson gson = new Gson();
            // The anonymous TypeToken subclass keeps the generic type
            // UserDetailSModel<MyTimeStamp> so Gson can build the nested data object.
            Type replyType =
                new TypeToken<UserDetailSModel<MyTimeStamp>>() {}.getType();
            final UserDetailSModel<MyTimeStamp> reply =
                gson.fromJson(response.toString(), replyType);

            if (reply.getRescode() == 200) {

              runOnUiThread(
                  new Runnable() {
                    @Override
                    public void run() {
                      // A 200 reply without data leaves both the cache and the screen untouched.
                      if (reply.getData() != null) {

                        long localTimeStamp = prefs.getLong("timeStamp", -1);
                        long serverTimeStamp = reply.getData().getTimeStamp();

                        // -1 is the default when no timestamp was ever cached, so a first reply
                        // always counts as changed, as does any differing value.
                        if ((localTimeStamp == -1) || (localTimeStamp != serverTimeStamp)) {

                          // Both winner flags are raised so the winner lists are treated as stale
                          // after a change.
                          prefs.putBoolean("last.game.winners", true);
                          prefs.putBoolean("all.game.winners", true);

                          // The new timestamp is cached before the refetch, so a repeat of the
                          // same value takes the populateUserUi path.
                          prefs.putLong("timeStamp", serverTimeStamp);

                          // Sends getUserDetails for the cached number; the answer arrives in
                          // userDetailsListener.
                          fetchUserDetails(prefs.getString("user.number"));

                        } else {
                          // With an unchanged timestamp the header is redrawn only from values
                          // already in prefs.
                          populateUserUi();
                        }

                        Log.d(LOG_TAG, "timeStamp updated" + reply.getResdescription());
                      }
                    }
                  });

            } else if (reply.getRescode() == 100 || reply.getRescode() == 106) {
              // Codes 100 and 106 only show the server's description; every other non-200 code is
              // ignored here.
              showMessageDialog(reply.getResdescription(), ProfileActivity.this);
            }
          } catch (JsonSyntaxException e) {
            e.printStackTrace();
          } catch (JSONException e) {
            e.printStackTrace();
          }
        }
      };

  /**
   * One-shot handler for the reply to getTimeStamp sent by requestTimeStamp; it applies the same
   * compare-and-refetch rule as timeStampUpdateListener but is skipped while the activity is
   * finishing.
   */
  public Emitter.Listener timeStampListener =
      new Emitter.Listener() {
        @Override
        public void call(Object... args) {
          try {
            if (args[0] == null) {
              return;
            }
            Log.d(LOG_TAG, "timeStampUpdateListener called.");
            JSONObject response = new JSONObject(args[0].toString());

            Gson gson = new Gson();
            Type replyType =
                new TypeToken<UserDetailSModel<MyTimeStamp>>() {}.getType();
            final UserDetailSModel<MyTimeStamp> reply =
                gson.fromJson(response.toString(), replyType);

            if (reply.getRescode() == 200) {
              if (!isFinishing()) {
                runOnUiThread(
                    new Runnable() {
                      @Override
                      public void run() {
                        long localTimeStamp = prefs.getLong("timeStamp", -1);
                        long serverTimeStamp = reply.getData().getTimeStamp();

                        if ((localTimeStamp == -1) || (localTimeStamp != serverTimeStamp)) {

                          prefs.putBoolean("last.game.winners", true);
                          prefs.putBoolean("all.game.winners", true);

                          prefs.putLong("timeStamp", serverTimeStamp);

                          fetchUserDetails(prefs.getString("user.number"));

                        } else {
                          populateUserUi();
                        }
                      }
                    });
              }
            } else if (reply.getRescode() == 100 || reply.getRescode() == 106) {
              showMessageDialog(reply.getResdescription(), ProfileActivity.this);
            }
          } catch (JsonSyntaxException e) {
            e.printStackTrace();
          } catch (JSONException e) {
            e.printStackTrace();
          }
        }
      };

  /**
   * One-shot handler for getUserDetails; a 200 reply is parsed with the type from
   * ProfileUserDataType and handed to ProfileUserUpdater on the UI thread.
   */
  public Emitter.Listener userDetailsListener =
      new Emitter.Listener() {
        @Override
        public void call(Object... args) {
          try {
            if (args[0] == null) {
              return;
            }
            Log.d(LOG_TAG, "userDetailsSocketListener called.");
            JSONObject response = new JSONObject(args[0].toString());

            Gson gson = new Gson();
            Type typeUserInfo =
                new ProfileUserDataType(ProfileActivity.this).getType();
            final UserDetailSModel<UserDataSModel> userInfoSModel =
                gson.fromJson(response.toString(), typeUserInfo);

            if (userInfoSModel.getRescode() == 200) {
              runOnUiThread(
                  new Runnable() {
                    @Override
                    public void run() {
                      new ProfileUserUpdater(ProfileActivity.this, userInfoSModel).run();
                    }
                  });
            } else if (userInfoSModel.getRescode() != 101 && userInfoSModel.getRescode() != 100) {
              showMessageDialog(userInfoSModel.getResdescription(), ProfileActivity.this);
            } else {
              showMessageDialog(userInfoSModel.getResdescription(), ProfileActivity.this);
              logout();
            }
          } catch (JsonSyntaxException e) {
            e.printStackTrace();
          } catch (JSONException e) {
            e.printStackTrace();
          }
        }
      };

  /**
   * Handler for updateUserData sent by updateDeviceId; it only reads rescode and resdescription.
   */
  public Emitter.Listener deviceIdListener =
      new Emitter.Listener() {
        @Override
        public void call(Object... args) {
          try {
            if (args[0] == null) {
              return;
            }
            Log.d(LOG_TAG, "updateDeviceIdListener called.");
            JSONObject response = new JSONObject(args[0].toString());
            // Both keys are read with getInt and getString, so a reply missing either raises
            // JSONException, which is caught and printed.
            int resultCode = response.getInt("rescode");
            response.getString("resdescription");
            if (resultCode == 200 && !isFinishing()) {
              runOnUiThread(
                  new Runnable() {
                    @Override
                    public void run() {}
                  });
            }
          } catch (JsonSyntaxException e) {
            e.printStackTrace();
          } catch (JSONException e) {
            e.printStackTrace();
          }
        }
      };

  /**
   * Redraws the header purely from the cached prefs and mirrors the same values into AppSession;
   * it is used when the server timestamp shows nothing changed.
   */
  private void populateUserUi() {
    // An empty or missing cached user name ends the session before anything is drawn.
    if (prefs.getString("user.data") == null
        || prefs.getString("user.data").equalsIgnoreCase("")) {
      resetSession();
    }
    // The User object is built only on the first call; later calls keep the earlier object even if
    // prefs changed since.
    if (user == null) {
      user = new User();
      user.setUsername(prefs.getString("user.data"));
      user.setAvatarUrl(prefs.getString("user.avatar"));
      Log.d("trivora", "avatar returned is ...user.avatar");

      pictureCache.setProfilePicturePath(getApplicationContext(), "user.avatar");
      user.setWeeklyRank(prefs.getInt("user.rank"));
      user.setBalance(prefs.getDouble("user.balance", 0));
      user.setTotalEarnings(prefs.getDouble("user.earning", 0));
      user.setIsUserVerified(prefs.getString("user.status"));
      user.setPoints(prefs.getInt("user.points"));
      user.setEraser(prefs.getInt("user.eraser"));
    }
    // AppSession is refreshed on every call, unlike the User object above.
    AppSession.setUserName(prefs.getString("user.data"));
    AppSession.setAvatarUrl(prefs.getString("user.avatar"));
    AppSession.setRank(prefs.getInt("user.rank"));
    AppSession.setBalance(prefs.getDouble("user.balance", 0));
    AppSession.setEarnings(prefs.getDouble("user.earning", 0));
    AppSession.setPoints(prefs.getInt("user.points"));
    AppSession.setErasers(prefs.getInt("user.eraser"));
    // The label is parsed back to an int, so userLifeText must already hold a plain number, as set
    // by loadSessionData or applyUser.
    int oldLife = Integer.parseInt(String.valueOf(binding.userLifeText.getText()));
    int newLife = Integer.parseInt(String.valueOf(prefs.getInt("user.life")));


      if (newLife > oldLife) {
          binding.userLifeText.setText("" + prefs.getInt("user.life"));
      } else {
          binding.userLifeText.setText("" + prefs.getInt("user.life"));
      }

      // The rankText view shows the points count, not the weekly rank.
      binding.rankText.setText("" + prefs.getInt("user.points"));
    username = prefs.getString("user.data");



    balance = prefs.getDouble("user.balance", 0);

    binding.usernameText.setText("" + username);
    // The balance is rounded to a whole number before display, so 149.5 shows as "Rs.150".
    binding.balanceText.setText("Rs." + (Math.round(balance)));
      onLifeChanged(prefs.getInt("user.life"));
    if (NetworkUtils.isValidString(prefs.getString("user.avatar"))) {
      String avatarUrl = prefs.getString("user.avatar");

    }
  }


  /**
   * Starts loading an ad for the unit id from Firebase and calls show at once;
   * onRewardedVideoAdLoaded shows it again once loading completes.
   */
  private void loadRewardedAd() {
    rewardedAd.loadAd(rewardedAdUnitId, new AdRequest.Builder().build());
    rewardedAd.show();
  }

  /**
   * Ends the session: unsubscribes the FCM topic named after the user's number, wipes prefs, the
   * notification table and the picture cache, signs out of Firebase, and restarts at
   * SecondSplashActivity.
   */
  final void logout() {

    // The topic is only unsubscribed when a number is cached, since the topic name is the number
    // itself.
    if (prefs.getString("user.number") != null && prefs.getString("user.number").length() > 0) {
      FirebaseMessaging.getInstance().unsubscribeFromTopic(prefs.getString("user.number"));
    }

    PreferenceStore store = new PreferenceStore(this);
    store.putBoolean("user.logged.in", false);
    store.putBoolean("user.cached.check", false);
    store.putBoolean("first.play", false);
    store.putBoolean("first.play.msg", false);
    store.clearAll();
    // The notification table is cleared on a background thread, as checkUnreadNotifications also
    // does its query off the main thread.
    Executors.newSingleThreadExecutor()
        .execute(
            new Runnable() {
              @Override
              public void run() {
                DatabaseManager.getInstance(getApplicationContext())
                    .getDatabase()
                    .notificationDao()
                    .deleteAll();
              }
            });

    pictureCache.clearAll(getApplicationContext());
    FirebaseAuth.getInstance().signOut();
    Intent intent = new Intent(this, SecondSplashActivity.class);
    // NEW_TASK with CLEAR_TASK removes every activity in the task, so Back cannot return to this
    // screen after logout.
    intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
    startActivity(intent);
    finish();


  }

  private void openDemoVideo() {
    Intent intent = new Intent(ProfileActivity.this, DemoVideoActivity.class);
    startActivity(intent);
  }

  /**
   * Opens MainActivity for the live game with the session URL, the session id and a User snapshot
   * rebuilt from prefs, and logs the live_button_pressed event.
   */
  private void openLiveGame() {

    if (FancyShowCaseView.isVisible(this)) {
      FancyShowCaseView.hideCurrent(this);
    }
    Map<String, String> params = new HashMap<>();

    params.put("phoneNumber", phoneNumber);

    AnalyticsLogger.logEvent(ProfileActivity.this, "live_button_pressed", params);
    Intent intentStartLiveGame = new Intent(this, MainActivity.class);
    // CLEAR_TOP with SINGLE_TOP reuses a running MainActivity and drops anything above it instead
    // of stacking another copy.
    intentStartLiveGame.setFlags(
        Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
    // The two extra keys differ in prefix ("lives." and "live."), so the receiving activity has to
    // read these exact strings.
    intentStartLiveGame.putExtra("lives.session.url", liveSessionUrl);
    intentStartLiveGame.putExtra("live.session.id", liveSessionId);

    User userBasicInfo = new User();
    userBasicInfo.setUsername(prefs.getString("user.data"));
    userBasicInfo.setAvatarUrl(prefs.getString("user.avatar"));

    pictureCache.setProfilePicturePath(getApplicationContext(), "user.avatar");
    userBasicInfo.setWeeklyRank(prefs.getInt("user.rank"));
    userBasicInfo.setBalance(prefs.getDouble("user.balance", 0));
    userBasicInfo.setTotalEarnings(prefs.getDouble("user.earning", 0));
    userBasicInfo.setPoints(prefs.getInt("user.points"));
    userBasicInfo.setEraser(prefs.getInt("user.eraser"));

    intentStartLiveGame.putExtra("live.user", userBasicInfo);
    startActivity(intentStartLiveGame);
  }

  /**
   * Opens this app's system details page, where permanently denied permissions can be granted.
   */
  private void openAppSettings() {
    Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
    Uri uri = Uri.fromParts("package", getPackageName(), null);
    intent.setData(uri);
    startActivityForResult(intent, 101);
  }

  /**
   * Shows the toolbar badge and plays the device's default notification sound when a ringtone for
   * it can be resolved.
   */
  private void playNotificationSound() {
    binding.toolbar.notificationBadge.setVisibility(View.VISIBLE);
    Uri notificationSound = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
    if (RingtoneManager.getRingtone(this, Uri.parse(notificationSound.toString())) != null) {
      RingtoneManager.getRingtone(this, Uri.parse(notificationSound.toString())).play();
    }
  }

  /**
   * Hides any showcase overlay first so it does not linger, then logs out.
   */
  private void resetSession() {
    if (FancyShowCaseView.isVisible(this)) {
      FancyShowCaseView.hideCurrent(this);
    }
    logout();
  }

  /**
   * Shows a countdown of millisInFuture milliseconds in countDownText, updated every interval
   * milliseconds.
   */
  private void startCountdown(final long millisInFuture, final long interval) {
    // Cancelling the previous timer first keeps a single timer writing to the label when a new
    // session arrives.
    if (countDownTimer != null) {
      countDownTimer.cancel();
      countDownTimer = null;
    }

    countDownTimer =
        new CountDownTimer(millisInFuture, interval) {
          @Override
          public void onTick(final long mills) {
            // Each tick writes the remaining time through formatCountdown followed by the label
            // text.
            binding.countDownText.setText(formatCountdown(mills) + " :  To Live Game ");
          }

          @Override
          public void onFinish() {
            // When the timer ends the label is reset to zeros; the live button itself is shown by
            // the Firebase sessionStarted listener in onCreate.
            binding.countDownText.setText("00:00:00");
          }
        };
    countDownTimer.start();
  }

  /**
   * Explains why the feature is blocked and offers to open the app settings page through
   * openAppSettings.
   */
  private void showPermissionSettingsDialog() {
    AlertDialog.Builder builder = new AlertDialog.Builder(this);
    builder.setTitle("Need Permissions");
    builder.setMessage("This app needs permission to use this feature. You can grant them in app settings.");
    builder.setPositiveButton("Goto Settings", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
        openAppSettings();
      }
    });
    builder.setNegativeButton("Cancel", new DialogInterface.OnClickListener() {
      @Override
      public void onClick(DialogInterface dialog, int which) {
        dialog.cancel();
      }
    });
    builder.show();
  }

  /**
   * Nothing on this screen needs hiding.
   */
  @Override
  void hideExtraViews() {}

  /**
   * Shows the notification button with its badge hidden, then routes every clickable header,
   * navigation and game view to onClick.
   */
  @Override
  void bindClickListeners() {

    binding.toolbar.notificationButton.setVisibility(View.VISIBLE);
    binding.toolbar.notificationBadge.setVisibility(View.GONE);
    binding.gameTimeLayout.setVisibility(View.VISIBLE);
    binding.toolbar.notificationButton.setImageDrawable(ContextCompat.getDrawable(this, R.drawable.ic_notification_new));

    binding.toolbar.notificationButton.setOnClickListener(this);
    binding.toolbar.menuButton.setOnClickListener(this);
    binding.userLifeText.setOnClickListener(this);
    binding.bottomNavigationLayout.findViewById(R.id.btn_lives).setOnClickListener(this);
    binding.bottomNavigationLayout.findViewById(R.id.btn_friends).setOnClickListener(this);
    binding.profileImage.setOnClickListener(this);
    binding.bottomNavigationLayout.findViewById(R.id.btn_leaderboard).setOnClickListener(this);
    binding.balanceText.setOnClickListener(this);
    binding.rankText.setOnClickListener(this);
    binding.pollFishButton.setOnClickListener(this);
    binding.rewardedAddButton.setOnClickListener(this);
    // The root layout also gets this listener but has no case in onClick, so its clicks fall to
    // the default branch.
    ConstraintLayout constraintLayout = findViewById(R.id._layout);
    constraintLayout.setOnClickListener(this);
    binding.gameTimeLayout.setOnClickListener(this);
    binding.playDemoImage.setOnClickListener(this);
    binding.playDemoButton.setOnClickListener(this);
    binding.liveButton.setOnClickListener(this);

  }

  /**
   * Shows a spinner that cannot be cancelled and starts Pollfish; the spinner is closed by
   * onPollfishOpened or onPollfishSurveyNotAvailable.
   */
  private void showPollfish() {
    loadingDialog = new ProgressDialog(this);
    loadingDialog.setIndeterminate(true);
    loadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
    loadingDialog.setTitle("Please Wait ...");
    loadingDialog.setMessage("Please wait while we load Survey...");
    loadingDialog.setCancelable(false);
    loadingDialog.show();
    PollFish.ParamsBuilder paramsBuilder = new PollFish.ParamsBuilder("YOUR_POLLFISH_API_KEY")
            .indicatorPadding(50)
            .releaseMode(false)
            .rewardMode(false);
    PollFish.initWith(this, paramsBuilder.build());
  }

  @Override
  public void onRewardedVideoAdLeftApplication() {

  }

  @Override
  public void onRewardedVideoStarted() {

  }

  /**
   * The loading spinner from the rewarded-ad click closes once the ad is on screen.
   */
  @Override
  public void onRewardedVideoAdOpened() {
    adLoadingDialog.dismiss();
  }

  /**
   * Reports the finished survey to the server with origin SURVEY through updateUserPoints, then
   * congratulates the user.
   */
  @Override
  public void onPollfishSurveyCompleted(SurveyInfo surveyInfo) {

    JSONObject paramsJSON = new JSONObject();
    try {
      paramsJSON.put("msisdn", phoneNumber);
      paramsJSON.put("origin", "SURVEY");
    } catch (JSONException e) {
      e.printStackTrace();
    }
    // The AckTimeout handles both the server reply and a first argument of "No Ack"; in either
    // case the timer is cancelled first.
    surveyPointsListener =
            new AckTimeout(requestTimeout) {
              @Override
              public void call(Object... args) {
                super.call(args);

                try {
                  if (args[0] != null) {

                    if (args[0].toString().equalsIgnoreCase("No Ack")) {


                      if (surveyPointsListener != null) {
                        surveyPointsListener.cancelTimer();
                      }

                    } else {
                      if (surveyPointsListener != null) {
                        surveyPointsListener.cancelTimer();
                      }

                      final JSONObject response = new JSONObject(args[0].toString());
                      final int resultCode = response.getInt("rescode");
                      final String resDescription = response.get("resdescription").toString();
                      // The new total is read from data.points and cast to Integer, so the reply
                      // must carry it as a JSON integer.
                      final int points = (Integer) response.getJSONObject("data").get("points");


                      // On 200 the server's total replaces both the shown points and the cached
                      // user.points value.
                      if (resultCode == 200) {
                        runOnUiThread(
                            new Runnable() {
                              @Override
                              public void run() {
                                binding.rankText.setText("" + points);
                                prefs.putInt("user.points", points);

                              }
                            });

                      } else {
                        showMessageDialog(resDescription, ProfileActivity.this);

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

    // When disconnected the request is emitted right after connect(); the socket.io client queues
    // events emitted before the connection is up. A null socket sends nothing.
    if (socket != null && socket.connected()) {
      socket.emit("updateUserPoints", paramsJSON.toString(), "android", surveyPointsListener);
    } else if ((socket == null || !socket.connected())) {
      if (socket != null) {
        socket.connect();
        socket.emit("updateUserPoints", paramsJSON.toString(), "android", surveyPointsListener);
      }
    }

    // The congratulation dialog appears right away and does not wait for the server's reply.
    final AlertDialog.Builder builder = new AlertDialog.Builder(this);

    View viewGroup1 = LayoutInflater.from(this).inflate(R.layout.general_dialog, null);

    TextView messageTextView = viewGroup1.findViewById(R.id.simpleText);
    final Button positive = viewGroup1.findViewById(R.id.yesBtn);
    final Button negative = viewGroup1.findViewById(R.id.noBtn);
    final Button okButton = viewGroup1.findViewById(R.id.okBtn);
    ImageView imgSmile = viewGroup1.findViewById(R.id.smily_mark);
    ImageView imgEx = viewGroup1.findViewById(R.id.exclimination_mark);
    imgEx.setVisibility(View.GONE);
    imgSmile.setVisibility(View.VISIBLE);
    negative.setVisibility(View.GONE);
    positive.setVisibility(View.GONE);
    okButton.setVisibility(View.VISIBLE);

    String message = " Congratulation ! You get the points on survey completed ";
    messageTextView.setText(message);

    final AlertDialog alertDialog = builder.create();
    alertDialog.setCanceledOnTouchOutside(false);

    okButton.setOnClickListener(
            new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                alertDialog.dismiss();
              }
            });
    alertDialog.setView(viewGroup1);
    alertDialog.show();
  }

  /**
   * Receives the live session from LiveSessionLoader: closes the survey spinner if shown, fills
   * the prize, start time and countdown, and on first play offers the welcome popup, SMS and push.
   */
  @Override
  public void onLoaded(ValueHolder<LiveSession> liveSessionValueHolder) {
    Log.w(LOG_TAG, "onLiveSessionInfoReceived");

    if (!isFinishing()) {
      if (loadingDialog != null && loadingDialog.isShowing()) {
        loadingDialog.dismiss();
      }
    }

    if (liveSessionValueHolder.getValue() != null) {
      if (liveSessionValueHolder.getValue().getPrize() != null) {
        // The prize is grouped with US separators, so 250000 shows as "Rs. 250,000".
        binding.priceText.setText("Rs. " +
                NumberFormat.getNumberInstance(Locale.US)
                        .format(liveSessionValueHolder.getValue().getPrize()));
      }

      // following url is needed to start the game
      liveSessionUrl = liveSessionValueHolder.getValue().getSession_url();

      // A started session keeps the game panel visible; a pending one shows the countdown, hides
      // the live button and labels it NEXT GAME.
      if (liveSessionValueHolder.getValue().getSessionStarted()) {
        binding.gameTimeLayout.setVisibility(View.VISIBLE);
        AppSession.getInstance().isEnabled();

      } else {
        binding.gameTimeLayout.setVisibility(View.VISIBLE);
        binding.countDownText.setVisibility(View.VISIBLE);
        binding.liveButton.setVisibility(View.GONE);
        binding.timeLabel.setText("NEXT GAME");

      }
      binding.gameTimeLayout.setVisibility(View.VISIBLE);

      // Read now so the welcome popup can greet the user by the cached name.
      String storedUsername = prefs.getString("user.data");
      final String startTime = liveSessionValueHolder.getValue().getStartTime();
      final String welcomeMsg = liveSessionValueHolder.getValue().getNewUserWelcome();

      // Nothing after this, including the countdown, runs without a valid start time.
      if (NetworkUtils.isValidString(startTime)) {
        binding.showText.setText(startTime);

        // first.play.msg gates the welcome flow; smsListener sets it to false after a successful
        // SMS, and logout clears it.
        if (prefs.getBoolean("first.play.msg")) {
          Log.d(LOG_TAG, "FIRST_PLAY_MSG : " + prefs.getBoolean("first.play.msg") + 0);
          Map params = new HashMap();
          params.put("phoneNumber", phoneNumber);
          AnalyticsLogger.logEvent(ProfileActivity.this, "first_play_msg", params);

          // The popup's close button opens the demo video and then requests the start-time SMS
          // through sendSmsMessage.
          if (liveSessionValueHolder.getValue().isSendSmsToNewUser()) {

              binding.newUserPopup.popupView.setVisibility(View.VISIBLE);
              binding.newUserPopup.greetingText.setText("Hello !  " + storedUsername);
              binding.newUserPopup.startTimeText.setText(liveSessionValueHolder.getValue().getStartTime());
              binding.newUserPopup.closeButton.setOnClickListener(new View.OnClickListener() {
                  @Override
                  public void onClick(View v) {
                      binding.newUserPopup.popupView.setVisibility(View.GONE);
                      startActivity(new Intent(ProfileActivity.this, DemoVideoActivity.class));
                      sendSmsMessage(phoneNumber, startTime);
                  }
              });
          }

          // The welcome text from the session is pushed to the user's own number.
          if (liveSessionValueHolder.getValue().isSendNotificationToNewUser()) {
            Log.d(LOG_TAG, "SendNotificationToNewUser : "
              + liveSessionValueHolder.getValue().isSendNotificationToNewUser() + " My number : " + phoneNumber);
            PushNotifier.sendChatPush(welcomeMsg, phoneNumber, this, "");

          }
        }
        final String countDownDate;

        try {
          if (NetworkUtils.isValidString(liveSessionValueHolder.getValue().getCountDownDate())) {
            countDownDate = liveSessionValueHolder.getValue().getCountDownDate();
            // Both times are compared at minute precision: the current time is formatted and
            // parsed back with the same pattern, dropping seconds; if the target minute is 18
            // minutes after the current minute, countDownRemaining is 1,080,000 ms whatever the
            // current second.
            SimpleDateFormat dateFormat =
                    new SimpleDateFormat("yyyy-MM-dd hh:mm a", Locale.US);
            Date dateOne = dateFormat.parse(countDownDate);
            countDownTarget = dateOne.getTime();

            Date currentDate = Calendar.getInstance().getTime();
            String currentDateString = dateFormat.format(currentDate);
            Date currentDateObject = dateFormat.parse(currentDateString);
            countDownNow = currentDateObject.getTime();

            countDownRemaining = countDownTarget - countDownNow;
            // A target already past gives a negative remainder.
            startCountdown(countDownRemaining, 1);
          }
        } catch (ParseException e) {
          e.printStackTrace();
        }
      }
    }
  }

  /**
   * Grants ad points by sending updateUserPoints with origin ADS; the reply handling matches the
   * survey path, replacing the shown and cached points with the server's total.
   */
  @Override
  public void onRewarded(RewardItem rewardItem) {
    JSONObject paramsJSON = new JSONObject();
    try {
      paramsJSON.put("msisdn", phoneNumber);
      paramsJSON.put("origin", "ADS");
    } catch (JSONException e) {
      e.printStackTrace();
    }
    adPointsListener =
            new AckTimeout(requestTimeout) {
              @Override
              public void call(Object... args) {
                super.call(args);

                try {
                  if (args[0] != null) {

                    if (args[0].toString().equalsIgnoreCase("No Ack")) {


                      if (adPointsListener != null) {
                        adPointsListener.cancelTimer();
                      }

                    } else {
                      if (adPointsListener != null) {
                        adPointsListener.cancelTimer();
                      }

                      final JSONObject response = new JSONObject(args[0].toString());
                      final int resultCode = response.getInt("rescode");
                      final String resDescription = response.get("resdescription").toString();
                      final int points = (Integer) response.getJSONObject("data").get("points");


                      if (resultCode == 200) {
                        runOnUiThread(
                                new Runnable() {
                                  @Override
                                  public void run() {
                                    binding.rankText.setText("" + points);
                                    prefs.putInt("user.points", points);

                                  }
                                });

                      } else {
                        showMessageDialog(resDescription, ProfileActivity.this);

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

    // Same send rule as the survey request: emit when connected, otherwise connect then emit, and
    // nothing when the socket is null.
    if (socket != null && socket.connected()) {
      socket.emit("updateUserPoints", paramsJSON.toString(), "android", adPointsListener);
    } else if ((socket == null || !socket.connected())) {
      if (socket != null) {
        socket.connect();
        socket.emit("updateUserPoints", paramsJSON.toString(), "android", adPointsListener);
      }
    }

  }

  /**
   * Shows the ad when loading finished; otherwise it starts another load through loadRewardedAd
   * and closes the spinner.
   */
  @Override
  public void onRewardedVideoAdLoaded() {
    if (rewardedAd.isLoaded()) {
      rewardedAd.show();
    } else {
      loadRewardedAd();
      adLoadingDialog.dismiss();
    }

  }

  @Override
  public void onPollfishSurveyReceived(SurveyInfo surveyInfo) {

  }

  @Override
  public void onRewardedVideoAdFailedToLoad(int errorCode) {
    // Closes the spinner opened by the rewarded-ad click before telling the user no ad is
    // available.
    adLoadingDialog.dismiss();
    showMessageDialog("There is no add to show", ProfileActivity.this);
  }

  @Override
  public void onPollfishClosed() {

  }

  /**
   * Handles results from the camera and gallery flows; cancelled results are ignored entirely.
   */
  @Override
  protected void onActivityResult(int requestCode, int resultCode, Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    Uri fileUri;
    if (resultCode != RESULT_CANCELED) {
      // 1011 is the full-size camera capture from openCamera; the picture is read from
      // imageUploadFile, restored across recreation, and uploaded with orientation correction.
      if (requestCode == 1011) {
        if (resultCode == RESULT_OK) {
          saveAndUploadImage(imageUploadFile.getAbsolutePath().toString(), true);
        }
      }
      // These branches need a result Intent; the 1011 camera result above does not, since its
      // picture is in the file.
      if (requestCode == requestCrop && data != null) {
        showPickedImage(data);
      } else if (requestCode == requestCapture && data != null) {
        saveCameraBitmap(data);
      } else if (requestCode == requestPick && data != null) {
        // The gallery URI is resolved to a file path through the media store DATA column, reading
        // the first row, and that path is scaled and uploaded.
        fileUri = data.getData();
        String[] projection = {MediaStore.Images.Media.DATA};
        Cursor cursor = getContentResolver().query(fileUri, projection, null, null, null);
        // A null cursor ends handling with no upload.
        if (cursor == null) {
          return;
        }
        cursor.moveToFirst();
        int columnIndex = cursor.getColumnIndex(projection[0]);
        String filePath = cursor.getString(columnIndex);
        cursor.close();
        saveAndUploadImage(filePath, true);
      }
    }
  }

  @Override
  public void onBackPressed() {
    // Back closes this activity together with those below it in the task instead of returning to
    // an earlier screen.
    finishAffinity();
  }

  /**
   * Routes header, toolbar and bottom navigation clicks; most targets hide any visible showcase
   * overlay before opening the next screen.
   */
  @Override
  public void onClick(View view) {
    switch (view.getId()) {
      case R.id.tv_user_life:
        // The lives screen is only opened with a valid number, which it receives as the userNumber
        // extra.
        if (NetworkUtils.isValidString(phoneNumber)) {
          Intent intent = new Intent(this, GetLivesActivity.class);
          intent.putExtra("userNumber", phoneNumber);
          startActivity(intent);
        }
        break;
      case R.id.btn_lives:
        startActivity(new Intent(this, UserLifeActivity.class));
        break;
      case R.id.ic_menu:
        if (FancyShowCaseView.isVisible(this)) {
          FancyShowCaseView.hideCurrent(this);
        }
        startActivity(new Intent(this, AboutActivity.class));
        break;

      case R.id.notification_count:
        if (FancyShowCaseView.isVisible(this)) {
          FancyShowCaseView.hideCurrent(this);
        }
        // All of this app's status bar notifications are cleared before the in-app notification
        // list opens.
        NotificationManager notificationManager =
            (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.cancelAll();
        startActivity(new Intent(getApplicationContext(), NotificationsActivityNew.class));
        break;
      case R.id.btn_friends:
        if (FancyShowCaseView.isVisible(this)) {
          FancyShowCaseView.hideCurrent(this);
        }
        startActivity(new Intent(this, FriendsActivity.class));
        break;
      case R.id.btn_leaderboard:
        if (FancyShowCaseView.isVisible(this)) {
          FancyShowCaseView.hideCurrent(this);
        }
        startActivity(new Intent(this, LeaderBoardActivity.class));
        break;
      // The live button and the whole game-time panel both open the live game.
      case R.id.live_Button:
      case R.id.game_time_layout:

        openLiveGame();
        break;
      case R.id.tv_balance:
        if (FancyShowCaseView.isVisible(this)) {
          FancyShowCaseView.hideCurrent(this);
        }
        startActivity(new Intent(this, CashActivity.class));
        break;
      case R.id.tv_rank:
        startActivity(new Intent(this, EraserActivity.class));
        break;
      case R.id.pollFish:
        showPollfish();

      break;
      // A spinner that cannot be cancelled is shown first; the ad callbacks close it when the ad
      // opens, fails or reloads.
      case R.id.rewardedAdd_btn:

        adLoadingDialog = new ProgressDialog(this);
        adLoadingDialog.setIndeterminate(true);
        adLoadingDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
        adLoadingDialog.setTitle("Please Wait ...");
        adLoadingDialog.setMessage("Please wait while we load Rewarded Ad...");
        adLoadingDialog.setCancelable(false);
        adLoadingDialog.show();

        loadRewardedAd();
        break;
      // The avatar menu offers camera, gallery or removal; removal is only offered when a cached
      // picture path exists.
      case R.id.iv_profile:
        PopupMenu popupMenu = new PopupMenu(this, binding.profileImage);
        popupMenu.getMenuInflater().inflate(R.menu.popup_menu_more, popupMenu.getMenu());
        popupMenu.setOnMenuItemClickListener(
            new PopupMenu.OnMenuItemClickListener() {
              @Override
              public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                  case R.id.menu_add_profile:
                    requestCameraPermissions();
                    break;
                  case R.id.menu_add_picture_from_gallery:
                    pickFromGallery();
                    break;
                  case R.id.menu_remove_picture:
                    // A fresh ProfilePrefs replaces the field before the check, and the field
                    // keeps it afterwards.
                    pictureCache = new ProfilePrefs();
                    if (!pictureCache
                        .getProfilePicturePath(getApplicationContext())
                        .equals("No Path")) {
                      showRemovePictureDialog();
                    } else {
                      showMessageDialog(
                          "No Profile Picture is associated with your account!", ProfileActivity.this);
                    }
                    break;
                  default:
                    break;
                }
                return true;
              }
            });

        // Showing a popup while finishing could fail on a dead window.
        if (!isFinishing()) {
          popupMenu.show();
        }
        break;

      case R.id.play_demoVideo:
      case R.id.play_demoBtn:
        openDemoVideo();
        break;

      default:
        break;
    }
  }

  /**
   * Binds the layout, takes the shared primary socket, sets up Firebase storage and the rewarded
   * ad, and listens to the live_session_schedule node; the profile itself is loaded later in
   * onResume.
   */
  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);

    binding = DataBindingUtil.setContentView(this, R.layout.activity_new_profile);
    // The socket comes from ServerSockets and is shared; this activity connects and disconnects it
    // around its own lifecycle.
    socket = ServerSockets.getPrimarySocket();
    database = MainActivity.getFirebaseDatabase();

    pictureCache = new ProfilePrefs();
    storage = FirebaseStorage.getInstance();
    storageReference = storage.getReference();
    MobileAds.initialize(this, "YOUR_ADMOB_APP_ID");
    rewardedAd = MobileAds.getRewardedVideoAdInstance(this);
    // The activity must be the listener before any loadAd call so load and reward callbacks reach
    // it.
    rewardedAd.setRewardedVideoAdListener(this);
    database
        .getReference("live_session_schedule")
        .child("sessionStarted")
        .addValueEventListener(
            new ValueEventListener() {
              @Override
              public void onDataChange(DataSnapshot dataSnapshot) {
                // Only a stored Boolean true switches the panel to the live state; false or null
                // leaves the countdown layout from onLoaded.
                if (Boolean.TRUE.equals(dataSnapshot.getValue())) {
                  binding.countDownText.setVisibility(View.GONE);
                  binding.liveButton.setVisibility(View.VISIBLE);
                  binding.timeLabel.setText("WE ARE LIVE");
                  binding.showText.setText( " FOR ");

                }
              }

              @Override
              public void onCancelled(DatabaseError databaseError) {}
            });
    database
            .getReference("live_session_schedule")
            .child("rewardedAdUnitAndroid").addValueEventListener(
            new ValueEventListener() {
              @Override
              public void onDataChange(DataSnapshot snapshot) {
                // The ad unit id is updated whenever the node changes, not just once.
                if (snapshot.exists()) {
                  rewardedAdUnitId = String.valueOf(snapshot.getValue());
                }
              }

              @Override
              public void onCancelled(DatabaseError databaseError) {

              }
            }
    );
  }

  /**
   * Decodes the picture, scales it through MatchThresholds.scaleBitmap to 300 by 300 (optionally
   * fixing orientation), writes it as a JPEG thumbnail and uploads that file.
   */
  private void saveAndUploadImage(String filePath, boolean adjustPictureOrientation) {
    try {
      BitmapFactory.Options pictureOptions = new BitmapFactory.Options();
      Bitmap scaledBitmap = null;
      Bitmap bitmap = BitmapFactory.decodeFile(filePath, pictureOptions);
      scaledBitmap = MatchThresholds.scaleBitmap(300, 300, bitmap, filePath, adjustPictureOrientation);
      File file = new File(MatchThresholds.getThumbnailDirectory(getApplicationContext()));

      // The thumbnail directory is created on first use.
      if (!file.exists()) {
        file.mkdirs();
      }

      // The millisecond prefix gives each thumbnail its own name, so earlier thumbnails are never
      // overwritten.
      File saveFile =
          new File(MatchThresholds.getThumbnailDirectory(getApplicationContext()), System.currentTimeMillis() + "profilethumb.jpg");
      FileOutputStream outputStream = new FileOutputStream(saveFile);
      // JPEG quality 80 keeps the upload small; the stream is flushed and closed before the file
      // URI is handed to the upload.
      scaledBitmap.compress(Bitmap.CompressFormat.JPEG, 80, outputStream);
      outputStream.flush();
      outputStream.close();

        Uri uriFromFile = Uri.fromFile(saveFile);
        uploadProfileImage(uriFromFile);
    } catch (Exception e) {
      // Any failure in decoding, scaling or writing is only logged, and no upload starts.
      DebugLog.logWithOrigin("errox", "error:::" + e.toString(), "ProfileActivity", "save image to file");
    }
  }

  /**
   * Applies a server user record: an empty user name sends the user to registration; otherwise the
   * record is cached in prefs and AppSession, the lives change is worked out and the header and
   * avatar are redrawn.
   */
  void applyUser(User userBasicInfo) {
    if (userBasicInfo.getUsername().equalsIgnoreCase("")) {
      if (FancyShowCaseView.isVisible(this)) {
        FancyShowCaseView.hideCurrent(this);
      }

      // resolvePhoneNumber logs out when no number is cached, so registration may receive an empty
      // number.
      String msisdn = resolvePhoneNumber();

      Intent intentRegistration = new Intent(this, UserRegistrationActivity.class);
      intentRegistration.putExtra("user.info", msisdn);
      startActivity(intentRegistration);
      finish();

    } else {

      // user.cached.check marks that a server record is now cached in prefs.
      prefs.putBoolean("user.cached.check", true);
      prefs.putString("user.data", userBasicInfo.getUsername());
      prefs.putString("user.avatar", userBasicInfo.getAvatarUrl());
      prefs.putInt("user.rank", userBasicInfo.getWeeklyRank());
      prefs.putDouble("user.balance", userBasicInfo.getBalance());
      prefs.putDouble("user.earning", userBasicInfo.getTotalEarnings());
      prefs.putInt("user.points", userBasicInfo.getPoints());
      prefs.putInt("user.eraser", userBasicInfo.getEraser());
      AppSession.setUserName(prefs.getString("user.data"));
      AppSession.setAvatarUrl(prefs.getString("user.avatar"));
      AppSession.setRank(prefs.getInt("user.rank"));
      AppSession.setBalance(prefs.getDouble("user.balance", 0));
      AppSession.setEarnings(prefs.getDouble("user.earning", 0));
      AppSession.setPoints(prefs.getInt("user.points"));
      AppSession.setErasers(prefs.getInt("user.eraser"));
      int life = -1;
      // getIntOrNegative gives -1 when no life count was ever stored, which selects the
      // first-store branch below.
      int oldUserLife = prefs.getIntOrNegative("user.life");
      lifeDelta = -1;
      if (oldUserLife >= 0) {
        // A gain shows the life popup for 5000 ms; with a stored 3 and a server 5, lifeDelta is 2
        // and the stored life becomes 3 + 2 = 5.
        if (userBasicInfo.getLife() > oldUserLife) {


          binding.lifePopup.popupView.setVisibility(View.VISIBLE);

          int delay = 5000;
          new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
              binding.lifePopup.popupView.setVisibility(View.GONE);
            }
          }, delay);


          lifeDelta = userBasicInfo.getLife() - oldUserLife;
          life = oldUserLife + lifeDelta;

          prefs.putNonNullInt("user.life", life);


            Notification notification = new Notification();
            notification.setName("Trivora Team");
            notification.setLife(lifeDelta);

            Calendar calendar = Calendar.getInstance();
            Date date = calendar.getTime();

            SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MMM-yy");
            String dateString = dateFormat.format(date);
            notification.setDate(dateString);

            SimpleDateFormat time_format = new SimpleDateFormat("HH:mm a");
            String time = time_format.format(date.getTime());
            notification.setTime(time);
        } else if (userBasicInfo.getLife() < oldUserLife) {
          lifeDelta = userBasicInfo.getLife();
          life = lifeDelta;
          prefs.putNonNullInt("user.life", lifeDelta);

        }
      } else if (oldUserLife == -1) {
        // With no stored count, the server value is stored without any popup.
        life = userBasicInfo.getLife();
        prefs.putNonNullInt("user.life", userBasicInfo.getLife());
      }

      // The label is read back from prefs, so it shows the stored count even when no branch above
      // changed it.
      binding.userLifeText.setText("" + prefs.getInt("user.life"));
      binding.rankText.setText("" + prefs.getInt("user.points"));

      if (NetworkUtils.isValidString(userBasicInfo.getUsername())) {
        binding.usernameText.setText(userBasicInfo.getUsername());
        username = userBasicInfo.getUsername();
      }
      // A null balance leaves both the label and the balance field at their previous values.
      if (userBasicInfo.getBalance() != null) {
        binding.balanceText.setText("Rs." + Math.round(userBasicInfo.getBalance()));
        balance = Double.valueOf(String.valueOf(userBasicInfo.getBalance()));
      }
      onLifeChanged(userBasicInfo.getLife());

      if (NetworkUtils.isValidString(userBasicInfo.getAvatarUrl())) {
        try {
          // Glide loads the avatar at 200 by 200, caches the source data on disk and shows ic_user
          // while loading or on error; any exception leaves the current image.
          RequestBuilder<Drawable> requestBuilder = Glide.with(getApplicationContext()).load(userBasicInfo.getAvatarUrl());
          requestBuilder.apply(new RequestOptions().override(200, 200));
          requestBuilder.apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA));
          requestBuilder.apply(new RequestOptions().skipMemoryCache(false));
          requestBuilder.apply(new RequestOptions().placeholder(R.drawable.ic_user));
          requestBuilder.apply(new RequestOptions().error(R.drawable.ic_user));
          requestBuilder.into(binding.profileImage);
          String avatarUrl = userBasicInfo.getAvatarUrl();

        } catch (Exception ex) {

        }
      }
    }
  }

  private void onLifeChanged(int userLife) {
  }

  /**
   * Uploads the thumbnail to Firebase Storage under a spinner, asks for its download URL and, on
   * success, sends it to the server and shows a confirmation dialog; a null URI does nothing.
   */
  private void uploadProfileImage(final Uri filePath) {
    if (filePath != null) {
      final ProgressDialog progressDialog = new ProgressDialog(this);
      progressDialog.setIndeterminate(true);
      progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
      progressDialog.setTitle("Uploading...");
      progressDialog.setMessage("Please wait while we upload your image...");
      progressDialog.setCancelable(false);
      progressDialog.show();


        // The storage path is userImages/ plus the user's number, so each new upload replaces the
        // user's previous picture.
        final StorageReference imageRef = storageReference.child("userImages/" + prefs.getString("user.number"));
        imageRef
                .putFile(filePath)
                .continueWithTask(
                        new Continuation
                                <UploadTask.TaskSnapshot, Task<Uri>>() {
                            @Override
                            public Task<Uri> then(
                                    Task<UploadTask.TaskSnapshot> task) throws Exception {
                                // Rethrowing the upload's exception makes the chained task fail,
                                // so the download URL is only requested for a finished upload.
                                if (!task.isSuccessful()) {
                                    throw task.getException();
                                }
                                return imageRef.getDownloadUrl();
                            }
                        })
                .addOnCompleteListener(
                        new OnCompleteListener<Uri>() {
                            @Override
                            public void onComplete(Task<Uri> task) {
                                if (task.isSuccessful()) {
                                    Map params = new HashMap();
                                    params.put("phoneNumber", phoneNumber);
                                    AnalyticsLogger.logEvent(
                                            ProfileActivity.this, "user_image_upload_success", params);
                                    Uri downloadUri = task.getResult();
                                    // A null download URI is turned into an empty string, which
                                    // updateProfilePicture sends as a removal.
                                    uploadedAvatarUrl = (downloadUri == null) ? "" : downloadUri.toString();
                                    imageUploaded = true;
                                    // The server learns the new URL through the socket; the cache
                                    // keeps the local file URI so the remove option knows a
                                    // picture exists.
                                    updateProfilePicture(uploadedAvatarUrl);
                                    NetworkUtils.isContextAlive(ProfileActivity.this);
                                    pictureCache.setProfilePicturePath(
                                            getApplicationContext(), filePath.toString());

                                    final AlertDialog.Builder builder =
                                            new AlertDialog.Builder(
                                                    ProfileActivity.this);
                                    View viewGroup =
                                            LayoutInflater.from(ProfileActivity.this)
                                                    .inflate(R.layout.general_dialog, null);
                                    TextView messageTextView = viewGroup.findViewById(R.id.simpleText);
                                    final Button positive = viewGroup.findViewById(R.id.yesBtn);
                                    final Button negative = viewGroup.findViewById(R.id.noBtn);
                                    final Button okButton = viewGroup.findViewById(R.id.okBtn);
                                    ImageView imgSmile = viewGroup.findViewById(R.id.smily_mark);
                                    ImageView imgEx = viewGroup.findViewById(R.id.exclimination_mark);
                                    imgEx.setVisibility(View.GONE);
                                    imgSmile.setVisibility(View.VISIBLE);
                                    negative.setVisibility(View.GONE);
                                    positive.setVisibility(View.GONE);
                                    okButton.setVisibility(View.VISIBLE);
                                    String message =
                                            " Profile Picture has been updated successfully! ";
                                    messageTextView.setText(message);
                                    final AlertDialog dialog = builder.create();
                                    dialog.setCanceledOnTouchOutside(false);

                                    okButton.setOnClickListener(
                                            new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {
                                                    dialog.dismiss();
                                                }
                                            });
                                    dialog.setView(viewGroup);
                                    dialog.show();

                                    // The spinner is closed only after the confirmation dialog is
                                    // shown, and only while the activity is alive.
                                    if (!isFinishing() && progressDialog != null && progressDialog.isShowing()) {
                                        progressDialog.dismiss();
                                    }
                                } else {
                                    showMessageDialog("Failed to upload", ProfileActivity.this);
                                }
                            }
                        })
                .addOnSuccessListener(
                        new OnSuccessListener<Uri>() {
                            @Override
                            public void onSuccess(Uri downloadUri) {

                                // The success listener only changes the spinner text; the complete
                                // listener above does the rest.
                                progressDialog.setMessage("Uploaded: ");
                            }
                        })
                .addOnFailureListener(
                        new OnFailureListener() {
                            @Override
                            public void onFailure(Exception e) {
                                // On failure the event is logged, the spinner closed and the
                                // storage error message shown.
                                Map params = new HashMap();
                                params.put("phoneNumber", phoneNumber);
                                AnalyticsLogger.logEvent(ProfileActivity.this, "user_image_upload_failed", params);
                                if (!isFinishing()
                                        && progressDialog != null
                                        && progressDialog.isShowing()) {
                                    progressDialog.dismiss();
                                }
                                showMessageDialog(e.getMessage(), ProfileActivity.this);
                            }
                        });
    }
  }

  /**
   * Asks the server to send the start-time SMS, but only for cached numbers beginning with "92";
   * other numbers get a message instead.
   */
  private void sendSmsMessage(String msisdn, String showTime) {
    // resolvePhoneNumber logs out when no number is cached, so this check may end the session
    // before anything is sent.
    String userNumber = resolvePhoneNumber();
    if (userNumber.startsWith("92")) {
      JSONObject paramsJSON = new JSONObject();
      try {
        paramsJSON.put("msisdn", msisdn);
        paramsJSON.put("showTime", showTime);
      } catch (JSONException e) {
        e.printStackTrace();
      }

      if (socket != null && socket.connected()) {
        // The one-shot reply handler is registered before the emit so the reply cannot arrive
        // unheard.
        socket.once("sendSMS", smsListener);
        socket.emit("sendSMS", paramsJSON.toString(), "android");
      } else if ((socket == null || !socket.connected())) {
        if (socket != null) {
          socket.connect();
          socket.once("sendSMS", smsListener);
          socket.emit("sendSMS", paramsJSON.toString(), "android");
        }
      }
    }
    else {

      showMessageDialog(   "International Number Msg not sent", ProfileActivity.this);
    }
  }

  /**
   * Takes the small bitmap the camera returns in the data extra, compresses it as JPEG quality 80
   * and writes it to a timestamp-named file in external storage.
   */
  private void saveCameraBitmap(Intent imageReturnedIntent) {
    Bitmap mImage = BitmapFactory.decodeFile(cameraFile.getAbsolutePath());

    Bitmap bms = (Bitmap) imageReturnedIntent.getExtras().get("data");
    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
    bms.compress(Bitmap.CompressFormat.JPEG, 80, bytes);
    File f = new File(Environment.getExternalStorageDirectory(),
        System.currentTimeMillis() + ".jpg");
    try {
      f.createNewFile();
      FileOutputStream fo = new FileOutputStream(f);
      fo.write(bytes.toByteArray());
      fo.close();
    } catch (FileNotFoundException e) {
      e.printStackTrace();
    } catch (IOException e) {
      e.printStackTrace();
    }

  }

  /**
   * Requests the user's server record; the one-shot userDetailsListener is attached before the
   * emit so the reply is not missed.
   */
  private void fetchUserDetails(String msisdn) {
    if (socket != null && socket.connected()) {
      socket.once("getUserDetails", userDetailsListener);
      socket.emit("getUserDetails", msisdn, "android");
    } else {
      socket.connect();
      socket.once("getUserDetails", userDetailsListener);
      socket.emit("getUserDetails", msisdn, "android");
    }
  }

  /**
   * Sends the device id as a deviceid field update for the given number through updateUserData.
   */
  final void updateDeviceId(String deviceId, String msisdn) {
    JSONObject paramsJSON = new JSONObject();
    try {
      paramsJSON.put("msisdn", msisdn);
      paramsJSON.put("fieldToUpdate", "deviceid");
      paramsJSON.put("valueToUpdate", deviceId);
    } catch (JSONException e) {
      e.printStackTrace();
    }

    if (socket != null && socket.connected()) {
      // on keeps deviceIdListener attached after the reply, unlike the once handlers used
      // elsewhere in this class.
      socket.on("updateUserData", deviceIdListener);
      socket.emit("updateUserData", paramsJSON.toString(), "android");
    } else if (socket != null) {
      socket.connect();
      socket.on("updateUserData", deviceIdListener);
      socket.emit("updateUserData", paramsJSON.toString(), "android");
    }
  }

  /**
   * Decodes the returned image URI and shows it directly in the profile view without uploading it.
   */
  private void showPickedImage(Intent data) {
    CircleImageView profileImage;
    Uri uri =
        data.getData();
    Bitmap bitmap;
    try {
      bitmap = MediaStore.Images.Media.getBitmap(getContentResolver(), uri);
      profileImage = findViewById(R.id.iv_profile);
      profileImage.setImageBitmap(bitmap);
    } catch (IOException e) {
      e.printStackTrace();
    }
  }

  /**
   * Sends the avatar URL to the server; an empty URL removes the picture. On a 200 reply the
   * cached avatar URL is replaced, and a requested removal also resets the cached local path.
   */
  private void updateProfilePicture(final String avatarUrl) {
    JSONObject paramsJSON = new JSONObject();
    try {
      paramsJSON.put("msisdn", prefs.getString("user.number"));
      paramsJSON.put("avatarurl", avatarUrl);
      paramsJSON.put("channel", "android");
    } catch (JSONException e) {
      e.printStackTrace();
    }

    // A new AckTimeout replaces the field on each call, so a callback cancels the timer of the
    // most recent request.
    avatarSocketListener =
        new AckTimeout(requestTimeout) {
          @Override
          public void call(Object... args) {
            super.call(args);

            try {
              if (args[0] == null) {
                return;
              }
              Log.d(LOG_TAG, "updateProfilePictureSocketListener called.");

              // On "No Ack" the timer is cancelled only while no upload URL is known, and the same
              // URL is sent again with a new request.
              if (args[0].toString().equalsIgnoreCase("No Ack")) {
                if (!NetworkUtils.isValidString(uploadedAvatarUrl)) {
                  if (avatarSocketListener != null) {
                    avatarSocketListener.cancelTimer();

                  }
                }
                // no acknowledgement: send the requested url again
                updateProfilePicture(avatarUrl);

                return;
              } else {

                if (avatarSocketListener != null) {
                  avatarSocketListener.cancelTimer();
                }

                JSONObject response = new JSONObject(args[0].toString());

                Gson gson = new Gson();
                Type replyType =
                    new TypeToken<UserDetailSModel<UserAvatarModel>>() {}.getType();
                final UserDetailSModel<UserAvatarModel> reply =
                    gson.fromJson(response.toString(), replyType);

                if (reply.getRescode() == 200) {

                  runOnUiThread(
                      new Runnable() {
                        @Override
                        public void run() {

                          // The cached path is set to "No Path" so the menu reports that no
                          // picture is associated with the account.
                          if (removePictureRequested) {
                            removePictureRequested = false;
                            try {
                              pictureCache.setProfilePicturePath(
                                  getApplicationContext(), "No Path");
                            } catch (Exception ex) {
                              pictureCache.setProfilePicturePath(
                                  getApplicationContext(), "No Path");
                            }
                          }

                          UserAvatarModel userAvatarModel = reply.getData();
                          // A 200 reply without data still clears the removal flag but leaves the
                          // cached avatar URL unchanged.
                          if (userAvatarModel == null) {
                            return;
                          }

                          prefs.putString("user.avatar", userAvatarModel.getAvatarurl());
                        }
                      });
                } else if (reply.getRescode() == 101
                    || reply.getRescode() == 100) {

                  showMessageDialog(reply.getResdescription(), ProfileActivity.this);
                } else {

                  showMessageDialog(reply.getResdescription(), ProfileActivity.this);
                }
              }
            } catch (JsonSyntaxException e) {
              e.printStackTrace();
            } catch (JSONException e) {
              e.printStackTrace();
            }
          }
        };

    // Same send rule as the points requests: emit when connected, otherwise connect then emit, and
    // nothing when the socket is null.
    if (socket != null && socket.connected()) {
      socket.emit("updateProfilePicture", paramsJSON.toString(), avatarSocketListener);
    } else if ((socket == null || !socket.connected())) {
      if (socket != null) {
        socket.connect();
        socket.emit("updateProfilePicture", paramsJSON.toString(), avatarSocketListener);
      }
    }
  }

  @Override
  protected void onDestroy() {
    super.onDestroy();
    // The shared socket is disconnected when this screen is destroyed.
    stopSocket();
  }

  private void stopSocket() {
    if (socket != null && socket.connected()) {
      socket.disconnect();
    }
  }

  /**
   * Callback method to be invoked when an item in this AdapterView has been clicked.
   *
   * @param parent The AdapterView where the click happened.
   * @param view The view within the AdapterView that was clicked.
   * @param position The position of the view in the adapter.
   * @param id The row id of the item that was clicked.
   */
  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    Toast.makeText(this, position + " : position", Toast.LENGTH_LONG).show();
  }

  @Override
  protected void onPause() {
    super.onPause();
    // Each step here undoes one in onResume: the receiver, Firebase online state and the
    // updateTimeStamp handler are released so nothing updates a hidden screen.
    LocalBroadcastManager.getInstance(this).unregisterReceiver(notificationReceiver);
    if (database != null) {
      database.goOffline();
    }
    if (activeDialog != null && activeDialog.isShowing()) {
      activeDialog.dismiss();
    }

    // Cancelling stops the timer from writing to views while paused; onLoaded starts a new one
    // after the next resume.
    if (countDownTimer != null) {
      countDownTimer.cancel();
      countDownTimer = null;
    }

    // Detaching here balances the on call made by subscribeTimeStamp on every resume, so the
    // handler is never attached twice.
    if (socket != null && timeStampUpdateListener != null) {

      socket.off("updateTimeStamp", timeStampUpdateListener);
    }
  }

  /**
   * Returns true only when the active network is both available and connected; a null context or
   * any exception gives false.
   */
  public static boolean isNetworkAvailable(Context context) {
    if (context == null) {
      return false;
    }
    try {
      final ConnectivityManager conMgr =
          ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE));
      if (conMgr != null
          && conMgr.getActiveNetworkInfo() != null
          && conMgr.getActiveNetworkInfo().isAvailable()
          && conMgr.getActiveNetworkInfo().isConnected()) {
        return true;
      }
    } catch (Exception e) {

    }
    return false;
  }

  /**
   * Restores the camera target file after recreation, so the 1011 result can still find the
   * picture; a missing key throws inside the try and is only printed.
   */
  @Override
  protected void onRestoreInstanceState(Bundle savedInstanceState) {
    super.onRestoreInstanceState(savedInstanceState);
    if (savedInstanceState != null) {
      try {
        imageUploadFile = new File(savedInstanceState.getString("imageUploadFile"));
      } catch (Exception e) {
        e.printStackTrace();
      }
    }
  }

  /**
   * Reconnects the socket, reloads the cached profile and live session, re-registers the
   * notification receiver and brings Firebase back online, undoing what onPause released.
   */
  @Override
  protected void onResume() {
    super.onResume();

    if (socket != null && !socket.connected()) {
      socket.connect();
    }
    // loadSessionData builds prefs, so code below and the socket listeners that read prefs depend
    // on it running first.
    loadSessionData();
    resumed = true;

    LocalBroadcastManager.getInstance(this).registerReceiver(notificationReceiver, new IntentFilter("fcmBroadCastLocalBroadcast"));

    if (database != null) {
      database.goOnline();
    }

    // Unread notifications that arrived while the screen was hidden are checked on every return.
    checkUnreadNotifications();

    FirebaseDatabase.getInstance()
        .getReference(".info/connected")
        .addValueEventListener(
            new ValueEventListener() {
              @Override
              public void onDataChange(DataSnapshot snapshot) {
                boolean connected = snapshot.getValue(Boolean.class);
              }

              @Override
              public void onCancelled(DatabaseError error) {
                Log.w(LOG_TAG, "Listener was cancelled");
              }
            });
  }

  /**
   * Saves the camera target path before the camera app takes over, in case this activity is
   * recreated meanwhile.
   */
  @Override
  protected void onSaveInstanceState(Bundle outState) {
    if (imageUploadFile != null) {
      outState.putString("imageUploadFile", imageUploadFile.getAbsolutePath().toString());
    }
    super.onSaveInstanceState(outState);
  }

  /**
   * The socket is connected as soon as the screen becomes visible.
   */
  @Override
  protected void onStart() {
    super.onStart();
    if (socket != null && !socket.connected()) {
      socket.connect();
    }
  }

  @Override
  protected void onStop() {
    super.onStop();
    if (socket != null && !socket.connected()) {
      socket.disconnect();
    }
  }

  /**
   * Creates a uniquely named empty file in the app's image directory, making the directory first
   * when needed; File.createTempFile adds a random part between prefix and suffix.
   */
  private File createTempImageFile(String prefix, String suffix) throws Exception {
    Environment.getExternalStorageDirectory();

    // create the storage directory if it does not exist
    File file = new File(MatchThresholds.getImageDirectory(getApplicationContext()));

    if (!file.exists()) {
      file.mkdirs();
    }
    return File.createTempFile(prefix, suffix, file);
  }

  /**
   * One-shot handler for sendSMS; a 200 reply clears first.play.msg so the welcome flow in
   * onLoaded is not offered again.
   */
  public Emitter.Listener smsListener =
      new Emitter.Listener() {
        @Override
        public void call(Object... args) {
          try {
            if (args[0] == null) {
              return;
            }

            Log.d(LOG_TAG, "sendSmsListener called.");
            JSONObject response = new JSONObject(args[0].toString());

            Gson gson = new Gson();
            Type replyType =
                new TypeToken<ServerResponse<MyTimeStamp>>() {}.getType();
            final ServerResponse<MyTimeStamp> reply =
                gson.fromJson(response.toString(), replyType);
            int status = reply.getRescode();
            Log.d(LOG_TAG, "FIRST_PLAY_MSG : status = " + status);
            if (status == 200) {

              Log.d(LOG_TAG, "FIRST_PLAY_MSG : " + prefs.getBoolean("first.play.msg") + 1);
              prefs.putBoolean("first.play.msg", false);
              Log.d(LOG_TAG, "FIRST_PLAY_MSG : " + prefs.getBoolean("first.play.msg") + 2);

              runOnUiThread(
                  new Runnable() {
                    @Override
                    public void run() {

                      Log.d(LOG_TAG, "timeStamp updated" + reply.getResdescription());
                    }
                  });

            } else {
              // Codes 100 and 106 show the server description; other failures are only logged.
              if (status == 100) {
                showMessageDialog(reply.getResdescription(), ProfileActivity.this);
              }
              if (status == 106) {
                showMessageDialog(reply.getResdescription(), ProfileActivity.this);
              }
            }
          } catch (JsonSyntaxException e) {
            e.printStackTrace();

            Log.d(LOG_TAG, "JsonSyntaxException : " + e.toString());

          } catch (JSONException e) {

            Log.d(LOG_TAG, "JSONException : " + e.toString());
            e.printStackTrace();
          }
        }
      };
  /**
   * Attaches the persistent updateTimeStamp handler, connecting first when needed; a null socket
   * leaves it unattached.
   */
  private void subscribeTimeStamp() {
    // connect first when the socket is not connected yet

    if (socket == null || !socket.connected()) {
      if (socket != null) {
        socket.connect();
      } else {
        return;
      }
    }
    // The handler is detached in onPause, so each resume adds exactly one.
    socket.on("updateTimeStamp", timeStampUpdateListener);
  }

  /**
   * Asks the server for the current timestamp once; the reply goes to timeStampListener,
   * registered with once before the emit.
   */
  private void requestTimeStamp() {
    if (socket != null && socket.connected()) {
      socket.once("getTimeStamp", timeStampListener);
      socket.emit("getTimeStamp", "", "android");
    } else if (socket != null && !socket.connected()) {
      socket.connect();
      socket.once("getTimeStamp", timeStampListener);
      socket.emit("getTimeStamp", "", "android");
    }
  }

  /**
   * Builds prefs and, for a logged-in user, draws the header from cached values, subscribes to the
   * FCM topic, starts the live session load and the timestamp exchange; a logged-out user is sent
   * to logout.
   */
  private void loadSessionData() {
    prefs = new PreferenceStore(this);
    loggedIn = prefs.getBoolean("user.logged.in");
    if (loggedIn) {
      userData = new UserDataSModel();
      userData.setUsername(prefs.getString("user.data"));
      userData.setAvatarurl(prefs.getString("user.avatar"));
      phoneNumber = prefs.getString("user.number");
      userData.setMobilenumber(prefs.getString("user.number"));
      userData.setWeeklyrank(prefs.getInt("user.rank"));
      userData.setBalance(prefs.getDouble("user.balance", 0));
      userData.setTotalearnings(prefs.getDouble("user.earning", 0));
      userData.setLife(prefs.getInt("user.life"));
      userData.setPoints(prefs.getInt("user.points"));
      userData.setEraser(prefs.getInt("user.eraser"));
      // The topic name is the cached number with spaces removed.
      if (prefs.getString("user.number") != null && !prefs.getString("user.number")
              .equalsIgnoreCase("")) {
        String topic = prefs.getString("user.number");
          topic = topic.replace(" ", "");
          FirebaseMessaging.getInstance().subscribeToTopic(topic);
        Log.d(LOG_TAG, "subscribeToTopic : " + topic);
      }

      // When AppSession reports paused, the flag is cleared, audio set to muted and the demo video
      // opened, logged as first_open.
      if (AppSession.getInstance().isPaused()) {
        AppSession.getInstance().setPaused(false);
        AppSession.getInstance().setMuted(true);

        Map<String, String> params = new HashMap<>();

        params.put("phoneNumber", phoneNumber);

        AnalyticsLogger.logEvent(ProfileActivity.this, "first_open", params);
        startActivity(new Intent(this, DemoVideoActivity.class));
      }

      binding.usernameText.setText(userData.getUsername());
      binding.balanceText.setText("Rs." + Math.round(userData.getBalance()));
      binding.rankText.setText("" + userData.points());
      int eraser = Integer.parseInt(userData.eraser());
      int life = userData.getLife();
      binding.userLifeText.setText("" + life);

      onLifeChanged(life);
      // The avatar is drawn with the same Glide options as applyUser: 200 by 200, source data
      // cached on disk, ic_user while loading or on error.
      Glide.with(getApplicationContext())
          .load(userData.getAvatarurl())
          .apply(new RequestOptions().override(200, 200))
          .apply(new RequestOptions().diskCacheStrategy(DiskCacheStrategy.DATA))
          .apply(new RequestOptions().skipMemoryCache(false))
          .apply(new RequestOptions().placeholder(R.drawable.ic_user))
          .apply(new RequestOptions().error(R.drawable.ic_user))
          .into(binding.profileImage);

        // The live session is only requested when a network is reachable; its answer arrives in
        // onLoaded.
        if (NetworkUtils.isNetworkAvailable(this)) {
          new LiveSessionLoader().loadLiveSession(this);
        }

        // The push handler is attached before the one-shot request, so a timestamp change is
        // handled whichever event arrives first.
        subscribeTimeStamp();
        requestTimeStamp();

    } else {
      resetSession();
    }
  }

  /**
   * Shows the congratulation dialog when the ad finishes; the points themselves are requested in
   * onRewarded.
   */
  @Override
  public void onRewardedVideoCompleted() {

    final AlertDialog.Builder builder = new AlertDialog.Builder(this);

    View viewGroup1 = LayoutInflater.from(this).inflate(R.layout.general_dialog, null);

    TextView messageTextView = viewGroup1.findViewById(R.id.simpleText);
    final Button positive = viewGroup1.findViewById(R.id.yesBtn);
    final Button negative = viewGroup1.findViewById(R.id.noBtn);
    final Button okButton = viewGroup1.findViewById(R.id.okBtn);
    ImageView imgSmile = viewGroup1.findViewById(R.id.smily_mark);
    ImageView imgEx = viewGroup1.findViewById(R.id.exclimination_mark);
    imgEx.setVisibility(View.GONE);
    imgSmile.setVisibility(View.VISIBLE);
    negative.setVisibility(View.GONE);
    positive.setVisibility(View.GONE);
    okButton.setVisibility(View.VISIBLE);

    String message = " Congratulation ! You get the points on Ad completed  ";
    messageTextView.setText(message);

    final AlertDialog alertDialog = builder.create();
    alertDialog.setCanceledOnTouchOutside(false);

    okButton.setOnClickListener(
            new View.OnClickListener() {
              @Override
              public void onClick(View v) {
                alertDialog.dismiss();
              }
            });
    alertDialog.setView(viewGroup1);
    alertDialog.show();
  }

  @Override
  public void onUserRejectedSurvey() {

  }

  @Override
  public void onPollfishSurveyNotAvailable() {
    // Closes the survey spinner from showPollfish before reporting that no survey is available.
    loadingDialog.dismiss();

    showMessageDialog(  "There is no survey right now", ProfileActivity.this);

  }

  @Override
  public void onPollfishOpened() {
    // The spinner stays up until the survey panel actually opens.
    loadingDialog.dismiss();
  }

  @Override
  public void onRewardedVideoAdClosed() {

  }

  @Override
  public void onUserNotEligible() {

    // Only informs the user; the survey spinner is not touched on this path.
    showMessageDialog(  "You are not eligible for this survey", ProfileActivity.this);

  }
}
