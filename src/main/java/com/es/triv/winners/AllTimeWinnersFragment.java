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

import c.b.a.c_2;
import c.e.f.r;

import com.es.triv.R;
import com.es.triv.databinding.WinnersBinding;
import com.es.triv.model.AllTimeWinnersSModel;
import com.es.triv.model.ServerResponse;
import com.es.triv.ui.activities.MainActivity;
import com.es.triv.util.AppSession;
import com.es.triv.util.ContextUtils;
import com.es.triv.util.PreferenceStore;
import com.es.triv.server.ServerSockets;
import com.es.triv.adapters.AllTimeWinnersAdapter;

import d.d.c.a_2;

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

    WinnersBinding binding;
    private TextView firstNameText;
    private TextView secondNameText;
    private TextView thirdNameText;

    private CircleImageView firstImage;
    private CircleImageView secondImage;
    private CircleImageView thirdImage;

    private TextView firstAmountText;
    private TextView secondAmountText;
    private TextView thirdAmountText;

    private ProgressDialog progressDialog;

    /**
     * Replaced by a fresh list on every server reply, then read by ShowWinnersRunnable when it
     * runs through runOnUiThread.
     */
    List<AllTimeWinnersSModel> allTimeWinners;
    private boolean winnersCached;
    private d.d.b.e_2 socketClient;
    /**
     * Created on each resume only when a0(), Y() and q() all pass; the runnables and the cache
     * loader read it.
     */
    PreferenceStore preferences;

    /*
    * This is the listener for all time winners from server
    * */
    public a_2.a_3 allTimeSocketListener = args -> {
        // View changes are never made here directly; they are posted with runOnUiThread, and the
        // reply is dropped when q() is null.
        try {
            if (args[0] != null) {
                Log.d("server", "allTimeSocketListener called.");
                JSONObject jsonObject = new JSONObject(args[0].toString());
                c.e.f.e_2 gson = new c.e.f.e_2();
                // Passes the full generic type so the nested data list deserializes as
                // AllTimeWinnersSModel items.
                Type type = new AllTimeWinnersTypeToken(this).b();

                ServerResponse<AllTimeWinnersSModel> winnersModel = gson.a(jsonObject.toString(), type);
                // Reset before the code check, so a non-200 reply leaves an empty list rather than
                // the previous one.
                allTimeWinners = new ArrayList<AllTimeWinnersSModel>();
                if (winnersModel.getRescode() == 200) {
                    if (winnersModel.getData() != null
                            && !winnersModel.getData().isEmpty()) {
                        // Copies the data into a new list that ShowWinnersRunnable later saves and
                        // shows.
                        allTimeWinners = new ArrayList<AllTimeWinnersSModel>(winnersModel.getData());
                        if (q() == null)
                            return;
                        q().runOnUiThread(new ShowWinnersRunnable(AllTimeWinnersFragment.this));
                    } else {
                        if (q() == null)
                            return;
                        q().runOnUiThread(new ShowEmptyWinnersRunnable(AllTimeWinnersFragment.this));
                    }
                } else {
                    // Code 100 only shows a toast and leaves the views alone; codes other than
                    // 100, 103 and 200 change nothing.
                    if (winnersModel.getRescode() == 100) {
                        if (q() != null) {
                            q().runOnUiThread(
                                    () -> Toast.makeText(q(),
                                            "not Found",
                                            Toast.LENGTH_SHORT).show());
                        }
                    }
                    if (winnersModel.getRescode() == 103) {
                        if (q() != null) {
                            q().runOnUiThread(new ShowWinnersErrorRunnable(AllTimeWinnersFragment.this, winnersModel));
                        }
                    }
                }
            }
        } catch (r e) {
            // Parse failures are only logged; the screen keeps its loading or cached state.
            e.printStackTrace();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    };

    /**
     * Shows the list last saved by ShowWinnersRunnable; a null or empty saved list shows "No Data
     * Available" instead.
     */
    private void loadCachedWinners() {
        allTimeWinners = preferences.getAllTimeWinners("all.game.data");
        if (allTimeWinners == null || allTimeWinners.isEmpty()) {
            binding.noDataText.setText("No Data Available");
            binding.noDataText.setVisibility(View.VISIBLE);
            binding.weeklyWinnerList.setVisibility(View.GONE);
        } else {
            showWinners(allTimeWinners);
            binding.noDataText.setVisibility(View.GONE);
            binding.weeklyWinnerList.setVisibility(View.VISIBLE);
        }
    }

    private void requestAllTimeWinners() {
        if (socketClient != null && socketClient.d()) {
            socketClient.c("getAllTimeWinners", allTimeSocketListener);
            socketClient.a("getAllTimeWinners", "", "android");
        } else {
            socketClient.c();
            socketClient.c("getAllTimeWinners", allTimeSocketListener);
            socketClient.a("getAllTimeWinners", "", "android");
        }
    }

    private com.google.firebase.database.g_2 databaseRef;
    List<AllTimeWinnersSModel> winnerFriendList = new ArrayList<AllTimeWinnersSModel>();

    /**
     * Precondition: winners holds at least three entries. The top three fill the podium views and
     * the rest go into the list. Does nothing when q() is null.
     */
    void showWinners(final List<AllTimeWinnersSModel> winners) {
        if (q() != null) {
            LinearLayoutManager mLayoutManager = new LinearLayoutManager(q());
            mLayoutManager.k(LinearLayoutManager.VERTICAL);
            List<AllTimeWinnersSModel> friendsList = new ArrayList<AllTimeWinnersSModel>();

            firstNameText.setText(winners.get(0).getUsername());
            firstAmountText.setText("Rs " + winners.get(0).getTotalearnings());
            String firstWinnerAvatarUrl = winners.get(0).getAvatarurl();
            c_2.e(x()).a(firstWinnerAvatarUrl).a(firstImage);

            secondNameText.setText(winners.get(1).getUsername());
            secondAmountText.setText("Rs" + winners.get(1).getTotalearnings());
            String secondWinnerAvatarUrl = winners.get(1).getAvatarurl();
            c_2.e(x()).a(secondWinnerAvatarUrl).a(secondImage);

            thirdNameText.setText(winners.get(2).getUsername());
            thirdAmountText.setText("Rs" + winners.get(2).getTotalearnings());
            String thirdWinnerAvatarUrl = winners.get(2).getAvatarurl();
            c_2.e(x()).a(thirdWinnerAvatarUrl).a(thirdImage);

            // Everyone after the top three goes into the list
            for (int i = 3; i < winners.size(); i++) {
                friendsList.add(winners.get(i));
            }
            binding.weeklyWinnerList.setLayoutManager(mLayoutManager);
            binding.weeklyWinnerList.setHasFixedSize(true);
            AllTimeWinnersAdapter winnersAdapter = new AllTimeWinnersAdapter(q(), friendsList);
            binding.weeklyWinnerList.setAdapter(winnersAdapter);

            binding.weeklyWinnerList.a(new RecyclerView.t() {
                @Override
                public void a(RecyclerView recyclerView, int dx, int dy) {
                    super.a(recyclerView, dx, dy);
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
        final Bundle args = new Bundle();
        final AllTimeWinnersFragment fragment = new AllTimeWinnersFragment();
        args.putString("fragment.type", fragmentType);
        fragment.m(args);
        return fragment;
    }


    @Override
    public View onCreateView(final LayoutInflater inflater,
                             final ViewGroup container,
                             final Bundle savedInstanceState) {
        this.binding=(WinnersBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_all_winners, container, false);
        return this.binding.getRoot();
    }

    @Override
    public void onViewCreated(final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        this.databaseRef = MainActivity.getFirebaseDatabase();
        databaseRef.a("users");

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

        // Placeholder text until a cached load or a server reply replaces it.
        binding.noDataText.setText("Loading all time winners...");
        binding.noDataText.setVisibility(View.VISIBLE);

        if (q() != null) {
            // A rank of -1 hides the personal summary row entirely.
            if (AppSession.getRank() != -1) {
                {
                    binding.winnersLayout.setVisibility(View.VISIBLE);
                    binding.winnerPosition.setText("" + AppSession.getRank());
                    final FragmentActivity activity = q();
                    // The avatar load is skipped when the context is no longer alive.
                    if (ContextUtils.isContextAlive(activity)) {
                        c.b.a.j<Drawable> request = c_2.e(activity)
                                .a(AppSession.getName());
                        request.a(new c.b.a.s.e_2().a(200, 200));
                        request.a(new c.b.a.s.e_2().b(R.drawable.ic_user));
                        request.a(new c.b.a.s.e_2().a(R.drawable.ic_user));
                        request.a(binding.winnerAvatar);
                    }
                    binding.winnerName.setText("" + AppSession.getText());
                    final double score = AppSession.getScore();
                    // Rounded to the nearest whole number, e.g. 12.5 shows "Rs. 13" and 12.49
                    // shows "Rs. 12".
                    binding.winnerAmount.setText("Rs. " + Math.round(score));
                }
            } else {
                binding.winnersLayout.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void g0() {
        super.g0();
        if (databaseRef != null)
            databaseRef.a();
        if (progressDialog != null && progressDialog.isShowing()) {
            progressDialog.dismiss();
        }
        if (socketClient != null && socketClient.d()) {
            socketClient.e();
        }
    }

    @Override
    public void h0() {
        super.h0();
        if (databaseRef != null)
            databaseRef.b();

        // A socket is fetched on every resume, replacing the previous reference.
        socketClient = ServerSockets.getPrimarySocket();
        socketClient.c();
        if (a0() && Y() && q() != null) {
            progressDialog = new ProgressDialog(q());
            progressDialog.setIndeterminate(true);
            progressDialog.setProgressStyle(ProgressDialog.STYLE_SPINNER);
            progressDialog.setTitle("Fetching...");
            progressDialog.setMessage("All Time Winners...");
            progressDialog.setCancelable(false);
            // Preferences are recreated on each resume so the flag reflects the latest write by
            // ShowWinnersRunnable.
            preferences = new PreferenceStore(q());
            winnersCached = preferences.getBoolean("all.game.winners");

            // True means the cache is stale, so fetch from the server; false, which
            // ShowWinnersRunnable sets after saving, shows the stored list.
            if (winnersCached) {
                requestAllTimeWinners();
            } else {
                loadCachedWinners();
            }
        }
    }
}
