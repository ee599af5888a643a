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

import c.e.f.r;

import com.es.triv.R;
import com.es.triv.databinding.RecyclerListBinding;
import com.es.triv.model.LastGameWinnerSModel;
import com.es.triv.model.WinnersDataModel;
import com.es.triv.util.PreferenceStore;
import com.es.triv.server.ServerSockets;
import com.es.triv.adapters.WinnersAdapter;

import d.d.c.a_2;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Last Game winners Fragment {@link androidx.fragment.app.Fragment} Implementation
 */
public class LastGameWinnersFragment extends Fragment {

    RecyclerListBinding binding;
    private com.google.firebase.database.g_2 databaseRef;
    private List<WinnersDataModel> cachedWinners;

    private ProgressDialog progressDialog;

    /**
     * Set only from a 200 reply with data; winningPrize is set alongside it and both are saved
     * together.
     */
    List<WinnersDataModel> lastGameWinners;
    int winningPrize;
    private boolean winnersCached;
    PreferenceStore preferences;

    private d.d.b.e_2 socketClient;
    /*
     * This is the listener for last game winners from server
     */
    public a_2.a_3 lastGameSocketListener = args -> {
        try {
            if (args[0] != null) {
                // Dismissed on any non-null reply before parsing, so a parse failure cannot leave
                // the spinner showing.
                if (q() != null && progressDialog != null
                        && progressDialog.isShowing() && !q().isFinishing()) {
                    progressDialog.dismiss();
                }
                Log.d("server", "lastGameSocketListener called.");
                JSONObject jsonObject = new JSONObject(args[0].toString());
                c.e.f.e_2 gson = new c.e.f.e_2();
                Type type = new LastGameTypeToken(this).b();
                LastGameWinnerSModel winnersModel = gson.a(jsonObject.toString(), type);
                // Response codes: 200 shows the data or the empty view, 100 toasts the
                // description, 103 writes it into emptyView; other codes change nothing.
                if (winnersModel.getRescode() == 200) {
                    if (winnersModel.getData() != null
                            && !winnersModel.getData().isEmpty()) {
                        winningPrize = winnersModel.getWinningprize();
                        lastGameWinners = new ArrayList<WinnersDataModel>(winnersModel.getData());
                        if (q() == null)
                            return;
                        q().runOnUiThread(new ShowLastGameWinnersRunnable(this));
                    } else {
                        if (q() == null)
                            return;
                        q().runOnUiThread(new ShowLastGameEmptyRunnable(this));
                    }
                } else {
                    if (winnersModel.getRescode() == 100) {
                        if (q() != null) {
                            q().runOnUiThread(
                                    () -> Toast.makeText(q(),
                                            "" + winnersModel.getResdescription(),
                                            Toast.LENGTH_SHORT).show());
                        }
                    }
                    if (winnersModel.getRescode() == 103) {
                        if (q() != null) {
                            q().runOnUiThread(new ShowLastGameErrorRunnable(this, winnersModel));
                        }
                    }
                }
            } else {
                if (q() == null) {
                    return;
                }
                q().runOnUiThread(new NoOpRunnable(this));
            }
        } catch (r e) {
            // Parse failures are only logged; the spinner has already been dismissed above.
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    };

    private void requestLastGameWinners() {
        if (socketClient != null && socketClient.d()) {
            socketClient.c("getLastGameWinnersList", lastGameSocketListener);
            socketClient.a("getLastGameWinnersList", "", "android");
        } else {
            socketClient.c();
            socketClient.c("getLastGameWinnersList", lastGameSocketListener);
            socketClient.a("getLastGameWinnersList", "", "android");
        }

    }

    /**
     * won is passed on to WinnersAdapter unchanged; nothing happens when q() is null.
     */
    void showWinners(final List<WinnersDataModel> lastGameWinners, final int won) {
        if (q() != null) {
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(q());
            mLayoutManager.k(LinearLayoutManager.VERTICAL);

            binding.recyclerView.setLayoutManager(mLayoutManager);
            binding.recyclerView.setHasFixedSize(true);
            WinnersAdapter winnersAdapter = new WinnersAdapter(q(), lastGameWinners, won);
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
        final Bundle args = new Bundle();
        final LastGameWinnersFragment fragment = new LastGameWinnersFragment();
        args.putString("fragment.type", fragmentType);
        fragment.m(args);
        return fragment;
    }

    /**
     * Only a null saved list shows emptyView; an empty saved list still shows the RecyclerView,
     * with no rows.
     */
    private void loadCachedLastGame() {
        cachedWinners = preferences.getWinnersData("last.game.data");
        // The prize is restored with the list so WinnersAdapter gets the value saved with it.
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
                (RecyclerListBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_last_game_winners, container, false);
        return this.binding.getRoot();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.databaseRef = com.google.firebase.database.g_2.d();
        this.databaseRef.a("last_game_winners");

        cachedWinners = new ArrayList<WinnersDataModel>();

        // Loading runs once per view creation, not on every h0() as in AllTimeWinnersFragment.
        if (q() != null) {
            progressDialog = new ProgressDialog(q());
            progressDialog.setIndeterminate(true);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setTitle("Fetching...");
            progressDialog.setMessage("Last Game Winners...");
            // Not cancelable, so it stays up until a non-null reply arrives or g0() dismisses it.
            progressDialog.setCancelable(false);
            preferences = new PreferenceStore(q());
            winnersCached = preferences.getBoolean("last.game.winners");
            // True means refresh from the server behind the spinner; ShowLastGameWinnersRunnable
            // sets it false after saving.
            if (winnersCached) {
                progressDialog.show();
                requestLastGameWinners();
            } else {
                loadCachedLastGame();
            }
        }
    }

    @Override
    public void c(final Bundle savedInstanceState) {
        super.c(savedInstanceState);
        // The socket is taken once here and reused by h0() and g0().
        socketClient = ServerSockets.getPrimarySocket();
    }

    @Override
    public void g0() {
        super.g0();
        if (q() != null && progressDialog != null
                && progressDialog.isShowing() && !q().isFinishing()) {
            progressDialog.dismiss();
        }
        if (databaseRef != null)
            databaseRef.a();
        if (socketClient != null && socketClient.d()) {
            socketClient.e();
        }
    }

    @Override
    public void h0() {
        super.h0();
        if (databaseRef != null)
            databaseRef.b();

        if (socketClient != null)
            if (!socketClient.d())
                socketClient.c();
    }

    @Override
    public void j0() {
        super.j0();
    }
}
