/*
 * Drives MainActivity through its lifecycle under Robolectric and checks what a user meets: the
 * title, the two-column grid, network toasts, options and drawer menus, back handling, store links
 * and the toolbar colour. launch sets the activity up and idles the main looper so posted work has
 * run. settle steps the drawer's slide by hand, and openDrawer uses it after tapping the toggle.
 * handle registers fake activities so link intents can resolve. The static Constant.color is
 * shared with the activity and cleared after each test.
 */
package com.zendenix.jaymaharajkababakephoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.Menu;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.navigation.NavigationView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    /**
     * Expected both as the shared text and as the web link that rateme starts when no app takes
     * market: links.
     */
    private static final String STORE = "http://play.google.com/store/apps/details?id=com.zendenix.jaymaharajkababakephoto";

    private MainActivity launch() {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        return activity;
    }

    /** DrawerLayout's slide settles only from computeScroll, which nothing draws here. */
    private static DrawerLayout settle(MainActivity activity) {
        DrawerLayout drawer = activity.findViewById(R.id.drawer_layout);
        // Sixty 16 ms frames advance the clock by about a second, and each is followed by one
        // computeScroll step of the drawer's scroller.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
            drawer.computeScroll();
        }
        return drawer;
    }

    /** Opens the drawer with the toggle's button on the toolbar. */
    private static DrawerLayout openDrawer(MainActivity activity) {
        Toolbar toolbar = activity.findViewById(R.id.toolbar);
        for (int i = 0; i < toolbar.getChildCount(); i++) {
            // The toggle's navigation button is an ImageButton child of the toolbar; every such
            // child is clicked, and the assertion below checks that the drawer did open.
            if (toolbar.getChildAt(i) instanceof ImageButton) {
                toolbar.getChildAt(i).performClick();
            }
        }
        DrawerLayout drawer = settle(activity);
        assertTrue(drawer.isDrawerOpen(GravityCompat.START));
        return drawer;
    }

    private static AlertDialog assertAsksToExit() {
        // The most recently shown alert dialog must be open and must ask to exit; callers then tap
        // one of its buttons.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("Are you sure you want to Exit?", shadowOf(dialog).getMessage().toString());
        return dialog;
    }

    @After
    public void resetColour() {
        // Constant.color is static, so without this a colour set by
        // themeFollowsTheColourThatMethodMaps would reach later launches.
        Constant.color = 0;
    }

    @Test
    public void launchShowsTitleGridAndNetworkToast() {
        MainActivity activity = launch();
        TextView title = (TextView) activity.getSupportActionBar().getCustomView();
        assertEquals(activity.getString(R.string.app_name), title.getText().toString());
        RecyclerView grid = activity.findViewById(R.id.recyclerview);
        assertEquals(2, ((GridLayoutManager) grid.getLayoutManager()).getSpanCount());
        assertEquals(52, grid.getAdapter().getItemCount());
        // Only the latest toast is checked: with a network present, the launch ends on this one.
        assertEquals("Loading..", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void launchWithoutNetworkSaysSo() {
        Context context = RuntimeEnvironment.getApplication();
        // A null active network makes the launch take its no-connection branch.
        shadowOf((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        launch();
        assertEquals("No Internet Connection!", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void optionsMenuAsksBeforeExitAndRefreshRelaunches() {
        MainActivity activity = launch();
        Menu menu = ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu();
        // Runs the item's handler as a tap would; flag 0 asks for no extra behaviour.
        menu.performIdentifierAction(R.id.action_exit, 0);
        assertAsksToExit().getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        // Idling lets the dialog's dismissal settle before its state is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertFalse(activity.isFinishing());
        menu.performIdentifierAction(R.id.action_exit, 0);
        assertAsksToExit().getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(activity.isFinishing());

        // A fresh launch, since the previous activity is finishing.
        activity = launch();
        ((Toolbar) activity.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_search, 0);
        assertTrue(activity.isFinishing());
        // filterEquals compares action, data, type, component and categories but not extras, so
        // the refresh restarted the activity with its own launch intent.
        assertTrue(activity.getIntent().filterEquals(shadowOf(activity).getNextStartedActivity()));
    }

    @Test
    public void drawerItemsRebindShareAndAskToExitThenClose() {
        MainActivity activity = launch();
        RecyclerView grid = activity.findViewById(R.id.recyclerview);
        Object adapter = grid.getAdapter();
        Menu menu = ((NavigationView) activity.findViewById(R.id.navigation_view)).getMenu();
        DrawerLayout drawer = openDrawer(activity);
        menu.performIdentifierAction(R.id.wallpaper, 0);
        settle(activity);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // The Wallpaper item builds a new adapter rather than reusing the old one, still with 52
        // items.
        assertNotSame(adapter, grid.getAdapter());
        assertEquals(52, grid.getAdapter().getItemCount());

        menu.performIdentifierAction(R.id.share, 0);
        Intent chooser = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("share Using", chooser.getCharSequenceExtra(Intent.EXTRA_TITLE).toString());
        // The chooser carries the actual send intent under EXTRA_INTENT.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("text/plain", send.getType());
        assertEquals(STORE, send.getStringExtra(Intent.EXTRA_TEXT));

        menu.performIdentifierAction(R.id.exit, 0);
        assertAsksToExit();
    }

    @Test
    public void backClosesAnOpenDrawerElseLeaves() {
        MainActivity activity = launch();
        DrawerLayout drawer = openDrawer(activity);
        // The first back only closes the open drawer; the second, with the drawer closed, finishes
        // the activity.
        activity.onBackPressed();
        settle(activity);
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    private static void handle(MainActivity activity, String name, String... schemes) {
        ShadowPackageManager packages = shadowOf(activity.getPackageManager());
        // Each call adds a fake activity app.<name>/app.<name>.Main that answers VIEW for the
        // given schemes; DEFAULT is needed because an implicit startActivity only matches filters
        // with that category.
        ComponentName component = new ComponentName("app." + name, "app." + name + ".Main");
        packages.addActivityIfNotPresent(component);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        for (String scheme : schemes) {
            filter.addDataScheme(scheme);
        }
        packages.addIntentFilterForActivity(component, filter);
    }

    @Test
    public void storeLinksOpenTheStoreAppElseTheWeb() {
        MainActivity activity = launch();
        // With checking on, starting an intent that nothing resolves throws
        // ActivityNotFoundException, so before a market handler exists the web fallback is what
        // gets started.
        shadowOf(activity.getApplication()).checkActivities(true);
        handle(activity, "browser", "http", "https");
        activity.rateme();
        assertEquals(STORE, shadowOf(activity).getNextStartedActivity().getDataString());
        activity.MoreApp();
        assertEquals("https://play.google.com/store/apps/developer?id=Account Name!",
                shadowOf(activity).getNextStartedActivity().getDataString());

        // Once a market: handler exists, both methods start their market: links instead of the web
        // ones.
        handle(activity, "store", "market");
        activity.rateme();
        assertEquals("market://details?id=Your Package name!", shadowOf(activity).getNextStartedActivity().getDataString());
        activity.MoreApp();
        assertEquals("market://developer?id=Account Name!", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void themeFollowsTheColourThatMethodMaps() {
        // With this colour picked, the toolbar must show the same value.
        Constant.color = -769226;
        ColorDrawable bar = (ColorDrawable) launch().findViewById(R.id.toolbar).getBackground();
        assertEquals(-769226, bar.getColor());
        // An arbitrary colour picked by the test comes out as #37474F on the toolbar.
        Constant.color = Color.rgb(1, 2, 3);
        bar = (ColorDrawable) launch().findViewById(R.id.toolbar).getBackground();
        assertEquals(Color.parseColor("#37474F"), bar.getColor());
    }
}
