/*
 * Runs the live trivia game screen. It plays the show either through ExoPlayer over RTMP or
 * through an embedded YouTube player. It watches Firebase Realtime Database nodes under
 * live_session_schedule plus a question table and an answer table, shows each active question with
 * a 13-second countdown, writes the player's pick and then reveals answer statistics, spending a
 * life or eliminating the player. Socket.IO sockets carry life and eraser updates, the live viewer
 * count, winners lists and chat; their callbacks arrive off the main thread and post UI work
 * through runOnUiThread. Shared flags such as userEliminated, canAnswer, lifeUsed, answerWritten,
 * answerRevealPending and waitingForAnswer coordinate the timer, database callbacks and socket
 * replies. The gameType read in onCreate must finish before questions are loaded, because it
 * chooses questionsRef and answersRef.
 */
package com.es.triv.ui.activities;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.app.KeyguardManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Typeface;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.IBinder;
import android.telephony.TelephonyManager;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingUtil;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.exoplayer2.source.MediaSource;
import com.google.android.exoplayer2.upstream.DefaultBandwidthMeter;
import com.google.android.exoplayer2.ExoPlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;

import com.airbnb.lottie.LottieAnimationView;
import com.daimajia.androidanimations.library.Techniques;
import com.daimajia.androidanimations.library.YoYo;
import com.es.triv.R;
import com.es.triv.broadcastreceivers.InternetConnectorBroadCaster;
import com.es.triv.databinding.LiveStreamBinding;
import com.es.triv.events.AnalyticsLogger;
import com.es.triv.model.ChatMessage;
import com.es.triv.model.ChatMsgO;
import com.es.triv.model.LastGameWinnerSModel;
import com.es.triv.model.LiveCountUsers;
import com.es.triv.model.Question;
import com.es.triv.model.User;
import com.es.triv.model.UserDetailSModel;
import com.es.triv.model.WinnersDataModel;
import com.es.triv.ui.widgets.SwipeTouchListener;
import com.es.triv.util.AppConfig;
import com.es.triv.util.AppSession;
import com.es.triv.util.DebugLog;
import com.es.triv.util.SchedulerTiming;
import com.es.triv.util.NetworkUtils;
import com.es.triv.util.OverlayPermissionHelper;
import com.es.triv.util.PreferenceStore;
import com.es.triv.util.ProfanityFilter;
import com.es.triv.util.ProfilePrefs;
import com.es.triv.server.AckTimeout;
import com.es.triv.server.ServerSockets;
import com.es.triv.adapters.ChatAdapter;
import com.es.triv.adapters.WinnersListAdapter;
import com.firebase.ui.database.FirebaseRecyclerAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.database.DatabaseReference;
import com.google.firebase.database.ValueEventListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.PlayerConstants;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.YouTubePlayer;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.AbstractYouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.YouTubePlayerInitListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.player.listeners.YouTubePlayerListener;
import com.pierfrancescosoffritti.androidyoutubeplayer.ui.PlayerUIController;
import com.pierfrancescosoffritti.androidyoutubeplayer.utils.YouTubePlayerTracker;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.TimeUnit;

import org.json.JSONException;
import org.json.JSONObject;

public class MainActivity extends BaseActivity implements View.OnClickListener
{
	/**
	 * Process-wide database instance created lazily by getFirebaseDatabase; every Firebase read in
	 * this activity goes through that method, so persistence is configured before the instance is
	 * first used.
	 */
	private static com.google.firebase.database.FirebaseDatabase firebaseDatabase;
	/**
	 * One bandwidth meter shared by every player this class builds; startStreamPlayer hands it to
	 * the adaptive track selection factory, which uses it to pick track bitrates.
	 */
	private static final DefaultBandwidthMeter bandwidthMeter = new DefaultBandwidthMeter();
	/**
	 * Static, so the value outlives a single activity instance: a newly created MainActivity sees
	 * whatever the previous one left until listenGameStartAndNetwork sets it again. When true, a
	 * wrong or missing answer counts against the player and the answer panel is locked on the next
	 * question.
	 */
	static boolean userEliminated = false;

	private WinnersListAdapter winnersAdapter;

	/**
	 * Key-value store for persisted user data; the keys read here include user.number, user.life,
	 * user.eraser, user.data, user.avatar and lang.
	 */
	PreferenceStore prefs;
	LiveStreamBinding binding;
	private ProfilePrefs sessionHelper;


	/**
	 * Countdown for the question on screen; loadQuestionToUi assigns a new one for every question
	 * and onStop cancels and clears it.
	 */
	private CountDownTimer questionTimer;
	private ValueEventListener userAnswerListener;
	/**
	 * Reused parameter map for the language_flipper analytics event; only its "language" entry is
	 * overwritten on each switch.
	 */
	private Map<String, String> languageParams;

	/**
	 * Points at "answers" or "lastManStandingAnswers" depending on gameType, and stays null until
	 * the gameType read completes, which is why most callers test it for null first.
	 */
	private DatabaseReference answersRef;

	/**
	 * Value listener on the whole question table, created and attached by listenQuestions.
	 */
	private ValueEventListener questionsListener;
	/**
	 * Receiver for system connectivity changes; registerConnectivityReceiver assigns a new one on
	 * each resume and releaseResources unregisters it on pause.
	 */
	private BroadcastReceiver connectivityReceiver = null;


	/**
	 * True only for gameType 1, which also switches the question and answer tables to their
	 * last-man-standing variants.
	 */
	boolean isLastManStanding = false;

	// Server communication
	private io.socket.client.Socket chatSocket;
	/**
	 * Backing list handed to ChatAdapter in onCreate; incoming messages reach it through
	 * chatMessageAdapter.addMessage rather than by direct adds.
	 */
	private List<ChatMsgO> chatMessages;
	private ChatAdapter chatMessageAdapter;
	private FirebaseRecyclerAdapter<ChatMessage, Object> chatFirebaseAdapter;
	/**
	 * Winners from the last game, copied from the getLastGameWinnersList reply just before
	 * WinnerUpdater is posted to the UI thread.
	 */
	List<WinnersDataModel> lastGameWinners;

	/**
	 * Question table chosen by gameType ("Question" or "lastManStandingQuestions"); null until
	 * that read completes, and listenQuestions attaches nothing while it is null.
	 */
	private DatabaseReference questionsRef;
	private AlertDialog alertDialog;
	/**
	 * Created once in onCreate and reused by showExitDialog, which sets the message and both
	 * buttons again before each create().
	 */
	private AlertDialog.Builder alertBuilder;

	private AudioManager audioManager;
	/**
	 * Primary socket for game traffic: updateUserLife, consumeEraser, getLiveUserCount,
	 * getLastGameWinnersList and the showWinnersList broadcast.
	 */
	private io.socket.client.Socket socketClient;


	/**
	 * Acknowledgement for the consumeEraser request, with a timeout; it is kept in a field so the
	 * callback can cancel its own timer once any reply arrives.
	 */
	public AckTimeout eraserAckCallback;

	/**
	 * True for gameType 2. In updateLifeListener it keeps lifeUsed false after a life is spent
	 * (except on the last question), so the player can spend lives on more than one wrong answer.
	 */
	private boolean isUnlimitedLife;

	/**
	 * Set only when the Firebase write of the player's pick succeeds, and reset for every new
	 * question. Together with answerRevealPending it lets the stats load whichever comes first:
	 * the write completing or show_answer turning true.
	 */
	private boolean answerWritten = false;

	/**
	 * Set when show_answer turns true before the pick has been written; the write's completion
	 * listener then clears it and loads the stats itself.
	 */
	private boolean answerRevealPending = false;

	/**
	 * Whether the next question accepts input; when false, loadQuestionToUi disables the option
	 * group and shows the locked hint instead.
	 */
	private boolean canAnswer = true;
	/**
	 * Every path assigns false, so the counting loop in showAnswerStats runs on each call.
	 */
	private boolean isAnswerStatsLoaded = false;
	/**
	 * Once true, a wrong answer eliminates instead of spending a life. It is set for late joiners,
	 * for a skipped question number, for question ids of 14 and above, and after a life is spent
	 * outside unlimited-life mode.
	 */
	private boolean lifeUsed = false;
	/**
	 * Makes showEliminatedMessage play its sound and schedule its panel only on the first call in
	 * this activity.
	 */
	private boolean firstElimination = true;

	/**
	 * Taken from the live.session.id extra; onCreate falls back to "1" when the extra is missing
	 * or empty.
	 */
	private String liveSessionId = "";
	/**
	 * Raw number from prefs "user.number"; sent as msisdn in socket payloads and as the chat
	 * userId.
	 */
	String phoneNumber = "";
	/**
	 * The same number with a leading "+", for example "123" becomes "+123"; it is the key under
	 * user_answer where this player's pick is stored.
	 */
	private String internationalNumber = "";

	/**
	 * Handles the getLiveUserCount reply. On rescode 200 it writes the viewer count into the
	 * header; on 100 or 106 it shows the server's description in a dialog. The socket thread runs
	 * this, so view work is posted to the UI thread and skipped once the activity is finishing.
	 */
	public io.socket.emitter.Emitter.Listener liveUsersListener = new io.socket.emitter.Emitter.Listener()
	{
		@Override
		public void call(Object... args)
		{

			try
			{
				if (args[0] != null)
				{

					Log.d("server", "showLiveUsersListener called.");
					// args[0] may be a JSONObject or a JSON string; round-tripping through
					// JSONObject normalises both to text for Gson, and malformed text throws
					// JSONException, which is caught below.
					JSONObject jsonObject = new JSONObject(args[0].toString());
					Gson gson = new Gson();
					// The anonymous TypeToken subclass keeps the generic argument, so Gson builds
					// a LiveCountUsers for the data field instead of a plain map.
					Type liveusers = new com.google.gson.reflect.TypeToken<UserDetailSModel<LiveCountUsers>>()
					{
					}.getType();
					UserDetailSModel userDetailSModel = gson.fromJson(jsonObject.toString(), liveusers);
					if (userDetailSModel.getRescode() == 200)
					{
						if (isFinishing())
						{
							return;
						}
						runOnUiThread(new Runnable()
						{
							@Override
							public void run()
							{
								// Appending "" turns the int into text; passing a bare int to
								// setText would be read as a string resource id.
								binding.activeViewersText.setText(((LiveCountUsers) userDetailSModel.getData()).getLiveUserCount() + "");
							}
						});

					}
					else if (userDetailSModel.getRescode() == 100 || userDetailSModel.getRescode() == 106)
					{
						if (isFinishing())
						{
							return;
						}
						runOnUiThread(new Runnable()
						{
							@Override
							public void run()
							{
								Log.d("server", "Unable to get timeStamp" + userDetailSModel.getResdescription());
								showMessageDialog(userDetailSModel.getResdescription(), MainActivity.this);

							}
						});

					}
				}
			}
			catch (JsonSyntaxException e)
			{
				e.printStackTrace();
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
		}
	};

	/**
	 * Handles the getLastGameWinnersList reply. On 200 with no winners it shows the no-winners
	 * header; with winners it stores the prize and a copy of the list and posts WinnerUpdater. On
	 * 100 it shows a dialog. Inside this lambda, "this" is the activity.
	 */
	public io.socket.emitter.Emitter.Listener lastGameListener = args ->
	{
		try
		{
			if (args[0] != null)
			{
				Log.d("server", "lastGameSocketListener called.");
				JSONObject jsonObject = new JSONObject(args[0].toString());
				Gson gson = new Gson();
				Type lastGameWinner = new LastGameWinnerTypeToken(this).getType();
				LastGameWinnerSModel winnersModel = gson.fromJson(jsonObject.toString(), lastGameWinner);
				if (winnersModel.getRescode() == 200)
				{
					// A null data field and an empty list are both treated as "no winners"; the
					// close button on that panel only hides the header again.
					if (winnersModel.getData() == null || winnersModel.getData().isEmpty())
					{
						runOnUiThread(() ->
						{
							binding.headerLayout.setVisibility(View.VISIBLE);
							binding.totalWinnersLayout.setVisibility(View.GONE);
							binding.winnerLayout.setVisibility(View.GONE);
							binding.noWinnersLayout.closeNoWinnersButton.setOnClickListener(view ->
							{
								binding.headerLayout.setVisibility(View.GONE);
							});
						});
					}
					else
					{
						winningPrize = winnersModel.getWinningprize();
						// Copies into a new ArrayList, so the stored list is separate from the
						// parsed model's list.
						lastGameWinners = new ArrayList<>(winnersModel.getData());
						if (!isFinishing())
						{
							runOnUiThread(new WinnerUpdater(this));
						}
					}
				}
				else if (winnersModel.getRescode() == 100)
				{
					if (isFinishing())
					{
						return;
					}
					runOnUiThread(() -> showMessageDialog(winnersModel.getResdescription(), MainActivity.this));
				}
			}
		}
		catch (JsonSyntaxException e)
		{
			e.printStackTrace();
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}
	};
	/**
	 * New life total computed by reduceLife (life minus one) before the server request. It is
	 * persisted and displayed only when updateLifeListener gets rescode 200.
	 */
	private int lifeCount;

	/**
	 * Created lazily by restartStream and the stream-switch paths just before startStreamPlayer,
	 * which attaches it to a new player only when it is non-null.
	 */
	private PlayerEventHandler playerListener = null;

	/**
	 * Main-thread handler that reposts liveUsersPoller; onPause removes the pending post.
	 */
	private Handler pollHandler;
	/**
	 * Delay in milliseconds both before the first viewer-count request and between later ones.
	 */
	private int pollIntervalMs = 10000;
	private Runnable liveUsersPoller;
	/**
	 * Local broadcast receiver for "wifionoff_broadcast_key", registered in onResume and
	 * unregistered in releaseResources. It restarts the ExoPlayer stream only when the YouTube
	 * stream is not the active source.
	 */
	private BroadcastReceiver dataConnectionReceiver = new BroadcastReceiver()
	{
		@Override
		public void onReceive(Context context, Intent intent)
		{
			DebugLog.logWithOrigin("wifi1289", "dataConnectionBroadCastReceiver-> called", "MainActivity", "dataConnectionBroadCastReceiver");

			if (!isYoutubeStreaming)
			{
				restartStream();
			}


		}
	};
	/**
	 * Controller of whichever YouTube view was initialised last, the ad player or the stream
	 * player; each play method overwrites it.
	 */
	private PlayerUIController playerUiController;

	/**
	 * Reply to an updateUserLife request of type consumedInGame. On 200 it shows the INCORRECT
	 * result instead of elimination, decides whether lifeUsed blocks further life use, returns the
	 * player to an answering state and saves lifeCount to prefs and the life counters.
	 */
	public io.socket.emitter.Emitter.Listener updateLifeListener = new io.socket.emitter.Emitter.Listener()
	{
		@Override
		public void call(Object... args)
		{

			try
			{
				if (args[0] != null)
				{
					Log.d("server", "updateDeviceIdListener called.");
					JSONObject jsonObject = new JSONObject(args[0].toString());

					int rescode = jsonObject.getInt("rescode");

					String resdescription = jsonObject.getString("resdescription");

					if (rescode == 200)
					{

						if (isFinishing())
						{
							return;
						}
						runOnUiThread(new Runnable()
						{
							@Override
							public void run()
							{
								binding.eliminatedLayout.answerResultView.setVisibility(View.VISIBLE);
								binding.eliminatedLayout.waitingAnswerView.setVisibility(View.GONE);
								binding.eliminatedLayout.eliminatedLabel.setVisibility(View.VISIBLE);
								binding.eliminatedLayout.eliminatedText.setVisibility(View.VISIBLE);
								binding.eliminatedLayout.eliminatedText.setText("INCORRECT");

								// Example: unlimited-life game on question 5 → lifeUsed stays
								// false and the next wrong answer can spend another life. In a
								// normal game, or on the last question, lifeUsed becomes true and
								// the next wrong answer eliminates.
								if (isUnlimitedLife && !isLastQuestion)
								{
									Log.d("server", "unlimitedLifeMode : " + isUnlimitedLife + " !lastQuestion : " + !isLastQuestion);
									lifeUsed = false;
								}
								else
								{
									Log.d("server", "unlimitedLifeMode : " + isUnlimitedLife + " isLifeUsed : " + lifeUsed);

									lifeUsed = true;
								}
								// Both flags are reset because showAnswerStats left userEliminated
								// true while it waited for this reply.
								canAnswer = true;
								userEliminated = false;

								prefs.putInt("user.life", lifeCount);
								binding.userLifeText.setText(lifeCount + "");
								binding.questionLayout.lifeCountText.setText(lifeCount + "");
								updateHeartIcon(lifeCount);
								playSound(R.raw.live_use);
								binding.eliminatedLayout.lifeBonusLayout.setVisibility(View.VISIBLE);
								// The bonus layout is hidden one second after the animation's
								// first repeat; the start, end and cancel callbacks do nothing.
								binding.eliminatedLayout.bonusAnimation.addAnimatorListener(new Animator.AnimatorListener()
								{
									@Override
									public void onAnimationStart(Animator animator)
									{

									}

									@Override
									public void onAnimationEnd(Animator animator)
									{

									}

									@Override
									public void onAnimationCancel(Animator animator)
									{

									}

									@Override
									public void onAnimationRepeat(Animator animator)
									{
										new Handler().postDelayed(new Runnable()
										{
											@Override
											public void run()
											{
												binding.eliminatedLayout.lifeBonusLayout.setVisibility(View.GONE);

											}
										}, 1000);

									}
								});


							}

						});


					}
					else if (rescode == 100)
					{

						// Only rescodes 200 and 100 are acted on; any other code is ignored.
						runOnUiThread(() -> showMessageDialog(resdescription, MainActivity.this));

					}
				}
			}
			catch (JsonSyntaxException e)
			{
				e.printStackTrace();
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
		}
	};
	/**
	 * ExoPlayer and its helpers are built together in startStreamPlayer and cleared together in
	 * releasePlayer. A null exoPlayer is the signal startStreamPlayer uses to build a new one.
	 */
	private com.google.android.exoplayer2.ExoPlayer exoPlayer;
	private com.google.android.exoplayer2.upstream.DefaultAllocator bufferAllocator;
	private com.google.android.exoplayer2.trackselection.TrackSelector trackSelector;
	private Handler streamHandler;
	private Runnable streamRunnable;
	private com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory trackSelectionFactory;
	private com.google.android.exoplayer2.DefaultLoadControl loadControl;
	private MediaSource mediaSource;
	private boolean playWhenReady;
	private boolean isPlayerPrepared;
	/**
	 * The Urdu face is loaded from assets in onCreate and the English face is the system
	 * sans-serif; the bind* methods switch between them.
	 */
	private Typeface urduTypeface, englishTypeface;
	/**
	 * Question last visited by the question-listener loop. The loop overwrites it for each child
	 * until it reaches an active one, so when none is active it holds the last child read.
	 */
	private Question currentSessionQuestion;
	private ScheduledExecutorService scheduler;
	/**
	 * Question most recently passed to loadQuestionToUi; the answer-stats texts and the eraser
	 * read it.
	 */
	private Question currentQuestion;
	/**
	 * Set in the timer's onFinish when the question id equals the question count minus one;
	 * nothing in this class sets it back to false.
	 */
	private boolean isLastQuestion = false;
	/**
	 * Readable message from the last ExoPlayer error, shown in the toast when startStreamPlayer
	 * throws.
	 */
	private String playerError = null;
	/**
	 * Listener for the showWinnersList broadcast; registerWinnersListener attaches it and onPause
	 * detaches it. Parsing happens on the UI thread and every reply first hides the game views.
	 * Code 200 fetches last-game winners, 100 or 106 shows a dialog, and 103 shows the no-winners
	 * header. A parse failure leaves rescode 0, so only the hiding happens.
	 */
	public io.socket.emitter.Emitter.Listener winnersListener = new io.socket.emitter.Emitter.Listener()
	{
		@Override
		public void call(Object... args)
		{
			try
			{
				if (args[0] != null)
				{

					Log.d("server", "broadcast executed");

					if (isFinishing())
					{
						return;
					}

					runOnUiThread(() ->
					{

						int rescode = 0;
						String resdescription = "";
						try
						{
							JSONObject jsonObject = new JSONObject(args[0].toString());
							rescode = jsonObject.getInt("rescode");
							resdescription = jsonObject.getString("resdescription");
						}
						catch (JSONException e)
						{
							e.printStackTrace();
							resdescription = "";
						}

						hideGameViews();

						if (rescode == 200)
						{
							Log.d("server", "resCode 200 -- showWinnersListListener" + resdescription);
							loadLastGameWinners();

						}
						else if (rescode == 100 || rescode == 106)
						{
							showMessageDialog(resdescription, MainActivity.this);
							Log.d("server", "FAILED showWinnersListListener" + resdescription);
						}
						else if (rescode == 103)
						{
							binding.headerLayout.setVisibility(View.VISIBLE);
							binding.totalWinnersLayout.setVisibility(View.GONE);
							binding.winnersAnimation.setVisibility(View.GONE);
							binding.winnerLayout.setVisibility(View.GONE);
							binding.noWinnersLayout.closeNoWinnersButton.setOnClickListener(view ->
							{
								binding.headerLayout.setVisibility(View.GONE);
							});
						}
					});

				}
			}
			catch (JsonSyntaxException e)
			{
				e.printStackTrace();
			}
		}
	};


	/**
	 * Prize for the last game, read from the winners reply.
	 */
	int winningPrize;

	/**
	 * Reply to an updateUserLife request of type awardedByMysteryBox; on 200 it stores
	 * mysteryBoxLives as the new life count and shows it in the header.
	 */
	public io.socket.emitter.Emitter.Listener updateMysteryLifeListener = new io.socket.emitter.Emitter.Listener()
	{
		@Override
		public void call(Object... args)
		{

			try
			{
				if (args[0] != null)
				{
					Log.d("server", "updateDeviceIdListener called.");
					JSONObject jsonObject = new JSONObject(args[0].toString());

					int rescode = jsonObject.getInt("rescode");

					String resdescription = jsonObject.getString("resdescription");

					if (rescode == 200)
					{

						if (isFinishing())
						{
							return;
						}
						runOnUiThread(new Runnable()
						{
							@Override
							public void run()
							{
								prefs.putInt("user.life", mysteryBoxLives);

								binding.userLifeText.setText(mysteryBoxLives + "");
								updateHeartIcon(mysteryBoxLives);
							}
						});


					}
					else if (rescode == 100)
					{

						runOnUiThread(() -> showMessageDialog(resdescription, MainActivity.this));

					}
				}
			}
			catch (JsonSyntaxException e)
			{
				e.printStackTrace();
			}
			catch (JSONException e)
			{
				e.printStackTrace();
			}
		}
	};
	/**
	 * Life total after the mystery box prize, computed in listenMysteryBoxPrize before the request
	 * is sent and applied only on a 200 reply.
	 */
	private int mysteryBoxLives;
	/**
	 * show_answer listener for the current question; loadQuestionToUi creates and attaches a new
	 * one for every question.
	 */
	private ValueEventListener answerListener;

	/**
	 * Created in onCreate. dismissNetworkDialog clears it only when it was showing, and
	 * showSlowInternetDialog creates a new one when it is null.
	 */
	private Dialog networkDialog;
	/**
	 * Set when a late joiner taps OK on the late-join panel. showAnswerStats then keeps them
	 * eliminated without touching lives, and the back key finishes the activity without asking.
	 */
	private boolean lateJoinAccepted = false;
	private String currentQuestionId = "";
	/**
	 * Rebuilt whenever the stream source flips between ExoPlayer and YouTube; onClick shows it
	 * from the video quality button.
	 */
	private PopupWindow settingsPopup;
	private DatabaseReference liveSessionRef;
	private com.google.firebase.database.FirebaseDatabase database;
	private DatabaseReference youtubeRef;
	/**
	 * Stream URL from the "lives.session.url" extra, read in hideExtraViews and used when
	 * switching back from YouTube to ExoPlayer.
	 */
	private String sessionUrl = "";
	/**
	 * When true, the banner is hidden as soon as gameStarted turns true.
	 */
	private boolean isTilQuestionAdShown;
	/**
	 * Mirror of showAdMobBanner; listenGameStartedForAd reshows the banner at game start only when
	 * this is true and the till-question flag is false.
	 */
	private boolean isAdMobBannerShown;

	/**
	 * Selects the video source. While it is true, dataConnectionReceiver does not restart
	 * ExoPlayer.
	 */
	private boolean isYoutubeStreaming;
	/**
	 * Holds only the most recent sound effect; playSound replaces the reference on every call.
	 */
	private MediaPlayer mediaPlayer = null;
	private YouTubePlayer adYoutubePlayer = null;
	private YouTubePlayer streamYoutubePlayer = null;
	/**
	 * Child count of the question table as text, refreshed on each question-table change and
	 * parsed in the timer's onFinish.
	 */
	private String totalQuestions = "";

	/**
	 * Receives chat messages. The whole body runs on the UI thread; the four string fields are
	 * required, and a missing key throws JSONException, which is logged. It shows the send button
	 * again, which sendChatMessage hides until a message comes back.
	 */
	public io.socket.emitter.Emitter.Listener chatReceiveListener = new io.socket.emitter.Emitter.Listener()
	{
		@Override
		public void call(Object... args)
		{
			if (!isFinishing())
			{
				runOnUiThread(() ->
				{
					try
					{
						if (args[0] != null)
						{
							Log.d("server", "receiveMessagesListener called.");
							JSONObject jsonObject = new JSONObject(args[0].toString());
							Log.d("server", "jsonObject : " + jsonObject.toString());
							String userName = jsonObject.getString("userName");
							String avatarUrl = jsonObject.getString("avatarUrl");
							String userId = jsonObject.getString("userId");
							String message = jsonObject.getString("message");
							binding.ivSend.setVisibility(View.VISIBLE);
							ChatMsgO chatMsg = new ChatMsgO();
							chatMsg.setUserName(userName);
							chatMsg.setAvatarUrl(avatarUrl);
							chatMsg.setUserId(userId);
							chatMsg.setMessage(message);
							chatMessageAdapter.addMessage(chatMsg, binding.chatRecycler);
						}
						else
						{
							binding.ivSend.setVisibility(View.VISIBLE);
							Log.d("server", "error : " + (args == null ? "" : args.toString()));
						}
					}
					catch (JsonSyntaxException e)
					{
						e.printStackTrace();
						Log.d("server", "error : " + e.getMessage());
					}
					catch (JSONException e)
					{
						Log.d("server", "error : " + e.getMessage());
						e.printStackTrace();
					}
				});
			}
			else
			{
				Log.d("server", "error : report to dev");
			}
		}
	};

	/**
	 * setPersistenceEnabled has to run before any other use of the Firebase instance, so it is
	 * done here on the first call, and the configured instance is cached for every later caller.
	 */
	public static com.google.firebase.database.FirebaseDatabase getFirebaseDatabase()
	{
		if (firebaseDatabase == null)
		{
			com.google.firebase.database.FirebaseDatabase database = com.google.firebase.database.FirebaseDatabase.getInstance();
			database.setPersistenceEnabled(false);
			firebaseDatabase = database;
		}
		return firebaseDatabase;
	}

	/**
	 * Runs 600 ms after the gift is tapped. It shows the heart animation and confetti, and after
	 * 4000 ms hides the bonus layout and asks for the prize amount using the life count currently
	 * stored in prefs.
	 */
	private void showLifeBonus()
	{

		binding.bonusLife.setVisibility(View.VISIBLE);
		binding.bonusText.setVisibility(View.VISIBLE);
		binding.confettiAnimation.setVisibility(View.VISIBLE);
		binding.bonusGift.setVisibility(View.GONE);
		final ImageView bonusLifeImage = findViewById(R.id.bonus_life);
		final Animation animAnticipateOvershoot =
				AnimationUtils.loadAnimation(this, R.anim.bonus_heart);
		bonusLifeImage.startAnimation(animAnticipateOvershoot);

		LottieAnimationView confettiView = findViewById(R.id.lottie_animation_confetti);
		confettiView.playAnimation();
		new Handler().postDelayed(new Runnable()
		{
			@Override
			public void run()
			{
				binding.bonusLayout.setVisibility(View.GONE);
				binding.confettiAnimation.setVisibility(View.GONE);
				int life = prefs.getInt("user.life");
				listenMysteryBoxPrize(life);
			}
		}, 4000);


	}

	/**
	 * A dialog that exists but is not showing is kept; the field is cleared only after dismissing
	 * a visible dialog, so the next showSlowInternetDialog builds a fresh one.
	 */
	private void dismissNetworkDialog()
	{
		if (!isFinishing())
		{
			if (networkDialog != null && networkDialog.isShowing())
			{
				networkDialog.dismiss();
				networkDialog = null;
			}
		}

	}

	/**
	 * Clears every gameplay and chat overlay before winners are shown; only the winners listener
	 * calls it, and it runs before the rescode is examined.
	 */
	private void hideGameViews()
	{
		if (binding.chatWrapperMain.getVisibility() == View.VISIBLE)
		{
			binding.chatWrapperMain.setVisibility(View.GONE);
		}


		if (binding.eliminatedDialog.eliminatedPanel.getVisibility() == View.VISIBLE)
		{
			binding.eliminatedDialog.eliminatedPanel.setVisibility(View.GONE);
		}

		if (binding.questionLayout.answerPanel.getVisibility() == View.VISIBLE)
		{
			binding.questionLayout.answerPanel.setVisibility(View.GONE);

		}

		if (binding.eliminatedLayout.answerStatsPanel.getVisibility() == View.VISIBLE)
		{
			binding.eliminatedLayout.answerStatsPanel.setVisibility(View.GONE);
		}

		binding.chatRecycler.setVisibility(View.GONE);
		binding.chatLayout.setVisibility(View.GONE);

		binding.totalWinnersLayout.setVisibility(View.GONE);
		binding.headerLayout.setVisibility(View.GONE);

		binding.winnerLayout.setVisibility(View.GONE);


	}

	/**
	 * Registers a new InternetConnectorBroadCaster on each resume; releaseResources unregisters
	 * the same instance on pause, so the two calls must stay paired.
	 */
	private void registerConnectivityReceiver()
	{
		connectivityReceiver = new InternetConnectorBroadCaster();
		IntentFilter intentFilter = new IntentFilter();
		intentFilter.addAction("android.net.conn.CONNECTIVITY_CHANGE");
		registerReceiver(connectivityReceiver, intentFilter);
	}

	/**
	 * Maps the checked radio id to an option key, reads the stored answer once and compares the
	 * two ignoring case. It then writes the pick whether or not it was right. Example:
	 * radio_option_b checked and stored answer "OPTION_B" → match → the player stays in. An
	 * unknown id leaves selectedOption as "".
	 */
	private void checkAnswer(int radioId, Question question)
	{
		switch (radioId)
		{
			case R.id.radio_option_a:

				selectedOption = "option_a";
				break;

			case R.id.radio_option_b:
				selectedOption = "option_b";

				break;
			case R.id.radio_option_c:
				selectedOption = "option_c";

				break;
		}


		userAnswerListener = new ValueEventListener()
		{
			@Override
			public void onDataChange(com.google.firebase.database.DataSnapshot dataSnapshot)
			{
				correctAnswer = dataSnapshot.child("answer").getValue(String.class);
				if (correctAnswer.equalsIgnoreCase(selectedOption))
				{
					userEliminated = false;
					canAnswer = true;
				}
				else
				{
					userEliminated = true;
					canAnswer = false;

				}
				// The pick is written after the flags are set, so wrong picks are also recorded
				// and counted in everyone's stats.
				addUserAnswerToFirebase(question, selectedOption);
			}

			@Override
			public void onCancelled(com.google.firebase.database.DatabaseError databaseError)
			{

			}
		};
		// When answersRef is still null, nothing is read or written, and the flags keep what the
		// timer's onFinish set.
		if (answersRef != null)
		{
			answersRef.child(question.getId()).addListenerForSingleValueEvent(userAnswerListener);
		}
	}

	private String selectedOption = "";


	private String correctAnswer = "";

	/**
	 * Shows one question and arms its 13-second timer. It first resets the per-question flags,
	 * then locks or unlocks the options, binds the texts for the stored language, and finally
	 * attaches a show_answer listener that triggers the answer-stats reveal. Called from the
	 * question-table listener each time the active question changes.
	 */
	private void loadQuestionToUi(final Question question)
	{
		binding.questionLayout.radioOptionA.setVisibility(View.VISIBLE);
		binding.questionLayout.radioOptionB.setVisibility(View.VISIBLE);
		binding.questionLayout.radioOptionC.setVisibility(View.VISIBLE);

		hideKeyboard(this);
		answerWritten = false;
		answerRevealPending = false;
		currentQuestionId = question.getId();
		waitingForAnswer = false;

		// questionIndex starts at -1, so the first loaded question is expected to be id 0, and
		// every later one to be the next id. Example: the first question this activity sees is "3"
		// → 0 != 3 → the player is eliminated. A non-numeric id throws here and is caught by
		// listenQuestions.
		questionIndex += 1;

		if (questionIndex != Integer.valueOf(question.getId()))
		{
			userEliminated = true;
			lifeUsed = true;
			canAnswer = false;
			Log.d("server", "localQuestionNumber != Integer.valueOf(questions.getId()) :::: USER_ELIMINATE " + userEliminated);
		}

		currentQuestion = question;
		playSound(R.raw.questioncountdown10second);
		selectedOption = "";
		correctAnswer = "";

		// A locked question keeps the hint visible, disables every option recursively, and makes
		// the overlay shake the hint when tapped.
		if (!canAnswer)
		{
			binding.questionLayout.optionsHintLayout.setVisibility(View.VISIBLE);
			binding.questionLayout.lockedAnswerLayout.setVisibility(View.GONE);
			binding.eliminatedLayout.bonusAnimation.setVisibility(View.GONE);
			disableViewGroup(binding.questionLayout.optionsGroup);

			binding.questionLayout.lockedOverlay.setEnabled(true);
			binding.questionLayout.lockedOverlay.setClickable(true);

			binding.questionLayout.lockedOverlay.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					YoYo.with(Techniques.Shake)
							.duration(700)
							.repeat(1)
							.playOn(binding.questionLayout.optionsHintLayout);
				}
			});


		}
		else
		{

			binding.questionLayout.optionsHintLayout.setVisibility(View.GONE);
			binding.questionLayout.lockedAnswerLayout.setVisibility(View.VISIBLE);
			binding.eliminatedLayout.bonusAnimation.setVisibility(View.VISIBLE);

		}


		// Counts are read when the question loads; the eraser button checks this snapshot, not
		// counts changed by later replies.
		final int userEraser = prefs.getInt("user.eraser");
		final int userLife = prefs.getInt("user.life");

		binding.questionLayout.answerPanel.setVisibility(View.VISIBLE);
		binding.eliminatedLayout.answerStatsPanel.setVisibility(View.GONE);
		binding.winnerLayout.setVisibility(View.GONE);
		binding.questionLayout.optionsGroup.clearCheck();
		binding.questionLayout.lifeCountText.setText(userLife + "");
		binding.questionLayout.eraserCountText.setText(userEraser + "");

		binding.questionLayout.useEraserButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				if (userEraser >= 1)
				{
					useEraser();

				}
			}
		});

		// The language stored in prefs decides which bind methods fill the question and the stats
		// texts; any value other than "ur", including null, gets English.
		if (prefs != null)
		{

			if (prefs.getString("lang") != null && prefs.getString("lang").equalsIgnoreCase("ur"))
			{
				if (question != null)
				{
					bindUrduQuestion();
					bindUrduAnswerViews();
				}
			}
			else
			{
				if (question != null)
				{
					bindEnglishQuestion();
					bindEnglishAnswerViews();
				}
			}
		}
		resetQuestionViews();


		timeLeftSeconds = 12;

		// 13000 ms with 1000 ms ticks. Integer division floors the remaining time: about 12400 ms
		// left shows "12" with progress 11, and under 1000 ms shows 0 and switches to "Times Up".
		questionTimer = new CountDownTimer(13_000, 1000)
		{
			@Override
			public void onTick(long millisUntilFinished)
			{
				Log.d("timer123", String.valueOf(millisUntilFinished));
				binding.questionLayout.timerProgress.setProgress((int) (millisUntilFinished / 1000 - 1));
				binding.questionLayout.timerProgress.setVisibility(View.VISIBLE);
				timeLeftSeconds = millisUntilFinished / 1000;
				binding.questionLayout.timerText.setText(timeLeftSeconds + "");
				if (timeLeftSeconds == 0)
				{
					binding.questionLayout.timerText.setText("Times Up");
					binding.questionLayout.timerProgress.setVisibility(View.GONE);
				}

				// While an option is still clickable, each tick installs a click handler on it.
				// The first tap makes all three unclickable, which freezes the choice, and the
				// group's checked id is what onFinish reads.
				if (binding.questionLayout.radioOptionA.isClickable())
				{
					binding.questionLayout.radioOptionA.setOnClickListener(new View.OnClickListener()
					{
						@Override
						public void onClick(View view)
						{
							binding.questionLayout.radioOptionA.setClickable(false);
							binding.questionLayout.radioOptionB.setClickable(false);
							binding.questionLayout.radioOptionC.setClickable(false);
							binding.questionLayout.lockedAnswerLayout.setVisibility(View.GONE);
						}
					});
				}

				if (binding.questionLayout.radioOptionB.isClickable())
				{
					binding.questionLayout.radioOptionB.setOnClickListener(new View.OnClickListener()
					{
						@Override
						public void onClick(View view)
						{
							binding.questionLayout.radioOptionA.setClickable(false);
							binding.questionLayout.radioOptionB.setClickable(false);
							binding.questionLayout.radioOptionC.setClickable(false);
							binding.questionLayout.lockedAnswerLayout.setVisibility(View.GONE);
						}
					});

				}

				if (binding.questionLayout.radioOptionC.isClickable())
				{
					binding.questionLayout.radioOptionC.setOnClickListener(new View.OnClickListener()
					{
						@Override
						public void onClick(View view)
						{
							binding.questionLayout.radioOptionA.setClickable(false);
							binding.questionLayout.radioOptionB.setClickable(false);
							binding.questionLayout.radioOptionC.setClickable(false);
							binding.questionLayout.lockedAnswerLayout.setVisibility(View.GONE);
						}
					});

				}

			}

			@Override
			public void onFinish()
			{

				// When the timer ends the panel closes and the checked radio id becomes the final
				// pick; View.NO_ID means nothing was chosen.
				binding.questionLayout.answerPanel.setVisibility(View.GONE);
				binding.questionLayout.lockedAnswerLayout.setVisibility(View.VISIBLE);
				int selectedId = binding.questionLayout.optionsGroup.getCheckedRadioButtonId();
				//check for last question
				int totalQuestionCount = Integer.parseInt(totalQuestions);
				totalQuestionCount--;
				if (totalQuestionCount == Integer.parseInt(question.getId()))
				{
					isLastQuestion = true;
					DebugLog.logWithOrigin("server", "lastQuestion : " + isLastQuestion + "total Questions : " + totalQuestionCount, "MainActivity", "onFinish");

				}

				// With no pick the player is eliminated. waitingForAnswer makes the show_answer
				// listener load the stats even though nothing was written, and the stored answer
				// is fetched so the stats can colour it.
				if (selectedId == View.NO_ID)
				{
					canAnswer = false;
					userEliminated = true;
					waitingForAnswer = true;
					if (answersRef != null)
					{
						answersRef.child(question.getId()).addListenerForSingleValueEvent(new ValueEventListener()
						{
							@Override
							public void onDataChange(com.google.firebase.database.DataSnapshot dataSnapshot)
							{
								correctAnswer = dataSnapshot.child("answer").getValue().toString();
								DebugLog.logWithOrigin("server", "actualAnswer:::" + correctAnswer, "MainActivity", "onFinish");
							}

							@Override
							public void onCancelled(com.google.firebase.database.DatabaseError databaseError)
							{

							}
						});
					}
				}
				else
				{
					// With a pick the player is provisionally kept in; checkAnswer sets the final
					// flags when the stored answer arrives.
					canAnswer = true;
					userEliminated = false;
					waitingForAnswer = false;
					checkAnswer(selectedId, question);

				}

			}
		}.start();


		// Fires on every change of show_answer for this question. When the value is true and the
		// pick is already written, or no pick was made, it loads the stats at once; otherwise it
		// marks the reveal as pending for the write's completion listener. When the value is
		// anything else it hides the stats, and on the last question it also hides the live header
		// and eliminated panel and shows the quality button.
		answerListener = new ValueEventListener()
		{
			@Override
			public void onDataChange(com.google.firebase.database.DataSnapshot dataSnapshot)
			{
				DebugLog.logWithOrigin("server", dataSnapshot.getKey(), "MainActivity", "show answer = " + String.valueOf(dataSnapshot.getValue(Boolean.class)));

				if (!isFinishing() && dataSnapshot.getValue().equals(true))
				{
					currentQuestionId = question.getId();

					Log.d("server", "currentQuestionId + firebase_answer_table_listener : " + currentQuestionId);
					if (answerWritten)
					{
						listenUserAnswers(question.getId());

					}
					else
					{
						answerRevealPending = true;
					}

					if (waitingForAnswer)
					{
						listenUserAnswers(question.getId());
					}

				}
				else
				{
					binding.eliminatedLayout.answerStatsPanel.setVisibility(View.GONE);
					if (isLastQuestion)
					{
						binding.liveHeader.setVisibility(View.GONE);
						binding.eliminatedDialog.eliminatedPanel.setVisibility(View.GONE);
						binding.videoQualityMenu.setVisibility(View.VISIBLE);
					}

				}

			}

			@Override
			public void onCancelled(com.google.firebase.database.DatabaseError databaseError)
			{
				DebugLog.logWithOrigin("errox", "db error:::" + databaseError.toString(), "MainActivity", "loadquestionstoui");

			}
		};

		if (answersRef != null)
		{
			answersRef.child(question.getId()).child("show_answer").addValueEventListener(answerListener);
		}


	}

	/**
	 * Local count of questions shown, compared with each new question's id to detect a skipped
	 * question.
	 */
	private int questionIndex = -1;

	/**
	 * Writes the pick to answers/<questionId>/user_answer/<internationalNumber>, one key per
	 * player, so a second write replaces the first. On success it records the write and, if
	 * show_answer already arrived, loads the stats now.
	 */
	private void addUserAnswerToFirebase(Question question, String answer)
	{
		if (answersRef != null)
		{
			answersRef.child(question.getId()).child("user_answer").child(internationalNumber).setValue(answer, new DatabaseReference.CompletionListener()
			{
				@Override
				public void onComplete(com.google.firebase.database.DatabaseError databaseError, DatabaseReference databaseReference)
				{
					if (databaseError == null)
					{
						DebugLog.logWithOrigin("server", "addUserAnswerToFirebase:true", "MainActivity", "addUserAnswerToFirebase");
						answerWritten = true;

						if (answerRevealPending)
						{
							Log.d("server", "currentQuestionId + addUserAnswerToFirebase : " + currentQuestionId);
							Log.d("server", "currentQuestionId + addUserAnswerToFirebase : correct1 " + question.getId());
							answerRevealPending = false;
							listenUserAnswers(question.getId());

						}

					}
					else
					{
						answerWritten = false;
						DebugLog.logWithOrigin("server", "something went wrong", "MainActivity", "addUserAnswerToFirebase");
					}
				}
			});
		}
	}

	/**
	 * Asks the server to subtract a life: awardCount -1 with the new total in "life". once()
	 * removes the reply listener after a single updateUserLife reply. When the socket is not
	 * connected it connects first and then emits; the Socket.IO client queues emits made before
	 * the connection opens.
	 */
	private void updateLifeOnServer(int userLife, String number)
	{
		JSONObject jsonObject = new JSONObject();
		try
		{
			jsonObject.put("msisdn", number);
			jsonObject.put("lifeUsageType", "consumedInGame");
			jsonObject.put("life", userLife);
			jsonObject.put("awardCount", -1);


		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}

		if (socketClient != null && socketClient.connected())
		{
			socketClient.once("updateUserLife", updateLifeListener);
			socketClient.emit("updateUserLife", jsonObject.toString(), "android");

		}
		else if (socketClient != null)
		{
			socketClient.connect();
			socketClient.once("updateUserLife", updateLifeListener);
			socketClient.emit("updateUserLife", jsonObject.toString(), "android");
		}
	}

	/**
	 * Same request shape as updateLifeOnServer, but of type awardedByMysteryBox, with awardCount
	 * set to the prize and the reply routed to updateMysteryLifeListener.
	 */
	private void awardMysteryBoxLife(int userLife, String number, int prize)
	{
		JSONObject jsonObject = new JSONObject();
		try
		{
			jsonObject.put("msisdn", number);
			jsonObject.put("life", userLife);
			jsonObject.put("lifeUsageType", "awardedByMysteryBox");
			jsonObject.put("awardCount", prize);
		}
		catch (JSONException e)
		{
			e.printStackTrace();
		}

		if (socketClient != null && socketClient.connected())
		{
			socketClient.once("updateUserLife", updateMysteryLifeListener);
			socketClient.emit("updateUserLife", jsonObject.toString(), "android");

		}
		else if (socketClient != null)
		{
			socketClient.connect();
			socketClient.once("updateUserLife", updateMysteryLifeListener);
			socketClient.emit("updateUserLife", jsonObject.toString(), "android");
		}
	}

	/**
	 * disables a view group(main purpose to disable radio buttons)
	 */
	private void disableViewGroup(ViewGroup layout)
	{
		layout.setEnabled(false);
		// Recurses through nested groups so every leaf view inside the option group ends up
		// disabled, not only the direct children.
		for (int i = 0; i < layout.getChildCount(); i++)
		{
			View child = layout.getChildAt(i);
			if (child instanceof ViewGroup)
			{
				disableViewGroup((ViewGroup) child);
			}
			else
			{
				child.setEnabled(false);
			}
		}
	}

	/**
	 * True when the timer ended with no pick; the show_answer listener then loads stats without
	 * waiting for a write.
	 */
	private boolean waitingForAnswer = false;

	/**
	 * Hides the soft keyboard using the focused view's window token. With no focused view, a new
	 * detached View stands in; it has no window token, so the decor view's token is used instead.
	 */
	public static void hideKeyboard(AppCompatActivity activity)
	{
		InputMethodManager imm = (InputMethodManager) activity.getSystemService(Activity.INPUT_METHOD_SERVICE);
		View view = activity.getCurrentFocus();
		if (view == null)
		{
			view = new View(activity);
		}

		if (view.getWindowToken() != null)
		{
			imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
		}
		else
		{
			if (activity != null && activity.getWindow() != null)
			{
				View decorView = activity.getWindow().getDecorView();
				if (decorView != null)
				{
					IBinder windowToken = decorView.getWindowToken();
					if (windowToken != null)
					{
						imm.hideSoftInputFromWindow(windowToken, 0);
					}
				}
			}
		}
	}

	/**
	 * Sends a chat message through the chat socket. The send button stays hidden until
	 * chatReceiveListener receives a message back. Text of one character or less after trimming is
	 * not sent; for example " a " trims to "a". The payload's userId is always the phoneNumber
	 * field, not the number argument.
	 */
	private void sendChatMessage(String message, String number)
	{
		if (number == null)
		{
			return;
		}

		Log.d("server", "sendMessageInChat : " + message);

		// Hiding the button is undone in every branch that does not emit, so it only stays hidden
		// while a sent message is in flight.
		binding.ivSend.setVisibility(View.INVISIBLE);

		if (message.trim().length() > 1)
		{

			final String usrName = prefs.getString("user.data");
			final String usrAvatar = prefs.getString("user.avatar");
			if (chatSocket != null && chatSocket.connected())
			{
				JSONObject jsonObject = new JSONObject();

				try
				{
					jsonObject.put("userName", usrName);
					jsonObject.put("avatarUrl", usrAvatar);
					jsonObject.put("userId", phoneNumber);
					jsonObject.put("message", message);
				}
				catch (JSONException e)
				{
					e.printStackTrace();
				}
				Log.d("server", "connected already!");

				chatSocket.emit("sendMessage", "" + jsonObject.toString(), "android");

			}
			else if (chatSocket != null)
			{
				JSONObject jsonObject = new JSONObject();

				try
				{
					jsonObject.put("userName", usrName);
					jsonObject.put("avatarUrl", usrAvatar);
					jsonObject.put("userId", phoneNumber);
					jsonObject.put("message", message);
				}
				catch (JSONException e)
				{
					e.printStackTrace();
				}
				// With a disconnected socket it connects, attaches the receive listener and emits;
				// the input box is cleared only after an emit in either socket branch.
				Log.d("server", "connect and emit");
				chatSocket.connect();
				chatSocket.on("receiveMessage", chatReceiveListener);
				chatSocket.emit("sendMessage", jsonObject.toString(), "android");

			}
			else
			{
				// With no chat socket nothing is sent and the typed text stays in the box.
				binding.ivSend.setVisibility(View.VISIBLE);
				return;
			}

			binding.etChat.getText().clear();

		}
		else
		{
			binding.ivSend.setVisibility(View.VISIBLE);
		}


	}

	/**
	 * Counts how many players chose each option and draws three bars; it also sets the elimination
	 * or life-spent result. Example: answers [a, a, b] → a=2, b=1, c=0; a is 66% and b is 33%, so
	 * both get bars with max 3, while c is under 10% and zero, so its bar shows 0 of 100.
	 */
	private void showAnswerStats(ArrayList<String> answerOptions, String questionId)
	{

		Log.d("server", "filterAndShowAnswers ");
		hideKeyboard(this);
		final int answers = answerOptions.size();
		int answer_option_a = 0;
		int answer_option_b = 0;
		int answer_option_c = 0;

		binding.eliminatedLayout.answerStatsPanel.setVisibility(View.VISIBLE);
		binding.winnerLayout.setVisibility(View.GONE);
		// All bars start in the wrong-answer colour; the correct and selected options are
		// recoloured further down.
		setProgressColors(R.color.colorWrongOption);

		if (!isAnswerStatsLoaded)
		{
			for (int i = 0; i < answerOptions.size(); i++)
			{
				if (answerOptions.get(i).equalsIgnoreCase("option_a"))
				{
					answer_option_a++;
				}
				else if (answerOptions.get(i).equalsIgnoreCase("option_b"))
				{
					answer_option_b++;
				}
				else if (answerOptions.get(i).equalsIgnoreCase("option_c"))
				{
					answer_option_c++;
				}
			}
		}

		isAnswerStatsLoaded = false;
		if (userEliminated)
		{
			// The labelled block lets the life-spending branch jump past the "Eliminated" label
			// lines at its end.
			eliminatedViews:
			{
				if (lateJoinAccepted)
				{
					canAnswer = false;
					userEliminated = true;
					binding.eliminatedLayout.answerResultView.setVisibility(View.VISIBLE);
					binding.eliminatedLayout.waitingAnswerView.setVisibility(View.GONE);
				}
				else
				{
					// Lives cannot be spent from question id 14 onward; for example id "14", the
					// 15th question, forces lifeUsed.
					if (Integer.valueOf(questionId) >= 14)
					{

						lifeUsed = true;
					}

					// A stored life of at least one, outside the last question, is spent through
					// reduceLife. Otherwise the player is eliminated, with the eliminated message
					// shown only when no life remains.
					if (!lifeUsed)
					{
						int life = prefs.getInt("user.life");
						if (life >= 1)
						{
							if (!isLastQuestion)
							{

								canAnswer = true;
								userEliminated = true;
								binding.eliminatedLayout.answerResultView.setVisibility(View.VISIBLE);
								binding.eliminatedLayout.waitingAnswerView.setVisibility(View.GONE);
								binding.eliminatedLayout.eliminatedLabel.setVisibility(View.GONE);
								binding.eliminatedLayout.eliminatedText.setVisibility(View.VISIBLE);
								// Only the request is sent here; the INCORRECT result, new count
								// and bonus animation appear when updateLifeListener gets the
								// server's 200 reply.
								reduceLife(life);
								// a life is spent instead of eliminating the user
								break eliminatedViews;
							}
							else
							{

								// On the last question a stored life is not spent, and the player
								// is marked eliminated without the eliminated message.
								canAnswer = false;
								userEliminated = true;
								binding.eliminatedLayout.answerResultView.setVisibility(View.VISIBLE);
								binding.eliminatedLayout.waitingAnswerView.setVisibility(View.GONE);

							}

						}
						else
						{
							canAnswer = false;
							userEliminated = true;
							binding.eliminatedLayout.answerResultView.setVisibility(View.VISIBLE);
							binding.eliminatedLayout.waitingAnswerView.setVisibility(View.GONE);
							showEliminatedMessage();
						}
						binding.eliminatedLayout.lifeBonusLayout.setVisibility(View.GONE);
					}
					else
					{
						canAnswer = false;
						userEliminated = true;
						showEliminatedMessage();
						binding.eliminatedLayout.answerResultView.setVisibility(View.VISIBLE);
						binding.eliminatedLayout.waitingAnswerView.setVisibility(View.GONE);
					}
				}


				binding.eliminatedLayout.eliminatedLabel.setVisibility(View.VISIBLE);
				binding.eliminatedLayout.eliminatedText.setVisibility(View.VISIBLE);
				binding.eliminatedLayout.eliminatedText.setText("Eliminated");
			}


			// Length checks skip the recolouring when no option was selected, or when the stored
			// answer has not arrived (both are "").
			if (selectedOption.trim().length() > 1)
			{
				setOptionBarColor(selectedOption, R.color.colorWrongOption);

			}

			if (correctAnswer.trim().length() > 1)
			{
				setOptionBarColors(correctAnswer, R.color.colorMain, R.color.colorMain);

			}


		}
		else
		{

			// A player still in sees the waiting view; their pick is coloured with the main
			// colour.
			binding.eliminatedLayout.lifeBonusLayout.setVisibility(View.GONE);
			binding.eliminatedLayout.answerResultView.setVisibility(View.GONE);
			binding.eliminatedLayout.waitingAnswerView.setVisibility(View.VISIBLE);
			playSound(R.raw.answerdisable);
			if (selectedOption.trim().length() > 1)
			{
				setOptionBarColor(selectedOption, R.color.colorMain);
			}
		}
		try
		{
			String currentLanguage = prefs.getString("lang");
			// A share under 10% gets a fixed bar of 10 of 100 (15 for Urdu) so a small nonzero
			// count stays visible. Example: 1 of 20 → 5% → bar 10. A zero count shows an empty
			// bar. An empty answers list makes the division throw; the catch below leaves the bars
			// as they were.
			if ((answer_option_a * 100 / answers) < 10)
			{
				if (currentLanguage.equals("ur"))
				{
					binding.eliminatedLayout.progressA.setMax(100);
					binding.eliminatedLayout.progressA.setSecondaryProgress(100);
					binding.eliminatedLayout.countA.setText("" + answer_option_a);
					if (answer_option_a != 0)
					{
						binding.eliminatedLayout.progressA.setProgress(15);
					}
					else
					{
						binding.eliminatedLayout.progressA.setProgress(0);
					}

				}
				else
				{
					binding.eliminatedLayout.progressA.setMax(100);
					binding.eliminatedLayout.progressA.setSecondaryProgress(100);
					binding.eliminatedLayout.countA.setText("" + answer_option_a);
					if (answer_option_a != 0)
					{
						binding.eliminatedLayout.progressA.setProgress(10);
					}
					else
					{
						binding.eliminatedLayout.progressA.setProgress(0);
					}
				}
			}
			else
			{
				// From 10% up the bar is exact: its max is the total number of answers and its
				// progress is this option's count.
				binding.eliminatedLayout.progressA.setMax(answers);
				binding.eliminatedLayout.progressA.setSecondaryProgress(answers);
				binding.eliminatedLayout.progressA.setProgress(answer_option_a);
				binding.eliminatedLayout.countA.setText("" + answer_option_a);
			}

			if ((answer_option_b * 100 / answers) < 10)
			{
				if (currentLanguage.equals("ur"))
				{
					binding.eliminatedLayout.progressB.setMax(100);
					binding.eliminatedLayout.progressB.setSecondaryProgress(100);
					binding.eliminatedLayout.countB.setText("" + answer_option_b);
					if (answer_option_b != 0)
					{
						binding.eliminatedLayout.progressB.setProgress(15);
					}
					else
					{
						binding.eliminatedLayout.progressB.setProgress(0);
					}
				}
				else
				{
					binding.eliminatedLayout.progressB.setMax(100);
					binding.eliminatedLayout.progressB.setSecondaryProgress(100);
					binding.eliminatedLayout.countB.setText("" + answer_option_b);
					if (answer_option_b != 0)
					{
						binding.eliminatedLayout.progressB.setProgress(10);
					}
					else
					{
						binding.eliminatedLayout.progressB.setProgress(0);
					}
				}
			}
			else
			{
				binding.eliminatedLayout.progressB.setMax(answers);
				binding.eliminatedLayout.progressB.setSecondaryProgress(answers);
				binding.eliminatedLayout.progressB.setProgress(answer_option_b);
				binding.eliminatedLayout.countB.setText("" + answer_option_b);
			}

			if (answer_option_c * 100 / answers < 10)
			{
				if (currentLanguage.equals("ur"))
				{
					binding.eliminatedLayout.progressC.setMax(100);
					binding.eliminatedLayout.progressC.setSecondaryProgress(100);
					binding.eliminatedLayout.countC.setText("" + answer_option_c);
					if (answer_option_c != 0)
					{
						binding.eliminatedLayout.progressC.setProgress(15);
					}
					else
					{
						binding.eliminatedLayout.progressC.setProgress(0);
					}
				}
				else
				{
					binding.eliminatedLayout.progressC.setMax(100);
					binding.eliminatedLayout.progressC.setSecondaryProgress(100);
					binding.eliminatedLayout.countC.setText("" + answer_option_c);
					if (answer_option_c != 0)
					{
						binding.eliminatedLayout.progressC.setProgress(10);
					}
					else
					{
						binding.eliminatedLayout.progressC.setProgress(0);
					}
				}
			}
			else
			{
				binding.eliminatedLayout.progressC.setMax(answers);
				binding.eliminatedLayout.progressC.setSecondaryProgress(answers);
				binding.eliminatedLayout.progressC.setProgress(answer_option_c);
				binding.eliminatedLayout.countC.setText("" + answer_option_c);
			}

		}
		catch (Exception e)
		{
			e.printStackTrace();
		}


		// Texts are rebound so the stats panel follows the currently stored language.
		if (prefs != null)
		{

			if (prefs.getString("lang") != null && prefs.getString("lang").equalsIgnoreCase("ur"))
			{
				if (currentSessionQuestion != null)
				{
					bindUrduQuestion();
				}

				if (currentQuestion != null)
				{
					bindUrduAnswerViews();
				}

			}
			else
			{
				if (currentSessionQuestion != null)
				{
					bindEnglishQuestion();
				}

				if (currentQuestion != null)
				{
					bindEnglishAnswerViews();
				}

			}
		}

	}

	/**
	 * Paints both the track and the fill of one option's bar in the same colour; any key other
	 * than the three option names is ignored.
	 */
	private void setOptionBarColor(String option, int color)
	{
		switch (option)
		{
			case "option_a":
				binding.eliminatedLayout.progressA.setProgressBackgroundColor(getResources().getColor(color));
				binding.eliminatedLayout.progressA.setProgressColor(getResources().getColor(color));
				break;
			case "option_b":
				binding.eliminatedLayout.progressB.setProgressBackgroundColor(getResources().getColor(color));
				binding.eliminatedLayout.progressB.setProgressColor(getResources().getColor(color));
				break;
			case "option_c":
				binding.eliminatedLayout.progressC.setProgressBackgroundColor(getResources().getColor(color));
				binding.eliminatedLayout.progressC.setProgressColor(getResources().getColor(color));
				break;
			default:
				break;
		}
	}

	/**
	 * Like setOptionBarColor, but with separate track and fill colours.
	 */
	private void setOptionBarColors(String option, int backgroundColor, int progressColor)
	{
		switch (option)
		{
			case "option_a":
				binding.eliminatedLayout.progressA.setProgressBackgroundColor(getResources().getColor(backgroundColor));
				binding.eliminatedLayout.progressA.setProgressColor(getResources().getColor(progressColor));
				break;
			case "option_b":
				binding.eliminatedLayout.progressB.setProgressBackgroundColor(getResources().getColor(backgroundColor));
				binding.eliminatedLayout.progressB.setProgressColor(getResources().getColor(progressColor));
				break;
			case "option_c":
				binding.eliminatedLayout.progressC.setProgressBackgroundColor(getResources().getColor(backgroundColor));
				binding.eliminatedLayout.progressC.setProgressColor(getResources().getColor(progressColor));
				break;
			default:
				break;
		}
	}

	/**
	 * Shows the winners in a three-column grid with a new adapter on each call; the close button
	 * hides the list and its animation.
	 */
	void showLastGameWinners(List<WinnersDataModel> winners, int totalPrize)
	{
		binding.winnersRecycler.setLayoutManager(new GridLayoutManager(MainActivity.this, 3));
		winnersAdapter = new WinnersListAdapter(MainActivity.this, winners, totalPrize);
		binding.winnersRecycler.setAdapter(winnersAdapter);
		Log.d("server", "load last game winner data to winnersAdapter");

		binding.winnerLayout.setVisibility(View.GONE);
		binding.totalWinnersLayout.setVisibility(View.VISIBLE);
		binding.winnersAnimation.setVisibility(View.VISIBLE);
		binding.closeWinnerList.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				binding.totalWinnersLayout.setVisibility(View.GONE);
				binding.winnersAnimation.setVisibility(View.GONE);
			}
		});

	}

	/**
	 * Sends the text as typed when there is no configuration or no profanity list. Otherwise it
	 * splits on single spaces and replaces each flagged word with its first letter, "***" and its
	 * last letter; for example "abcd" becomes "a***d". String.replace changes every occurrence of
	 * that text in the message.
	 */
	private void sendFilteredChatMessage(String number)
	{
		if (binding.etChat.getText().toString().trim().length() > 0)
		{
			if (AppConfig.getInstance() == null || AppConfig.getInstance().getProfanityWords().length <= 0)
			{
				sendChatMessage(binding.etChat.getText().toString(), number);
			}
			else
			{
				String chatText = binding.etChat.getText().toString();
				String[] sentence = chatText.split(" ");
				for (int i = 0; i < sentence.length; i++)
				{
					if (ProfanityFilter.containsProfanity(sentence[i]))
					{
						String asterick = "***";
						char firstChar = sentence[i].charAt(0);
						char lastChar = sentence[i].charAt(sentence[i].length() - 1);
						String filteredWord = firstChar + asterick + lastChar;
						chatText = chatText.replace(sentence[i], filteredWord);
					}
				}
				sendChatMessage(chatText, number);

			}

		}

	}

	/**
	 * shutdownNow also cancels any pending run; clearing the field lets startScheduler build a new
	 * executor later.
	 */
	private void stopPolling()
	{
		if (scheduler != null)
		{
			scheduler.shutdownNow();
			scheduler = null;
		}
	}

	/**
	 * Plays a YouTube ad by video id. The view stays hidden behind the buffering view until the
	 * player reports PLAYING. It is bound to the activity lifecycle, loads the video once the
	 * player is ready, and stops itself when the video ends. Only the seek bar, time and
	 * fullscreen controls are hidden.
	 */
	private void playCustomYoutubeAd(final String url)
	{
		binding.youtubePlayerView.setVisibility(View.GONE);
		binding.adBufferingView.setVisibility(View.VISIBLE);
		getLifecycle().addObserver(binding.youtubePlayerView);
		binding.youtubePlayerView.initialize(new YouTubePlayerInitListener()
		{
			@Override
			public void onInitSuccess(YouTubePlayer player)
			{
				player.addListener(new AbstractYouTubePlayerListener()
				{
					@Override
					public void onReady()
					{
						player.loadVideo(url, 0);
						adYoutubePlayer = player;
					}


				});

				player.addListener(new YouTubePlayerTracker()
				{
					@Override
					public void onStateChange(PlayerConstants.PlayerState state)
					{
						super.onStateChange(state);
						if (state == PlayerConstants.PlayerState.ENDED)
						{
							Log.d("server", "PlayerConstants.PlayerState.ENDED");
							stopCustomYoutubeAd();
						}
					}
				});
				player.addListener(new YouTubePlayerListener()
				{
					@Override
					public void onApiChange()
					{
						Log.d("server", "onApiChange : ");
					}

					@Override
					public void onCurrentSecond(float v)
					{

					}

					@Override
					public void onError(PlayerConstants.PlayerError playerError)
					{
						Log.d("server", "onError : " + playerError);
					}

					@Override
					public void onPlaybackQualityChange(PlayerConstants.PlaybackQuality playbackQuality)
					{
						Log.d("server", "onPlaybackQualityChange : " + playbackQuality);
					}

					@Override
					public void onPlaybackRateChange(PlayerConstants.PlaybackRate playbackRate)
					{
						Log.d("server", "onPlaybackRateChange : " + playbackRate);
					}

					@Override
					public void onReady()
					{
						Log.d("server", "onReady");
					}

					@Override
					public void onStateChange(PlayerConstants.PlayerState playerState)
					{
						Log.d("server", "state : " + playerState);
						// The enum's text is compared ignoring case, so "playing" matches the
						// PLAYING state.
						if (playerState.toString().equalsIgnoreCase("playing"))
						{

							Log.d("server", "playing");
							binding.adBufferingView.setVisibility(View.GONE);
							binding.youtubePlayerView.setVisibility(View.VISIBLE);
						}

					}

					@Override
					public void onVideoDuration(float v)
					{

					}

					@Override
					public void onVideoId(String s)
					{
						Log.d("server", "onVideoId : " + s);
					}

					@Override
					public void onVideoLoadedFraction(float v)
					{

					}
				});

			}
		}, true);

		playerUiController = binding.youtubePlayerView.getPlayerUIController();
		playerUiController.showSeekBar(false);
		playerUiController.showCurrentTime(false);
		playerUiController.showFullscreenButton(false);
		playerUiController.showUI(true);
	}

	/**
	 * Hides the ad views and pauses the ad player, then drops the reference so a later
	 * playCustomYoutubeAd stores a new one.
	 */
	private void stopCustomYoutubeAd()
	{
		if (!isFinishing())
		{
			if (binding.youtubePlayerView != null)
			{
				binding.youtubePlayerView.setVisibility(View.GONE);
				binding.adBufferingView.setVisibility(View.GONE);
				if (adYoutubePlayer != null)
				{
					adYoutubePlayer.pause();
					adYoutubePlayer = null;
				}
			}
		}
	}

	/**
	 * Plays the live YouTube stream in the rotated view set up in onCreate. The buffering view
	 * returns on BUFFERING and is hidden 3000 ms after PLAYING. The player UI is hidden entirely,
	 * and an ended stream calls stopYoutubeStream.
	 */
	private void playYoutubeStream(final String url)
	{
		binding.youtubeLayout.streamPlayerView.setVisibility(View.VISIBLE);
		binding.adBufferingView.setVisibility(View.VISIBLE);
		getLifecycle().addObserver(binding.youtubeLayout.streamPlayerView);
		binding.youtubeLayout.streamPlayerView.initialize(new YouTubePlayerInitListener()
		{
			@Override
			public void onInitSuccess(YouTubePlayer player)
			{
				player.addListener(new AbstractYouTubePlayerListener()
				{
					@Override
					public void onReady()
					{
						player.loadVideo(url, 0);
						streamYoutubePlayer = player;
					}


				});

				player.addListener(new YouTubePlayerTracker()
				{
					@Override
					public void onStateChange(PlayerConstants.PlayerState state)
					{
						super.onStateChange(state);
						if (state == PlayerConstants.PlayerState.ENDED)
						{
							stopYoutubeStream();
						}
					}
				});
				player.addListener(new YouTubePlayerListener()
				{
					@Override
					public void onApiChange()
					{
						Log.d("server", "onApiChange : ");
					}

					@Override
					public void onCurrentSecond(float v)
					{

					}

					@Override
					public void onError(PlayerConstants.PlayerError playerError)
					{
						Log.d("server", "onError : " + playerError);
					}

					@Override
					public void onPlaybackQualityChange(PlayerConstants.PlaybackQuality playbackQuality)
					{
						Log.d("server", "onPlaybackQualityChange : " + playbackQuality);
					}

					@Override
					public void onPlaybackRateChange(PlayerConstants.PlaybackRate playbackRate)
					{
						Log.d("server", "onPlaybackRateChange : " + playbackRate);
					}

					@Override
					public void onReady()
					{
						Log.d("server", "onReady");
					}

					@Override
					public void onStateChange(PlayerConstants.PlayerState playerState)
					{

						Log.d("server", "state : " + playerState);
						if (playerState.toString().equalsIgnoreCase("playing"))
						{
							new Handler().postDelayed(new Runnable()
							{
								@Override
								public void run()
								{
									binding.adBufferingView.setVisibility(View.GONE);
								}
							}, 3000);
						}

						if (playerState.toString().equalsIgnoreCase("BUFFERING"))
						{
							binding.adBufferingView.setVisibility(View.VISIBLE);
						}
					}

					@Override
					public void onVideoDuration(float v)
					{

					}

					@Override
					public void onVideoId(String s)
					{
						Log.d("server", "onVideoId : " + s);
					}

					@Override
					public void onVideoLoadedFraction(float v)
					{

					}
				});

			}
		}, true);
		playerUiController = binding.youtubeLayout.streamPlayerView.getPlayerUIController();
		playerUiController.showSeekBar(false);
		playerUiController.showCurrentTime(false);
		playerUiController.showFullscreenButton(false);
		playerUiController.showUI(false);
	}

	/**
	 * Hides the stream view and buffering view, pauses the player and drops the reference;
	 * onPause, onStop and every stream-source switch call it.
	 */
	private void stopYoutubeStream()
	{
		if (!isFinishing())
		{
			if (binding.youtubeLayout.streamPlayerView != null)
			{
				binding.youtubeLayout.streamPlayerView.setVisibility(View.GONE);
				binding.adBufferingView.setVisibility(View.GONE);
				if (streamYoutubePlayer != null)
				{
					streamYoutubePlayer.pause();
					streamYoutubePlayer = null;
				}
			}
		}
	}


	/**
	 * Builds a new ExoPlayer only when none exists, so switching URLs needs releasePlayer first;
	 * every caller in this class does that. Any exception ends in a toast showing the last
	 * recorded player error, if there is one.
	 */
	private void startStreamPlayer(String sessionUrl)
	{

		try
		{

			if (exoPlayer == null)
			{
				trackSelectionFactory = new com.google.android.exoplayer2.trackselection.AdaptiveTrackSelection.Factory(bandwidthMeter);

				trackSelector = new com.google.android.exoplayer2.trackselection.DefaultTrackSelector(trackSelectionFactory);

				// Shared allocator with 64 KiB segments, handed to the load control.
				bufferAllocator = new com.google.android.exoplayer2.upstream.DefaultAllocator(true, 65536);

				// Minimum and maximum buffer are both 1000 ms, with 0 ms needed before playback or
				// after a rebuffer, no byte target, and time limits taking priority over size.
				// Playback therefore starts on the first data and never buffers much more than a
				// second of the live stream.
				loadControl = new com.google.android.exoplayer2.DefaultLoadControl(bufferAllocator, 1000, 1000, 0, 0, -1, true);

				exoPlayer = com.google.android.exoplayer2.ExoPlayerFactory.newSimpleInstance(this, trackSelector, loadControl);
				binding.exoPlayerView.setPlayer(exoPlayer);
				binding.exoPlayerView.setUseController(false);
				com.google.android.exoplayer2.ext.rtmp.RtmpDataSourceFactory dataSourceFactory = new com.google.android.exoplayer2.ext.rtmp.RtmpDataSourceFactory();

				com.google.android.exoplayer2.extractor.DefaultExtractorsFactory extractorsFactory = new com.google.android.exoplayer2.extractor.DefaultExtractorsFactory();

				// The stream is read through the RTMP data source with the default extractors; the
				// null handler and listener mean no load events are reported.
				mediaSource = new com.google.android.exoplayer2.source.ExtractorMediaSource(Uri.parse(sessionUrl), dataSourceFactory, extractorsFactory, null, null);

				playWhenReady = true;

				exoPlayer.prepare(mediaSource);
				exoPlayer.setPlayWhenReady(playWhenReady);

				if (playerListener != null)
				{
					exoPlayer.addListener(playerListener);
				}

			}

		}
		catch (Exception e)
		{
			Log.e("asdhjkhj23", "error:::" + e.toString());
			Toast.makeText(this, (playerError != null ? ("" + playerError) : "Error from Streaming Media!"), Toast.LENGTH_LONG).show();

		}


	}

	/**
	 * Converts dp to pixels with the screen density; at density 2.0, toPx(5) returns 10.
	 */
	public int toPx(int value)
	{
		return (int) android.util.TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
	}


	/**
	 * Forwards ExoPlayer callbacks to the activity: timeline and state changes go to
	 * onPlayerStateChanged, and errors re-prepare the same media source and record a readable
	 * message in playerError.
	 */
	private class PlayerEventHandler extends com.google.android.exoplayer2.Player.DefaultEventListener
	{
		@Override
		public void onTimelineChanged(com.google.android.exoplayer2.Timeline timeline, Object manifest)
		{
			super.onTimelineChanged(timeline, manifest);

		}

		@Override
		public void onTimelineChanged(com.google.android.exoplayer2.Timeline timeline, Object manifest, int reason)
		{

			super.onTimelineChanged(timeline, manifest, reason);
			DebugLog.logWithOrigin("exologs", "timelinechanged:::" + reason, "MainActivity", "onTimeLineChanged");


			// A timeline change does not carry a state, so the current playback state is read and
			// passed on.
			int state = exoPlayer.getPlaybackState();

			MainActivity.this.onPlayerStateChanged(state);
		}

		@Override
		public void onPlayerError(com.google.android.exoplayer2.ExoPlaybackException error)
		{
			super.onPlayerError(error);
			DebugLog.logWithOrigin("exologs", "onPlayerError:::" + error.toString(), "MainActivity", "onPlayerError");

			// Preparing the kept media source again restarts playback after any error type; the
			// switch below only records the message.
			if (mediaSource != null)
			{
				DebugLog.logWithOrigin("exologs", "onPlayerError:::VideoSource Not Null", "MainActivity", "onPlayerError");


				playWhenReady = true;

				exoPlayer.prepare(mediaSource);
				exoPlayer.setPlayWhenReady(playWhenReady);
			}
			else
			{
				DebugLog.logWithOrigin("exologs", "onPlayerError:::VideoSource IS Null", "MainActivity", "onPlayerError");

			}

			switch (error.type)
			{
				case ExoPlaybackException.TYPE_RENDERER:
					playerError = "Error: TYPE_RENDERER: \nUnable to allocate memory to Renderer(Device RAM too Low)!";
					DebugLog.logWithOrigin("exologs", "onPlayerError:::" + playerError, "MainActivity", "onPlayerError");


					break;
				case ExoPlaybackException.TYPE_SOURCE:
					playerError = "Error: TYPE_SOURCE: \nThere is something wrong with the Stream Media Provider!";
					DebugLog.logWithOrigin("exologs", "onPlayerError:::" + playerError, "MainActivity", "onPlayerError");


					break;
				case ExoPlaybackException.TYPE_UNEXPECTED:
					playerError = "Error: TYPE_UNEXPECTED: \nUnExpected Error!\nPlease address this error to dev!";
					DebugLog.logWithOrigin("exologs", "onPlayerError:::" + playerError, "MainActivity", "onPlayerError");

					break;
			}
		}

		@Override
		public void onTracksChanged(com.google.android.exoplayer2.source.TrackGroupArray trackGroups, com.google.android.exoplayer2.trackselection.TrackSelectionArray trackSelections)
		{
			super.onTracksChanged(trackGroups, trackSelections);
		}

		@Override
		public void onPlaybackParametersChanged(PlaybackParameters playbackParameters)
		{
			super.onPlaybackParametersChanged(playbackParameters);
		}

		@Override
		public void onLoadingChanged(boolean isLoading)
		{
			super.onLoadingChanged(isLoading);

			DebugLog.logWithOrigin("exologs", (isLoading ? ("isLoading:::true:::") : ("isLoading:::false:::")) + isLoading, "MainActivity", "onTimeLineChanged");

		}

		@Override
		public void onPlayerStateChanged(boolean playWhenReady, int playbackState)
		{
			MainActivity.this.onPlayerStateChanged(playbackState);
		}

		@Override
		public void onRepeatModeChanged(int repeatMode)
		{
			super.onRepeatModeChanged(repeatMode);
		}

		@Override
		public void onShuffleModeEnabledChanged(boolean shuffleModeEnabled)
		{
			super.onShuffleModeEnabledChanged(shuffleModeEnabled);
		}

		@Override
		public void onSeekProcessed()
		{
			super.onSeekProcessed();
		}

		@Override
		public void onPositionDiscontinuity(int playbackState)
		{
			super.onPositionDiscontinuity(playbackState);
		}
	}

	/**
	 * Reuses the existing dialog or creates one, resets its layout each time, and shows the
	 * message (a null message shows blank). OK dismisses through dismissNetworkDialog, which also
	 * clears the field.
	 */
	public void showSlowInternetDialog(Context ctx, String msg)
	{
		if (networkDialog == null)
		{
			networkDialog = new Dialog(this);
			networkDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		}
		networkDialog.setContentView(R.layout.dialog_slow_internet);
		TextView message = networkDialog.findViewById(R.id.txt_dia);
		message.setText(msg == null ? "" : msg);
		Button dialogButton = networkDialog.findViewById(R.id.btn_ok);
		// if button is clicked, close the custom dialog
		dialogButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View v)
			{
				dismissNetworkDialog();
			}
		});
		networkDialog.show();
	}

	/**
	 * Styles both language toggles, on the question panel and on the stats panel, to match the
	 * stored language; a null language changes nothing.
	 */
	private void updateLanguageButtons()
	{


		if (prefs != null)
		{

			if (prefs.getString("lang") != null)
			{
				if (prefs.getString("lang").equalsIgnoreCase("ur"))
				{
					Log.d("server", "ur selected");
					binding.questionLayout.languageGroup.check(R.id.urdu);
					binding.questionLayout.englishButton.setTextColor(Color.WHITE);
					binding.questionLayout.englishButton.setBackground(getResources().getDrawable(R.drawable.lang_bg_round_black));
					binding.questionLayout.urduButton.setTextColor(Color.BLACK);
					binding.questionLayout.urduButton.setBackground(getResources().getDrawable(R.drawable.lang_bg_round_white));

					binding.eliminatedLayout.languageGroup.check(R.id.urdu);
					binding.eliminatedLayout.englishButton.setTextColor(Color.WHITE);
					binding.eliminatedLayout.englishButton.setBackground(getResources().getDrawable(R.drawable.lang_bg_round_black));
					binding.eliminatedLayout.urduButtonEliminated.setTextColor(Color.BLACK);
					binding.eliminatedLayout.urduButtonEliminated.setBackground(getResources().getDrawable(R.drawable.lang_bg_round_white));
				}
				else
				{
					Log.d("server", "en selected");
					binding.questionLayout.languageGroup.check(R.id.english);
					binding.questionLayout.englishButton.setTextColor(Color.BLACK);
					binding.questionLayout.englishButton.setBackground(getResources().getDrawable(R.drawable.lang_bg_round_white));
					binding.questionLayout.urduButton.setTextColor(Color.WHITE);
					binding.questionLayout.urduButton.setBackground(getResources().getDrawable(R.drawable.lang_bg_round_black));
					binding.eliminatedLayout.languageGroup.check(R.id.english);
					binding.eliminatedLayout.englishButton.setTextColor(Color.BLACK);
					binding.eliminatedLayout.englishButton.setBackground(getResources().getDrawable(R.drawable.lang_bg_round_white));
					binding.eliminatedLayout.urduButtonEliminated.setTextColor(Color.WHITE);
					binding.eliminatedLayout.urduButtonEliminated.setBackground(getResources().getDrawable(R.drawable.lang_bg_round_black));

				}
			}
		}

	}

	/**
	 * One-time read of every value under answers/<questionId>/user_answer. Each value is taken as
	 * a string option key and the whole list goes to showAnswerStats.
	 */
	private void listenUserAnswers(final String questionId)
	{
		ValueEventListener votingChangedListener = new ValueEventListener()
		{
			@Override
			public void onDataChange(com.google.firebase.database.DataSnapshot dataSnapshot)
			{
				ArrayList<String> answers = new ArrayList<>();
				for (com.google.firebase.database.DataSnapshot snapshot : dataSnapshot.getChildren())
				{
					answers.add(snapshot.getValue().toString());
					isAnswerStatsLoaded = false;
				}

				showAnswerStats(answers, questionId);
			}

			@Override
			public void onCancelled(com.google.firebase.database.DatabaseError databaseError)
			{


			}
		};
		if (answersRef != null)
		{
			answersRef.child(questionId).child("user_answer").addListenerForSingleValueEvent(votingChangedListener);

		}
	}


	/**
	 * Only the send icon and the video quality button are handled; other views that register this
	 * listener do nothing here.
	 */
	@Override
	public void onClick(View view)
	{
		switch (view.getId())
		{
			case R.id.iv_send:

				// Chat is sent only when the stored phone number passes
				// NetworkUtils.isValidString.
				if (NetworkUtils.isValidString(phoneNumber))
				{
					sendFilteredChatMessage(phoneNumber);

				}

				break;
			case R.id.videoQualityMenu:
				// The popup is shown only when one exists and is not already visible.
				if (settingsPopup != null && !settingsPopup.isShowing())
				{
					settingsPopup.showAtLocation(view, Gravity.TOP | Gravity.RIGHT, 5, 5);
				}
				break;
		}

	}

	/**
	 * Sets up the screen and starts the Firebase listeners that drive the game. The gameType read
	 * near the end chooses the question and answer tables and then starts
	 * listenGameStartAndNetwork. On API levels below 17 it returns early, before any of the game
	 * listeners are attached.
	 */
	@SuppressLint("WrongConstant")
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		DisplayMetrics displaymetrics = new DisplayMetrics();

		getWindowManager().getDefaultDisplay().getMetrics(displaymetrics);
		int heightPixels = displaymetrics.heightPixels;
		int widthPixels = displaymetrics.widthPixels;
		// Centres the rotated stream view. On a 1080×1920 portrait screen the offset is
		// (1080−1920)/2 = −420; the 1920×1080 view rotated 90° spans x 420–1500 and y −420–1500,
		// and translating by (−420, +420) moves it onto 0–1080 by 0–1920.
		int offset = (widthPixels - heightPixels) / 2;
		Log.d("server", "offset : " + offset);
		// the stream view is rotated by 90 degrees, so width and height are swapped
		streamLayoutParams = new ConstraintLayout.LayoutParams(heightPixels, widthPixels);


		networkDialog = new Dialog(this);
		alertBuilder = new AlertDialog.Builder(this);
		networkDialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
		// Data binding inflates the layout and exposes its views through the binding object that
		// every method here uses.
		binding = DataBindingUtil.setContentView(this, R.layout.activity_main);


		final LinearLayoutManager mLayoutManager = new LinearLayoutManager(this);
		mLayoutManager.setOrientation(RecyclerView.VERTICAL);
		binding.chatRecycler.setLayoutManager(mLayoutManager);


		binding.youtubeLayout.streamPlayerView.setLayoutParams(streamLayoutParams);
		binding.youtubeLayout.streamPlayerView.setRotation(90);


		binding.youtubeLayout.streamPlayerView.setTranslationX(offset);
		binding.youtubeLayout.streamPlayerView.setTranslationY(-offset);


		binding.questionLayout.timerProgress.setVisibility(View.GONE);


		if (getIntent().hasExtra("live.session.id"))
		{
			liveSessionId = getIntent().getStringExtra("live.session.id");
		}
		if (liveSessionId == null || liveSessionId.equalsIgnoreCase(""))
		{
			// Missing or empty session ids fall back to "1".
			liveSessionId = "1";
		}


		binding.activeViewersText.setText("" + 1);
		pollHandler = new Handler();

		languageParams = new HashMap<>();
		chatMessages = new ArrayList<>();
		chatMessageAdapter = new ChatAdapter(this, chatMessages);
		binding.chatRecycler.setAdapter(chatMessageAdapter);


		socketClient = ServerSockets.getPrimarySocket();
		prefs = new PreferenceStore(this);
		// The language is reset to "ur" every time the activity is created, replacing any earlier
		// choice.
		prefs.putString("lang", "ur");

		phoneNumber = prefs.getString("user.number");
		internationalNumber = "+" + prefs.getString("user.number");
		// The first.play flag chooses between the first_play and normal_game_play analytics
		// events; only the session object's first-play flag is cleared, not the preference.
		if (prefs.getBoolean("first.play"))
		{
			AppSession.getInstance().setFirstPlay(false);
			Map<String, String> eventParams = new HashMap<>();
			eventParams.put("phoneNumber", phoneNumber);
			AnalyticsLogger.logEvent(this, "first_play", eventParams);
		}
		else
		{
			Map<String, String> eventParams = new HashMap<>();
			eventParams.put("phoneNumber", phoneNumber);
			AnalyticsLogger.logEvent(this, "normal_game_play", eventParams);
		}

		final int userLife = prefs.getInt("user.life");
		final int userEraser = prefs.getInt("user.eraser");

		updateHeartIcon(userLife);
		binding.userLifeText.setText(userLife + "");
		binding.userEraserText.setText(userEraser + "");

		listenAdFlags();

		AdRequest adRequest = new AdRequest.Builder().build();
		binding.adView.loadAd(adRequest);
		listenCustomAdFlag();
		listenYoutubeStreaming();

		urduTypeface = Typeface.createFromAsset(getAssets(), "fonts/jameel_noori_nastaleeq.ttf");
		englishTypeface = Typeface.SANS_SERIF;


		binding.questionLayout.languageGroup.setVisibility(View.GONE);
		binding.eliminatedLayout.languageGroup.setVisibility(View.GONE);

		// The layout-direction calls used by the bind methods need API 17, and everything after
		// this return, including the question and gameType listeners, is skipped below it.
		if (Build.VERSION.SDK_INT < Build.VERSION_CODES.JELLY_BEAN_MR1)
		{
			binding.questionLayout.languageGroup.setVisibility(View.GONE);
			binding.eliminatedLayout.languageGroup.setVisibility(View.GONE);
			return;
		}

		Map<String, String> sessionParams = new HashMap<>();
		sessionParams.put("phoneNumber", phoneNumber);
		AnalyticsLogger.logEvent(this, "Session Started", sessionParams);

		updateLanguageButtons();
		setupLanguageListeners();

		ProfileActivity.resumed = false;
		audioManager = (AudioManager) getSystemService(Context.AUDIO_SERVICE);

		listenChatLimit();
		listenGameStartedForAd();
		binding.totalWinnersLayout.setVisibility(View.GONE);
		binding.winnersAnimation.setVisibility(View.GONE);
		binding.questionLayout.answerPanel.setVisibility(View.GONE);
		binding.liveHeader.setVisibility(View.VISIBLE);
		binding.ivSend.setVisibility(View.GONE);
		binding.chatLayout.setVisibility(View.GONE);
		binding.etChat.setVisibility(View.GONE);
		binding.bonusLayout.setVisibility(View.GONE);
		binding.bonusGift.setVisibility(View.GONE);
		binding.bonusLife.setVisibility(View.GONE);
		binding.bonusText.setVisibility(View.GONE);
		binding.confettiAnimation.setVisibility(View.GONE);
		// This click listener is replaced further down by the shake-and-reveal handler for the
		// gift.
		binding.bonusGift.setOnClickListener(this);
		binding.chatRecycler.setVisibility(View.GONE);
		binding.chatRecycler.setOnClickListener(this);
		binding.overlayLayout.setVisibility(View.GONE);

		binding.eliminatedDialog.dismissButton.setOnClickListener(this);
		binding.eliminatedDialog.exitButton.setOnClickListener(this);
		binding.lateDialog.lateDialogPanel.setVisibility(View.GONE);
		binding.lateDialog.lateDialogOk.setOnClickListener(this);
		binding.lateDialog.lateDialogExit.setOnClickListener(this);
		sessionHelper = new ProfilePrefs();


		binding.refreshVideo.setOnClickListener(this);
		binding.exoPlayerView.setOnClickListener(this);
		binding.liveHeader.setOnClickListener(this);

		binding.questionLayout.useEraserButton.setOnClickListener(this);


		ProfileActivity.liveGameOpened = true;
		listenLanguageButton();
		listenSessionStarted();
		bindSettingsButtons();

		Log.d("GAME_TYPE111", "TRIGGER CALLED0");


		// Read once. Type 0 is a normal game, type 1 uses the last-man-standing tables, and type 2
		// is a normal game with unlimited lives. An unknown type leaves both refs null, so the
		// listenGameStartAndNetwork call that follows loads no questions.
		getFirebaseDatabase().getReference("live_session_schedule").child("gameType").addListenerForSingleValueEvent(new ValueEventListener()
		{
			@Override
			public void onDataChange(com.google.firebase.database.DataSnapshot dataSnapshot)
			{
				Log.d("GAME_TYPE111", "TRIGGER CALLED1");
				if (dataSnapshot.exists())
				{
					Log.d("GAME_TYPE111", "TRIGGER CALLED2");
					int gameType = dataSnapshot.getValue(Integer.class);
					switch (gameType)
					{
						case 0:
							Log.d("GAME_TYPE111", "normal game flow " + gameType);
							questionsRef = getFirebaseDatabase().getReference("Question");
							answersRef = getFirebaseDatabase().getReference("answers");
							isLastManStanding = false;
							isUnlimitedLife = false;

							break;
						case 1:
							Log.d("GAME_TYPE111", "last man standing game flow " + gameType);
							questionsRef = getFirebaseDatabase().getReference("lastManStandingQuestions");
							answersRef = getFirebaseDatabase().getReference("lastManStandingAnswers");
							isLastManStanding = true;
							isUnlimitedLife = false;


							break;
						case 2:
							Log.d("GAME_TYPE111", "unlimited life line game flow " + gameType);
							questionsRef = getFirebaseDatabase().getReference("Question");
							answersRef = getFirebaseDatabase().getReference("answers");
							isLastManStanding = false;
							isUnlimitedLife = true;

							break;
						default:

							break;
					}
					listenGameStartAndNetwork();

				}
				else
				{
					Log.d("GAME_TYPE111", "Nothing found in gameType");
				}
			}

			@Override
			public void onCancelled(com.google.firebase.database.DatabaseError databaseError)
			{

			}
		});

		listenMysteryBox();
		// The shake plays first, and the bonus heart appears 600 ms later.
		binding.bonusGift.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				YoYo.with(Techniques.Shake)
						.duration(700)
						.repeat(1)
						.playOn(binding.bonusGift);


				new Handler().postDelayed(new Runnable()
				{
					@Override
					public void run()
					{
						showLifeBonus();
					}
				}, 600);
			}
		});


		// loadQuestionToUi installs the same shake handler again whenever a question is locked.
		binding.questionLayout.lockedOverlay.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				YoYo.with(Techniques.Shake)
						.duration(700)
						.repeat(1)
						.playOn(binding.questionLayout.optionsHintLayout);
			}
		});

		binding.questionLayout.answerPanel.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				hideKeyboard(MainActivity.this);
			}
		});

		binding.eliminatedDialog.eliminatedPanel.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				hideKeyboard(MainActivity.this);
			}
		});


	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu)
	{
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.main_menu, menu);
		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * Dismisses a visible exit dialog and stops a playing sound.
	 */
	@Override
	protected void onDestroy()
	{
		super.onDestroy();

		if (alertDialog != null)
		{
			if (alertDialog.isShowing())
			{
				alertDialog.dismiss();
				alertDialog = null;
			}
		}

		if (mediaPlayer != null && mediaPlayer.isPlaying())
		{
			mediaPlayer.stop();
			mediaPlayer = null;
		}

	}

	/**
	 * Returns true for every key, so all keys are consumed here: volume keys adjust the music
	 * stream directly. Back closes a playing ad first. If the player has not accepted a late join
	 * and no late-join panel is showing, back asks Firebase whether the game has started before
	 * deciding; otherwise it finishes the activity.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event)
	{
		Log.d("server", "click action : " + event.getAction() + " key code " + event.getKeyCode());
		if ((keyCode == KeyEvent.KEYCODE_VOLUME_DOWN))
		{
			audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_LOWER, AudioManager.FLAG_SHOW_UI);
		}
		if ((keyCode == KeyEvent.KEYCODE_VOLUME_UP))
		{
			audioManager.adjustStreamVolume(AudioManager.STREAM_MUSIC, AudioManager.ADJUST_RAISE, AudioManager.FLAG_SHOW_UI);
		}
		if ((keyCode == KeyEvent.KEYCODE_POWER))
		{
			if (mediaPlayer != null && mediaPlayer.isPlaying())
			{
				mediaPlayer.stop();
				mediaPlayer = null;
			}
		}
		if ((keyCode == KeyEvent.KEYCODE_BACK))
		{

			if (binding.youtubePlayerView.getVisibility() == View.VISIBLE)
			{
				stopCustomYoutubeAd();
			}
			else if (!lateJoinAccepted && binding.lateDialog.lateDialogPanel.getVisibility() != View.VISIBLE)
			{
				// If the game has started, a signed-in player who is still in gets the exit
				// dialog, and nothing happens when the stored phone number is invalid. A
				// signed-out or eliminated player gets the default back action. If the game has
				// not started, the activity finishes.
				getFirebaseDatabase().getReference("live_session_schedule").child("gameStarted").addListenerForSingleValueEvent(new ValueEventListener()
				{
					@Override
					public void onDataChange(com.google.firebase.database.DataSnapshot dataSnapshot)
					{
						if (dataSnapshot.exists())
						{
							if (dataSnapshot.getValue().equals(true))
							{
								if (FirebaseAuth.getInstance().getCurrentUser() != null && !userEliminated)
								{
									if (NetworkUtils.isValidString(phoneNumber))
									{
										showExitDialog();
									}
								}
								else
								{
									MainActivity.super.onBackPressed();
								}

							}
							else
							{
								AppSession.getInstance().setInGame(false);
								finish();
							}
						}
					}

					@Override
					public void onCancelled(com.google.firebase.database.DatabaseError databaseError)
					{
						DebugLog.logWithOrigin("errox", "error:::" + databaseError.toString(), "MainActivity", "on key down");

					}
				});
			}
			else
			{
				AppSession.getInstance().setInGame(false);
				finish();
			}

		}
		return true;
	}

	/**
	 * Log-out signs out of Firebase Auth, opens phone verification and finishes the activity.
	 */
	@Override
	public boolean onOptionsItemSelected(MenuItem item)
	{
		int id = item.getItemId();
		if (id == R.id.menu_log_out)
		{
			FirebaseAuth.getInstance().signOut();
			Intent intent = new Intent(this, PhoneNumberVerification.class);
			startActivity(intent);
			finish();
			return true;
		}
		return super.onOptionsItemSelected(item);
	}


	/**
	 * Going offline stops all Firebase traffic until onResume goes online again. Viewer polling,
	 * the winners listener, chat, receivers and both players are also released here, so onResume
	 * and onStart must restore them.
	 */
	@Override
	protected void onPause()
	{
		super.onPause();

		if (getFirebaseDatabase() != null)
		{
			getFirebaseDatabase().goOffline();
		}

		Log.d("server", "onPause called");

		if (pollHandler != null)
		{
			if (liveUsersPoller != null)
			{
				pollHandler.removeCallbacks(liveUsersPoller);
			}

		}


		if (socketClient != null)
		{
			if (winnersListener != null)
			{
				socketClient.off("showWinnersList", winnersListener);
			}
		}

		if (chatSocket != null && chatSocket.connected())
		{
			Log.d("server", "mChatSocket.disconnect()");
			chatSocket.off("receiveMessage");
			chatSocket.disconnect();
		}

		releaseResources();

		stopYoutubeStream();

		// The game_exit_before_start event is logged on every pause while the player is not
		// eliminated.
		if (!userEliminated)
		{
			Map<String, String> eventParams = new HashMap<>();
			eventParams.put("phoneNumber", phoneNumber);
			AnalyticsLogger.logEvent(this, "game_exit_before_start", eventParams);
		}

	}


	/**
	 * Reconnects Firebase and the primary socket, restarts viewer polling, registers both
	 * receivers and the winners listener, and re-reads gameType. Unlike onCreate, it does not
	 * reload questions.
	 */
	@Override
	protected void onResume()
	{
		super.onResume();

		Log.d("server", "onResume called");

		if (getFirebaseDatabase() != null)
		{
			getFirebaseDatabase().goOnline();
		}

		if (socketClient != null && !socketClient.connected())
		{
			socketClient.connect();
		}

		if (binding.lateDialog.lateDialogPanel.getVisibility() == View.VISIBLE)
		{
			binding.lateDialog.lateDialogPanel.setVisibility(View.GONE);

		}

		startLiveUserPolling();

		registerConnectivityReceiver();

		LocalBroadcastManager.getInstance(this).registerReceiver(dataConnectionReceiver, new IntentFilter("wifionoff_broadcast_key"));

		// Types 0 and 1 fall through to the line after the switch, which sets isUnlimitedLife to
		// false; type 2 sets it true and returns, and unknown types return leaving it unchanged.
		getFirebaseDatabase().getReference("live_session_schedule").child("gameType").addListenerForSingleValueEvent(new ValueEventListener()
		{
			@Override
			public void onDataChange(com.google.firebase.database.DataSnapshot dataSnapshot)
			{
				if (dataSnapshot.exists())
				{
					int gameType = dataSnapshot.getValue(Integer.class);
					switch (gameType)
					{
						case 0:
							Log.d("server", "normal game flow " + gameType);
							questionsRef = getFirebaseDatabase().getReference("Question");
							answersRef = getFirebaseDatabase().getReference("answers");
							isLastManStanding = false;

							break;
						case 1:
							Log.d("server", "last man standing game flow " + gameType);
							questionsRef = getFirebaseDatabase().getReference("lastManStandingQuestions");
							answersRef = getFirebaseDatabase().getReference("lastManStandingAnswers");
							isLastManStanding = true;


							break;

						case 2:
							Log.d("server", "unlimited life line game flow " + gameType);
							questionsRef = getFirebaseDatabase().getReference("Question");
							answersRef = getFirebaseDatabase().getReference("answers");
							isLastManStanding = false;
							isUnlimitedLife = true;


							return;
						default:

							return;
					}
					isUnlimitedLife = false;

				}
				else
				{
					Log.d("server", "Nothing found in gameType");
				}
			}

			@Override
			public void onCancelled(com.google.firebase.database.DatabaseError databaseError)
			{

			}
		});
		registerWinnersListener();


	}


	/**
	 * Chat listening is attached only when the chat socket was disconnected. onPause detaches
	 * every receiveMessage listener and disconnects, so each start attaches exactly one listener
	 * again.
	 */
	@Override
	protected void onStart()
	{
		super.onStart();

		Log.d("server", "onStart");

		chatSocket = ServerSockets.getSecondarySocket();
		if (chatSocket != null && !chatSocket.connected())
		{
			Log.d("server", "mChatSocket.connect()");
			chatSocket.connect();
			Log.d("server", "receiveMessage");
			chatSocket.on("receiveMessage", chatReceiveListener);
		}


	}

	/**
	 * Size for the rotated stream view, with the screen's width and height swapped; built in
	 * onCreate.
	 */
	private ConstraintLayout.LayoutParams streamLayoutParams;

	/**
	 * Keeps listening to sessionStarted; when it turns false the listener removes itself and the
	 * activity finishes.
	 */
	private void listenSessionStarted()
	{
		getFirebaseDatabase().getReference("live_session_schedule").child("sessionStarted").addValueEventListener(new ValueEventListener()
		{
			@Override
			public void onDataChange(com.google.firebase.database.DataSnapshot dataSnapshot)
			{
				DebugLog.logWithOrigin("server", "ondatachange:" + dataSnapshot.getKey(), "MainActivity", "sessionStarted : " + String.valueOf(dataSnapshot.getValue(Boolean.class)));

				if (dataSnapshot.getValue().equals(false))
				{
					getFirebaseDatabase().getReference("live_session_schedule").child("sessionStarted").removeEventListener(this);
					finish();
				}
			}

			@Override
			public void onCancelled(com.google.firebase.database.DatabaseError databaseError)
			{
				DebugLog.logWithOrigin("errox", "Error:::" + databaseError.toString(), "MainActivity", "stopSession");
			}
		});


	}

	/**
	 * At game start the banner is hidden when the till-question flag is set, or else shown when
	 * the banner flag is set; other changes are ignored.
	 */
	private void listenGameStartedForAd()
	{
		getFirebaseDatabase().getReference("live_session_schedule").child("gameStarted").addValueEventListener(new ValueEventListener()
		{
			@Override
			public void onDataChange(com.google.firebase.database.DataSnapshot dataSnapshot)
			{
				if (dataSnapshot.getValue().equals(true))
				{
					if (isTilQuestionAdShown)
					{
						binding.adView.setVisibility(View.GONE);
					}
					else if (isAdMobBannerShown)
					{
						binding.adView.setVisibility(View.VISIBLE);
					}
				}
			}

			@Override
			public void onCancelled(com.google.firebase.database.DatabaseError databaseError)
			{
				DebugLog.logWithOrigin("errox", "database error:::" + databaseError.toString(), "MainActivity", "show started");
			}
		});
	}

	/**
	 * Reads gameStarted once. A player joining after the start is marked eliminated with lives
	 * locked, and the late-join panel is shown. Questions are then loaded in both cases. The
	 * second half only logs which network type is connected and the carrier name.
	 */
	private void listenGameStartAndNetwork()
	{

		Log.d("GAME_TYPE111", "lastmanStanding " + isLastManStanding);

		getFirebaseDatabase().getReference("live_session_schedule").child("gameStarted").addListenerForSingleValueEvent(new ValueEventListener()
		{
			@Override
			public void onDataChange(com.google.firebase.database.DataSnapshot dataSnapshot)
			{
				String startedMessage;
				if (dataSnapshot.getValue().equals(true))
				{
					Map<String, String> eventParams = new HashMap<>();
					eventParams.put("phoneNumber", phoneNumber);
					AnalyticsLogger.logEvent(MainActivity.this, "game_entered_after_start", eventParams);
					DebugLog.logWithOrigin("server", "session has started", "MainActivity", "showStarted : " + String.valueOf(dataSnapshot.getValue(Boolean.class)));
					userEliminated = true;
					lifeUsed = true;
					canAnswer = false;
					ProfileActivity.joinedAfterStart = true;
					showGameStartOverlay();
					startedMessage = "show started = true";
				}
				else
				{
					Map<String, String> eventParams = new HashMap<>();
					eventParams.put("phoneNumber", phoneNumber);
					AnalyticsLogger.logEvent(MainActivity.this, "game_entered_before_start", eventParams);
					userEliminated = false;
					canAnswer = true;
					ProfileActivity.joinedAfterStart = false;
					startedMessage = "show started = false";
				}

				Log.d("server", startedMessage);

				Log.d("server", "questionsTableListenersFunc");

				MainActivity.this.listenQuestions();

			}

			@Override
			public void onCancelled(com.google.firebase.database.DatabaseError databaseError)
			{
				DebugLog.logWithOrigin("errox", "database error:::" + databaseError.toString(), "MainActivity", "show started");

			}
		});

		// check network details after start
		ConnectivityManager connManager = (ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE);
		//Check if Mobile Data is Connected
		boolean isMobileConnected = connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE) != null && connManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE).isConnectedOrConnecting();
		//Check if WIFI is Connected
		boolean isWifiConnected = connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI) != null && connManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI).isConnectedOrConnecting();
		// Wi-Fi is checked first, so a device with both connections is logged as using Wi-Fi.
		if (isWifiConnected)
		{

			Map<String, String> eventParams = new HashMap<>();
			eventParams.put("WifiStatus", String.valueOf(isWifiConnected));
			eventParams.put("msisdn", phoneNumber);
			AnalyticsLogger.logEvent(MainActivity.this, "usingWifi", eventParams);
		}
		else if (isMobileConnected)
		{

			HashMap<String, String> eventParams = new HashMap<>();
			eventParams.put("Mobile Data Status", String.valueOf(isMobileConnected));
			eventParams.put("msisdn", phoneNumber);
			AnalyticsLogger.logEvent(MainActivity.this, "usingMobileData", eventParams);
		}
		//getCarrierName
		String carrierName = ((TelephonyManager) getApplicationContext().getSystemService(Context.TELEPHONY_SERVICE)).getNetworkOperatorName();
		Map<String, String> eventParams = new HashMap<>();
		eventParams.put("msisdn", phoneNumber);
		eventParams.put("Carrier", carrierName);
		AnalyticsLogger.logEvent(MainActivity.this, "CarrierName", eventParams);

	}

	/**
	 * Attaches a listener to the whole question table. On every change it refreshes the question
	 * count and loads the first child whose active field is "1", unless ProfileActivity.resumed is
	 * set. Example: children 0–11 with "3" active → question 3 is loaded. Because any edit to the
	 * table fires this listener, the active question is loaded again after such edits.
	 */
	private void listenQuestions()
	{
		Log.d("GAME_TYPE111", "lastmanStanding " + isLastManStanding);
		binding.questionLayout.lastManCountText.setText("0");

		questionsListener = new ValueEventListener()
		{
			@Override
			public void onDataChange(com.google.firebase.database.DataSnapshot dataSnapshot)
			{
				try
				{
					if (isFinishing())
					{
						return;
					}

					if (dataSnapshot.exists())
					{


						totalQuestions = String.valueOf(dataSnapshot.getChildrenCount());

						for (com.google.firebase.database.DataSnapshot snapshot : dataSnapshot.getChildren())
						{
							currentSessionQuestion = snapshot.getValue(Question.class);
							currentSessionQuestion.setId(snapshot.getKey());

							// only the first active question is loaded
							if (currentSessionQuestion.getActive().equalsIgnoreCase("1"))
							{
								if (!ProfileActivity.resumed)
								{
									Log.d("server", "LoadQuestionToUi question id : " + currentSessionQuestion.getId());

									loadQuestionToUi(currentSessionQuestion);
								}
								break;
							}

						}
					}
				}
				catch (Exception e)
				{

					// Any failure while reading the questions, such as a non-numeric id, ends in
					// this toast instead of a crash.
					Toast.makeText(MainActivity.this, "Error in Data Entry Please check", Toast.LENGTH_LONG).show();
				}


			}

			@Override
			public void onCancelled(com.google.firebase.database.DatabaseError databaseError)
			{

				DebugLog.logWithOrigin("errox", "errro:::" + databaseError.getDetails(), "MainActivity", "firebase table listeners");

			}
		};

		if (questionsRef != null)
		{
			questionsRef.addValueEventListener(questionsListener);
		}


	}

	/**
	 * Maps ExoPlayer states to the UI. Idle, ended and unknown states hide the video. Buffering
	 * shows the spinner, checks the network and starts the retry scheduler. Ready hides the
	 * spinner and stops the scheduler. An ended stream is restarted at once.
	 */
	private void onPlayerStateChanged(int playbackState)
	{
		switch (playbackState)
		{
			case Player.STATE_IDLE:
				binding.exoPlayerView.setVisibility(View.GONE);
				stopPolling();
				DebugLog.logWithOrigin("exologs", "state:::" + "ExoPlayer.STATE_IDLE", "MainActivity", "setPlayerState");
				break;
			case Player.STATE_BUFFERING:
				binding.exoPlayerView.setVisibility(View.GONE);
				// With the network up, the slow-network dialog is dismissed when requestPermission
				// returns true. With no network the player is marked eliminated and told there is
				// no connection.
				if (NetworkUtils.isNetworkAvailable(this))
				{
					if (OverlayPermissionHelper.requestPermission(this))
					{
						dismissNetworkDialog();
					}
				}
				else
				{
					userEliminated = true;
					showSlowInternetDialog(this, "You have no internet connection.");
				}
				binding.bufferingView.setVisibility(View.VISIBLE);
				binding.bufferingView.playAnimation();
				DebugLog.logWithOrigin("exologs", "state:::" + "ExoPlayer.STATE_BUFFERING", "MainActivity", "setPlayerState");
				startScheduler();
				break;
			case Player.STATE_READY:
				// The video is shown on ready unless isPlayerPrepared is true.
				if (isPlayerPrepared)
				{
					binding.exoPlayerView.setVisibility(View.GONE);
				}
				else
				{
					binding.exoPlayerView.setVisibility(View.VISIBLE);
				}
				binding.bufferingView.cancelAnimation();
				binding.bufferingView.setVisibility(View.GONE);
				stopPolling();
				DebugLog.logWithOrigin("exologs", "state:::" + "ExoPlayer.STATE_READY", "MainActivity", "setPlayerState");
				break;
			case Player.STATE_ENDED:
				binding.exoPlayerView.setVisibility(View.GONE);
				DebugLog.logWithOrigin("exologs", "state:::" + "ExoPlayer.STATE_ENDED", "MainActivity", "setPlayerState");
				stopPolling();
				restartStream();
				break;
			default:
				binding.exoPlayerView.setVisibility(View.GONE);
				DebugLog.logWithOrigin("exologs", "state:::" + "UNKNOWN_STATE", "MainActivity", "setPlayerState");
				stopPolling();
				break;
		}
	}


	/**
	 * Creates one single-thread scheduler at a time. Each run posts restartStream and the overlay
	 * check to the UI thread. restartStream calls releasePlayer, which calls stopPolling, so each
	 * scheduler fires at most once; the new player's next buffering state arms a new one. While
	 * the stream keeps buffering, the player is therefore rebuilt every
	 * SchedulerTiming.initialDelay seconds, and reaching ready cancels the pending run.
	 */
	private void startScheduler()
	{
		if (scheduler == null)
		{


			scheduler = Executors.newSingleThreadScheduledExecutor();
			scheduler.scheduleAtFixedRate(new Runnable()
			{
				@Override
				public void run()
				{
					if (isFinishing())
					{
						return;
					}

					runOnUiThread(new Runnable()
					{
						@Override
						public void run()
						{
							DebugLog.logWithOrigin("xyz1289", "taskcalled", "MainActivity", "running scheduler");
							restartStream();
							checkOverlayPermission();
							DebugLog.logWithOrigin("timerX", "running", "MainActivity", "registerTimer");

						}
					});

				}
			}, SchedulerTiming.initialDelay, SchedulerTiming.period, TimeUnit.SECONDS);
		}
	}

	/**
	 * Shows the gift while showMysteryBox is true and hides it when the value is false or the node
	 * is missing.
	 */
	private void listenMysteryBox()
	{
		getFirebaseDatabase().getReference("live_session_schedule").child("showMysteryBox").addValueEventListener(new ValueEventListener()
		{


			@Override
			public void onDataChange(com.google.firebase.database.DataSnapshot dataSnapshot)
			{
				if (dataSnapshot.exists())
				{
					if (dataSnapshot.getValue().equals(true))
					{
						binding.bonusLayout.setVisibility(View.VISIBLE);
						binding.bonusGift.setVisibility(View.VISIBLE);
						binding.bonusLife.setVisibility(View.GONE);
						binding.bonusText.setVisibility(View.GONE);

					}
					else if (dataSnapshot.getValue().equals(false))
					{
						binding.bonusLayout.setVisibility(View.GONE);
						binding.bonusGift.setVisibility(View.GONE);

					}
				}
				else
				{
					binding.bonusLayout.setVisibility(View.GONE);
					binding.bonusGift.setVisibility(View.GONE);
				}
			}

			@Override
			public void onCancelled(com.google.firebase.database.DatabaseError databaseError)
			{

			}
		});
	}

	/**
	 * Reads the prize once and sends life plus prize as the new total. Example: 2 lives with a
	 * prize of 3 → 5 is sent with awardCount 3, and shown once the server replies 200.
	 */
	private void listenMysteryBoxPrize(final int life)
	{
		getFirebaseDatabase().getReference("live_session_schedule").child("mysteryBoxPrizeAmount").addListenerForSingleValueEvent(new ValueEventListener()
		{

			@Override
			public void onDataChange(com.google.firebase.database.DataSnapshot dataSnapshot)
			{
				int prize = dataSnapshot.getValue(Integer.class);
				mysteryBoxLives = life + prize;
				NetworkUtils.isValidString(phoneNumber);
				awardMysteryBoxLife(mysteryBoxLives, phoneNumber, prize);
			}

			@Override
			public void onCancelled(com.google.firebase.database.DatabaseError databaseError)
			{

			}
		});
	}

	/**
	 * The listener is removed before stop() so the idle transition caused by stopping never
	 * reaches onPlayerStateChanged, which would otherwise stop the scheduler or restart playback
	 * again. The scheduler is stopped even when there was no player.
	 */
	private void releasePlayer()
	{


		if (exoPlayer != null)
		{
			if (playerListener != null)
			{
				exoPlayer.removeListener(playerListener);
			}
			playWhenReady = false;
			exoPlayer.stop();
			exoPlayer.release();
			exoPlayer = null;
			mediaSource = null;
			trackSelector = null;
			bufferAllocator = null;
			loadControl = null;
			binding.bufferingView.cancelAnimation();
			binding.bufferingView.setVisibility(View.GONE);
		}


		stopPolling();


	}

	/**
	 * Hides one wrong option with a fixed rule (answer a hides b, b hides c, c hides a), then asks
	 * the server to consume one eraser. The acknowledgement carries a 30000 ms timeout. A reply of
	 * "No Ack" only cancels the timer; a 200 reply stores the new eraser count from data.eraser;
	 * any other code shows its description.
	 */
	private void useEraser()
	{
		answersRef.child(currentQuestion.getId()).addListenerForSingleValueEvent(new ValueEventListener()
		{
			@Override
			public void onDataChange(com.google.firebase.database.DataSnapshot dataSnapshot)
			{
				correctAnswer = dataSnapshot.child("answer").getValue().toString();
				if (correctAnswer.equals("option_a"))
				{
					binding.questionLayout.radioOptionB.setVisibility(View.GONE);

				}
				else if (correctAnswer.equals("option_b"))
				{
					binding.questionLayout.radioOptionC.setVisibility(View.GONE);

				}
				else if (correctAnswer.equals("option_c"))
				{
					binding.questionLayout.radioOptionA.setVisibility(View.GONE);

				}
			}

			@Override
			public void onCancelled(com.google.firebase.database.DatabaseError databaseError)
			{

			}
		});


		JSONObject jsonObject = new JSONObject();

		try
		{
			jsonObject.put("msisdn", phoneNumber);
			jsonObject.put("number", 1);
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		eraserAckCallback = new AckTimeout(ackTimeoutMs)
		{
			@Override
			public void call(Object... args)
			{
				super.call(args);
				try
				{
					if (args[0] != null)
					{
						if (args[0].toString().equalsIgnoreCase("No Ack"))
						{
							if (eraserAckCallback != null)
							{
								eraserAckCallback.cancelTimer();
							}

						}
						else
						{
							if (eraserAckCallback != null)
							{
								eraserAckCallback.cancelTimer();
							}


							JSONObject jsonObject = new JSONObject(args[0].toString());

							int resCode = jsonObject.getInt("rescode");

							String resDescription = jsonObject.getString("resdescription");

							JSONObject data = jsonObject.getJSONObject("data");

							if (resCode == 200)
							{
								runOnUiThread(new Runnable()
								{
									@Override
									public void run()
									{
										try
										{
											int newUserEraser = (Integer) data.get("eraser");

											prefs.putInt("user.eraser", newUserEraser);
											binding.questionLayout.eraserCountText.setText("" + newUserEraser);
											binding.userEraserText.setText("" + newUserEraser);
										}
										catch (Exception e)
										{
											e.printStackTrace();
										}

									}
								});

							}
							else
							{

								showMessageDialog(resDescription, MainActivity.this);

							}


						}
					}
				}
				catch (JsonSyntaxException e)
				{
					e.printStackTrace();
				}
				catch (Exception e)
				{
					e.printStackTrace();
				}
			}
		};


		if (socketClient != null && socketClient.connected())
		{
			socketClient.emit("consumeEraser", jsonObject.toString(), "android", eraserAckCallback);
		}
		else if (socketClient != null && !socketClient.connected())
		{
			socketClient.connect();
			socketClient.emit("consumeEraser", jsonObject.toString(), "android", eraserAckCallback);
		}
	}

	/**
	 * Rebuilds ExoPlayer from the intent's "lives.session.url", not from a quality URL chosen in
	 * the popup, so a restart always returns to the default stream.
	 */
	private void restartStream()
	{
		releasePlayer();
		Bundle bundle = getIntent().getExtras();
		String sessionUrl = bundle.getString("lives.session.url");
		if (playerListener == null)
		{
			playerListener = new PlayerEventHandler();
		}

		if (sessionUrl != null && !sessionUrl.equalsIgnoreCase(""))
		{
			startStreamPlayer(sessionUrl);
		}
	}

	/**
	 * Hides the timer widgets and makes all three options clickable again for the new question.
	 */
	private void resetQuestionViews()
	{
		binding.questionLayout.timerProgress.setVisibility(View.GONE);
		binding.questionLayout.timer3Text.setVisibility(View.GONE);
		binding.questionLayout.timer4Text.setVisibility(View.GONE);
		binding.questionLayout.timer5Text.setVisibility(View.GONE);
		binding.questionLayout.timer6Text.setVisibility(View.GONE);
		binding.questionLayout.timer7Text.setVisibility(View.GONE);
		binding.questionLayout.timer8Text.setVisibility(View.GONE);
		binding.questionLayout.timer9Text.setVisibility(View.GONE);
		binding.questionLayout.timer10Text.setVisibility(View.GONE);
		binding.questionLayout.timer2Text.setVisibility(View.GONE);
		binding.questionLayout.radioOptionA.setClickable(true);
		binding.questionLayout.radioOptionB.setClickable(true);
		binding.questionLayout.radioOptionC.setClickable(true);
	}

	/**
	 * Seconds shown on the question timer; loadQuestionToUi sets it to 12 and every tick
	 * overwrites it.
	 */
	long timeLeftSeconds = 13;

	/**
	 * Builds a runnable that sends getLiveUserCount and then reposts itself every pollIntervalMs,
	 * with a one-shot reply listener each time. The first request goes out after one interval.
	 * With no socket nothing is posted; onPause removes the pending post.
	 */
	private void startLiveUserPolling()
	{
		liveUsersPoller = new Runnable()
		{
			@Override
			public void run()
			{
				socketClient.once("getLiveUserCount", liveUsersListener);
				socketClient.emit("getLiveUserCount", "", "android");
				pollHandler.postDelayed(this, pollIntervalMs);
			}
		};
		if (socketClient != null && !socketClient.connected())
		{
			socketClient.connect();

		}
		else if (socketClient == null)
		{
			return;
		}

		pollHandler.postDelayed(liveUsersPoller, pollIntervalMs);
	}

	/**
	 * Fetches the primary socket again before asking for the last game's winners, and connects it
	 * first when needed; the reply goes to lastGameListener once.
	 */
	private void loadLastGameWinners()
	{
		socketClient = ServerSockets.getPrimarySocket();

		if (socketClient != null && socketClient.connected())
		{

			socketClient.once("getLastGameWinnersList", lastGameListener);
			socketClient.emit("getLastGameWinnersList", "", "android");


		}
		else
		{
			socketClient.connect();
			socketClient.once("getLastGameWinnersList", lastGameListener);
			socketClient.emit("getLastGameWinnersList", "", "android");
		}

	}

	/**
	 * Milliseconds the eraser acknowledgement waits before its timeout fires.
	 */
	private int ackTimeoutMs = 30000;

	/**
	 * For a late joiner, OK lets them keep watching as an eliminated player, and Exit clears the
	 * late-join flag and leaves through onBackPressed.
	 */
	private void showGameStartOverlay()
	{
		if (ProfileActivity.joinedAfterStart)
		{
			binding.lateDialog.lateDialogPanel.setVisibility(View.VISIBLE);
			binding.lateDialog.lateDialogOk.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					lateJoinAccepted = true;
					binding.lateDialog.lateDialogPanel.setVisibility(View.GONE);
				}
			});

			binding.lateDialog.lateDialogExit.setOnClickListener(new View.OnClickListener()
			{
				@Override
				public void onClick(View view)
				{
					ProfileActivity.joinedAfterStart = false;
					onBackPressed();
				}
			});
		}
		else
		{
			binding.lateDialog.lateDialogPanel.setVisibility(View.GONE);

		}
	}

	/**
	 * on() keeps the listener for every showWinnersList broadcast until onPause detaches it. With
	 * no socket nothing is registered.
	 */
	private void registerWinnersListener()
	{

		if (socketClient == null || !socketClient.connected())
		{
			if (socketClient != null)
			{
				socketClient.connect();
			}
			else
			{
				return;
			}
		}

		socketClient.on("showWinnersList", winnersListener);

	}

	/**
	 * The life argument is not read; the same heart drawable is set for every count.
	 */
	private void updateHeartIcon(int life)
	{
		binding.heartImage.setBackground(getResources().getDrawable(R.drawable.ic_heart));
	}

	/**
	 * Opens the get-lives screen with the phone number, or shows a toast when the number is not
	 * valid.
	 */
	private void openGetLives()
	{
		if (NetworkUtils.isValidString(phoneNumber))
		{
			Intent intent = new Intent(this, GetLivesActivity.class);
			intent.putExtra("userNumber", phoneNumber);
			startActivity(intent);
		}
		else
		{
			Toast.makeText(this, "Error fetching details!", Toast.LENGTH_LONG).show();
		}

	}

	/**
	 * Sounds are skipped while the activity is finishing or the lock screen restricts input. Each
	 * call creates a new player for the raw resource, and MediaPlayer.create returns null when it
	 * cannot create one.
	 */
	private void playSound(int soundId)
	{
		if (isFinishing())
		{
			return;
		}

		KeyguardManager keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
		if (keyguardManager.inKeyguardRestrictedInputMode())
		{
			//it is locked
			return;
		}


		mediaPlayer = MediaPlayer.create(MainActivity.this, soundId);
		if (mediaPlayer != null)
		{
			mediaPlayer.start();
		}

	}

	/**
	 * Undoes what onResume set up, the data-connection and connectivity receivers, then stops
	 * sound and releases ExoPlayer. The ad player is released only when the app configuration asks
	 * for it.
	 */
	private void releaseResources()
	{
		if (mediaPlayer != null && mediaPlayer.isPlaying())
		{
			mediaPlayer.stop();
			mediaPlayer = null;

		}


		if (dataConnectionReceiver != null)
		{
			LocalBroadcastManager.getInstance(this).unregisterReceiver(dataConnectionReceiver);

		}

		if (AppConfig.getInstance().shouldReleaseAdPlayer())
		{
			binding.youtubePlayerView.release();
		}

		if (connectivityReceiver != null)
		{
			unregisterReceiver(connectivityReceiver);
		}

		if (chatFirebaseAdapter != null)
		{
			chatFirebaseAdapter.stopListening();
		}


		KeyguardManager keyguardManager = (KeyguardManager) getSystemService(Context.KEYGUARD_SERVICE);
		if (keyguardManager.inKeyguardRestrictedInputMode())
		{
			//it is locked
			if (mediaPlayer != null && mediaPlayer.isPlaying())
			{
				mediaPlayer.stop();
			}

		}

		releasePlayer();

	}




	/**
	 * Paints all three stats bars in one colour before per-option colours are applied.
	 */
	private void setProgressColors(int color)
	{
		binding.eliminatedLayout.progressA.setProgressBackgroundColor(getResources().getColor(color));
		binding.eliminatedLayout.progressA.setProgressColor(getResources().getColor(color));

		binding.eliminatedLayout.progressB.setProgressBackgroundColor(getResources().getColor(color));
		binding.eliminatedLayout.progressB.setProgressColor(getResources().getColor(color));

		binding.eliminatedLayout.progressC.setProgressBackgroundColor(getResources().getColor(color));
		binding.eliminatedLayout.progressC.setProgressColor(getResources().getColor(color));

	}

	/**
	 * Only the first call has any effect: it plays the elimination sound and, outside the last
	 * question, shows the eliminated panel 1500 ms later and hides the quality button. The flag is
	 * cleared even on the last question.
	 */
	private void showEliminatedMessage()
	{
		if (firstElimination)
		{
			playSound(R.raw.eliminate);
			if (!isLastQuestion)
			{
				if (binding.eliminatedDialog.eliminatedPanel.getVisibility() == View.GONE)
				{
					new Handler().postDelayed(new Runnable()
					{
						@Override
						public void run()

						{
							binding.eliminatedDialog.eliminatedPanel.setVisibility(View.VISIBLE);
							binding.videoQualityMenu.setVisibility(View.GONE);
						}
					}, 1500);
				}

			}
			firstElimination = false;

		}
	}

	/**
	 * Two flags drive the banner. showAdMobBanner shows or hides it directly. showAdTilQuestion1
	 * shows it only while the banner flag is set. Example: both true → visible before the game;
	 * when gameStarted turns true, listenGameStartedForAd hides it.
	 */
	private void listenAdFlags()
	{

		getFirebaseDatabase().getReference("live_session_schedule").child("showAdMobBanner").addValueEventListener(new ValueEventListener()
		{
			@Override
			public void onDataChange(com.google.firebase.database.DataSnapshot dataSnapshot)
			{
				if (dataSnapshot.getValue().equals(true))
				{
					isAdMobBannerShown = true;
					if (binding.adView.getVisibility() == View.GONE)
					{
						binding.adView.setVisibility(View.VISIBLE);
					}

				}
				else
				{
					isAdMobBannerShown = false;

					if (binding.adView.getVisibility() == View.VISIBLE)
					{
						binding.adView.setVisibility(View.GONE);
					}

				}
			}

			@Override
			public void onCancelled(com.google.firebase.database.DatabaseError databaseError)
			{
				DebugLog.logWithOrigin("errox", "database error:::" + databaseError.toString(), "MainActivity", "show started");

			}
		});

		getFirebaseDatabase().getReference("live_session_schedule").child("showAdTilQuestion1").addValueEventListener(new ValueEventListener()
		{
			@Override
			public void onDataChange(com.google.firebase.database.DataSnapshot dataSnapshot)
			{
				if (dataSnapshot.getValue().equals(true))
				{
					isTilQuestionAdShown = true;
					if (isAdMobBannerShown)
					{
						binding.adView.setVisibility(View.VISIBLE);
					}
					else
					{
						binding.adView.setVisibility(View.GONE);
					}

				}
				else
				{
					isTilQuestionAdShown = false;
					binding.adView.setVisibility(View.GONE);
				}
			}

			@Override
			public void onCancelled(com.google.firebase.database.DatabaseError databaseError)
			{
				DebugLog.logWithOrigin("errox", "database error:::" + databaseError.toString(), "MainActivity", "show started");

			}
		});

	}


	/**
	 * Chat is shown only when the user's balance reaches chatBalanceLimit and isChatEnabled is
	 * true; a missing limit value counts as 0. Example: limit 50 with a balance of 20 → chat
	 * hidden and swipe handling removed. Each qualifying change attaches another isChatEnabled
	 * listener.
	 */
	private void listenChatLimit()
	{
		binding.chatWrapperMain.setVisibility(View.GONE);
		binding.chatContainer.setVisibility(View.GONE);
		getFirebaseDatabase().getReference("live_session_schedule").child("chatBalanceLimit").addValueEventListener(new ValueEventListener()
		{
			@Override
			public void onDataChange(com.google.firebase.database.DataSnapshot dataSnapshot)
			{
				if (!isFinishing() && dataSnapshot.exists())
				{

					int balanceLimit = dataSnapshot.getValue(Integer.class) == null ? 0 : dataSnapshot.getValue(Integer.class);


					if (AppSession.getBalance() >= balanceLimit)
					{

						getFirebaseDatabase().getReference("live_session_schedule").child("isChatEnabled").addValueEventListener(new ValueEventListener()
						{
							@Override
							public void onDataChange(com.google.firebase.database.DataSnapshot dataSnapshot)
							{
								if (dataSnapshot.exists() && dataSnapshot.getValue(Boolean.class))
								{
									// Enabling chat also installs the swipe listener on the root,
									// the top bar and the chat wrapper, so swiping left opens the
									// chat input.
									binding.chatContainer.setVisibility(View.VISIBLE);
									binding.chatWrapperMain.setVisibility(View.VISIBLE);
									binding.chatWrapperMain.setOnTouchListener(swipeTouchListener);
									binding.rootLayout.setOnTouchListener(swipeTouchListener);
									binding.topBarLayout.setOnTouchListener(swipeTouchListener);

								}
								else
								{
									binding.chatWrapperMain.setVisibility(View.GONE);
									binding.chatContainer.setVisibility(View.GONE);
									binding.rootLayout.setOnTouchListener(null);
									binding.chatWrapperMain.setOnTouchListener(null);
									binding.topBarLayout.setOnTouchListener(null);
								}
							}

							@Override
							public void onCancelled(com.google.firebase.database.DatabaseError databaseError)
							{
								binding.chatWrapperMain.setVisibility(View.GONE);
								binding.chatContainer.setVisibility(View.GONE);
								binding.rootLayout.setOnTouchListener(null);
								binding.chatWrapperMain.setOnTouchListener(null);
								binding.topBarLayout.setOnTouchListener(null);
							}
						});

						return;
					}
				}

				binding.chatWrapperMain.setVisibility(View.GONE);
				binding.chatContainer.setVisibility(View.GONE);
				binding.rootLayout.setOnTouchListener(null);
				binding.chatWrapperMain.setOnTouchListener(null);
				binding.topBarLayout.setOnTouchListener(null);
			}

			@Override
			public void onCancelled(com.google.firebase.database.DatabaseError databaseError)
			{
				if (!isFinishing())
				{
					binding.chatWrapperMain.setVisibility(View.GONE);
					binding.chatContainer.setVisibility(View.GONE);
					binding.rootLayout.setOnTouchListener(null);
					binding.chatWrapperMain.setOnTouchListener(null);
					binding.topBarLayout.setOnTouchListener(null);

				}

			}
		});
	}

	/**
	 * While isShowCustomAd is true the ad URL is watched and played; when it turns false the ad
	 * stops.
	 */
	private void listenCustomAdFlag()
	{
		database = getFirebaseDatabase();
		liveSessionRef = database.getReference("live_session_schedule");
		liveSessionRef.child("isShowCustomAd").addValueEventListener(new ValueEventListener()
		{
			@Override
			public void onDataChange(com.google.firebase.database.DataSnapshot dataSnapshot)
			{
				String message = "";
				if (dataSnapshot.exists())
				{
					if (dataSnapshot.getValue() == null)
					{
						return;
					}
					if ((Boolean) dataSnapshot.getValue())
					{
						if (isFinishing())
						{
							return;
						}
						listenCustomAdUrl();
						message = "ishowAd is true";
					}
					else
					{
						if (isFinishing())
						{
							return;
						}
						stopCustomYoutubeAd();
						message = "ishowAd is false";
					}
				}
				else
				{
					message = "datasnapshot not exists";
				}
				DebugLog.logWithOrigin("ytError", message, "MainActivity", "checkCustomYoutubeAd");
			}

			@Override
			public void onCancelled(com.google.firebase.database.DatabaseError databaseError)
			{

				DebugLog.logWithOrigin("ytError", "error:::" + databaseError.getMessage(), "MainActivity", "checkCustomYoutubeAd");
			}
		});
	}


	/**
	 * Asks for overlay permission only when the helper reports that it is needed.
	 */
	private void checkOverlayPermission()
	{
		if (OverlayPermissionHelper.needsPermission(this))
		{
			OverlayPermissionHelper.requestPermission(this);
		}
	}

	/**
	 * Switches the video source whenever isYoutubeStreaming changes. Both branches first stop the
	 * YouTube player and release ExoPlayer. True starts watching the YouTube stream id; false
	 * rebuilds ExoPlayer from sessionUrl. Each branch then installs the matching quality popup.
	 */
	private void listenYoutubeStreaming()
	{
		binding.videoQualityMenu.setVisibility(View.INVISIBLE);
		database = getFirebaseDatabase();
		liveSessionRef = database.getReference("live_session_schedule");

		liveSessionRef.child("isYoutubeStreaming").addValueEventListener(new ValueEventListener()
		{
			@Override
			public void onDataChange(com.google.firebase.database.DataSnapshot dataSnapshot)
			{

				if (dataSnapshot.exists())
				{
					if ((Boolean) dataSnapshot.getValue())
					{
						if (isFinishing())
						{
							return;
						}
						isYoutubeStreaming = true;
						binding.youtubeLayout.streamPlayerView.setVisibility(View.VISIBLE);
						binding.adBufferingView.setVisibility(View.VISIBLE);
						binding.exoPlayerView.setVisibility(View.GONE);
						binding.bufferingView.setVisibility(View.GONE);
						stopYoutubeStream();
						releasePlayer();
						Log.d("server", "show youtube stream");
						binding.videoQualityMenu.setVisibility(View.VISIBLE);
						binding.videoQualityMenu.setOnClickListener(MainActivity.this);
						binding.qualityIcon.setImageDrawable(ContextCompat.getDrawable(MainActivity.this, R.drawable.video_livew));
						onYoutubePopupSettingsWindow(binding.videoQualityMenu);
						listenYoutubeStreamId();
					}
					else
					{
						if (isFinishing())
						{
							return;
						}
						isYoutubeStreaming = false;
						binding.youtubeLayout.streamPlayerView.setVisibility(View.GONE);
						binding.adBufferingView.setVisibility(View.GONE);
						binding.exoPlayerView.setVisibility(View.VISIBLE);
						binding.bufferingView.setVisibility(View.VISIBLE);
						stopYoutubeStream();
						releasePlayer();
						Log.d("server", "show wirecast stream");
						if (NetworkUtils.isValidString(sessionUrl))
						{

							if (playerListener == null)
							{
								playerListener = new PlayerEventHandler();
							}

							startStreamPlayer(sessionUrl);
						}
						binding.videoQualityMenu.setVisibility(View.VISIBLE);
						binding.videoQualityMenu.setOnClickListener(MainActivity.this);
						binding.qualityIcon.setImageDrawable(ContextCompat.getDrawable(MainActivity.this, R.drawable.video_qsdw));
						onWireCastPopupSettingsWindow(binding.videoQualityMenu);
					}

				}
				else
				{
					String message = "datasnapshot not exists";
					DebugLog.logWithOrigin("server", message, "MainActivity", "checkCustomYoutubeAd");
				}
			}

			@Override
			public void onCancelled(com.google.firebase.database.DatabaseError databaseError)
			{
				DebugLog.logWithOrigin("server", "error:::" + databaseError.getMessage(), "MainActivity", "checkCustomYoutubeAd");
			}
		});
	}


	/**
	 * Runs after onCreate sets these buttons' click listener to the activity, so the handlers here
	 * replace those. Dismiss and get-lives hide the eliminated panel and bring back the quality
	 * button; exit leaves through onBackPressed.
	 */
	private void bindSettingsButtons()
	{
		binding.eliminatedDialog.getLivesButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				binding.eliminatedDialog.eliminatedPanel.setVisibility(View.GONE);
				binding.videoQualityMenu.setVisibility(View.VISIBLE);
				openGetLives();
			}
		});
		binding.eliminatedDialog.dismissButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				binding.eliminatedDialog.eliminatedPanel.setVisibility(View.GONE);
				binding.videoQualityMenu.setVisibility(View.VISIBLE);
			}
		});

		binding.eliminatedDialog.exitButton.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View view)
			{
				ProfileActivity.joinedAfterStart = false;
				onBackPressed();
			}
		});


	}

	/**
	 * Plays the ad whenever customAdUrl holds a value AppConfig accepts; values that are not
	 * strings are treated as "".
	 */
	private void listenCustomAdUrl()
	{
		database = getFirebaseDatabase();
		youtubeRef = database.getReference("live_session_schedule");
		youtubeRef.child("customAdUrl").addValueEventListener(new ValueEventListener()
		{
			@Override
			public void onDataChange(com.google.firebase.database.DataSnapshot dataSnapshot)
			{
				String message = "";
				if (dataSnapshot.exists())
				{
					String url = dataSnapshot.getValue() instanceof String ? dataSnapshot.getValue(String.class) : "";
					if (AppConfig.isValid(url))
					{
						if (isFinishing())
						{
							return;
						}
						playCustomYoutubeAd(url);
						message = "url" + url;
					}
					else
					{
						message = "no url";
					}

				}
				else
				{
					message = "datasnapshot not exists";
				}

				DebugLog.logWithOrigin("ytError", message, "MainActivity", "getCustomYoutubeAdURL");
			}

			@Override
			public void onCancelled(com.google.firebase.database.DatabaseError databaseError)
			{
				DebugLog.logWithOrigin("ytError", "error:::" + databaseError.getMessage(), "MainActivity", "getCustomYoutubeAdURL");

			}
		});
	}


	private String youtubeStreamId = "";

	/**
	 * Plays the stream whenever youtubeStreamingId holds a value AppConfig accepts; the last id
	 * read stays in youtubeStreamId.
	 */
	private void listenYoutubeStreamId()
	{
		database = getFirebaseDatabase();
		youtubeRef = database.getReference("live_session_schedule");
		youtubeRef.child("youtubeStreamingId").addValueEventListener(new ValueEventListener()
		{
			@Override
			public void onDataChange(com.google.firebase.database.DataSnapshot dataSnapshot)
			{
				String message = "";
				if (dataSnapshot.exists())
				{
					youtubeStreamId = dataSnapshot.getValue() instanceof String ? dataSnapshot.getValue(String.class) : "";
					if (AppConfig.isValid(youtubeStreamId))
					{
						if (isFinishing())
						{
							return;
						}
						playYoutubeStream(youtubeStreamId);
						message = "url" + youtubeStreamId;
					}
					else
					{
						message = "no url";
					}

				}
				else
				{
					message = "datasnapshot not exists";
				}

				DebugLog.logWithOrigin("server", message, "MainActivity", "getCustomYoutubeAdURL");
			}

			@Override
			public void onCancelled(com.google.firebase.database.DatabaseError databaseError)
			{
				DebugLog.logWithOrigin("server", "error:::" + databaseError.getMessage(), "MainActivity", "getCustomYoutubeAdURL");

			}
		});
	}


	/**
	 * Cancelling the timer here means a question in progress never reaches onFinish, so no pick is
	 * submitted for it.
	 */
	@Override
	protected void onStop()
	{
		super.onStop();
		Log.d("server", "onStop");

		if (streamHandler != null)
		{
			if (streamRunnable != null)
			{
				streamHandler.removeCallbacks(streamRunnable);
			}

		}

		if (mediaPlayer != null && mediaPlayer.isPlaying())
		{
			mediaPlayer.stop();
		}
		if (questionTimer != null)
		{
			questionTimer.cancel();
			questionTimer = null;
		}

		stopYoutubeStream();


	}

	/**
	 * Quality popup for the ExoPlayer stream. Low plays session_url. HD and medium both play
	 * session_medium_url and both log medium_quality. Audio plays session_audio. Each releases the
	 * player before startStreamPlayer, since that method only builds a new player when none
	 * exists. Text-only just releases the player and hides the video.
	 */
	public void onWireCastPopupSettingsWindow(final View v)
	{
		LayoutInflater layoutInflater = (LayoutInflater) this.getSystemService(this.LAYOUT_INFLATER_SERVICE);
		View popupView = layoutInflater.inflate(R.layout.settings_popup_menu, null);

		settingsPopup = new PopupWindow(popupView, WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.WRAP_CONTENT, true);

		TextView lowQualityBtn, mediumQualityBtn, audioQualityBtn, hdQualityBtn, liveQuality;
		liveQuality = popupView.findViewById(R.id.live);
		liveQuality.setVisibility(View.GONE);

		hdQualityBtn = popupView.findViewById(R.id.hd);
		lowQualityBtn = popupView.findViewById(R.id.low);
		mediumQualityBtn = popupView.findViewById(R.id.medium);
		audioQualityBtn = popupView.findViewById(R.id.audio);
		final TextView textOnlyBtn = popupView.findViewById(R.id.tx);


		// Low quality is marked as selected when the popup is built.
		lowQualityBtn.setBackgroundColor(ContextCompat.getColor(this, R.color.selected_settings_item));
		lowQualityBtn.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View b)
			{

				HashMap<String, String> eventParams = new HashMap<>();
				AnalyticsLogger.logEvent(MainActivity.this, "low_quality", eventParams);

				lowQualityBtn.setBackgroundColor(ContextCompat.getColor(MainActivity.this, R.color.selected_settings_item));
				hdQualityBtn.setBackground(null);
				audioQualityBtn.setBackground(null);
				mediumQualityBtn.setBackground(null);
				textOnlyBtn.setBackground(null);
				if (settingsPopup != null)
				{
					settingsPopup.dismiss();
				}
				binding.qualityIcon.setImageDrawable(ContextCompat.getDrawable(MainActivity.this, R.drawable.video_low));
				getFirebaseDatabase().getReference("live_session_schedule").child("session_url").addListenerForSingleValueEvent(new ValueEventListener()
				{
					@Override
					public void onDataChange(com.google.firebase.database.DataSnapshot dataSnapshot)
					{
						if (mediaPlayer != null && mediaPlayer.isPlaying())
						{
							mediaPlayer.stop();
						}
						if (dataSnapshot.exists())
						{
							releasePlayer();
							String sessionUrl = dataSnapshot.getValue(String.class);

							if (playerListener == null)
							{
								playerListener = new PlayerEventHandler();
							}
							if (sessionUrl != null && !sessionUrl.equalsIgnoreCase(""))
							{
								startStreamPlayer(sessionUrl);
							}
						}
					}

					@Override
					public void onCancelled(com.google.firebase.database.DatabaseError databaseError)
					{

					}
				});
				binding.exoPlayerView.setVisibility(View.VISIBLE);
			}
		});
		hdQualityBtn.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View b)
			{
				HashMap<String, String> eventParams = new HashMap<>();
				AnalyticsLogger.logEvent(MainActivity.this, "medium_quality", eventParams);

				hdQualityBtn.setBackgroundColor(ContextCompat.getColor(MainActivity.this, R.color.selected_settings_item));
				audioQualityBtn.setBackground(null);
				lowQualityBtn.setBackground(null);
				mediumQualityBtn.setBackground(null);
				textOnlyBtn.setBackground(null);
				settingsPopup.dismiss();
				binding.qualityIcon.setImageDrawable(ContextCompat.getDrawable(MainActivity.this, R.drawable.video_hd));
				getFirebaseDatabase().getReference("live_session_schedule").child("session_medium_url").addListenerForSingleValueEvent(new ValueEventListener()
				{
					@Override
					public void onDataChange(com.google.firebase.database.DataSnapshot dataSnapshot)
					{
						if (dataSnapshot.exists())
						{
							releasePlayer();
							String sessionUrl = dataSnapshot.getValue(String.class);
							if (playerListener == null)
							{
								playerListener = new PlayerEventHandler();
							}
							if (sessionUrl != null && !sessionUrl.equalsIgnoreCase(""))
							{
								startStreamPlayer(sessionUrl);
							}
						}
					}

					@Override
					public void onCancelled(com.google.firebase.database.DatabaseError databaseError)
					{

					}
				});
				binding.exoPlayerView.setVisibility(View.VISIBLE);
			}
		});
		mediumQualityBtn.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View b)
			{
				HashMap<String, String> eventParams = new HashMap<>();
				AnalyticsLogger.logEvent(MainActivity.this, "medium_quality", eventParams);
				mediumQualityBtn.setBackgroundColor(ContextCompat.getColor(MainActivity.this, R.color.selected_settings_item));
				hdQualityBtn.setBackground(null);
				lowQualityBtn.setBackground(null);
				audioQualityBtn.setBackground(null);
				textOnlyBtn.setBackground(null);
				settingsPopup.dismiss();
				binding.qualityIcon.setImageDrawable(ContextCompat.getDrawable(MainActivity.this, R.drawable.video_qmdw));
				getFirebaseDatabase().getReference("live_session_schedule").child("session_medium_url").addListenerForSingleValueEvent(new ValueEventListener()
				{
					@Override
					public void onDataChange(com.google.firebase.database.DataSnapshot dataSnapshot)
					{
						if (dataSnapshot.exists())
						{
							releasePlayer();
							String sessionUrl = dataSnapshot.getValue(String.class);
							if (playerListener == null)
							{
								playerListener = new PlayerEventHandler();
							}
							if (sessionUrl != null && !sessionUrl.equalsIgnoreCase(""))
							{
								startStreamPlayer(sessionUrl);
							}
						}
					}

					@Override
					public void onCancelled(com.google.firebase.database.DatabaseError databaseError)
					{

					}
				});
				binding.exoPlayerView.setVisibility(View.VISIBLE);
			}
		});
		audioQualityBtn.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View b)
			{
				HashMap<String, String> eventParams = new HashMap<>();
				AnalyticsLogger.logEvent(MainActivity.this, "audio_quality", eventParams);
				audioQualityBtn.setBackgroundColor(ContextCompat.getColor(MainActivity.this, R.color.selected_settings_item));
				hdQualityBtn.setBackground(null);
				lowQualityBtn.setBackground(null);
				mediumQualityBtn.setBackground(null);
				textOnlyBtn.setBackground(null);
				if (settingsPopup != null)
				{
					settingsPopup.dismiss();
				}
				binding.qualityIcon.setImageDrawable(ContextCompat.getDrawable(MainActivity.this, R.drawable.audio_w));

				getFirebaseDatabase().getReference("live_session_schedule").child("session_audio").addListenerForSingleValueEvent(new ValueEventListener()
				{
					@Override
					public void onDataChange(com.google.firebase.database.DataSnapshot dataSnapshot)
					{
						if (dataSnapshot.exists())
						{
							releasePlayer();
							String sessionUrl = dataSnapshot.getValue(String.class);
							if (playerListener == null)
							{
								playerListener = new PlayerEventHandler();
							}
							if (sessionUrl != null && !sessionUrl.equalsIgnoreCase(""))
							{
								startStreamPlayer(sessionUrl);
							}
						}
					}

					@Override
					public void onCancelled(com.google.firebase.database.DatabaseError databaseError)
					{

					}
				});
				binding.exoPlayerView.setVisibility(View.VISIBLE);
			}
		});
		textOnlyBtn.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View b)
			{
				HashMap<String, String> eventParams = new HashMap<>();
				AnalyticsLogger.logEvent(MainActivity.this, "text_only", eventParams);
				textOnlyBtn.setBackgroundColor(ContextCompat.getColor(MainActivity.this, R.color.selected_settings_item));
				hdQualityBtn.setBackground(null);
				mediumQualityBtn.setBackground(null);
				audioQualityBtn.setBackground(null);
				lowQualityBtn.setBackground(null);
				if (settingsPopup != null)
				{
					settingsPopup.dismiss();
				}
				binding.qualityIcon.setImageDrawable(ContextCompat.getDrawable(MainActivity.this, R.drawable.video_q_tx_w));
				releasePlayer();
				binding.exoPlayerView.setVisibility(View.GONE);


			}
		});

		// Any touch that reaches the popup's root view dismisses the popup.
		popupView.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent motionEvent)
			{
				if (settingsPopup != null)
				{
					settingsPopup.dismiss();
				}
				return true;
			}
		});
	}

	/**
	 * Quality popup for the YouTube stream, offering only live and text-only. These toggle the
	 * stream view's visibility and do not pause or restart the player.
	 */
	public void onYoutubePopupSettingsWindow(final View v)
	{

		LayoutInflater layoutInflater = (LayoutInflater) this.getSystemService(this.LAYOUT_INFLATER_SERVICE);
		View popupView = layoutInflater.inflate(R.layout.settings_popup_menu, null);

		settingsPopup = new PopupWindow(popupView, WindowManager.LayoutParams.WRAP_CONTENT,
				WindowManager.LayoutParams.WRAP_CONTENT, true);


		TextView lowQualityBtn, mediumQualityBtn, audioQualityBtn, liveQuality;
		liveQuality = popupView.findViewById(R.id.live);
		liveQuality.setVisibility(View.VISIBLE);
		liveQuality.setBackgroundColor(ContextCompat.getColor(this, R.color.selected_settings_item));
		liveQuality.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View b)
			{
				HashMap<String, String> eventParams = new HashMap<>();
				AnalyticsLogger.logEvent(MainActivity.this, "live_youtube_stream", eventParams);

				binding.youtubeLayout.streamPlayerView.setVisibility(View.VISIBLE);
				liveQuality.setBackgroundColor(ContextCompat.getColor(MainActivity.this, R.color.selected_settings_item));
				if (settingsPopup != null)
				{
					settingsPopup.dismiss();
				}
				binding.qualityIcon.setImageDrawable(ContextCompat.getDrawable(MainActivity.this, R.drawable.video_livew));
			}
		});

		lowQualityBtn = popupView.findViewById(R.id.low);
		mediumQualityBtn = popupView.findViewById(R.id.medium);
		audioQualityBtn = popupView.findViewById(R.id.audio);
		lowQualityBtn.setVisibility(View.GONE);
		mediumQualityBtn.setVisibility(View.GONE);
		audioQualityBtn.setVisibility(View.GONE);
		final TextView textOnlyBtn = popupView.findViewById(R.id.tx);


		textOnlyBtn.setOnClickListener(new View.OnClickListener()
		{
			@Override
			public void onClick(View b)
			{
				HashMap<String, String> eventParams = new HashMap<>();
				AnalyticsLogger.logEvent(MainActivity.this, "text_only_youtube", eventParams);
				binding.youtubeLayout.streamPlayerView.setVisibility(View.GONE);
				textOnlyBtn.setBackgroundColor(ContextCompat.getColor(MainActivity.this, R.color.selected_settings_item));
				if (settingsPopup != null)
				{
					settingsPopup.dismiss();
				}
				binding.qualityIcon.setImageDrawable(ContextCompat.getDrawable(MainActivity.this, R.drawable.video_q_tx_w));

			}
		});

		popupView.setOnTouchListener(new View.OnTouchListener()
		{
			@Override
			public boolean onTouch(View v, MotionEvent motionEvent)
			{
				if (settingsPopup != null)
				{
					settingsPopup.dismiss();
				}
				return true;
			}
		});
	}


	private SwipeTouchListener swipeTouchListener;

	/**
	 * Clears the header, answer, winner and stats panels and reads sessionUrl from the intent; any
	 * failure, such as a missing extras bundle, is logged.
	 */
	@Override
	void hideExtraViews()
	{
		try
		{
			binding.headerLayout.setVisibility(View.GONE);
			User user = (User) getIntent().getSerializableExtra("live.user");
			binding.questionLayout.answerPanel.setVisibility(View.GONE);
			binding.winnerLayout.setVisibility(View.GONE);
			binding.eliminatedLayout.answerStatsPanel.setVisibility(View.GONE);
			sessionUrl = getIntent().getExtras().getString("lives.session.url");
		}
		catch (Exception e)
		{
			Log.d("server", "initUiContent error : " + e.getMessage());
			Log.e("server", "initUiContent error : " + e.getMessage());
		}
	}

	/**
	 * Sends chat on a click of the send icon. Creates the swipe listener that listenChatLimit
	 * attaches to the main views: left opens the chat list and input, right collapses them and
	 * hides the keyboard. The chat list gets its own listener with the same behaviour.
	 */
	@Override
	@SuppressLint("ClickableViewAccessibility")
	void bindClickListeners()
	{
		binding.ivSend.setOnClickListener(this);

		swipeTouchListener = new SwipeTouchListener(this)
		{
			@Override
			public void onSwipeLeft()
			{
				Log.d("server", "onSwipeLeft called");
				binding.ivSend.setVisibility(View.VISIBLE);
				binding.chatRecycler.setVisibility(View.VISIBLE);
				binding.chatWrapperMain.setVisibility(View.GONE);
				binding.etChat.setVisibility(View.VISIBLE);
				binding.chatLayout.setVisibility(View.VISIBLE);
			}

			@Override
			public void onSwipeRight()
			{
				Log.d("server", "onSwipeRight called");
				binding.chatRecycler.setVisibility(View.INVISIBLE);
				binding.chatWrapperMain.setVisibility(View.VISIBLE);
				hideKeyboard(MainActivity.this);
				binding.chatLayout.setVisibility(View.INVISIBLE);
				binding.etChat.setVisibility(View.GONE);
			}
		};


		binding.chatRecycler.setOnTouchListener(new SwipeTouchListener(this)
		{
			@Override
			public void onSwipeLeft()
			{
				Log.d("server", "onSwipeLeft called binding.rc");
				binding.etChat.setVisibility(View.VISIBLE);
				binding.chatWrapperMain.setVisibility(View.GONE);
				binding.chatRecycler.setVisibility(View.VISIBLE);
				binding.chatLayout.setVisibility(View.VISIBLE);
			}

			@Override
			public void onSwipeRight()
			{
				Log.d("server", "onSwipeRight called binding.rc");
				binding.etChat.setVisibility(View.GONE);
				binding.chatWrapperMain.setVisibility(View.VISIBLE);
				hideKeyboard(MainActivity.this);
				binding.chatRecycler.setVisibility(View.INVISIBLE);
				binding.chatLayout.setVisibility(View.INVISIBLE);
			}
		});

	}

	/**
	 * Language toggles on both panels store the choice, restyle that panel's buttons and rebind
	 * whichever question texts are loaded, then log the language_flipper event. A check on
	 * use_eraser in the question group hides one wrong option with the same rule as useEraser,
	 * without a server call, and returns before any event is logged.
	 */
	private void setupLanguageListeners()
	{

		binding.questionLayout.languageGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
		{

			@Override
			public void onCheckedChanged(RadioGroup radioGroup, int checkedId)
			{
				String selectedLang;
				switch (checkedId)
				{
					case R.id.urdu:

						prefs.putString("lang", "ur");
						selectedLang = "ur";
						binding.questionLayout.urduButton.setTextColor(Color.BLACK);
						binding.questionLayout.urduButton.setBackground(getResources().getDrawable(R.drawable.lang_bg_round_white));
						binding.questionLayout.englishButton.setTextColor(Color.WHITE);
						binding.questionLayout.englishButton.setBackground(getResources().getDrawable(R.drawable.lang_bg_round_black));
						if (currentSessionQuestion != null)
						{
							bindUrduQuestion();
						}

						if (currentQuestion != null)
						{
							bindUrduAnswerViews();
						}

						break;
					case R.id.english:

						prefs.putString("lang", "en");
						selectedLang = "en";
						binding.questionLayout.englishButton.setTextColor(Color.BLACK);
						binding.questionLayout.englishButton.setBackground(getResources().getDrawable(R.drawable.lang_bg_round_white));
						binding.questionLayout.urduButton.setTextColor(Color.WHITE);
						binding.questionLayout.urduButton.setBackground(getResources().getDrawable(R.drawable.lang_bg_round_black));
						if (currentSessionQuestion != null)
						{
							bindEnglishQuestion();
						}

						if (currentQuestion != null)
						{
							bindEnglishAnswerViews();
						}

						break;
					case R.id.use_eraser:
						answersRef.child(currentQuestion.getId()).addListenerForSingleValueEvent(new ValueEventListener()
						{
							@Override
							public void onDataChange(com.google.firebase.database.DataSnapshot dataSnapshot)
							{
								correctAnswer = dataSnapshot.child("answer").getValue().toString();
								if (correctAnswer.equals("option_a"))
								{
									binding.questionLayout.radioOptionB.setVisibility(View.GONE);

								}
								else if (correctAnswer.equals("option_b"))
								{
									binding.questionLayout.radioOptionC.setVisibility(View.GONE);

								}
								else if (correctAnswer.equals("option_c"))
								{
									binding.questionLayout.radioOptionA.setVisibility(View.GONE);

								}
							}

							@Override
							public void onCancelled(com.google.firebase.database.DatabaseError databaseError)
							{

							}
						});

						return;

					default:
						return;

				}
				languageParams.put("language", selectedLang);
				AnalyticsLogger.logEvent(MainActivity.this, "language_flipper", languageParams);
			}

		});

		binding.eliminatedLayout.languageGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener()
		{
			@Override
			public void onCheckedChanged(RadioGroup radioGroup, int checkedId)
			{
				String selectedLang;
				switch (checkedId)
				{
					case R.id.urdu:

						prefs.putString("lang", "ur");
						selectedLang = "ur";
						binding.eliminatedLayout.urduButtonEliminated.setTextColor(Color.BLACK);
						binding.eliminatedLayout.urduButtonEliminated.setBackground(getResources().getDrawable(R.drawable.lang_bg_round_white));
						binding.eliminatedLayout.englishButton.setTextColor(Color.WHITE);
						binding.eliminatedLayout.englishButton.setBackground(getResources().getDrawable(R.drawable.lang_bg_round_black));
						if (currentSessionQuestion != null)
						{
							bindUrduQuestion();
						}

						if (currentQuestion != null)
						{
							bindUrduAnswerViews();
						}

						break;
					case R.id.english:

						prefs.putString("lang", "en");
						selectedLang = "en";
						binding.eliminatedLayout.englishButton.setTextColor(Color.BLACK);
						binding.eliminatedLayout.englishButton.setBackground(getResources().getDrawable(R.drawable.lang_bg_round_white));
						binding.eliminatedLayout.urduButtonEliminated.setTextColor(Color.WHITE);
						binding.eliminatedLayout.urduButtonEliminated.setBackground(getResources().getDrawable(R.drawable.lang_bg_round_black));
						if (currentSessionQuestion != null)
						{
							bindEnglishQuestion();
						}

						if (currentQuestion != null)
						{
							bindEnglishAnswerViews();
						}

						break;


					default:
						return;

				}
				languageParams.put("language", selectedLang);
				AnalyticsLogger.logEvent(MainActivity.this, "language_flipper", languageParams);

			}
		});

	}

	/**
	 * Spends a life only with a valid phone number and lifeUsed still false. Example: 3 lives →
	 * lifeCount 2 is sent; the count shown changes only after the server replies.
	 */
	private void reduceLife(int life)
	{


		if (NetworkUtils.isValidString(phoneNumber))
		{

			if (!lifeUsed)
			{
				lifeCount = life - 1;
				updateLifeOnServer(lifeCount, phoneNumber);
			}
		}


	}

	/**
	 * English layout for the stats panel: left-to-right rows, bars filling normally, 24/18 sp text
	 * and 40 dp rows. bindUrduAnswerViews reverses each of these settings.
	 */
	private void bindEnglishAnswerViews()
	{
		binding.eliminatedLayout.questionText.setText(currentQuestion.getQuestion());
		binding.eliminatedLayout.questionText.setTypeface(englishTypeface, Typeface.NORMAL);
		binding.eliminatedLayout.questionText.setGravity(Gravity.LEFT);
		binding.eliminatedLayout.questionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
		binding.eliminatedLayout.optionAText.setText(currentQuestion.getOption_a());
		binding.eliminatedLayout.optionAText.setTypeface(englishTypeface);
		binding.eliminatedLayout.optionAText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		binding.eliminatedLayout.optionAText.setPadding(toPx(5), 0, 0, 0);
		binding.eliminatedLayout.optionBText.setText(currentQuestion.getOption_b());
		binding.eliminatedLayout.optionBText.setTypeface(englishTypeface);
		binding.eliminatedLayout.optionBText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		binding.eliminatedLayout.optionBText.setPadding(toPx(5), 0, 0, 0);
		binding.eliminatedLayout.optionCText.setText(currentQuestion.getOption_c());
		binding.eliminatedLayout.optionCText.setTypeface(englishTypeface);
		binding.eliminatedLayout.optionCText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		binding.eliminatedLayout.optionCText.setPadding(toPx(5), 0, 0, 0);
		LinearLayout.LayoutParams optionParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, toPx(40));
		optionParams.setMargins(0, toPx(15), 0, 0);
		binding.eliminatedLayout.optionAFrame.setLayoutParams(optionParams);
		binding.eliminatedLayout.optionBFrame.setLayoutParams(optionParams);
		binding.eliminatedLayout.optionCFrame.setLayoutParams(optionParams);
		if (binding.eliminatedLayout.progressA.isReverse())
		{
			binding.eliminatedLayout.progressA.setReverse(false);
		}
		if (binding.eliminatedLayout.progressB.isReverse())
		{
			binding.eliminatedLayout.progressB.setReverse(false);
		}
		if (binding.eliminatedLayout.progressC.isReverse())
		{
			binding.eliminatedLayout.progressC.setReverse(false);
		}
		if (binding.eliminatedLayout.optionARow.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL)
		{
			binding.eliminatedLayout.optionARow.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
		}
		if (binding.eliminatedLayout.optionBRow.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL)
		{
			binding.eliminatedLayout.optionBRow.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
		}
		if (binding.eliminatedLayout.optionCRow.getLayoutDirection() == View.LAYOUT_DIRECTION_RTL)
		{
			binding.eliminatedLayout.optionCRow.setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
		}
	}

	/**
	 * Shows the question number as id plus one, so id "0" reads "Question No 1".
	 */
	private void bindEnglishQuestion()
	{
		int questionNumber = Integer.parseInt(currentSessionQuestion.getId()) + 1;
		binding.questionLayout.questionNumberText.setText("Question No " + questionNumber);
		binding.questionLayout.questionNumberText.setGravity(Gravity.LEFT);
		binding.questionLayout.questionText.setText(currentSessionQuestion.getQuestion());
		binding.questionLayout.questionText.setTypeface(englishTypeface, Typeface.NORMAL);
		binding.questionLayout.questionText.setGravity(Gravity.LEFT);
		binding.questionLayout.questionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
		binding.questionLayout.radioOptionA.setText(currentSessionQuestion.getOption_a());
		binding.questionLayout.radioOptionA.setTypeface(englishTypeface);
		binding.questionLayout.radioOptionA.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		binding.questionLayout.radioOptionB.setText(currentSessionQuestion.getOption_b());
		binding.questionLayout.radioOptionB.setTypeface(englishTypeface);
		binding.questionLayout.radioOptionB.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
		binding.questionLayout.radioOptionC.setText(currentSessionQuestion.getOption_c());
		binding.questionLayout.radioOptionC.setTypeface(englishTypeface);
		binding.questionLayout.radioOptionC.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
	}

	/**
	 * Urdu layout for the stats panel: right-to-left rows, bars filling from the other side,
	 * larger 28/24 sp text in the Urdu face and taller 55 dp rows.
	 */
	private void bindUrduAnswerViews()
	{
		binding.eliminatedLayout.questionText.setText(currentQuestion.getQuestion_ur());
		binding.eliminatedLayout.questionText.setTypeface(urduTypeface, Typeface.NORMAL);
		binding.eliminatedLayout.questionText.setGravity(Gravity.RIGHT);
		binding.eliminatedLayout.questionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
		binding.eliminatedLayout.optionAText.setText(currentQuestion.getOption_a_ur());
		binding.eliminatedLayout.optionAText.setTypeface(urduTypeface);
		binding.eliminatedLayout.optionAText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
		binding.eliminatedLayout.optionAText.setPadding(0, 0, toPx(5), 0);
		binding.eliminatedLayout.optionBText.setText(currentQuestion.getOption_b_ur());
		binding.eliminatedLayout.optionBText.setTypeface(urduTypeface);
		binding.eliminatedLayout.optionBText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
		binding.eliminatedLayout.optionBText.setPadding(0, 0, toPx(5), 0);
		binding.eliminatedLayout.optionCText.setText(currentQuestion.getOption_c_ur());
		binding.eliminatedLayout.optionCText.setTypeface(urduTypeface);
		binding.eliminatedLayout.optionCText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
		binding.eliminatedLayout.optionCText.setPadding(0, 0, toPx(5), 0);
		LinearLayout.LayoutParams optionParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, toPx(55));
		optionParams.setMargins(0, toPx(15), 0, 0);
		binding.eliminatedLayout.optionAFrame.setLayoutParams(optionParams);
		binding.eliminatedLayout.optionBFrame.setLayoutParams(optionParams);
		binding.eliminatedLayout.optionCFrame.setLayoutParams(optionParams);
		if (!binding.eliminatedLayout.progressA.isReverse())
		{
			binding.eliminatedLayout.progressA.setReverse(true);
		}
		if (!binding.eliminatedLayout.progressB.isReverse())
		{
			binding.eliminatedLayout.progressB.setReverse(true);
		}
		if (!binding.eliminatedLayout.progressC.isReverse())
		{
			binding.eliminatedLayout.progressC.setReverse(true);
		}
		if (binding.eliminatedLayout.optionARow.getLayoutDirection() != View.LAYOUT_DIRECTION_RTL)
		{
			binding.eliminatedLayout.optionARow.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
		}
		if (binding.eliminatedLayout.optionBRow.getLayoutDirection() != View.LAYOUT_DIRECTION_RTL)
		{
			binding.eliminatedLayout.optionBRow.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
		}
		if (binding.eliminatedLayout.optionCRow.getLayoutDirection() != View.LAYOUT_DIRECTION_RTL)
		{
			binding.eliminatedLayout.optionCRow.setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
		}
	}

	/**
	 * Same as bindEnglishQuestion, but with Urdu texts, the Urdu face, right alignment and larger
	 * text.
	 */
	private void bindUrduQuestion()
	{
		int questionNumber = Integer.parseInt(currentSessionQuestion.getId()) + 1;
		binding.questionLayout.questionNumberText.setText("Question No " + questionNumber);
		binding.questionLayout.questionNumberText.setGravity(Gravity.RIGHT);
		binding.questionLayout.questionText.setText(currentSessionQuestion.getQuestion_ur());
		binding.questionLayout.questionText.setTypeface(urduTypeface, Typeface.NORMAL);
		binding.questionLayout.questionText.setGravity(Gravity.RIGHT);
		binding.questionLayout.questionText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 28);
		binding.questionLayout.radioOptionA.setText(currentSessionQuestion.getOption_a_ur());
		binding.questionLayout.radioOptionA.setTypeface(urduTypeface);
		binding.questionLayout.radioOptionA.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
		binding.questionLayout.radioOptionB.setText(currentSessionQuestion.getOption_b_ur());
		binding.questionLayout.radioOptionB.setTypeface(urduTypeface);
		binding.questionLayout.radioOptionB.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
		binding.questionLayout.radioOptionC.setText(currentSessionQuestion.getOption_c_ur());
		binding.questionLayout.radioOptionC.setTypeface(urduTypeface);
		binding.questionLayout.radioOptionC.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
	}

	/**
	 * Shows both language toggles while the top-level showLangaugeButton node is true.
	 */
	private void listenLanguageButton()
	{

		getFirebaseDatabase().getReference("showLangaugeButton").addValueEventListener(new ValueEventListener()
		{
			@Override
			public void onDataChange(com.google.firebase.database.DataSnapshot dataSnapshot)
			{
				if (dataSnapshot.getValue().equals(true))
				{
					binding.questionLayout.languageGroup.setVisibility(View.VISIBLE);
					binding.eliminatedLayout.languageGroup.setVisibility(View.VISIBLE);
				}
				else
				{
					binding.questionLayout.languageGroup.setVisibility(View.GONE);
					binding.eliminatedLayout.languageGroup.setVisibility(View.GONE);
				}
			}

			@Override
			public void onCancelled(com.google.firebase.database.DatabaseError databaseError)
			{
				DebugLog.logWithOrigin("errox", "database error:::" + databaseError.toString(), "MainActivity", "show started");

			}
		});
	}

	/**
	 * Exit confirmation shown when back is pressed during a game. Yes logs the current question
	 * id, marks the player eliminated and calls the default back action directly, bypassing any
	 * override. No marks them not eliminated. Button colours are set after show() because
	 * getButton returns null until the dialog is showing.
	 */
	private void showExitDialog()
	{
		alertBuilder.setMessage("You will be eliminated from game. Are you sure you want to exit?");
		alertBuilder.setCancelable(false);

		alertBuilder.setPositiveButton("Yes", new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				Map<String, String> eventParams = new HashMap<>();
				eventParams.put("phoneNumber", phoneNumber);
				eventParams.put("questionNumber", currentSessionQuestion.getId());
				AnalyticsLogger.logEvent(MainActivity.this, "game_exit_after_start", eventParams);

				if (dialog != null)
				{
					dialog.dismiss();
				}
				AppSession.getInstance().setInGame(false);
				sessionHelper.setEliminated(MainActivity.this, "eliminated");
				MainActivity.super.onBackPressed();
			}
		});

		alertBuilder.setNegativeButton("No", new DialogInterface.OnClickListener()
		{
			@Override
			public void onClick(DialogInterface dialog, int which)
			{
				sessionHelper.setEliminated(MainActivity.this, "not eliminated");
				if (dialog != null)
				{
					dialog.dismiss();
				}
			}
		});

		// A freshly created dialog is never showing, so this test always passes and alertDialog is
		// replaced with a new dialog on every call.
		if (!alertBuilder.create().isShowing())
		{
			alertDialog = alertBuilder.create();
		}

		if (!isFinishing())
		{
			if (alertDialog != null)
			{
				if (!alertDialog.isShowing())
				{
					alertDialog.show();
				}
			}
		}

		if (alertDialog != null)
		{
			Button positive = alertDialog.getButton(DialogInterface.BUTTON_POSITIVE);
			Button negative = alertDialog.getButton(DialogInterface.BUTTON_NEGATIVE);
			if (positive != null)
			{
				positive.setTextColor(ContextCompat.getColor(this, R.color.colorButton));

			}
			if (negative != null)
			{
				negative.setTextColor(ContextCompat.getColor(this, R.color.colorBtnLive));
			}
		}

	}


}
