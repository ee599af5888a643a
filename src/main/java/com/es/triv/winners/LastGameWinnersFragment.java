/*
 * Shows the winners of the last game in a RecyclerView, with the game's winning prize passed to
 * WinnersAdapter. When the view is created it reads the "last.game.winners" preference: true shows
 * a blocking progress dialog and sends "getLastGameWinnersList" on the primary socket, false shows
 * the list and prize cached under "last.game.data" and "last.game.data.won.prize". The reply is
 * parsed on the socket's thread and applied on the UI thread by the runnable classes, which read
 * this fragment's package-private fields. onPause and onResume switch the socket and Firebase
 * database off and on.
 */
package com.es.triv.winners;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.databinding.DataBindingUtil;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.gson.JsonSyntaxException;

import com.es.triv.R;
import com.es.triv.databinding.RecyclerListBinding;
import com.es.triv.model.LastGameWinnerSModel;
import com.es.triv.model.WinnersDataModel;
import com.es.triv.util.PreferenceStore;
import com.es.triv.server.ServerSockets;
import com.es.triv.adapters.WinnersAdapter;

import io.socket.emitter.Emitter;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Last Game winners Fragment {@link androidx.fragment.app.Fragment} Implementation
 */
public class LastGameWinnersFragment extends Fragment {

    /**
     * Package-private so the runnables can switch between emptyView and recyclerView; set in
     * onCreateView.
     */
    RecyclerListBinding binding;
    private com.google.firebase.database.FirebaseDatabase database;
    /**
     * Holds the list read back by loadCachedLastGame; onViewCreated starts it as an empty list.
     */
    private List<WinnersDataModel> cachedWinners;

    private ProgressDialog progressDialog;

    /**
     * Set by the socket listener only on a 200 reply with data, so other replies leave the
     * previous list in place; ShowLastGameWinnersRunnable reads it on the UI thread.
     */
    List<WinnersDataModel> lastGameWinners;
    /**
     * Prize from the latest 200 reply or from the cache; it is passed with the list to
     * WinnersAdapter and saved beside it.
     */
    int winningPrize;
    private boolean refreshNeeded;
    /**
     * Created in onViewCreated before any request is sent, so ShowLastGameWinnersRunnable can save
     * the reply through it.
     */
    PreferenceStore preferences;

    private io.socket.client.Socket socketClient;
    /*
     * This is the listener for last game winners from server
     */
    public Emitter.Listener lastGameSocketListener = args -> {
        try {
            if (args[0] != null) {
                // Any non-null reply dismisses the dialog before the result code is checked, so
                // error replies clear it too.
                if (getActivity() != null && progressDialog != null
                        && progressDialog.isShowing() && !getActivity().isFinishing()) {
                    progressDialog.dismiss();
                }
                Log.d("server", "lastGameSocketListener called.");
                JSONObject jsonObject = new JSONObject(args[0].toString());
                com.google.gson.Gson gson = new com.google.gson.Gson();
                // Unlike the all-time reply, the type is the model itself, so rescode, data and
                // winningprize are read straight from it.
                Type type = new LastGameTypeToken(this).getType();
                LastGameWinnerSModel winnersModel = gson.fromJson(jsonObject.toString(), type);
                // Result codes: 200 with data caches and shows the list, 200 without data shows
                // emptyView, 100 toasts the server's description, 103 writes that description into
                // emptyView; other codes only dismiss the dialog.
                if (winnersModel.getRescode() == 200) {
                    if (winnersModel.getData() != null
                            && !winnersModel.getData().isEmpty()) {
                        // Both fields are set before posting because the runnable reads them from
                        // the fragment, not from the reply.
                        winningPrize = winnersModel.getWinningprize();
                        lastGameWinners = new ArrayList<WinnersDataModel>(winnersModel.getData());
                        if (getActivity() == null)
                            return;
                        getActivity().runOnUiThread(new ShowLastGameWinnersRunnable(this));
                    } else {
                        if (getActivity() == null)
                            return;
                        getActivity().runOnUiThread(new ShowLastGameEmptyRunnable(this));
                    }
                } else {
                    if (winnersModel.getRescode() == 100) {
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(
                                    () -> Toast.makeText(getActivity(),
                                            "" + winnersModel.getResdescription(),
                                            Toast.LENGTH_SHORT).show());
                        }
                    }
                    if (winnersModel.getRescode() == 103) {
                        if (getActivity() != null) {
                            getActivity().runOnUiThread(new ShowLastGameErrorRunnable(this, winnersModel));
                        }
                    }
                }
            } else {
                if (getActivity() == null) {
                    return;
                }
                // A null reply posts NoOpRunnable and skips the dismiss above, so the dialog stays
                // up until onPause.
                getActivity().runOnUiThread(new NoOpRunnable(this));
            }
        } catch (JsonSyntaxException e) {
            // Parse failures are only printed; the dialog was already dismissed and the screen
            // keeps its earlier state.
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    };

    /**
     * once registers a listener removed after its first call, set before emit so the reply has a
     * handler; the event carries two arguments, an empty string and "android".
     */
    private void requestLastGameWinners() {
        if (socketClient != null && socketClient.connected()) {
            socketClient.once("getLastGameWinnersList", lastGameSocketListener);
            socketClient.emit("getLastGameWinnersList", "", "android");
        } else {
            socketClient.connect();
            socketClient.once("getLastGameWinnersList", lastGameSocketListener);
            socketClient.emit("getLastGameWinnersList", "", "android");
        }

    }

    /**
     * won is passed on to WinnersAdapter unchanged; nothing happens when getActivity() is null.
     */
    void showWinners(final List<WinnersDataModel> lastGameWinners, final int won) {
        // Each call sets a fresh layout manager and adapter, replacing any rows shown before.
        if (getActivity() != null) {
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(getActivity());
            mLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);

            binding.recyclerView.setLayoutManager(mLayoutManager);
            binding.recyclerView.setHasFixedSize(true);
            WinnersAdapter winnersAdapter = new WinnersAdapter(getActivity(), lastGameWinners, won);
            binding.recyclerView.setAdapter(winnersAdapter);
        }
    }

    /**
     * Creates an instance of LastGameWinnersFragment
     *
     * @param fragmentType type stored in the fragment arguments
     * @return LastGameWinnersFragment
     */
    public static LastGameWinnersFragment newInstance(final String fragmentType) {
        // The type string goes into the arguments Bundle under "fragment.type", which Android
        // keeps when it recreates the fragment.
        final Bundle args = new Bundle();
        final LastGameWinnersFragment fragment = new LastGameWinnersFragment();
        args.putString("fragment.type", fragmentType);
        fragment.setArguments(args);
        return fragment;
    }

    private void loadCachedLastGame() {
        // Only a null cache counts as missing: an empty saved list still takes the showWinners
        // branch and makes the recycler view visible.
        cachedWinners = preferences.getWinnersData("last.game.data");
        winningPrize = preferences.getInt("last.game.data.won.prize");
        if (cachedWinners == null) {
            binding.emptyView.setVisibility(View.VISIBLE);
            binding.recyclerView.setVisibility(View.GONE);

        } else {
            showWinners(cachedWinners, winningPrize);
            binding.emptyView.setVisibility(View.GONE);
            binding.recyclerView.setVisibility(View.VISIBLE);
        }
    }


    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {
        this.binding =
                DataBindingUtil.inflate(inflater, R.layout.fragment_last_game_winners, container, false);
        return this.binding.getRoot();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Here the database comes from FirebaseDatabase.getInstance(), not from MainActivity;
        // onResume and onPause switch it online and offline.
        this.database = com.google.firebase.database.FirebaseDatabase.getInstance();
        this.database.getReference("last_game_winners");

        cachedWinners = new ArrayList<WinnersDataModel>();

        // Loading runs once per view creation, not on every onResume() as in AllTimeWinnersFragment.
        if (getActivity() != null) {
            progressDialog = new ProgressDialog(getActivity());
            progressDialog.setIndeterminate(true);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setTitle("Fetching...");
            progressDialog.setMessage("Last Game Winners...");
            // Not cancelable, so it stays up until a non-null reply arrives or onPause() dismisses it.
            progressDialog.setCancelable(false);
            preferences = new PreferenceStore(getActivity());
            refreshNeeded = preferences.getBoolean("last.game.winners");
            if (refreshNeeded) {
                // The dialog is shown before the request so it covers the wait; the listener or
                // onPause dismisses it, while the cache path never shows it.
                progressDialog.show();
                requestLastGameWinners();
            } else {
                loadCachedLastGame();
            }
        }
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The socket is taken once here and reused by onResume() and onPause().
        socketClient = ServerSockets.getPrimarySocket();
    }

    @Override
    public void onPause() {
        super.onPause();
        if (getActivity() != null && progressDialog != null
                && progressDialog.isShowing() && !getActivity().isFinishing()) {
            progressDialog.dismiss();
        }
        if (database != null)
            database.goOffline();
        // A pause before the reply arrives disconnects the socket, so that reply is lost; the flag
        // stays true and the request is sent again the next time the view is created.
        if (socketClient != null && socketClient.connected()) {
            socketClient.disconnect();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (database != null)
            database.goOnline();

        if (socketClient != null)
            if (!socketClient.connected())
                socketClient.connect();
    }

    @Override
    public void onStop() {
        super.onStop();
    }
}
