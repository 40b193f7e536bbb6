/*
 * Checks the category list screen opened for section 1: its title, its three rows with tags
 * rendered, the extras a tap passes to the status screen, and the interstitial shown on back.
 * setUp runs AsyncTask work inline so the rows are bound before any assertion.
 */
package com.lorlaza.indiadesidhamal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowPausedAsyncTask;

@RunWith(RobolectricTestRunner.class)
public class ListActivityTest {
    private ListActivity activity;

    @Before
    public void setUp() {
        // The list's query runs at once, so its rows are bound when the activity is set up.
        ShadowPausedAsyncTask.overrideExecutor(Runnable::run);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ListActivity.class)
                .putExtra("sname", 1)
                .putExtra("statusname", "Bhojpuri Shayari");
        activity = Robolectric.buildActivity(ListActivity.class, intent).setup().get();
    }

    @Test
    public void listsTheNextSectionsStatusesAndOpensTheTappedOne() {
        assertEquals("Bhojpuri Shayari", activity.getSupportActionBar().getTitle());
        ListView list = activity.findViewById(R.id.listView);
        assertEquals(3, list.getAdapter().getCount());
        TextView row = (TextView) list.getAdapter().getView(0, null, list);
        // The row is expected to hold a line break where the text had a tag, as rendered by
        // StatusAdapter's Html.fromHtml.
        assertEquals("Tohar yaad mein\nraat bhar jagat rahni.", row.getText().toString());

        // The tapped row's index goes on as position, with the same sname and title, so the status
        // screen opens at that status.
        shadowOf(list).performItemClick(2);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(ActivityLorlaZa.class.getName(), opened.getComponent().getClassName());
        assertEquals(1, opened.getIntExtra("sname", -1));
        assertEquals("Bhojpuri Shayari", opened.getStringExtra("statusname"));
        assertEquals(2, opened.getIntExtra("position", -1));
    }

    @Test
    public void backShowsTheLoadedInterstitialThenLeaves() {
        activity.onBackPressed();
        // Back must show the interstitial and then finish, both within the same call.
        assertEquals("shown: interstitial-ad-unit", ShadowLog.getLogsForTag("InterstitialAd").get(0).msg);
        assertTrue(activity.isFinishing());
    }
}
