/*
 * Drives the status screen under Robolectric and checks its title, its text and counter, stepping
 * with next and back, copying, both kinds of share, the home button, the up arrow, and taps made
 * before the statuses' query ends. The screen is opened at section 0, position 2. setUp makes
 * queued AsyncTask work run inline so the data is ready once the activity is set up, and the last
 * test swaps in a queue to hold that work back. assertShows reads the text and counter views, and
 * sharedText reads the text inside the started chooser.
 */
package com.lorlaza.indiadesidhamal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class ActivityLorlaZaTest {
    private ActivityLorlaZa activity;
    private TextView status;
    private TextView counter;

    @Before
    public void setUp() {
        // The statuses' query runs at once, so the first one shows when the activity is set up.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        // These extras open section 0 at its third status (index 2), so the counter starts at 2/3.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ActivityLorlaZa.class)
                .putExtra("sname", 0)
                .putExtra("statusname", "Bhojpuri Status")
                .putExtra("position", 2);
        activity = Robolectric.buildActivity(ActivityLorlaZa.class, intent).setup().get();
        status = activity.findViewById(R.id.textView1);
        counter = activity.findViewById(R.id.textView3);
    }

    @Test
    public void showsTheStatusStrippedAndStepsThroughTheSection() {
        assertEquals("Bhojpuri Status", activity.getSupportActionBar().getTitle());
        assertShows("Muskurat raha, duniya apne aap badal jaai.", "2/3");
        // The counter reads index/count, and next from the last index wraps round: 2/3 becomes
        // 0/3, then 1/3.
        activity.findViewById(R.id.next1).performClick();
        assertShows("Subah ke ram ram, aaj ke din badhiya rahe.", "0/3");
        activity.findViewById(R.id.next1).performClick();
        assertShows("Gaon ke mati, sabse pyari.", "1/3");
        activity.findViewById(R.id.back1).performClick();
        assertShows("Subah ke ram ram, aaj ke din badhiya rahe.", "0/3");
        // Back at index 0 leaves the screen unchanged instead of wrapping to 2/3, unlike next.
        activity.findViewById(R.id.back1).performClick();
        assertShows("Subah ke ram ram, aaj ke din badhiya rahe.", "0/3");
    }

    @Test
    public void copiesAndSharesTheShownStatus() {
        activity.findViewById(R.id.copy1).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(status.getText().toString(), clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        // The expected toast text has a trailing space, and the match must be exact.
        assertEquals("copied ", ShadowToast.getTextOfLatestToast());

        activity.findViewById(R.id.share1).performClick();
        assertEquals(status.getText().toString(), sharedText());

        // The menu share adds a download line and the store page link before the shown status,
        // while the button share sends the status alone.
        shadowOf(activity).clickMenuItem(R.id.action_share);
        assertEquals("Download The App From Below Link:- \n"
                + "https://play.google.com/store/apps/details?id=com.lorlaza.indiadesidhamal  \n\n"
                + status.getText(), sharedText());
    }

    @Test
    public void homeOpensTheHomeScreenAndFinishes() {
        activity.findViewById(R.id.home1).performClick();
        Intent home = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), home.getComponent().getClassName());
        // Both flags are expected and nothing else, so any extra flag fails this check.
        assertEquals(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK, home.getFlags());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void upArrowShowsTheLoadedInterstitialThenLeaves() {
        activity.onSupportNavigateUp();
        // Only the first log entry with the InterstitialAd tag is read, so the up arrow must be
        // what showed the ad.
        assertEquals("shown: interstitial-ad-unit", ShadowLog.getLogsForTag("InterstitialAd").get(0).msg);
        assertTrue(activity.isFinishing());
    }

    @Test
    public void tapsBeforeTheQueryEndsAreIgnored() {
        List<Runnable> pending = new ArrayList<>();
        // Queuing the tasks instead of running them keeps the query unfinished while next and back
        // are tapped.
        ShadowPausedAsyncTask.overrideExecutor(pending::add);
        activity = Robolectric.buildActivity(ActivityLorlaZa.class, activity.getIntent()).setup().get();
        status = activity.findViewById(R.id.textView1);
        counter = activity.findViewById(R.id.textView3);
        activity.findViewById(R.id.next1).performClick();
        activity.findViewById(R.id.back1).performClick();
        // Running the queued work and then idling the main looper delivers the query's result. The
        // screen must still show position 2, so the earlier taps had no effect.
        pending.forEach(Runnable::run);
        shadowOf(Looper.getMainLooper()).idle();
        assertShows("Muskurat raha, duniya apne aap badal jaai.", "2/3");
    }

    private void assertShows(String text, String count) {
        assertEquals(text, status.getText().toString());
        assertEquals(count, counter.getText().toString());
    }

    private String sharedText() {
        // Each call consumes the next started activity, so call it once per share, in the order
        // the shares were made.
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        return shared.getStringExtra(Intent.EXTRA_TEXT);
    }
}
