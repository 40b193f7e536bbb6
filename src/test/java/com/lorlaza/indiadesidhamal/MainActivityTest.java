/*
 * Checks the home screen under Robolectric: its four category rows and the extras a tap sends, the
 * drawer opened from the toolbar with each item's intent or dialog, the toast when no app can open
 * a link, back closing the drawer before asking to exit, and the app icon id. settle steps the
 * drawer's slide until it reaches the wanted state. select fires a drawer item by id. viewedAfter
 * selects an item and returns the link of the view intent that it started.
 */
package com.lorlaza.indiadesidhamal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import resources.Icons;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * The store page link that both the rate item and the shared app text are expected to carry.
     */
    private static final String STORE_PAGE =
            "https://play.google.com/store/apps/details?id=com.lorlaza.indiadesidhamal";

    private MainActivity activity;
    private DrawerLayout drawer;

    @Before
    public void setUp() {
        activity = Robolectric.setupActivity(MainActivity.class);
        drawer = activity.findViewById(R.id.drawer_layout);
    }

    @Test
    public void homeListsTheCategoriesAndOpensTheTappedOne() {
        ListView list = activity.findViewById(R.id.listView);
        assertEquals(4, list.getAdapter().getCount());
        String[] titles = {"Bhojpuri Status", "Bhojpuri Shayari", "Bhojpuri Jokes", "Bhojpuri Kahavat"};
        for (int row = 0; row < titles.length; row++) {
            TextView view = (TextView) list.getAdapter().getView(row, null, list);
            assertEquals(titles[row], view.getText().toString());
        }

        // The row index becomes sname and the row title becomes statusname, so tapping the third
        // row asks for section 2.
        shadowOf(list).performItemClick(2);
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(ListActivity.class.getName(), opened.getComponent().getClassName());
        assertEquals(2, opened.getIntExtra("sname", -1));
        assertEquals("Bhojpuri Jokes", opened.getStringExtra("statusname"));
    }

    @Test
    public void drawerOpensFromTheToolbarAndEachItemGivesItsResult() {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        // Every ImageButton child is clicked, so the drawer toggle is found by its type rather
        // than by an id.
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        settle(true);

        assertEquals(STORE_PAGE, viewedAfter(R.id.nav_rat));
        assertEquals("https://play.google.com/store/apps/developer?id=Example+Developer", viewedAfter(R.id.nav_more));
        assertEquals("https://privacy.example/privacy-policy.html", viewedAfter(R.id.nav_pri));

        // Only the end of the shared text is checked, so any lead-in before the link passes.
        select(R.id.nav_share);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertTrue(shared.getStringExtra(Intent.EXTRA_TEXT).endsWith(STORE_PAGE));

        select(R.id.nav_about_us);
        AlertDialog about = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(about.isShowing());
        assertEquals("Bhojpuri Status", ((TextView) about.findViewById(R.id.alertTitle)).getText().toString());
        assertEquals("Contact Us On :-\ncontact@mail.example",
                ((TextView) about.findViewById(android.R.id.message)).getText().toString());
        // The icon view must be visible, which means an icon was actually set on the dialog.
        assertEquals(View.VISIBLE, about.findViewById(android.R.id.icon).getVisibility());
    }

    @Test
    public void aLinkNothingCanOpenShowsAToast() {
        // checkActivities makes an intent with no matching activity throw, and the screen is
        // expected to turn that into a toast.
        shadowOf((Application) RuntimeEnvironment.getApplication()).checkActivities(true);
        select(R.id.nav_rat);
        assertEquals(" unable to find market app", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void backClosesTheOpenDrawerElseAsksBeforeExit() {
        drawer.openDrawer(GravityCompat.START);
        settle(true);
        // With the drawer open, this first back only closes the drawer, and the activity keeps
        // running.
        activity.onBackPressed();
        settle(false);
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        AlertDialog exit = (AlertDialog) ShadowDialog.getLatestDialog();
        assertEquals("Are you sure want to exit?...",
                ((TextView) exit.findViewById(android.R.id.message)).getText().toString());
        exit.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling lets the dismiss run before the check that the dialog is closed.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(exit.isShowing());
        assertFalse(activity.isFinishing());

        activity.onBackPressed();
        exit = (AlertDialog) ShadowDialog.getLatestDialog();
        // Only the positive button finishes the activity; the negative one only closes the dialog.
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void appIconIdIsTheBuiltIcon() {
        // The shared icon id must equal R.drawable.icon and must also resolve to a drawable.
        assertEquals(R.drawable.icon, Icons.appIconResId);
        assertNotNull(activity.getDrawable(Icons.appIconResId));
    }

    private void settle(boolean open) {
        // This waits at most 100 steps of 50 ms, which is 5 simulated seconds. computeScroll
        // advances the drawer's slide at each step, and the assert below fails if the drawer has
        // not settled.
        for (int i = 0; i < 100 && drawer.isDrawerOpen(GravityCompat.START) != open; i++) {
            drawer.computeScroll();
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        }
        assertEquals(open, drawer.isDrawerOpen(GravityCompat.START));
    }

    private void select(int itemId) {
        NavigationView navigation = activity.findViewById(R.id.nav_view);
        // performIdentifierAction runs the item's selection handler as a tap would, even while the
        // drawer is closed.
        navigation.getMenu().performIdentifierAction(itemId, 0);
    }

    private String viewedAfter(int itemId) {
        select(itemId);
        // This consumes the next started activity, so each call sees only the intent that its own
        // selection started.
        Intent view = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        return view.getDataString();
    }
}
