/*
 * Shows bundled wallpaper images one at a time, lets the user step through them with wraparound,
 * set the shown one as the device wallpaper or share a text message, and runs banner and
 * interstitial ads alongside. The static backgrounds list holds drawable ids in display order, and
 * currentPosition indexes into it. Every navigation goes through changePreviewImage, which moves
 * that index and redraws the preview. Stepping onto certain indices starts a fresh interstitial
 * via loadInterstitialAd, whose listener shows it once loaded. setAsWallpaper reads the current
 * index, stretches the image to the display and, when the wallpaper manager reports a minimum
 * size, centres it on a blank bitmap of that size with BitmapHelper.
 */
package com.jaldetro;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Point;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.Toast;

import com.facebook.ads.Ad;
import com.facebook.ads.AdError;
import com.facebook.ads.AdListener;
import com.facebook.ads.AdSize;
import com.facebook.ads.AdView;
import com.facebook.ads.InterstitialAd;
import com.facebook.ads.InterstitialAdListener;
import com.google.android.gms.ads.AdRequest;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class Note8 extends Activity {
    /**
     * Facebook SDK banner, created and loaded in onCreate; its error callback brings up the Google
     * banner instead.
     */
    private AdView adView;
    private ImageView backgroundPreview;
    /**
     * Drawable ids in the order the preview steps through them; filled once by the static block
     * and only read afterwards, so an index here is the position shown to the user.
     */
    private static final List<Integer> backgrounds = new ArrayList<Integer>();
    static {
        backgrounds.add(R.drawable.wallpaper_oppo_f1_samsung_s8_s9_note_8_note_9_wallpapers_update_1);
        backgrounds.add(R.drawable.wallpaper_oppo_f1_samsung_s8_s9_note_8_note_9_wallpapers_update_2);
        backgrounds.add(R.drawable.wallpaper_oppo_f1_samsung_s8_s9_note_8_note_9_wallpapers_update_3);
        backgrounds.add(R.drawable.wallpaper_oppo_f1_samsung_s8_s9_note_8_note_9_wallpapers_update_4);
        backgrounds.add(R.drawable.wallpaper_oppo_f1_samsung_s8_s9_note_8_note_9_wallpapers_update_5);
        backgrounds.add(R.drawable.wallpaper_oppo_f1_samsung_s8_s9_note_8_note_9_wallpapers_update_6);
        backgrounds.add(R.drawable.wallpaper_oppo_f1_samsung_s8_s9_note_8_note_9_wallpapers_update_7);
        backgrounds.add(R.drawable.wallpaper_oppo_f1_samsung_s8_s9_note_8_note_9_wallpapers_update_8);
        backgrounds.add(R.drawable.wallpaper_oppo_f1_samsung_s8_s9_note_8_note_9_wallpapers_update_9);
        backgrounds.add(R.drawable.wallpaper_oppo_f1_samsung_s8_s9_note_8_note_9_wallpapers_update_10);
        backgrounds.add(R.drawable.wallpaper_oppo_f1_samsung_s8_s9_note_8_note_9_wallpapers_update_11);
        backgrounds.add(R.drawable.wallpaper_oppo_f1_samsung_s8_s9_note_8_note_9_wallpapers_update_12);
        backgrounds.add(R.drawable.wallpaper_oppo_f1_samsung_s8_s9_note_8_note_9_wallpapers_update3_1);
        backgrounds.add(R.drawable.wallpaper_oppo_f1_samsung_s8_s9_note_8_note_9_wallpapers_update3_2);
        backgrounds.add(R.drawable.wallpaper_oppo_f1_samsung_s8_s9_note_8_note_9_wallpapers_update3_3);
        backgrounds.add(R.drawable.wallpaper_oppo_f1_samsung_s8_s9_note_8_note_9_wallpapers_update3_4);
        backgrounds.add(R.drawable.wallpaper_oppo_f1_samsung_s8_s9_note_8_note_9_wallpapers_update3_5);
        backgrounds.add(R.drawable.wallpaper_oppo_f1_samsung_s8_s9_note_8_note_9_wallpapers_0);
        backgrounds.add(R.drawable.wallpaper_oppo_f1_samsung_s8_s9_note_8_note_9_wallpapers_01);
        backgrounds.add(R.drawable.wallpaper_oppo_f1_samsung_s8_s9_note_8_note_9_wallpapers_02);
        backgrounds.add(R.drawable.wallpaper_oppo_f1_samsung_s8_s9_note_8_note_9_wallpapers_03);
        backgrounds.add(R.drawable.wallpaper_oppo_f1_samsung_s8_s9_note_8_note_9_wallpapers_04);
        backgrounds.add(R.drawable.wallpaper_oppo_f1_samsung_s8_s9_note_8_note_9_wallpapers_05);
        backgrounds.add(R.drawable.wallpaper_oppo_f1_samsung_s8_s9_note_8_note_9_wallpapers_06);
        backgrounds.add(R.drawable.wallpaper_oppo_f1_samsung_s8_s9_note_8_note_9_wallpapers_07);
        backgrounds.add(R.drawable.wallpaper_oppo_f1_samsung_s8_s9_note_8_note_9_wallpapers_1);
        backgrounds.add(R.drawable.wallpaper_oppo_f1_samsung_s8_s9_note_8_note_9_wallpapers_2);
        backgrounds.add(R.drawable.wallpaper_oppo_f1_samsung_s8_s9_note_8_note_9_wallpapers_3);
        backgrounds.add(R.drawable.wallpaper_oppo_f1_samsung_s8_s9_note_8_note_9_wallpapers_4);
        backgrounds.add(R.drawable.wallpaper_oppo_f1_samsung_s8_s9_note_8_note_9_wallpapers_5);
        backgrounds.add(R.drawable.wallpaper_oppo_f1_samsung_s8_s9_note_8_note_9_wallpapers_6);
        backgrounds.add(R.drawable.wallpaper_oppo_f1_samsung_s8_s9_note_8_note_9_wallpapers_7);
        backgrounds.add(R.drawable.wallpaper_oppo_f1_samsung_s8_s9_note_8_note_9_wallpapers_8);
        backgrounds.add(R.drawable.wallpaper_oppo_f1_samsung_s8_s9_note_8_note_9_wallpapers_9);
        backgrounds.add(R.drawable.wallpaper_oppo_f1_samsung_s8_s9_note_8_note_9_wallpapers_10);
        backgrounds.add(R.drawable.wallpaper_oppo_f1_samsung_s8_s9_note_8_note_9_wallpapers_11);
        backgrounds.add(R.drawable.wallpaper_oppo_f1_samsung_s8_s9_note_8_note_9_wallpapers_12);
        backgrounds.add(R.drawable.wallpaper_oppo_f1_samsung_s8_s9_note_8_note_9_wallpapers_13);
        backgrounds.add(R.drawable.wallpaper_oppo_f1_samsung_s8_s9_note_8_note_9_wallpapers_14);
        backgrounds.add(R.drawable.wallpaper_oppo_f1_samsung_s8_s9_note_8_note_9_wallpapers_15);
        backgrounds.add(R.drawable.wallpaper_oppo_f1_samsung_s8_s9_note_8_note_9_wallpapers_16);
        backgrounds.add(R.drawable.wallpaper_oppo_f1_samsung_s8_s9_note_8_note_9_wallpapers_17);
        backgrounds.add(R.drawable.wallpaper_oppo_f1_samsung_s8_s9_note_8_note_9_wallpapers_18);
        backgrounds.add(R.drawable.wallpaper_oppo_f1_samsung_s8_s9_note_8_note_9_wallpapers_19);
        backgrounds.add(R.drawable.wallpaper_oppo_f1_samsung_s8_s9_note_8_note_9_wallpapers_20);
        backgrounds.add(R.drawable.wallpaper_oppo_f1_samsung_s8_s9_note_8_note_9_wallpapers_21);
        backgrounds.add(R.drawable.wallpaper_oppo_f1_samsung_s8_s9_note_8_note_9_wallpapers_22);
        backgrounds.add(R.drawable.wallpaper_oppo_f1_samsung_s8_s9_note_8_note_9_wallpapers_23);
        backgrounds.add(R.drawable.wallpaper_oppo_f1_samsung_s8_s9_note_8_note_9_wallpapers_24);
        backgrounds.add(R.drawable.wallpaper_oppo_f1_samsung_s8_s9_note_8_note_9_wallpapers_25);
        backgrounds.add(R.drawable.wallpaper_oppo_f1_samsung_s8_s9_note_8_note_9_wallpapers_26);
        backgrounds.add(R.drawable.wallpaper_oppo_f1_samsung_s8_s9_note_8_note_9_wallpapers_27);
        backgrounds.add(R.drawable.wallpaper_oppo_f1_samsung_s8_s9_note_8_note_9_wallpapers_28);
        backgrounds.add(R.drawable.wallpaper_oppo_f1_samsung_s8_s9_note_8_note_9_wallpapers_29);
        backgrounds.add(R.drawable.wallpaper_oppo_f1_samsung_s8_s9_note_8_note_9_wallpapers_30);
        backgrounds.add(R.drawable.wallpaper_oppo_f1_samsung_s8_s9_note_8_note_9_wallpapers_31);
        backgrounds.add(R.drawable.wallpaper_oppo_f1_samsung_s8_s9_note_8_note_9_wallpapers_32);
        backgrounds.add(R.drawable.wallpaper_oppo_f1_samsung_s8_s9_note_8_note_9_wallpapers_33);
        backgrounds.add(R.drawable.wallpaper_oppo_f1_samsung_s8_s9_note_8_note_9_wallpapers_34);
        backgrounds.add(R.drawable.wallpaper_oppo_f1_samsung_s8_s9_note_8_note_9_wallpapers_35);
        backgrounds.add(R.drawable.wallpaper_oppo_f1_samsung_s8_s9_note_8_note_9_wallpapers_36);
        backgrounds.add(R.drawable.wallpaper_oppo_f1_samsung_s8_s9_note_8_note_9_wallpapers_37);
        backgrounds.add(R.drawable.wallpaper_oppo_f1_samsung_s8_s9_note_8_note_9_wallpapers_38);
        backgrounds.add(R.drawable.wallpaper_oppo_f1_samsung_s8_s9_note_8_note_9_wallpapers_39);
        backgrounds.add(R.drawable.wallpaper_oppo_f1_samsung_s8_s9_note_8_note_9_wallpapers_40);
        backgrounds.add(R.drawable.wallpaper_oppo_f1_samsung_s8_s9_note_8_note_9_wallpapers_41);
        backgrounds.add(R.drawable.wallpaper_oppo_f1_samsung_s8_s9_note_8_note_9_wallpapers_42);
        backgrounds.add(R.drawable.wallpaper_oppo_f1_samsung_s8_s9_note_8_note_9_wallpapers_43);
        backgrounds.add(R.drawable.wallpaper_oppo_f1_samsung_s8_s9_note_8_note_9_wallpapers_44);
        backgrounds.add(R.drawable.wallpaper_oppo_f1_samsung_s8_s9_note_8_note_9_wallpapers_45);
        backgrounds.add(R.drawable.wallpaper_oppo_f1_samsung_s8_s9_note_8_note_9_wallpapers_46);
        backgrounds.add(R.drawable.wallpaper_oppo_f1_samsung_s8_s9_note_8_note_9_wallpapers_47);
        backgrounds.add(R.drawable.wallpaper_oppo_f1_samsung_s8_s9_note_8_note_9_wallpapers_update4_1);
        backgrounds.add(R.drawable.wallpaper_oppo_f1_samsung_s8_s9_note_8_note_9_wallpapers_update4_2);
    }
    /**
     * The 74 entries above give 73. Navigation wraps between 0 and this value.
     */
    private static final int LAST_IMAGE_INDEX = backgrounds.size() - 1;
    /**
     * Index into backgrounds of the image on screen; it starts at the first entry and is changed
     * only by changePreviewImage, so setAsWallpaper applies the image last shown.
     */
    private int currentPosition = 0;
    /**
     * Google banner from the layout, looked up only when the Facebook banner reports an error; it
     * stays null until then.
     */
    private com.google.android.gms.ads.AdView gAdview;

    /**
     * Most recent interstitial; replaced each time loadInterstitialAd runs, and navigation
     * destroys the previous one first.
     */
    private InterstitialAd interstitialAdF;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.note8);
        // The container has to be in the note8 layout, because the Facebook banner is added to it
        // in code and addView would fail on a null container.
        RelativeLayout adViewContainer = findViewById(R.id.adViewContainer);
        // A 320 by 50 banner bound to this activity; its listener is attached before loadAd is
        // called below, so a load error reaches the fallback.
        adView = new AdView(this, "YOUR_BANNER_PLACEMENT_ID", AdSize.BANNER_320_50);
        adView.setAdListener(new AdListener() {
            @Override
            public void onError(Ad ad, AdError error) {

                // Fallback path: the Google AdView already in the layout is fetched, given a
                // default request and made visible; in this code it is only made visible here.
                gAdview = findViewById(R.id.adView);
                AdRequest adRequestTwo = new AdRequest.Builder().build();
                gAdview.loadAd(adRequestTwo);
                gAdview.setVisibility(View.VISIBLE);
            }

            // Nothing happens on load, click or impression; only the error callback affects the
            // screen.
            @Override
            public void onAdLoaded(Ad ad) {

            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        });
        adViewContainer.addView(adView);
        // Loading starts only after the banner is in the container.
        adView.loadAd();
        // The preview view has to be found before changePreviewImage runs, because that method
        // draws into it; with currentPosition at 0 the first entry is shown.
        backgroundPreview = findViewById(R.id.backgroundPreview);
        // Set initial preview image;
        changePreviewImage(currentPosition);
    }
    /**
     * Steps one image back and wraps from the first to the last: from 0 the candidate becomes -1
     * and is then reset to LAST_IMAGE_INDEX, 73.
     */
    public void gotoPreviousImage(View v) {

        int positionToMoveTo = currentPosition - 1;

        // Stepping onto one of these indices, in either direction, replaces any earlier
        // interstitial with a freshly loaded one. An index outside 0..LAST_IMAGE_INDEX can never be
        // reached.
        if (positionToMoveTo == 3 ||
                positionToMoveTo == 12 ||
                positionToMoveTo == 27 ||
                positionToMoveTo == 42 ||
                positionToMoveTo == 54 ||
                positionToMoveTo == 70
        ) {
            // The old ad is destroyed before the field is replaced; the null check covers the
            // first trigger, when no interstitial has been created yet.
            if (interstitialAdF != null) {
                interstitialAdF.destroy();
            }
            loadInterstitialAd();

        }
        // Only the step back from 0 goes negative, so this is the single wrap case.
        if (positionToMoveTo < 0) {
            positionToMoveTo = LAST_IMAGE_INDEX;
        }
        changePreviewImage(positionToMoveTo);
    }

    /**
     * Applies the image at currentPosition as the system wallpaper, stretched to the screen size
     * and, when the manager reports a desired minimum size, centred horizontally on a blank bitmap
     * of that size.
     */
    public void setAsWallpaper(View v) {

        int resourceId = backgrounds.get(currentPosition);

        WallpaperManager myWallpaperManager = WallpaperManager.getInstance(getApplicationContext());

        // The drawable is read as a raw resource stream and decoded at full size before any
        // scaling.
        InputStream wallpaperStream = getResources().openRawResource(resourceId);
        Bitmap myBitmap = BitmapFactory.decodeStream(wallpaperStream);

        Display display = getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        int width = size.x;
        int height = size.y;
        // Scaling ignores the aspect ratio: the image is stretched to exactly the display size,
        // for example 1080 by 2220, with filtering because the last argument is true.
        Bitmap scaledBitmap = Bitmap.createScaledBitmap(myBitmap, width, height, true);

        try {
            // The raw stream is closed here, where a failure to close is caught with the rest.
            wallpaperStream.close();
            // Both desired dimensions have to be positive; if either is 0 or less, the
            // screen-sized bitmap is set as it is.
            if (myWallpaperManager.getDesiredMinimumWidth() > 0 && myWallpaperManager.getDesiredMinimumHeight() > 0) {
                Bitmap newBitMap = BitmapHelper.createNewBitmap(myWallpaperManager.getDesiredMinimumWidth(),myWallpaperManager.getDesiredMinimumHeight());
                // The screen-sized image is drawn over the blank canvas at the top edge, centred
                // horizontally.
                Bitmap whatToPut = BitmapHelper.overlayIntoCentre(newBitMap,scaledBitmap);
                myWallpaperManager.setBitmap(whatToPut);
            } else {

                myWallpaperManager.setBitmap(scaledBitmap);

            }
            // Reached only if every step above succeeded, because any exception jumps straight to
            // the catch.
            Toast.makeText(this, "Wallpaper successfully set", Toast.LENGTH_SHORT).show();
        } catch (Exception e) {

            // A failure is logged, the success toast is skipped and the user is told instead.
            e.printStackTrace();
            Toast.makeText(this, "Wallpaper could not be set", Toast.LENGTH_SHORT).show();

        }
    }

    /**
     * Sends a fixed plain-text message through any app that handles ACTION_SEND; the chooser makes
     * the user pick the target each time instead of using a remembered default.
     */
    public void gotoShare(View v) {
        String shareBody = "Note 8 Wallpapers\n" +
                "https://play.google.com/store/apps/details?id=com.jaldetro";
        Intent sharingIntent = new Intent(Intent.ACTION_SEND);
        sharingIntent.setType("text/plain");
        sharingIntent.putExtra(Intent.EXTRA_TEXT, shareBody);

        startActivity(Intent.createChooser(sharingIntent, "Share"));

    }

    /**
     * Steps one image forward and wraps from the last to the first.
     */
    public void gotoNextImage(View v) {
        int positionToMoveTo = currentPosition + 1;

        // Uses the same trigger indices as gotoPreviousImage, so reaching 3 from 2 or from 4 both
        // start a new interstitial.
        if (positionToMoveTo == 3 ||
                positionToMoveTo == 12 ||
                positionToMoveTo == 27 ||
                positionToMoveTo == 42 ||
                positionToMoveTo == 54 ||
                positionToMoveTo == 70
        ) {
            if (interstitialAdF != null) {
                interstitialAdF.destroy();
            }
            loadInterstitialAd();

        }


        // The wrap is decided on the old position: at 73 the candidate is 74, past the end of the
        // list, so it becomes 0; the trigger check above ran on 74, which is not in its set.
        if (currentPosition == LAST_IMAGE_INDEX) {
            positionToMoveTo = 0;
        }
        changePreviewImage(positionToMoveTo);
    }

    /**
     * pos must be in 0..LAST_IMAGE_INDEX, or backgrounds.get throws.
     */
    public void changePreviewImage(int pos) {
        // The index is stored before drawing, so setAsWallpaper and the next navigation both work
        // from the position now on screen.
        currentPosition = pos;
        backgroundPreview.setImageResource(backgrounds.get(currentPosition));
        Log.d("Main", "Current position: " + currentPosition);
    }

    /**
     * Creates a new interstitial in interstitialAdF and starts loading it; the ad is shown from
     * onAdLoaded, not here, so it appears whenever the load finishes.
     */
    public void loadInterstitialAd() {    // Instantiate an InterstitialAd object.

        interstitialAdF = new InterstitialAd(this, "YOUR_INTERSTITIAL_PLACEMENT_ID");
        InterstitialAdListener interstitialAdListener = new InterstitialAdListener() {

            @Override
            public void onInterstitialDisplayed(Ad ad) {
            }

            @Override
            public void onInterstitialDismissed(Ad ad) {

            }

            @Override
            public void onError(Ad ad, AdError adError) {
                // On a load failure, the ad held in the field is destroyed, and the error message
                // is shown to the user and also logged.
                interstitialAdF.destroy();
                Toast.makeText(Note8.this, "Error: " + adError.getErrorMessage(), Toast.LENGTH_LONG).show();
                Log.v("interstitialAd", adError.getErrorMessage());

            }

            @Override
            public void onAdLoaded(Ad ad) {
                // The ad is shown as soon as it loads, so each navigation trigger ends in an
                // interstitial over the preview if the load succeeds.
                interstitialAdF.show();
            }

            @Override
            public void onAdClicked(Ad ad) {

            }

            @Override
            public void onLoggingImpression(Ad ad) {

            }
        };
        // The listener is attached before loadAd so that onAdLoaded and onError are delivered for
        // this load.
        interstitialAdF.setAdListener(interstitialAdListener);

        interstitialAdF.loadAd();
    }

    /**
     * Static helpers for building the wallpaper bitmap; they keep no state.
     */
    public static class BitmapHelper{
        /**
         * Returns a new bitmap with bmp1's size and config, with bmp1 drawn at the origin and bmp2
         * drawn with its horizontal centre on bmp1's centre and its top at y 0. For example, bmp1
         * 2160 wide and bmp2 1080 wide give x = 1080 - 540 = 540; if bmp2 is wider than bmp1, the
         * offset is negative and bmp2 is cut off on both sides.
         */
        public static Bitmap overlayIntoCentre(Bitmap bmp1, Bitmap bmp2){
            Bitmap bmOverlay = Bitmap.createBitmap(bmp1.getWidth(), bmp1.getHeight(), bmp1.getConfig());
            Canvas canvas = new Canvas(bmOverlay);
            canvas.drawBitmap(bmp1, new Matrix(), null);
            canvas.drawBitmap(bmp2, (bmp1.getWidth()/2- bmp2.getWidth()/2), 0, null);
            return bmOverlay;
        }
        /**
         * Builds an ARGB_8888 bitmap of the given size as the backdrop at the desired wallpaper
         * size; width and height have to be positive, which setAsWallpaper checks before calling.
         */
        public static Bitmap createNewBitmap(int width , int height){
            return Bitmap.createBitmap(width,height, Bitmap.Config.ARGB_8888);
        }
    }
}
