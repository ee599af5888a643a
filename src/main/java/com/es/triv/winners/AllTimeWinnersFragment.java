/*
 * Shows the all-time winners ranking: the first three entries fill three podium slots with name,
 * earnings and avatar, the rest go into a RecyclerView, and a separate row shows the signed-in
 * user's own rank from AppSession. On each onResume the fragment connects the primary socket and,
 * when the "all.game.winners" preference is true, sends "getAllTimeWinners" and waits for one
 * reply; otherwise it shows the list cached under "all.game.data". The reply is parsed on the
 * socket's thread and applied on the UI thread by the Show*Runnable classes, which read and write
 * this fragment's package-private fields. onPause disconnects the socket and takes the Firebase
 * database offline.
 */
package com.es.triv.winners;

import android.app.ProgressDialog;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.gson.JsonSyntaxException;

import com.es.triv.R;
import com.es.triv.databinding.WinnersBinding;
import com.es.triv.model.AllTimeWinnersSModel;
import com.es.triv.model.ServerResponse;
import com.es.triv.ui.activities.MainActivity;
import com.es.triv.util.AppSession;
import com.es.triv.util.NetworkUtils;
import com.es.triv.util.PreferenceStore;
import com.es.triv.server.ServerSockets;
import com.es.triv.adapters.AllTimeWinnersAdapter;

import io.socket.emitter.Emitter;

import de.hdodenhof.circleimageview.CircleImageView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * All Time winners Fragment {@link androidx.fragment.app.Fragment} Implementation
 */
public class AllTimeWinnersFragment extends Fragment {

    /**
     * Package-private so the runnables in this package can switch between the empty text and the
     * list; it is set in onCreateView, so every use needs the view to exist.
     */
    WinnersBinding binding;
    /**
     * Podium views for places one to three, looked up in onViewCreated; showWinners fills only as
     * many places as there are winners.
     */
    private TextView firstNameText;
    private TextView secondNameText;
    private TextView thirdNameText;

    private CircleImageView firstImage;
    private CircleImageView secondImage;
    private CircleImageView thirdImage;

    private TextView firstAmountText;
    private TextView secondAmountText;
    private TextView thirdAmountText;

    /**
     * Built in onResume when the fragment is visible; onPause dismisses it if it is showing.
     */
    private ProgressDialog progressDialog;

    /**
     * Written by the socket listener on the socket's thread and read by ShowWinnersRunnable later
     * on the UI thread, so the runnable sees the value current when it runs.
     */
    List<AllTimeWinnersSModel> allTimeWinners;
    /**
     * Copy of the "all.game.winners" preference taken on resume: true fetches from the server,
     * false uses the cache. ShowWinnersRunnable sets the preference to false after a successful
     * fetch, so later resumes use the cache until it is set true again.
     */
    private boolean refreshNeeded;
    /**
     * Looked up from ServerSockets on every onResume before any request is sent.
     */
    private io.socket.client.Socket socketClient;
    /**
     * Created on each resume only when isAdded(), isVisible() and getActivity() all pass; the runnables and the cache
     * loader read it.
     */
    PreferenceStore preferences;

    /*
    * This is the listener for all time winners from server
    * */
    public Emitter.Listener allTimeSocketListener = args -> {
        // View changes are never made here directly; they are posted with runOnUiThread, and the
        // reply is dropped when getActivity() is null.
        try {
            // A null first argument is ignored, and the screen keeps whatever it showed, such as
            // the loading text.
            if (args[0] != null) {
                Log.d("server", "allTimeSocketListener called.");
                // The payload is parsed as JSON first, so a malformed string fails with
                // JSONException, and is then turned back into a string for Gson; both exceptions
                // are caught below.
                JSONObject jsonObject = new JSONObject(args[0].toString());
                com.google.gson.Gson gson = new com.google.gson.Gson();
                // The type token carries the generic ServerResponse<AllTimeWinnersSModel> type, so
                // Gson builds model objects for getData() instead of plain maps.
                Type type = new AllTimeWinnersTypeToken(this).getType();

                ServerResponse<AllTimeWinnersSModel> winnersModel = gson.fromJson(jsonObject.toString(), type);
                // Each reply resets the list first, so any reply that is not a 200 with data
                // leaves allTimeWinners empty.
                allTimeWinners = new ArrayList<AllTimeWinnersSModel>();
                // Result codes: 200 with data caches and shows the list, 200 without data shows
                // the empty text, 100 shows a short toast, 103 shows the server's description in
                // place of the list; any other code changes nothing on screen.
                if (winnersModel.getRescode() == 200) {
                    if (winnersModel.getData() != null
                            && !winnersModel.getData().isEmpty()) {
                        // The new ArrayList copies the entries, so later changes to the response's
                        // own list do not reach allTimeWinners.
                        allTimeWinners = new ArrayList<AllTimeWinnersSModel>(winnersModel.getData());
                        // Nothing is cached in that case either, because saving to preferences
                        // happens inside the runnable.
                        if (getActivity() == null)
                            return;
                        getActivity().runOnUiThread(new ShowWinnersRunnable(AllTimeWinnersFragment.this));
                    } else {
                        if (getActivity() == null)
                            return;
                        getActivity().runOnUiThread(new ShowEmptyWinnersRunnable(AllTimeWinnersFragment.this));
                    }
                } else {
                    if (winnersModel.getRescode() == 100) {
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(
                                    () -> Toast.makeText(getActivity(),
                                            "not Found",
                                            Toast.LENGTH_SHORT).show());
                        }
                    }
                    if (winnersModel.getRescode() == 103) {
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(new ShowWinnersErrorRunnable(AllTimeWinnersFragment.this, winnersModel));
                        }
                    }
                }
            }
        } catch (JsonSyntaxException e) {
            // Parse failures are only printed; the screen keeps what it showed and the refresh
            // flag stays true, so the next resume asks again.
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    };

    /**
     * Uses preferences, so it runs only from onResume after the PreferenceStore exists.
     */
    private void loadCachedWinners() {
        allTimeWinners = preferences.getAllTimeWinners("all.game.data");
        if (allTimeWinners == null || allTimeWinners.isEmpty()) {
            binding.noDataText.setText("No Data Available");
            binding.noDataText.setVisibility(View.VISIBLE);
            binding.weeklyWinnerList.setVisibility(View.GONE);
        } else {
            // The null-or-empty check above is what keeps showWinners' unconditional get(0) from
            // throwing.
            showWinners(allTimeWinners);
            binding.noDataText.setVisibility(View.GONE);
            binding.weeklyWinnerList.setVisibility(View.VISIBLE);
        }
    }

    /**
     * once registers a listener that is removed after its first call, and it is registered before
     * emit so the reply has a handler; the event carries two arguments, an empty string and
     * "android".
     */
    private void requestAllTimeWinners() {
        if (socketClient != null && socketClient.connected()) {
            socketClient.once("getAllTimeWinners", allTimeSocketListener);
            socketClient.emit("getAllTimeWinners", "", "android");
        } else {
            socketClient.connect();
            socketClient.once("getAllTimeWinners", allTimeSocketListener);
            socketClient.emit("getAllTimeWinners", "", "android");
        }
    }

    private com.google.firebase.database.FirebaseDatabase database;
    List<AllTimeWinnersSModel> winnerFriendList = new ArrayList<AllTimeWinnersSModel>();

    /**
     * The top three, as many as there are, fill the podium views and the rest go into the list.
     * Does nothing when getActivity() is null.
     */
    void showWinners(final List<AllTimeWinnersSModel> winners) {
        if (getActivity() != null) {
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
            mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            // Receives the entries from index 3 on: five winners put indexes 3 and 4 here and give
            // the adapter two rows, while three or fewer give it none.
            List<AllTimeWinnersSModel> otherWinners = new ArrayList<AllTimeWinnersSModel>();

            // Place one is filled without a size check, so callers must pass a non-empty list;
            // both callers check for that first.
            firstNameText.setText(winners.get(0).getUsername());
            firstAmountText.setText("Rs " + winners.get(0).getTotalearnings());
            String firstWinnerAvatarUrl = winners.get(0).getAvatarurl();
            Glide.with(getContext()).load(firstWinnerAvatarUrl).into(firstImage);

            // With fewer than two or three winners the matching podium views are not touched and
            // keep whatever they showed before.
            if (winners.size() > 1) {
            secondNameText.setText(winners.get(1).getUsername());
            secondAmountText.setText("Rs" + winners.get(1).getTotalearnings());
            String secondWinnerAvatarUrl = winners.get(1).getAvatarurl();
            Glide.with(getContext()).load(secondWinnerAvatarUrl).into(secondImage);
            }

            if (winners.size() > 2) {
            thirdNameText.setText(winners.get(2).getUsername());
            thirdAmountText.setText("Rs" + winners.get(2).getTotalearnings());
            String thirdWinnerAvatarUrl = winners.get(2).getAvatarurl();
            Glide.with(getContext()).load(thirdWinnerAvatarUrl).into(thirdImage);
            }

            // Everyone after the top three goes into the list
            for (int i = 3; i < winners.size(); i++) {
                otherWinners.add(winners.get(i));
            }
            // A new layout manager and adapter are set on every call, so a refresh replaces the
            // earlier rows instead of adding to them.
            binding.weeklyWinnerList.setLayoutManager(mLayoutManager);
            binding.weeklyWinnerList.setHasFixedSize(true);
            AllTimeWinnersAdapter winnersAdapter = new AllTimeWinnersAdapter(getActivity(), otherWinners);
            binding.weeklyWinnerList.setAdapter(winnersAdapter);

            binding.weeklyWinnerList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                    super.onScrolled(recyclerView, dx, dy);
                }
            });
        }
    }

    /**
     * Creates an instance of AllTimeWinnersFragment
     *
     * @param fragmentType type stored in the fragment arguments
     * @return AllTimeWinnersFragment
     */
    public static AllTimeWinnersFragment newInstance(final String fragmentType) {
        // The type string goes into the arguments Bundle under "fragment.type", which Android
        // keeps when it recreates the fragment through its no-argument constructor.
        final Bundle args = new Bundle();
        final AllTimeWinnersFragment fragment = new AllTimeWinnersFragment();
        args.putString("fragment.type", fragmentType);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {
        // attachToParent is false because the fragment manager adds the returned root to the
        // container itself; the binding is kept for all later view work.
        this.binding=DataBindingUtil.inflate(inflater, R.layout.fragment_all_winners, container, false);
        return this.binding.getRoot();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The database comes from MainActivity and is switched online and offline by onResume and
        // onPause.
        this.database = MainActivity.getFirebaseDatabase();
        database.getReference("users");

        winnerFriendList = new ArrayList<AllTimeWinnersSModel>();

        firstNameText = view.findViewById(R.id.first_winner_name);
        secondNameText = view.findViewById(R.id.second_winner_name);
        thirdNameText = view.findViewById(R.id.third_winner_name);

        firstImage = view.findViewById(R.id.first_winner_img);
        secondImage = view.findViewById(R.id.second_winner_img);
        thirdImage = view.findViewById(R.id.third_winner_img);

        firstAmountText = view.findViewById(R.id.first_winner_amount);
        secondAmountText = view.findViewById(R.id.second_winner_amount);
        thirdAmountText = view.findViewById(R.id.third_winner_amount);

        // This loading text stays until a reply or the cache replaces it.
        binding.noDataText.setText("Loading all time winners...");
        binding.noDataText.setVisibility(View.VISIBLE);

        if (getActivity() != null) {
            // A rank of -1 hides the user's own row; any other value fills it with rank, avatar,
            // name and earnings from AppSession.
            if (AppSession.getRank() != -1) {
                binding.winnersLayout.setVisibility(View.VISIBLE);
                // The "" + prefix turns the int rank into its text, so 3 becomes "3" and setText
                // gets a string, not an int resource id.
                binding.winnerPosition.setText("" + AppSession.getRank());
                final FragmentActivity activity = getActivity();
                if (NetworkUtils.isContextAlive(activity)) {
                    com.bumptech.glide.RequestBuilder<Drawable> request = Glide.with(activity)
                            .load(AppSession.getAvatarUrl());
                    // Asks Glide for a 200 by 200 image, with ic_user while loading and when the
                    // load fails.
                    request.apply(new com.bumptech.glide.request.RequestOptions().override(200, 200));
                    request.apply(new com.bumptech.glide.request.RequestOptions().placeholder(R.drawable.ic_user));
                    request.apply(new com.bumptech.glide.request.RequestOptions().error(R.drawable.ic_user));
                    request.into(binding.winnerAvatar);
                }
                binding.winnerName.setText("" + AppSession.getUserName());
                final double earnings = AppSession.getEarnings();
                // Math.round turns the double into a whole number, rounding halves up: earnings of
                // 1234.5 show as "Rs. 1235".
                binding.winnerAmount.setText("Rs. " + Math.round(earnings));
            } else {
                binding.winnersLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        if (database != null)
            database.goOffline();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        // A pause before the reply arrives disconnects the socket, so that reply is not received;
        // the refresh flag stays true and the next onResume sends the request again.
        if (socketClient != null && socketClient.connected()) {
            socketClient.disconnect();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (database != null)
            database.goOnline();

        socketClient = ServerSockets.getPrimarySocket();
        socketClient.connect();
        // isVisible() is false while the fragment is hidden, so a hidden fragment neither fetches
        // nor loads the cache on this resume.
        if (isAdded() && isVisible() && getActivity() != null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setIndeterminate(true);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setTitle("Fetching...");
            progressDialog.setMessage("All Time Winners...");
            progressDialog.setCancelable(false);
            preferences = new PreferenceStore(getActivity());
            refreshNeeded = preferences.getBoolean("all.game.winners");

            if (refreshNeeded) {
                requestAllTimeWinners();
            } else {
                loadCachedWinners();
            }
        }
    }
}
