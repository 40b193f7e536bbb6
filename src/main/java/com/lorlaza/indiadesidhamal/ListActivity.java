/*
 * Lists every status in one category and opens the tapped one full screen. onCreate reads the
 * category index and title from MainActivity's intent, starts the ads and runs LoadListTask. That
 * task reads statuses from the database off the main thread, then binds them to the ListView
 * through StatusAdapter. openStatus hands the category index, title and tapped row index to
 * ActivityLorlaZa, which reloads the same list and starts at that row.
 */
package com.lorlaza.indiadesidhamal;

import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import common.DatabaseHelper;
import common.Status;
import common.StatusAdapter;

import java.util.ArrayList;

/**
 * Lists every status of one category. Tapping a row opens that status in ActivityLorlaZa.
 */
public class ListActivity extends AppCompatActivity {

    private AdView adView;
    /**
     * Stays null until the ad loads and goes back to null on a load failure, so a back press shows
     * it only after a successful load.
     */
    private InterstitialAd interstitialAd;

    ListView listView;
    private DatabaseHelper database;
    ArrayList<Status> statuses;
    /**
     * Row index of the category in MainActivity's menu, passed on unchanged to ActivityLorlaZa.
     */
    int sectionId;
    String statusName;
    int startIndex;

    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }

    @Override
    public void onBackPressed() {
        if (interstitialAd != null) {
            interstitialAd.show(ListActivity.this);
        }
        super.onBackPressed();
    }

    /** Called when the activity is first created. */
    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_list);

        if (getSupportActionBar() != null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);   //back arrow
            getSupportActionBar().setHomeButtonEnabled(true);        //back arrow
        }
        // Locate the ListView in activity_list
        listView = findViewById(R.id.listView);
        database = new DatabaseHelper(this);
        startIndex = 1;

        // The completion callback is an empty method, and nothing waits for initialization to
        // finish before the ads below are requested.
        MobileAds.initialize(this, ListActivity::onInitComplete);

        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this,getString(R.string.Interstitial), adRequest,new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                ListActivity.this.interstitialAd = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                interstitialAd = null;
            }
        });

        adView = findViewById(R.id.adView);
        adView.loadAd(adRequest);

        Intent intent = getIntent();
        sectionId = intent.getIntExtra("sname", 1);
        statusName = intent.getStringExtra("statusname");


        getSupportActionBar().setTitle(statusName);


        new LoadListTask().execute();

        // The listener can be set after the task starts because rows exist only once onPostExecute
        // has bound the adapter.
        listView.setOnItemClickListener(this::openStatus);
    }

    private static void onInitComplete(InitializationStatus initializationStatus) {
    }

    private class LoadListTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected void onPreExecute() {
            super.onPreExecute();
        }

        @Override
        protected Void doInBackground(Void... voids) {
            // Same one-higher offset as ActivityLorlaZa, so both screens query the same
            // section.
            statuses = database.getStatuses(sectionId + 1);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            // Built on the main thread after doInBackground has filled statuses.
            StatusAdapter adapter = new StatusAdapter(ListActivity.this, statuses);
            // Binds the Adapter to the ListView
            listView.setAdapter(adapter);
        }
    }

    /**
     * position is the tapped row's index; ActivityLorlaZa uses it directly as an index into its
     * own copy of the same query.
     */
    private void openStatus(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getApplicationContext(), ActivityLorlaZa.class);
        // sectionId is passed without the one-higher offset because ActivityLorlaZa adds it again
        // itself.
        intent.putExtra("sname", sectionId);
        intent.putExtra("statusname", statusName);
        // Pass a single position
        intent.putExtra("position", position);
        startActivity(intent);
    }
}
