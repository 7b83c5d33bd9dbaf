/*
 * Displays one image, whose string source comes from the launching intent's "images" extra and is
 * loaded by Glide, with a banner ad beneath and a button that sets the displayed bitmap as the
 * device wallpaper. The intent's "counter" extra decides whether an interstitial is loaded on
 * open. While it loads, a non-cancellable progress dialog blocks the screen until the load
 * callbacks or onDestroy dismiss it.
 */
package com.zendenix.jaymaharajkababakephoto;

import android.app.ProgressDialog;
import android.app.WallpaperManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.bumptech.glide.Glide;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;

import java.io.IOException;

public class ViewsActivity extends AppCompatActivity {
    AdView adView;

    private ImageView imageView;
    private Button  setBack;
    Integer addCount = 0;
    ProgressDialog progress;

    @Override
    protected void onCreate(Bundle savedInstanceState) {

        super.onCreate(savedInstanceState);
        new Method().setColorTheme();
        // The theme has to be applied before setContentView, otherwise the inflated views keep the
        // default theme.
        setTheme(Constant.theme);
        setContentView(R.layout.activity_views);
        progress = new ProgressDialog(this);
        progress.setMessage("Ad loading");
        // The dialog cannot be cancelled or dismissed by touch. Only the interstitial load
        // callbacks and onDestroy close it, so the screen stays blocked until the ad loads or fails.
        progress.setCancelable(false);
        progress.setCanceledOnTouchOutside(false);

        MobileAds.initialize(this);

        // A missing extra yields 0, which is even, so an interstitial is requested; for example,
        // counter 3 skips the ad and counter 4 shows it.
        addCount = getIntent().getIntExtra("counter", 0);
        Log.e("addcount", addCount.toString());

        // Show an interstitial on every other opened image
        if (addCount % 2 == 0) {
            // The dialog is shown before the asynchronous load starts, and one of the callbacks in
            // showInterstitial hides it.
            progress.show();
            showInterstitial();
        }

        imageView = findViewById(R.id.viewImage);
        setBack = findViewById(R.id.setBackground);

        adView = findViewById(R.id.adView);
        AdRequest adRequest = new AdRequest.Builder().build();
        adView.loadAd(adRequest);

        Glide.with(this).load(getIntent().getStringExtra("images")).into(imageView);

        setBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                setBackgroundImage();
            }
        });
    }

    private void setBackgroundImage() {
        Drawable drawable = imageView.getDrawable();
        // Glide fills the view asynchronously, so the drawable can still be null before the image
        // arrives; instanceof is false for null, which shows the toast instead of crashing on the
        // cast.
        if (!(drawable instanceof BitmapDrawable)) {
            Toast.makeText(this,"Wallpaper not load yet!",Toast.LENGTH_SHORT).show();
            return;
        }
        Bitmap bitmap=((BitmapDrawable)drawable).getBitmap();
        WallpaperManager wpm=WallpaperManager.getInstance(getApplicationContext());

        try {
            // A failed write throws IOException, which is reported with a toast rather than
            // propagated.
            wpm.setBitmap(bitmap);
            Toast.makeText(getApplicationContext(),"Set Wallpaper Successfully ",Toast.LENGTH_SHORT).show();
        } catch (IOException e) {
            Toast.makeText(this,"Wallpaper not set!",Toast.LENGTH_SHORT).show();
        }

    }
    @Override
    protected void onDestroy() {
        // Dismissing here keeps the dialog's window from outliving the activity when it closes
        // while an ad is still loading.
        progress.dismiss();
        super.onDestroy();
    }

    private void showInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();
        InterstitialAd.load(ViewsActivity.this, getString(R.string.admob_interstitial), adRequest, new InterstitialAdLoadCallback() {
            @Override
            public void onAdLoaded(InterstitialAd interstitialAd) {
                super.onAdLoaded(interstitialAd);
                // The ad is shown as soon as it loads, unless this screen has been destroyed
                // meanwhile, then the blocking dialog is removed.
                if (!isDestroyed())
                    interstitialAd.show(ViewsActivity.this);
                // The dialog is dismissed whether or not the ad was shown.
                progress.dismiss();
            }

            @Override
            public void onAdFailedToLoad(LoadAdError loadAdError) {
                super.onAdFailedToLoad(loadAdError);
                // A failed load only unblocks the screen; no retry is made, and the image stays
                // usable.
                progress.dismiss();
            }
        });
    }
}
