/*
 * Drives the app end to end under Robolectric through the AppRun harness and its stub game server.
 * Each test signs in with home, then moves between screens with open and follow: these take the
 * next intent the current activity started and start it through the harness. It waits on socket
 * replies with await, which advances the main looper until a condition holds or
 * AppRun.PATIENCE_MILLIS runs out. The tests cover cash-out checks, a refusal, a timeout and
 * number verification, a question stored in the Firebase database, both notification lists, and a
 * chat push to a local FCM stub. The helpers are static so InfoScreensTest can reuse home and
 * open.
 */
package com.es.triv.cash;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.es.triv.AppRun;
import com.es.triv.R;
import com.es.triv.dbops.DatabaseManager;
import com.es.triv.dbops.NotificationDBObject;
import com.es.triv.dbops.NotificationDao;
import com.es.triv.model.Notification;
import com.es.triv.model.SubmitQuestionModel;
import com.es.triv.stub.FcmServer;
import com.es.triv.stub.GameServer;
import com.es.triv.ui.activities.AboutActivity;
import com.es.triv.ui.activities.ChatMenuActivity;
import com.es.triv.ui.activities.NotificationActivity;
import com.es.triv.ui.activities.NotificationsActivityNew;
import com.es.triv.ui.activities.SingleChatActivity;
import com.es.triv.ui.activities.SubmitQuestionActivity;
import com.es.triv.ui.activities.CashActivity;
import com.es.triv.ui.activities.CashOutDetailActivity;
import com.es.triv.ui.activities.PhoneNumberVerification;
import com.es.triv.ui.activities.ProfileActivity;
import com.es.triv.util.PreferenceStore;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.database.DataSnapshot;
import com.google.firebase.database.DatabaseError;
import com.google.firebase.database.FirebaseDatabase;
import com.google.firebase.database.ValueEventListener;
import com.google.gson.JsonObject;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.concurrent.Executors;
import java.util.HashMap;
import java.util.Map;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CashJobsTest {

    /**
     * The signed-in user's number, which keys the server's user record, its cash-out requests and,
     * with a leading plus, the submitted-question node.
     */
    static final String NUMBER = "923001234567";

    /**
     * JUnit creates one instance per test method, so every test gets its own harness; only static
     * state such as the notification database or FirebaseDatabase can carry over.
     */
    private final AppRun app = new AppRun();

    @After
    public void stop() {
        // Runs after every test, including a failing one, so the harness is always stopped.
        app.stop();
    }

    /** Signs in a user with the given balance and runs the app from its launcher to the home screen. */
    static ProfileActivity home(AppRun app, double balance) {
        // Both calls clear static state that an earlier test in the same run may have left behind.
        AppRun.dropCachedSockets();
        FirebaseDatabase.getInstance().reset();
        // The schedule is written before launch so it is already in the database when the app
        // starts reading.
        Map<String, Object> schedule = new HashMap<>();
        schedule.put("sessionStarted", false);
        schedule.put("startTime", "09:00 PM");
        schedule.put("prize", 1000);
        FirebaseDatabase.getInstance().getReference("live_session_schedule").setValue(schedule);
        // signIn returns the server's record for the user, and the balance set on it is what the
        // home screen must later show.
        app.signIn(NUMBER, "ali").balance = balance;
        app.launch();
        ProfileActivity home = app.runUntil(ProfileActivity.class);
        // The balance comes from the server; the user sees it before tapping on.
        await(() -> ((TextView) home.findViewById(R.id.tv_balance)).getText().toString().equals("Rs." + Math.round(balance)));
        return home;
    }

    /** Taps a view and shows the screen the tap started. */
    static <T extends Activity> T open(AppRun app, Activity from, int viewId, Class<T> screen) {
        from.findViewById(viewId).performClick();
        return follow(app, from, screen);
    }

    /** Shows the screen the given one started. */
    static <T extends Activity> T follow(AppRun app, Activity from, Class<T> screen) {
        // getNextStartedActivity takes the oldest recorded start, so each call consumes one
        // intent; a tap that started nothing gives null and fails on getComponent.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(screen.getName(), next.getComponent().getClassName());
        // Robolectric only records the intent, so the harness must start it to get a live activity
        // of the expected class.
        return screen.cast(app.start(next));
    }

    /** Pumps the main looper while the socket threads answer, until the condition holds. */
    static void await(java.util.function.BooleanSupplier done) {
        // The deadline is fixed once; each round idles the looper for 100 ms of simulated time,
        // running posted work and timers, then sleeps 20 ms of real time so the socket threads can
        // deliver.
        long end = System.currentTimeMillis() + AppRun.PATIENCE_MILLIS;
        while (!done.getAsBoolean()) {
            // Fails with "timed out" rather than looping forever when the condition never holds.
            assertTrue("timed out", System.currentTimeMillis() < end);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                // An interrupt ends the wait as a test error instead of being swallowed.
                throw new IllegalStateException(e);
            }
        }
    }

    private static String dialogText() {
        Dialog d = ShadowDialog.getLatestDialog();
        // Null when there is no dialog, when the latest one is dismissed, or when it has no
        // simpleText view, so await can poll until a message dialog is up.
        TextView text = d == null || !d.isShowing() ? null : d.findViewById(R.id.simpleText);
        return text == null ? null : text.getText().toString();
    }

    /**
     * Replaces all three fields each time before submitting, so one form can be resubmitted with
     * new values.
     */
    private static void fill(Activity form, String cnic, String name, String amount) {
        ((EditText) form.findViewById(R.id.cnic_number)).setText(cnic);
        ((EditText) form.findViewById(R.id.name)).setText(name);
        ((EditText) form.findViewById(R.id.amount)).setText(amount);
        form.findViewById(R.id.submit_cashout).performClick();
    }

    private static CharSequence error(Activity form, int id) {
        return ((EditText) form.findViewById(id)).getError();
    }

    /**
     * Balance to the cash-out form: the form's refusals, the server's refusal in a dialog, then a
     * request the server records and the success popup that leads home.
     */
    @Test
    public void cashOutFromBalance() {
        ProfileActivity home = home(app, 5000);
        CashActivity cash = open(app, home, R.id.tv_balance, CashActivity.class);
        assertEquals("Rs. 5000", ((TextView) cash.findViewById(R.id.myBalance)).getText().toString());
        CashOutDetailActivity form = open(app, cash, R.id.cashoutScreen, CashOutDetailActivity.class);

        // Breaks one rule per field: a 12-digit CNIC, a blank name and an amount below 1000. All
        // three errors are set from a single submit.
        fill(form, "352021234567", " ", "900");
        assertEquals("Please enter 13 digits only.", error(form, R.id.cnic_number));
        assertEquals("Please Fill", error(form, R.id.name));
        assertEquals("Amount cannot be less than 1000", error(form, R.id.amount));
        // 6000 passes the minimum but is more than the 5000 the app holds, so the form refuses it
        // itself. The request list is still empty after the next refusal, so nothing was recorded.
        fill(form, "3520212345671", "Ali Khan", "6000");
        assertEquals("You dont have enough balance", error(form, R.id.amount));
        // The label is still Send Cash after the refusals, so the form is ready to submit again.
        assertEquals("Send Cash", ((TextView) form.findViewById(R.id.submit_cashout)).getText().toString());

        // Only the server's balance drops to 1200, so 1500 passes the app's check against 5000 but
        // is refused by the server.
        app.server.user(NUMBER).balance = 1200;
        fill(form, "3520212345671", "Ali Khan", "1500");
        await(() -> dialogText() != null);
        assertEquals("Your balance is not enough", dialogText());
        // On the server's refusal the amount is cleared, the button comes back and no request is
        // recorded.
        assertEquals("", ((EditText) form.findViewById(R.id.amount)).getText().toString());
        assertTrue(form.findViewById(R.id.submit_cashout).isEnabled());
        assertTrue(app.server.cashOutRequests().isEmpty());
        // The refusal dialog is closed before the next submit, so the success check isn't confused
        // by it.
        ShadowDialog.getLatestDialog().findViewById(R.id.okBtn).performClick();

        // 1000 is the minimum and fits within 1200, so the server records it and deducts it: 1200
        // − 1000 leaves 200.
        fill(form, "3520212345671", "Ali Khan", "1000");
        // btnOk belongs to the success popup, which only shows after the server answers.
        await(() -> form.findViewById(R.id.btnOk).isShown());
        // The recorded request keeps the amount as the typed string and the user's number as
        // msisdn.
        GameServer.CashOutRequest sent = app.server.cashOutRequests().get(0);
        assertEquals(NUMBER, sent.msisdn);
        assertEquals("1000", sent.requestedAmount);
        assertEquals("3520212345671", sent.cnic);
        assertEquals("Ali Khan", sent.fullName);
        assertEquals(200, app.server.user(NUMBER).balance, 0.001);
        open(app, form, R.id.btnOk, ProfileActivity.class);
    }

    /** No answer from the server: the request's timeout gives the submit button back. */
    @Test
    public void cashOutTimeoutGivesButtonBack() {
        ProfileActivity home = home(app, 5000);
        CashActivity cash = open(app, home, R.id.tv_balance, CashActivity.class);
        CashOutDetailActivity form = open(app, cash, R.id.cashoutScreen, CashOutDetailActivity.class);
        // With the server stopped no answer comes, and the button is disabled as soon as the
        // request goes out.
        app.server.stop();
        fill(form, "3520212345671", "Ali Khan", "1000");
        assertFalse(form.findViewById(R.id.submit_cashout).isEnabled());
        // Calls the form's listener directly, so the test doesn't wait out the request's real time
        // limit; the button is restored on the main thread, hence the await.
        form.cashOutListener.onTimeout("No Ack");
        await(() -> form.findViewById(R.id.submit_cashout).isEnabled());
        assertEquals("Send Cash", ((TextView) form.findViewById(R.id.submit_cashout)).getText().toString());
    }

    /**
     * An unverified number: the server takes the request, the app asks for verification and opens
     * the sign-in screen in its cash-out mode, which verifies the number with the server's code.
     */
    @Test
    public void cashOutVerifiesNumber() {
        ProfileActivity home = home(app, 5000);
        // The number is marked unverified on both sides: in the server's record and in the app's
        // stored user.status.
        app.server.user(NUMBER).verifiedUser = "false";
        new PreferenceStore(home).putString("user.status", "false");
        CashActivity cash = open(app, home, R.id.tv_balance, CashActivity.class);
        CashOutDetailActivity form = open(app, cash, R.id.cashoutScreen, CashOutDetailActivity.class);
        fill(form, "3520212345671", "Ali Khan", "2000");
        await(() -> dialogText() != null);
        assertEquals(" Your Number Is not Verify First Verify Your Number ", dialogText());
        // The server still records the request, so the verification prompt follows a stored
        // request rather than blocking it.
        assertEquals(1, app.server.cashOutRequests().size());

        ShadowDialog.getLatestDialog().findViewById(R.id.okBtn).performClick();
        PhoneNumberVerification verify = follow(app, form, PhoneNumberVerification.class);
        // The screen prefills the number without its leading 92; spaces from formatting are
        // stripped before comparing.
        assertEquals("3001234567", ((TextView) verify.findViewById(R.id.phoneEditText)).getText().toString().replace(" ", ""));
        verify.findViewById(R.id.verifyPhone).performClick();
        // Waits until the server has issued a pin and the pin entry is visible, both after the
        // verify tap.
        await(() -> app.server.pinFor(NUMBER) != null && verify.findViewById(R.id.verifyPin).isShown());
        String pin = app.server.pinFor(NUMBER);
        int[] digits = {R.id.pinOne, R.id.pinTwo, R.id.pinThree, R.id.pinFour, R.id.pinFive, R.id.pinSix};
        // One digit per box. The screen acts once the boxes are filled, with no submit tap, as the
        // next wait shows.
        for (int i = 0; i < pin.length(); i++) {
            ((EditText) verify.findViewById(digits[i])).setText(pin.substring(i, i + 1));
        }
        await(() -> " Your number has been verified and cash out request has been sent for approval ".equals(dialogText()));
        // verifiedUser is a string on the server record, flipped from "false" to "true".
        assertEquals("true", app.server.user(NUMBER).verifiedUser);
        ShadowDialog.getLatestDialog().findViewById(R.id.okBtn).performClick();
        // The confirmation's OK leads home.
        follow(app, verify, ProfileActivity.class);
    }

    /** The menu's question form: an empty form is refused, a filled one is stored under the user's number. */
    @Test
    public void submitQuestion() {
        ProfileActivity home = home(app, 0);
        AboutActivity about = open(app, home, R.id.ic_menu, AboutActivity.class);
        SubmitQuestionActivity form = open(app, about, R.id.tv_submit_question, SubmitQuestionActivity.class);
        form.findViewById(R.id.submit_question).performClick();
        // An empty submit gives both the question's field error and the category toast, so the
        // category is checked even when the question is missing.
        assertEquals("Please Fill", ((EditText) form.findViewById(R.id.et_question)).getError());
        assertEquals("Please Select Category", ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.et_question)).setText("Capital of Pakistan?");
        ((EditText) form.findViewById(R.id.et_correct_answer)).setText("Islamabad");
        ((EditText) form.findViewById(R.id.et_option_b)).setText("Lahore");
        ((EditText) form.findViewById(R.id.et_option_c)).setText("Karachi");
        ((Spinner) form.findViewById(R.id.category_spinner)).setSelection(3);
        // Spinner selection callbacks are posted, so the looper is idled before the click.
        // Otherwise the category would still count as unset; position 3 is stored as Countries.
        shadowOf(Looper.getMainLooper()).idle();
        form.findViewById(R.id.submit_question).performClick();
        assertEquals("Your question is submited", ShadowToast.getTextOfLatestToast());
        // A stored question clears the form.
        assertEquals("", ((EditText) form.findViewById(R.id.et_question)).getText().toString());

        // The cleared form asks for a category again rather than reusing the last one.
        shadowOf(Looper.getMainLooper()).idle();
        ((EditText) form.findViewById(R.id.et_question)).setText("Capital of Turkey?");
        ((EditText) form.findViewById(R.id.et_correct_answer)).setText("Ankara");
        ((EditText) form.findViewById(R.id.et_option_b)).setText("Istanbul");
        ((EditText) form.findViewById(R.id.et_option_c)).setText("Izmir");
        form.findViewById(R.id.submit_question).performClick();
        // The second question is refused for lack of a category, so only the first one reaches the
        // database.
        assertEquals("Please Select Category", ShadowToast.getTextOfLatestToast());

        // A one-element array lets the anonymous listener hand back the snapshot, because a local
        // variable captured by it must be effectively final.
        DataSnapshot[] stored = new DataSnapshot[1];
        // The node is the user's number with a plus in front.
        FirebaseDatabase.getInstance().getReference("users_submited_questions").child("+" + NUMBER)
                .addListenerForSingleValueEvent(new ValueEventListener() {
                    @Override
                    public void onDataChange(DataSnapshot snapshot) {
                        stored[0] = snapshot;
                    }

                    // A cancelled read is ignored, so await times out in its place.
                    @Override
                    public void onCancelled(DatabaseError error) {
                    }
                });
        await(() -> stored[0] != null);
        // The node maps straight to one SubmitQuestionModel, which holds the first question's
        // fields.
        SubmitQuestionModel q = stored[0].getValue(SubmitQuestionModel.class);
        assertEquals("Capital of Pakistan?", q.getQuestion());
        assertEquals("Islamabad", q.getCorrectAnswer());
        assertEquals("Countries", q.getCategory());
    }

    private static void store(String by, String bonus, String cause) throws Exception {
        // Goes through the app's own DatabaseManager singleton, the same store the notification
        // screens read.
        NotificationDao dao = DatabaseManager.getInstance(RuntimeEnvironment.getApplication()).getDatabase().notificationDao();
        NotificationDBObject n = new NotificationDBObject();
        n.setNotificationBy(by);
        n.setStatusOfReadUnread("unread");
        n.setBonusAmount(bonus);
        n.setCauseOfFCM(cause);
        n.setNotificationDateTime("15-Dec-26 09:00 PM");
        // Inserts on another thread and blocks on the Future, so the row exists before the test
        // goes on.
        Executors.newSingleThreadExecutor().submit(() -> dao.insert(n)).get();
    }

    /** Empties the store, which the app's database singleton keeps between the tests of one run. */
    private static void clear() throws Exception {
        NotificationDao dao = DatabaseManager.getInstance(RuntimeEnvironment.getApplication()).getDatabase().notificationDao();
        // Blocks until the delete has finished, so later counts start from an empty store.
        Executors.newSingleThreadExecutor().submit(dao::deleteAll).get();
    }

    private static int unread() throws Exception {
        NotificationDao dao = DatabaseManager.getInstance(RuntimeEnvironment.getApplication()).getDatabase().notificationDao();
        // The unread count the leaving screen is expected to bring to zero.
        return Executors.newSingleThreadExecutor().submit(dao::countUnread).get();
    }

    private static String row(Activity list, int i) {
        // Children are the laid-out rows in display order, so i indexes what is on screen, not the
        // adapter.
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        return row(rows.getChildAt(i));
    }

    private static String row(android.view.View row) {
        // Joins name and details into one string; an empty details view leaves just the name, as
        // with Support.
        return ((TextView) row.findViewById(R.id.name)).getText() + "" + ((TextView) row.findViewById(R.id.details)).getText();
    }

    /** Binds the list's rows at the given positions, in turn, to one holder, as scrolling reuses it. */
    @SuppressWarnings("unchecked")
    private static android.view.View rebound(RecyclerView rows, int... positions) {
        // Creating one holder of view type 0 and binding it to several positions in turn mimics
        // recycling. The last binding must overwrite every view that the earlier ones set.
        RecyclerView.Adapter<RecyclerView.ViewHolder> adapter = rows.getAdapter();
        RecyclerView.ViewHolder holder = adapter.createViewHolder(rows, 0);
        for (int position : positions) adapter.bindViewHolder(holder, position);
        return holder.itemView;
    }

    /** A referral notification as the older list's extra carries it: names that signed up, credit each. */
    private static Notification referral(int credit, String... names) {
        // The fields are written in the order Notification.CREATOR reads them; any mismatch would
        // misread every later field.
        android.os.Parcel parcel = android.os.Parcel.obtain();
        parcel.writeString("referral");
        parcel.writeInt(0);
        parcel.writeString(null);
        parcel.writeString("09:00 PM");
        parcel.writeStringList(java.util.Arrays.asList(names));
        parcel.writeInt(credit);
        // Rewinds the parcel so createFromParcel reads from the first field.
        parcel.setDataPosition(0);
        Notification n = Notification.CREATOR.createFromParcel(parcel);
        parcel.recycle();
        return n;
    }

    /**
     * The notifications icon: stored notifications newest first (one with no sender left out), new
     * ones on the local broadcast, all marked read on leaving, the empty view once none is left;
     * the older list from its extra, none when the extra holds no list.
     */
    @Test
    public void notifications() throws Exception {
        // Starts from an empty store, because the singleton keeps rows from earlier tests.
        clear();
        // A row with no sender is stored but left out of the list, so three stored rows show as
        // two.
        store(null, "0", "invitedThroughInviteLink");
        store("ali", "0", "invitedThroughInviteLink");
        store("sara", "50", "joinedThroughReferralCode");
        ProfileActivity home = home(app, 0);
        NotificationsActivityNew list = open(app, home, R.id.notification_count, NotificationsActivityNew.class);
        RecyclerView rows = list.findViewById(R.id.recycler_view);
        await(() -> rows.getChildCount() == 2);
        // Newest first: sara's row, stored last, is on top and shows her 50 bonus.
        assertEquals("sara used your Referral Code. You received 1 Lifeline and Rs. 50 for referring sara", row(list, 0));
        assertEquals("ali sent you a Lifeline.", row(list, 1));
        assertTrue(rows.getChildAt(0).findViewById(R.id.topHead).isShown());

        store("Admin", "0", "fromAdmin");
        store("Support", "0", "fromAdmin");
        // Two more rows are stored, then the local broadcast the screen listens for makes it
        // reload: 2 + 2 gives four items.
        LocalBroadcastManager.getInstance(list).sendBroadcast(new Intent("fcmBroadCastLocalBroadcast"));
        await(() -> rows.getAdapter().getItemCount() == 4);
        // The second row is now one of the new rows rather than ali's, so the new rows went in
        // ahead.
        assertTrue(row(list, 1).endsWith(" sent you a Lifeline.") && !row(list, 1).startsWith("ali"));
        // An admin row of another title shows its own title, not what the reused row showed.
        android.view.View reused = rebound(rows, 2, 0);
        // Position 2 is sara's bonus row; rebinding the holder to position 0, the newest row, must
        // bring back its own title and hide the bonus layout.
        assertEquals("Support", row(reused));
        assertEquals(android.view.View.GONE, reused.findViewById(R.id.bonusAmountLayout).getVisibility());

        list.findViewById(R.id.ic_back).performClick();
        assertTrue(list.isFinishing());
        // Drives the finished screen through to destroy, since marking the rows read happens on
        // leaving; the wait then polls the store until no row is unread.
        app.controller.pause().stop().destroy();
        await(() -> {
            try {
                return unread() == 0;
            } catch (Exception e) {
                throw new IllegalStateException(e);
            }
        });

        // With the store emptied, reopening the list must show the empty view in place of the
        // rows.
        clear();
        NotificationsActivityNew empty = open(app, home, R.id.notification_count, NotificationsActivityNew.class);
        await(() -> empty.findViewById(R.id.empty_view).isShown());
        assertFalse(empty.findViewById(R.id.recycler_view).isShown());

        ArrayList<Notification> sent = new ArrayList<>();
        Notification friend = new Notification();
        friend.setName("ali");
        sent.add(friend);
        sent.add(referral(50, "bo", "cy"));
        sent.add(referral(0, "di"));
        // The older list takes its rows from the noti extra rather than the store.
        NotificationActivity older = (NotificationActivity) app.start(
                new Intent(home, NotificationActivity.class).putParcelableArrayListExtra("noti", sent));
        // The friend entry has only a name and reads in this list's own lower-case wording.
        assertEquals("ali sent you a lifeline", row(older, 0));
        // A referral with no credit shows no amount, not the one the reused row showed.
        RecyclerView olderRows = older.findViewById(R.id.recycler_view);
        // Each referral credits the given amount per name: bo and cy at 50 each give 100.
        assertEquals("100rs. credit to your account",
                ((TextView) rebound(olderRows, 1).findViewById(R.id.bonus_amount)).getText().toString());
        // Binding position 1 and then position 2 with credit 0 must clear the amount text rather
        // than keep 100.
        assertEquals("", ((TextView) rebound(olderRows, 1, 2).findViewById(R.id.bonus_amount)).getText().toString());

        NotificationActivity none = (NotificationActivity) app.start(
                new Intent(home, NotificationActivity.class).putParcelableArrayListExtra("noti", null));
        assertTrue(none.findViewById(R.id.empty_view).isShown());
    }

    private static long sentPushes() {
        // Counts the logged analytics events named fcm_notification_send_success; each entry's
        // first element is the event name.
        return FirebaseAnalytics.getLoggedEvents().stream()
                .filter(e -> e.first.equals("fcm_notification_send_success")).count();
    }

    /** The chat menu's single chat: no number is refused, a typed number gets the push through FCM. */
    @Test
    public void chatPush() {
        // The stub is started before the app and stopped in finally, so it never outlives a
        // failing test.
        FcmServer fcm = new FcmServer(0);
        fcm.start();
        try {
            ProfileActivity home = home(app, 0);
            AboutActivity about = open(app, home, R.id.ic_menu, AboutActivity.class);
            ChatMenuActivity menu = open(app, about, R.id.tv_chat, ChatMenuActivity.class);
            SingleChatActivity chat = open(app, menu, R.id.singleChatButton, SingleChatActivity.class);
            ((EditText) chat.findViewById(R.id.chatMessageInput)).setText("hello");
            chat.findViewById(R.id.sendButton).performClick();
            // No number: a toast, and no push is sent.
            assertEquals("Please enter a number", ShadowToast.getTextOfLatestToast());

            ((EditText) chat.findViewById(R.id.phoneNumberField)).setText("+923007654321");
            // Counts the events first, so the last wait looks only for an event this send adds.
            long pushesBefore = sentPushes();
            chat.findViewById(R.id.sendButton).performClick();
            await(() -> fcm.messages().size() == 1);
            JsonObject push = fcm.messages().get(0);
            // The number's leading plus is dropped both in the topic and in targetNumber.
            assertEquals("/topics/923007654321", push.get("to").getAsString());
            JsonObject data = push.getAsJsonObject("data");
            assertEquals("hello", data.get("msg").getAsString());
            assertEquals("923007654321", data.get("targetNumber").getAsString());
            assertEquals("muqablaSingleChatTopic1289", data.get("msg_key").getAsString());
            // The success event is logged after the push has reached the stub.
            await(() -> sentPushes() > pushesBefore);
        } finally {
            fcm.stop();
        }
    }
}
