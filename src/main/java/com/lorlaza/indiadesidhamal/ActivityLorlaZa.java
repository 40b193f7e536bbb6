/*
 * Shows one status of a category at a time and lets the user step through, copy and share it.
 * onCreate reads the category index, title and starting position from the launching intent, wires
 * the buttons and ads, then starts LoadStatusesTask. That task fills the shared statuses list off
 * the main thread and calls updateStatusText when done. showNext and showPrevious move the shared
 * position index and redraw the text and counter, and both return early while statuses is still
 * null. Every displayed status has its tags removed and is trimmed, so copy and share work on that
 * cleaned text.
 */
package com.lorlaza.indiadesidhamal;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import common.DatabaseHelper;
import common.Status;

import java.util.ArrayList;

public class ActivityLorlaZa extends AppCompatActivity {
    private AdView adView;
    /**
     * Null until the load callback delivers an ad, and set back to null if loading fails;
     * onBackPressed shows it only when it is non-null.
     */
    private InterstitialAd interstitialAd;

    ImageView backButton, nextButton;
    ImageView shareButton, copyButton;
    ImageView homeButton;
    TextView statusView, counterView;
    /**
     * Zero-based category index from MainActivity's list; the database query adds one to it.
     */
    int sectionId;
    /**
     * Zero-based index into statuses of the status on screen, also shown as the counter's left
     * number.
     */
    int position;
    String statusName;

    private DatabaseHelper database;
    ArrayList<Status> statuses;

    /*********action bar back arrow**********/
    @Override
    public boolean onSupportNavigateUp() {
        onBackPressed();
        return true;
    }
    /**
     * At position 0 nothing moves, but the counter is still redrawn; from position 2 of 10 it
     * steps to 1 and shows "1/10".
     */
    public void showPrevious()
    {
        // A tap before the statuses have loaded does nothing.
        if (statuses == null) return;
        if (position != 0) {
            position--;
            // The non-greedy pattern removes each tag on its own, so "<b>Hi</b> there" becomes "Hi
            // there" instead of losing everything between the first and last angle bracket.
            String status = statuses.get(position).getText().replaceAll("\\<.*?>", "");
            statusView.setText(status.trim());
        }
        counterView.setText(position + "/" + statuses.size());
    }

    public void showNext()
    {
        if (statuses == null) return;
        if (position < statuses.size()-1) {
            position++;
            String status = statuses.get(position).getText().replaceAll("\\<.*?>", "");
            statusView.setText(status.trim());
        } else {
            position = 0;
            // On an empty list get(0) would throw, so the text is left as it is and the counter
            // shows "0/0".
            if (!statuses.isEmpty()) {
                String status = statuses.get(position).getText().replaceAll("\\<.*?>", "");
                statusView.setText(status.trim());
            }
        }

        counterView.setText(position + "/" + statuses.size());
    }

    @Override
    public void onBackPressed() {
        // The interstitial is shown first, then super.onBackPressed finishes this screen
        // underneath it.
        if (interstitialAd != null) {
            interstitialAd.show(ActivityLorlaZa.this);
        }
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_display);

        if (getSupportActionBar()!=null) {
            getSupportActionBar().setDisplayHomeAsUpEnabled(true);   //back arrow
            getSupportActionBar().setHomeButtonEnabled(true);        //back arrow
        }


        database = new DatabaseHelper(this);

        //activate back arrow
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);

        statusView = findViewById(R.id.textView1);
        counterView = findViewById(R.id.textView3);
        backButton = findViewById(R.id.back1);
        shareButton = findViewById(R.id.share1);
        copyButton = findViewById(R.id.copy1);
        nextButton = findViewById(R.id.next1);
        homeButton = findViewById(R.id.home1);

        Intent intent = getIntent();
        // Both numeric extras default to 1 when absent; ListActivity's openStatus supplies both.
        sectionId = intent.getIntExtra("sname", 1);
        statusName = intent.getStringExtra("statusname");
        position = intent.getIntExtra("position", 1);

        getSupportActionBar().setTitle(statusName);

        MobileAds.initialize(this, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {

            }
        });

        AdRequest adRequest = new AdRequest.Builder().build();
        // Loads asynchronously; until onAdLoaded runs, a back press leaves without an ad.
        InterstitialAd.load(this,getString(R.string.Interstitial), adRequest,new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                ActivityLorlaZa.this.interstitialAd = interstitialAd;
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                interstitialAd = null;
            }
        });


        adView = findViewById(R.id.adView);
        // The AdRequest built for the interstitial is reused for the banner.
        adView.loadAd(adRequest);

        homeButton.setOnClickListener(view -> {
            Intent homeIntent = new Intent(ActivityLorlaZa.this, MainActivity.class);
            // CLEAR_TOP returns to an existing MainActivity by removing the activities above it,
            // and finish drops this screen as well.
            homeIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
            startActivity(homeIntent);
            finish();
        });

        backButton.setOnClickListener(view -> showPrevious());

        copyButton.setOnClickListener(view -> {
            // Copies what is displayed, so the clipboard gets the tag-stripped, trimmed text.
            String text = statusView.getText().toString();
            ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            ClipData clip = ClipData.newPlainText("label", text);
            clipboard.setPrimaryClip(clip);
            Toast.makeText(getApplicationContext(), "copied ", Toast.LENGTH_LONG).show();
        });

        shareButton.setOnClickListener(view -> {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            // Shares only the status text; the menu share action below also adds a store line.
            String shareBody = statusView.getText().toString();
            String shareSub = "Subject Here";
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
            shareIntent.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(shareIntent, "Share via"));
        });

        nextButton.setOnClickListener(view -> showNext());

        new LoadStatusesTask().execute();
    }

    /**
     * doInBackground assigns the shared statuses field off the main thread; onPostExecute runs on
     * the main thread, so views are touched only there.
     */
    class LoadStatusesTask extends AsyncTask<Void, Void, Void> {

        @Override
        protected Void doInBackground(Void... voids) {
            // The query takes sectionId plus one, so the first category (index 0) asks for section
            // 1; ListActivity uses the same offset.
            statuses = database.getStatuses(sectionId + 1);
            return null;
        }

        @Override
        protected void onPostExecute(Void result) {
            super.onPostExecute(result);
            updateStatusText();
        }
    }

    /**
     * Expects position to be a valid index into a loaded list; it comes from the row tapped in
     * ListActivity.
     */
    private void updateStatusText() {
        statusView.setText(statuses.get(position).getText().replaceAll("\\<.*?>", "").trim());
        counterView.setText(position + "/" + statuses.size());
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        this.getMenuInflater().inflate(R.menu.shayari_menu, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // Only the share item is handled here; any other item goes to the superclass.
        if (item.getItemId() == R.id.action_share) {
            Intent shareIntent = new Intent(Intent.ACTION_SEND);
            shareIntent.setType("text/plain");
            String shareBody = statusView.getText().toString();
            String storeLink = "Download The App From Below Link:- \n" +
                    "https://play.google.com/store/apps/details?id="+ getPackageName();
            shareIntent.putExtra(Intent.EXTRA_SUBJECT, "Subject Here");
            // The store line, built from this app's package name, comes first, then a blank line
            // and the status text.
            shareIntent.putExtra(Intent.EXTRA_TEXT, storeLink + "  \n\n"+ shareBody);
            startActivity(Intent.createChooser(shareIntent, "Share via"));
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
