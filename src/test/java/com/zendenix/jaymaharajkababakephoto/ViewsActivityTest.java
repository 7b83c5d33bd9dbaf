/*
 * Checks what ViewsActivity receives from a grid tap and what it does with it. An even counter
 * shows an ad progress dialog, which the interstitial's failed load or the activity's destruction
 * closes. The image at the given address can be set as the system wallpaper. build makes the
 * intent with the "images" and "counter" extras without moving the lifecycle, and open runs full
 * setup on it. Native graphics mode lets bitmaps be encoded, decoded and read back pixel by pixel.
 */
package com.zendenix.jaymaharajkababakephoto;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.time.Duration;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ViewsActivityTest {
    private static ActivityController<ViewsActivity> build(String image, int counter) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ViewsActivity.class)
                .putExtra("images", image).putExtra("counter", counter);
        return Robolectric.buildActivity(ViewsActivity.class, intent);
    }

    private static ViewsActivity open(String image, int counter) {
        return build(image, counter).setup().get();
    }

    @Test
    public void tapsOpenTheirWallpaperWithTheCountOfEarlierOpens() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView grid = main.findViewById(R.id.recyclerview);
        // Two taps on the first two cells: addCount rises once per tap, so counter reads 0 then 1,
        // and getNextStartedActivity consumes each started intent in turn.
        for (int tap = 0; tap < 2; tap++) {
            grid.findViewHolderForAdapterPosition(tap).itemView.performClick();
            Intent started = shadowOf(main).getNextStartedActivity();
            assertEquals(ViewsActivity.class.getName(), started.getComponent().getClassName());
            assertTrue(started.getStringExtra("images").endsWith(tap == 0
                    ? "b3c5729cd2fe67b0a0d4414003d2b7c0.jpg" : "770707dab92a1a09f97bc2a585189e65.jpg"));
            assertEquals(tap, started.getIntExtra("counter", -1));
        }
    }

    @Test
    public void showsTheWallpaperAndSetsIt() throws Exception {
        // An 8x8 red PNG is served from a loopback HTTP server; port 0 lets the system pick a free
        // port, which is read back below to build the address.
        Bitmap red = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        red.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        red.compress(Bitmap.CompressFormat.PNG, 100, png);
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/w.png", exchange -> {
            exchange.sendResponseHeaders(200, png.size());
            exchange.getResponseBody().write(png.toByteArray());
            exchange.close();
        });
        server.start();
        try {
            ViewsActivity activity = open("http://127.0.0.1:" + server.getAddress().getPort() + "/w.png", 0);
            // The "Ad loading" progress was shown, and closed by the stand-in's failed load.
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            ImageView image = activity.findViewById(R.id.viewImage);
            // Glide fetches and decodes off the main thread, so each round both advances the main
            // looper by 16 ms and sleeps 10 ms of real time; 200 rounds give at most 2 s of real
            // waiting before the tap is tried anyway.
            for (int i = 0; i < 200 && !(image.getDrawable() instanceof BitmapDrawable); i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16));
                Thread.sleep(10);
            }
            activity.findViewById(R.id.setBackground).performClick();
            assertEquals("Set Wallpaper Successfully ", ShadowToast.getTextOfLatestToast());
            Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(activity)).getBitmap(WallpaperManager.FLAG_SYSTEM);
            // The centre pixel is checked, so the result holds even if the bitmap was scaled on
            // its way to the wallpaper.
            assertEquals(Color.RED, wallpaper.getPixel(wallpaper.getWidth() / 2, wallpaper.getHeight() / 2));
        } finally {
            // stop(0) in finally frees the port at once, even when an assertion fails.
            server.stop(0);
        }
    }

    @Test
    public void closingWhileTheAdLoadsClosesItsProgress() {
        // Port 9 on loopback; only create runs, so the failed-load callback is still queued and
        // the progress dialog stays up.
        ActivityController<ViewsActivity> controller = build("http://127.0.0.1:9/none.png", 0).create();
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        controller.destroy();
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        // Running the queued failed-load callback after destruction must not throw.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void oddCounterShowsNoAdProgressAndNothingLoadedIsNotSet() {
        ViewsActivity activity = open("http://127.0.0.1:9/none.png", 1);
        // Counter 1 is odd, so no dialog was shown at all in this test.
        assertNull(ShadowDialog.getLatestDialog());
        // No image has arrived from that address, so the tap is answered with a toast instead of
        // setting a wallpaper.
        activity.findViewById(R.id.setBackground).performClick();
        assertEquals("Wallpaper not load yet!", ShadowToast.getTextOfLatestToast());
    }
}
