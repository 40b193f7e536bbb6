/*
 * Runs the home screen: a navigation drawer plus a list of four category titles. Tapping a title
 * starts ListActivity with the row index and title. Drawer items open store or web pages, share an
 * install message, or show an about dialog. A back press first closes an open drawer and otherwise
 * asks for confirmation before leaving.
 */
package com.lorlaza.indiadesidhamal;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;

import com.google.android.material.navigation.NavigationView;

import common.MenuAdapter;

public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {

    ListView listView;
    /**
     * Shared by the about and exit dialogs; each use replaces it with a fresh builder.
     */
    AlertDialog.Builder dialogBuilder;
    /**
     * Order matters: a title's index here is the category index sent to ListActivity, and the
     * screens after it query the database with that index plus one, so "Bhojpuri Status" maps to
     * section 1.
     */
    String[] menuTitles = {
            "Bhojpuri Status",
            "Bhojpuri Shayari",
            "Bhojpuri Jokes",
            "Bhojpuri Kahavat"
    };

    @SuppressWarnings("StatementWithEmptyBody")
    @Override
    public boolean onNavigationItemSelected(MenuItem item) {
        // Handle navigation view item clicks here.
        int id = item.getItemId();
        // Each handled item returns true at once, so only ids matched by none of these checks
        // reach the drawer-closing code at the end.
        if (id == R.id.nav_rat) {
            Uri webpage = Uri.parse("https://play.google.com/store/apps/details?id=" + getPackageName());
            Intent webIntent = new Intent(Intent.ACTION_VIEW, webpage);
            try {
                // Starting a view intent throws ActivityNotFoundException when no installed app
                // can open the address; the catch turns that into a toast instead of a crash.
                startActivity(webIntent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, " unable to find market app", Toast.LENGTH_LONG).show();
            }
            return true;
        }
        if (id == R.id.nav_more) {
            Uri webpage = Uri.parse("https://play.google.com/store/apps/developer?id=Example+Developer");
            Intent webIntent = new Intent(Intent.ACTION_VIEW, webpage);
            try {
                startActivity(webIntent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, " unable to find market app", Toast.LENGTH_LONG).show();
            }
            return true;
        }
        if (id == R.id.nav_share) {
            Intent intent = new Intent(Intent.ACTION_SEND);
            intent.setType("text/plain");
            // The message links to this app's store page, built from getPackageName so it follows
            // the installed package.
            String shareBody = "Download The App From Below Link : - \n\n "+
                    "https://play.google.com/store/apps/details?id=" + getPackageName();
            String shareSub = "Subject Here";
            intent.putExtra(Intent.EXTRA_SUBJECT, shareSub);
            intent.putExtra(Intent.EXTRA_TEXT, shareBody);
            startActivity(Intent.createChooser(intent, "Share via"));
            return true;
        }
        if (id == R.id.nav_pri) {
            Uri webpage = Uri.parse("https://privacy.example/privacy-policy.html");
            Intent webIntent = new Intent(Intent.ACTION_VIEW, webpage);
            try {
                startActivity(webIntent);
            } catch (ActivityNotFoundException e) {
                Toast.makeText(this, " unable to find market app", Toast.LENGTH_LONG).show();
            }
            return true;
        }
        if (id == R.id.nav_about_us) {
            dialogBuilder = new AlertDialog.Builder(this);
            dialogBuilder.setTitle(R.string.app_name);
            dialogBuilder.setMessage("Contact Us On :-\ncontact@mail.example");
            dialogBuilder.setIcon(R.drawable.icon);
            // A null listener still closes the dialog when OK is tapped.
            dialogBuilder.setPositiveButton("OK", null);
            dialogBuilder.show();
            return true;
        }

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        drawer.closeDrawer(GravityCompat.START);
        return true;
    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        // A back press with the drawer open only closes it; the exit prompt comes on a press with
        // the drawer closed.
        if (drawer.isDrawerOpen(GravityCompat.START)) {
            drawer.closeDrawer(GravityCompat.START);
        } else {
            dialogBuilder = new AlertDialog.Builder(this);
            dialogBuilder.setTitle(R.string.app_name);
            dialogBuilder.setIcon(R.drawable.icon);
            dialogBuilder.setMessage("Are you sure want to exit?...");
            dialogBuilder.setPositiveButton("Yes", this::onExitConfirmed);
            dialogBuilder.setNegativeButton("No", MainActivity::onExitCancelled);
            dialogBuilder.show();
        }
    }

    private void onExitConfirmed(DialogInterface dialog, int id) {
        // finishApp calls super.onBackPressed and so skips this class's override; calling
        // onBackPressed here would show the prompt again instead of leaving.
        finishApp();
    }

    private static void onExitCancelled(DialogInterface dialog, int id) {
        dialog.dismiss();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        Toolbar toolbar = findViewById(R.id.toolbar);
        setSupportActionBar(toolbar);

        DrawerLayout drawer = findViewById(R.id.drawer_layout);
        ActionBarDrawerToggle toggle = new ActionBarDrawerToggle(this, drawer, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawer.addDrawerListener(toggle);
        // syncState sets the toggle's icon to match whether the drawer is currently open.
        toggle.syncState();

        NavigationView navigationView = findViewById(R.id.nav_view);
        navigationView.setNavigationItemSelectedListener(this);

        // Locate the ListView in activity_main
        listView = findViewById(R.id.listView);
        MenuAdapter adapter = new MenuAdapter(this, menuTitles);
        // Binds the Adapter to the ListView
        listView.setAdapter(adapter);
        // Capture ListView item click
        listView.setOnItemClickListener(this::openCategory);
    }

    /**
     * position is the tapped row, so menuTitles[position] is that row's title, and position itself
     * becomes the "sname" category index.
     */
    private void openCategory(AdapterView<?> parent, View view, int position, long id) {
        Intent intent = new Intent(getApplicationContext(), ListActivity.class);
        intent.putExtra("sname", position);
        intent.putExtra("statusname", menuTitles[position]);
        startActivity(intent);
    }

    /**
     * Finishes through the base back-press handling, which bypasses the drawer check and
     * confirmation dialog in this class's onBackPressed.
     */
    public void finishApp() {
        super.onBackPressed();
    }
}
