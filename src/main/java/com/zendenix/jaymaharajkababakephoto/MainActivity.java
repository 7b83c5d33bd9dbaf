/*
 * Runs the app's main screen: a two-column grid of fixed image links, a navigation drawer, an
 * options menu, a banner ad and a toast about network state. onCreate first has Method pick a
 * style into the shared static Constant.theme and applies it, then inflates the layout. It then
 * fills list and calls getdata, which binds a fresh AdaptersCustom to the RecyclerView. Drawer
 * items and menu actions come back through onNavigationItemSelected and onOptionsItemSelected,
 * which can rebind the grid, share the store link or confirm exit. The info field holds the most
 * recent network query, and the progress dialog is closed by the interstitial load callbacks.
 */
package com.zendenix.jaymaharajkababakephoto;

import android.annotation.SuppressLint;
import android.app.AlertDialog;
import android.app.ProgressDialog;
import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.appcompat.app.ActionBar;
import androidx.appcompat.app.ActionBarDrawerToggle;
import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.navigation.NavigationView;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers itself as the drawer's item listener in onCreate, so drawer taps arrive at
 * onNavigationItemSelected on this instance.
 */
public class MainActivity extends AppCompatActivity implements NavigationView.OnNavigationItemSelectedListener {
    /**
     * Backing data for the grid; it is filled once in onCreate and passed unchanged to every
     * adapter that getdata creates.
     */
    private List<Customs_Item> list;
    private RecyclerView recyclerView;
    private Toolbar toolbar;
    Integer addCount = 0;
    public AdaptersCustom adapter;
    NetworkInfo info;
    ProgressDialog dialog;
    /**
     * Not cancelable by the user, so only the two callbacks in showInterstitial dismiss it, on
     * success and on failure alike.
     */
    ProgressDialog progress;
    private TextView textView;
    AdView adView;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must run before setTheme, because setColorTheme is what writes Constant.theme; setTheme
        // in turn must come before setContentView so the inflated views pick up the chosen style.
        new Method().setColorTheme();
        setTheme(Constant.theme);
        setContentView(R.layout.activity_main);
        progress = new ProgressDialog(this);
        progress.setMessage("Ad loading");
        progress.setCancelable(false);
        progress.setCanceledOnTouchOutside(false);
        // Banner ad taken from the layout and requested with a default AdRequest; it loads on its
        // own, apart from the interstitial path.
        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        Toolbar toolbar = findViewById(R.id.toolbar);
        // Clearing the fullscreen flag keeps the status bar visible even if the theme or a caller
        // had set it.
        getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        setSupportActionBar(toolbar);

        // getSupportActionBar is non-null here only because setSupportActionBar ran on the line
        // before. The title area is then drawn from the text_head layout as a custom view.
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setDisplayOptions(ActionBar.DISPLAY_SHOW_CUSTOM);
        getSupportActionBar().setCustomView(R.layout.text_head);
        dialog = new ProgressDialog(this);
        ConnectivityManager manager =(ConnectivityManager)getApplicationContext().getSystemService(CONNECTIVITY_SERVICE);
        // getActiveNetworkInfo returns null when there is no default network. The action_search
        // handler reads it again.
        info = manager.getActiveNetworkInfo();
        // Only the toast depends on connectivity; the grid below is built either way.
        if (info!=null)
        {
            Toast.makeText(this, "Loading..", Toast.LENGTH_SHORT).show();
        }
        else
            Toast.makeText(this, "No Internet Connection!", Toast.LENGTH_LONG).show();
        // Fixed size tells RecyclerView that adapter changes never resize the view itself. The
        // GridLayoutManager with span 2 puts items in pairs per row.
        recyclerView = findViewById(R.id.recyclerview);
        recyclerView.setHasFixedSize(true);
        recyclerView.setLayoutManager(new GridLayoutManager(this, 2));
        // Items are shown in the order added. There are 52 additions, so the grid has 26 rows of
        // two.
        list = new ArrayList<Customs_Item>();
        list.add(new Customs_Item("https://i.pinimg.com/564x/b3/c5/72/b3c5729cd2fe67b0a0d4414003d2b7c0.jpg"));
        list.add(new Customs_Item("https://i.pinimg.com/564x/77/07/07/770707dab92a1a09f97bc2a585189e65.jpg"));
        list.add(new Customs_Item("https://i.pinimg.com/564x/7e/6e/c2/7e6ec2918d1e7acaf8825a518fd11bb5.jpg"));
        list.add(new Customs_Item("https://i.pinimg.com/564x/33/32/89/33328931d5091ef22ab3ac7b4f2da60a.jpg"));
        list.add(new Customs_Item("https://i.pinimg.com/564x/40/c1/77/40c177dc48373be2b7fbfa24262c7542.jpg"));
        list.add(new Customs_Item("https://i.pinimg.com/564x/6d/7d/22/6d7d22bee4dc0160acc9c9cf6378aa7c.jpg"));
        list.add(new Customs_Item("https://i.pinimg.com/564x/c9/f8/0b/c9f80bc7a6c5317874a6d0c1737904d0.jpg"));
        list.add(new Customs_Item("https://i.pinimg.com/564x/f8/91/51/f89151ebf0bf2a7872526c9c220435d1.jpg"));
        list.add(new Customs_Item("https://i.pinimg.com/564x/4f/08/b4/4f08b402c11ecf6482fb99ccc0fc544a.jpg"));
        list.add(new Customs_Item("https://i.pinimg.com/564x/f0/4b/68/f04b68eea5f2f4cd51947287d9914e61.jpg"));
        list.add(new Customs_Item("https://i.pinimg.com/564x/05/95/c1/0595c1b73fddf885d52778f01fcc06a6.jpg"));
        list.add(new Customs_Item("https://i.pinimg.com/564x/0e/4d/7c/0e4d7c65ee117a245ebeb22971dc0dd8.jpg"));
        list.add(new Customs_Item("https://i.pinimg.com/564x/5c/dc/0a/5cdc0a51db2c72340ab6cdc3f3495570.jpg"));
        list.add(new Customs_Item("https://i.pinimg.com/564x/5e/a0/d5/5ea0d5b290a6902c5228940c5642e2be.jpg"));
        list.add(new Customs_Item("https://i.pinimg.com/564x/9f/72/9f/9f729fde5b7da31e43cd97f72bbd8c4a.jpg"));
        list.add(new Customs_Item("https://i.pinimg.com/564x/f8/6e/8b/f86e8b3c5b127f26482e8e2c2f5d37fc.jpg"));
        list.add(new Customs_Item("https://i.pinimg.com/564x/e6/43/95/e64395154567429fbe62327cc1b57d15.jpg"));
        list.add(new Customs_Item("https://i.pinimg.com/564x/e8/08/e6/e808e64f1bf334ca8e3b67d8d49b6346.jpg"));
        list.add(new Customs_Item("https://pbs.twimg.com/media/CR8AGGJU8AAeWPc.jpg"));
        list.add(new Customs_Item("https://image.winudf.com/v2/image/YmVzdGNvbmNlcHRhcHAuamFoYXJ2ZWVyZ29nYWppY2hhbGlzYWJoYWphbmFhcnRpdmlkZW9zX3NjcmVlbl8xXzE1MzQ0MDI0ODJfMDg2/screen-1.jpg?fakeurl=1&type=.jpg"));
        list.add(new Customs_Item("http://3.bp.blogspot.com/-IH2N32zwrwY/Tq1uqHIO2DI/AAAAAAAAAEE/2LpVD6A2JwI/s1600/gg12+copy.jpg"));
        list.add(new Customs_Item("https://1.bp.blogspot.com/-FDD8dJXEFuI/YTsR0sY6PTI/AAAAAAAAAz4/R3F4dImfqAImFCPLq9vIfHTC7PCqTWFXQCLcBGAsYHQ/s16000/1.jpg"));
        list.add(new Customs_Item("https://1.bp.blogspot.com/-tpavguCvgFc/YTr0o2c0YyI/AAAAAAAAAr8/W7wswJynwiMzzSXhaVROXRAqcQekc3GHwCLcBGAsYHQ/s16000/2.jpg"));
        list.add(new Customs_Item("https://1.bp.blogspot.com/-EzhiZOhg9Co/YTr0uHiSJMI/AAAAAAAAAsA/ZffcC0jwykkTm0RXI8sahUjNtsBNrGe9QCLcBGAsYHQ/s16000/3.jpg"));
        list.add(new Customs_Item("https://1.bp.blogspot.com/-E1PEclyFXYU/YTr0zmvUHHI/AAAAAAAAAsE/kD5gFII7FrkahbHDzpoqPgeThJ0bFcsQgCLcBGAsYHQ/s16000/4.jpg"));
        list.add(new Customs_Item("https://1.bp.blogspot.com/-n0jpV92cWBE/YTr093OiXTI/AAAAAAAAAsQ/wF3WFVAyL58tMUxFSk-t85-v4PPQtGzxQCLcBGAsYHQ/s16000/5.jpg"));
        list.add(new Customs_Item("https://1.bp.blogspot.com/-557D0HSZLn4/YTr1PtEQIoI/AAAAAAAAAsc/PEQ-ys2Y9V8GEF_UV17hwDYxrDGpvXWRQCLcBGAsYHQ/s16000/6.jpg"));
        list.add(new Customs_Item("https://1.bp.blogspot.com/-avUDrr0UUXY/YTr1U8KSCQI/AAAAAAAAAsg/2ZYAaQG7ENUBO5kpl9XFnM4Feay87rCegCLcBGAsYHQ/s16000/7.jpg"));
        list.add(new Customs_Item("https://1.bp.blogspot.com/-r6A-zHf52f0/YTr1chNPLQI/AAAAAAAAAsk/Rroh02FhnSonq6NsmjquUsUrtexkUkopACLcBGAsYHQ/s16000/8.jpg"));
        list.add(new Customs_Item("https://1.bp.blogspot.com/-YhZm_xcPePo/YTr1h8wG_9I/AAAAAAAAAss/cw8u2PjhKCQlEGTMhC2_rNqjh3XH3MbWQCLcBGAsYHQ/s16000/9.jpg"));
        list.add(new Customs_Item("https://1.bp.blogspot.com/-ifyfTKU5PLk/YTr1nB5O8CI/AAAAAAAAAs0/p9haBcgSPo4AIwqVOtV6vLpwNlFDxqgCQCLcBGAsYHQ/s16000/10.jpg"));
        list.add(new Customs_Item("https://1.bp.blogspot.com/-rcAT7mYwJ7o/YTr1svlxGeI/AAAAAAAAAs4/YWW56jI2zdElK83iTrBu3N4ecP0jln4kACLcBGAsYHQ/s16000/11.jpg"));
        list.add(new Customs_Item("https://1.bp.blogspot.com/-6yZpgPj9y-o/YTr1yBZYZTI/AAAAAAAAAtA/5z8jJsLtqtQuDnlvyYItawrjrtQBPwsSwCLcBGAsYHQ/s16000/12.jpg"));
        list.add(new Customs_Item("https://1.bp.blogspot.com/-nTK3lvrmAKM/YTr13arechI/AAAAAAAAAtI/X8ddebCM4ZgAIx0lN6djFV_0Uqe91aBwwCLcBGAsYHQ/s16000/13.jpg"));
        list.add(new Customs_Item("https://1.bp.blogspot.com/-hup8Fz5kb5M/YTr18l8-55I/AAAAAAAAAtQ/-eUOD2wkMuwOr8wqyFgRs2JNS0OKMijOgCLcBGAsYHQ/s16000/14.jpg"));
        list.add(new Customs_Item("https://1.bp.blogspot.com/-_K06U2GCdDk/YTr2DB77oCI/AAAAAAAAAtY/YQgW5m1E_voOpQM5anvpDAVCMbZQsJfOQCLcBGAsYHQ/s16000/15.jpg"));
        list.add(new Customs_Item("https://1.bp.blogspot.com/-HOIN1kBjo2M/YTr2I915wGI/AAAAAAAAAtg/cfijLEFd90Uw0NzQfE0nZPfglFhTpjrrgCLcBGAsYHQ/s16000/16.jpg"));
        list.add(new Customs_Item("https://1.bp.blogspot.com/-3o0p8LEnky0/YTr2TGhGciI/AAAAAAAAAto/BiWQ5tEGksMXpCOLS6VwNH5btknYj37XQCLcBGAsYHQ/s16000/17.jpg"));
        list.add(new Customs_Item("https://1.bp.blogspot.com/-UBMhvZJuZaM/YTr2Y8lNkvI/AAAAAAAAAtw/qkTEM1O8EX0z5ttjyYuL-XLEwn9f7dtxgCLcBGAsYHQ/s16000/18.jpg"));
        list.add(new Customs_Item("https://1.bp.blogspot.com/-LmiMG78ZrNE/YTr2fb-E-II/AAAAAAAAAt0/hXhPHCdORZkBv0qznJsu_KylhWvag4akACLcBGAsYHQ/s16000/19.jpg"));
        list.add(new Customs_Item("https://1.bp.blogspot.com/-IaaV4KFRXhg/YTr2nLROdqI/AAAAAAAAAt8/j4k_UgNfTcwaLqElax0vl4zRvWBhKpUlwCLcBGAsYHQ/s16000/20.jpg"));
        list.add(new Customs_Item("https://1.bp.blogspot.com/-qp9xn3zV7f4/YTr2sldiD9I/AAAAAAAAAuA/CIFAtepqzP0ePhsDKS4GuqbpQMXZB6jjACLcBGAsYHQ/s16000/21.jpg"));
        list.add(new Customs_Item("https://1.bp.blogspot.com/-R-oeqHjT23E/YTr2yKxQWOI/AAAAAAAAAuE/T3_Nw37T0VQ4SHdIwTjhGzBWoVoS5a_KQCLcBGAsYHQ/s16000/22.jpg"));
        list.add(new Customs_Item("https://1.bp.blogspot.com/-A-4FMik9KY0/YTr23k6JMEI/AAAAAAAAAuM/imjydAeozjYUxxhB2cT11ofjB4kDbNH8wCLcBGAsYHQ/s16000/23.jpg"));
        list.add(new Customs_Item("https://1.bp.blogspot.com/-_chWjhBmLp8/YTr29ErW6rI/AAAAAAAAAuU/vyWlM6fvFDEjYyCJErFVgNhUmv5GehooACLcBGAsYHQ/s16000/24.jpg"));
        list.add(new Customs_Item("https://1.bp.blogspot.com/-8kyR6S0bcOc/YTr3GC60nLI/AAAAAAAAAuY/jJQ6TehWV4A_Yr1w4KYKETPMaPTWDT02wCLcBGAsYHQ/s16000/25.jpg"));
        list.add(new Customs_Item("https://1.bp.blogspot.com/--f9OpQ33Foc/YTr4ISVWwLI/AAAAAAAAAuo/fAqs2VeRNmYt7bVeP5nR-Axhu4ywL5ZOgCLcBGAsYHQ/s16000/26.jpg"));
        list.add(new Customs_Item("https://1.bp.blogspot.com/-Pq6hxRCky24/YTr4OGm00FI/AAAAAAAAAus/yqQidVt1JXUAWFD9_645yFpzk2sg4xBMACLcBGAsYHQ/s16000/27.jpg"));
        list.add(new Customs_Item("https://1.bp.blogspot.com/-ZsTxiXNh6Hg/YTr4TsPl81I/AAAAAAAAAuw/aclU8MenvH8sbt2itybfiFN5EXLDGYyGACLcBGAsYHQ/s16000/28.jpg"));
        list.add(new Customs_Item("https://1.bp.blogspot.com/-lofrxpmeXQc/YTr4Y4GEd4I/AAAAAAAAAu0/xU5lMsvb-3sPjxEEk1fqe343x5Tks9DkwCLcBGAsYHQ/s16000/29.jpg"));
        list.add(new Customs_Item("https://1.bp.blogspot.com/-E9Zb7pjTJ1k/YTr4gBvBzgI/AAAAAAAAAu8/sLmH3ixqbaItRqNKmZZQMEU1qL0bpphHgCLcBGAsYHQ/s16000/30.jpg"));
        list.add(new Customs_Item("https://1.bp.blogspot.com/-xB2UJAhKcvQ/YTr4ln15yHI/AAAAAAAAAvE/To5EDovdgDcbHGTiiIAfZ4jntE5mpOyuQCLcBGAsYHQ/s16000/31.jpg"));


        // Must come after the list is filled and the RecyclerView has its layout manager, since
        // the adapter receives the list as it stands.
        getdata();

        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        // Passing the toolbar makes the toggle supply the drawer icon on it. syncState matches
        // that icon to the drawer's current open or closed state.
        ActionBarDrawerToggle actionBarDrawerToggle = new ActionBarDrawerToggle(this, drawerLayout, toolbar, R.string.navigation_drawer_open, R.string.navigation_drawer_close);
        drawerLayout.addDrawerListener(actionBarDrawerToggle);
        actionBarDrawerToggle.syncState();

        NavigationView navigationView = findViewById(R.id.navigation_view);
        navigationView.setNavigationItemSelectedListener(this);

    }
    /**
     * Builds a new adapter over the same list on each call and swaps it into the RecyclerView.
     * onCreate, the action_search menu item and the wallpaper drawer item all call it.
     */
    private void getdata() {

        adapter = new AdaptersCustom(list, MainActivity.this);
        recyclerView.setAdapter(adapter);

    }

    @Override
    public void onBackPressed() {
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        if (drawerLayout.isDrawerOpen(GravityCompat.START)) {
            drawerLayout.closeDrawer(GravityCompat.START);
        } else {

            super.onBackPressed();
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {

        // Returning true makes the inflated main menu visible.
        getMenuInflater().inflate(R.menu.main, menu);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        // The two checks below are separate ifs, but the ids differ, so at most one branch runs
        // for a given item.
        int id = item.getItemId();
        if (id == R.id.action_exit) {
            AlertDialog.Builder builder = new AlertDialog.Builder(
                    MainActivity.this);
            builder.setMessage("Are you sure you want to Exit?");
            // "yes" finishes the activity. "No" only cancels the prompt; inside these callbacks,
            // dialog is the DialogInterface parameter, not the ProgressDialog field.
            builder.setPositiveButton("yes",
                    new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog,
                                            int which) {
                            MainActivity.this.finish();

                        }
                    }).setNegativeButton("No",
                    new DialogInterface.OnClickListener() {

                        public void onClick(DialogInterface dialog, int which) {

                            dialog.cancel();
                        }
                    });

            AlertDialog alert = builder.create();
            alert.show();
        }

        // finish followed by startActivity(getIntent()) launches a fresh copy of this activity
        // with the same intent, which reruns onCreate and its toast. The network check after it
        // still runs on this finishing instance.
        if (id == R.id.action_search) {
            finish();
            startActivity(getIntent());
            // Queries the network again rather than reusing the value read in onCreate; a null
            // result means no default network.
            info = ((ConnectivityManager) getSystemService(CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
            if (info!=null){
                getdata();
            }
            else
                Toast.makeText(this, "Internet Not Connected!", Toast.LENGTH_SHORT).show();
        }

        return super.onOptionsItemSelected(item);
    }

    /**
     * Resource ids in library modules are not final constants, which the lint check flags for
     * switch statements; the annotation silences that check for this method.
     */
    @SuppressLint("NonConstantResourceId")
    @Override
    public boolean onNavigationItemSelected(@NonNull MenuItem item) {
        // The switch has no default, so unlisted items skip straight to closing the drawer.
        switch (item.getItemId()) {


            case R.id.wallpaper:

                getdata();
                break;
            case R.id.share:
                // Sends plain text whose body is the store details link built from this app's
                // package name. createChooser makes the user pick the target app each time.
                Intent share = new Intent(Intent.ACTION_SEND);
                share.setType("text/plain");
                String shareBody = "http://play.google.com/store/apps/details?id=" + getPackageName();
                String shareSub = "Your Body Here";
                share.putExtra(Intent.EXTRA_SUBJECT, shareSub);
                share.putExtra(Intent.EXTRA_TEXT, shareBody);
                startActivity(Intent.createChooser(share, "share Using"));
                break;


            case R.id.exit:
                AlertDialog.Builder builder = new AlertDialog.Builder(this);
                builder.setMessage("Are you sure you want to Exit?");
                builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {

                    public void onClick(DialogInterface dialog, int which) {
                        MainActivity.this.finish();

                    }
                }).setNegativeButton("No",
                        new DialogInterface.OnClickListener() {

                            public void onClick(DialogInterface dialog, int which) {

                                dialog.cancel();
                            }
                        });


                AlertDialog alert = builder.create();
                alert.show();
                break;


        }


        // Runs after every item, including exit, so the drawer closes while the confirmation
        // dialog stays up.
        DrawerLayout drawerLayout = findViewById(R.id.drawer_layout);
        drawerLayout.closeDrawer(GravityCompat.START);
        // Returning true marks the tapped item as selected in the navigation view.
        return true;
    }



    /**
     * Tries the market: scheme first, which needs an installed store app to handle it. If none is
     * installed, ActivityNotFoundException sends the same developer query to the web store in a
     * browser.
     */
    public void MoreApp() {

        try {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri
                    .parse("market://developer?id=Account Name!")));
        } catch (android.content.ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri
                    .parse("https://play.google.com/store/apps/developer?id=Account Name!")));
        }
    }

    /**
     * Same fallback pattern as MoreApp. Only the web fallback builds its link from getPackageName.
     */
    public void rateme() {

        try {
            startActivity(new Intent(Intent.ACTION_VIEW,
                    Uri.parse("market://details?id=Your Package name!")));
        } catch (ActivityNotFoundException anfe) {
            startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("http://play.google.com/store/apps/details?id="
                    + getPackageName())));
        }
    }

    /**
     * Loads an interstitial with the ad unit id from the admob_interstitial string and shows it as
     * soon as it arrives; the loaded ad is not kept for later use.
     */
    private void showInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(this, getString(R.string.admob_interstitial), adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        super.onAdLoaded(interstitialAd);
                        interstitialAd.show(MainActivity.this);
                        progress.dismiss();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        super.onAdFailedToLoad(loadAdError);
                        progress.dismiss();
                    }
                });
    }
}
