/*
 * Tests Note8's wallpaper screen: paging through an image list that wraps at both ends, setting
 * the previewed image as the system wallpaper at display size, where BitmapHelper places an
 * overlay, and sharing through a chooser. Each test builds a new activity. press idles the main
 * looper after a click so the work it posts has finished. previewed identifies the shown image by
 * the resource id Robolectric records for its drawable.
 */
package com.jaldetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.graphics.Point;
import android.os.Looper;
import android.widget.ImageView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class Note8Test {
    private Note8 note8;

    @Before
    public void openScreen() {
        note8 = Robolectric.buildActivity(Note8.class).setup().get();
    }

    private void press(int buttonId) {
        note8.findViewById(buttonId).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private int previewed() {
        ImageView preview = note8.findViewById(R.id.backgroundPreview);
        // Yields the drawable resource the preview was created from, so images are compared by id
        // rather than by pixels.
        return shadowOf(preview.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void browsingStepsThroughTheListAndWrapsBothWays() {
        // The list opens at update_1. Three nexts reach update_4, and previous returns to
        // update_3.
        assertEquals(R.drawable.wallpaper_oppo_f1_samsung_s8_s9_note_8_note_9_wallpapers_update_1, previewed());
        press(R.id.next);
        press(R.id.next);
        press(R.id.next);
        assertEquals(R.drawable.wallpaper_oppo_f1_samsung_s8_s9_note_8_note_9_wallpapers_update_4, previewed());
        press(R.id.previous);
        assertEquals(R.drawable.wallpaper_oppo_f1_samsung_s8_s9_note_8_note_9_wallpapers_update_3, previewed());

        // Jumping back to index 0 and pressing previous wraps to the last entry, update4_2. Next
        // then wraps forward to update_1.
        note8.changePreviewImage(0);
        press(R.id.previous);
        assertEquals(R.drawable.wallpaper_oppo_f1_samsung_s8_s9_note_8_note_9_wallpapers_update4_2, previewed());
        press(R.id.next);
        assertEquals(R.drawable.wallpaper_oppo_f1_samsung_s8_s9_note_8_note_9_wallpapers_update_1, previewed());
    }

    @Test
    public void setsThePreviewedImageStretchedToTheDisplay() {
        // One next selects update_2, so the wallpaper set next must come from that image.
        press(R.id.next);
        press(R.id.set_wallpaper);

        // The shadow keeps the bitmap last set for the system flag.
        Bitmap wallpaper = shadowOf(WallpaperManager.getInstance(note8))
                .getBitmap(WallpaperManager.FLAG_SYSTEM);
        Point display = new Point();
        note8.getWindowManager().getDefaultDisplay().getSize(display);
        // Matching both display dimensions shows the image is scaled to the screen, not kept at
        // its own size.
        assertEquals(display.x, wallpaper.getWidth());
        assertEquals(display.y, wallpaper.getHeight());
        // The centre pixel of the wallpaper must equal the top-left pixel of update_2. Requiring
        // update_1 to differ there means a wrongly chosen first image would fail the check.
        int second = colourOf(R.drawable.wallpaper_oppo_f1_samsung_s8_s9_note_8_note_9_wallpapers_update_2);
        assertEquals(second, wallpaper.getPixel(display.x / 2, display.y / 2));
        assertNotEquals(colourOf(R.drawable.wallpaper_oppo_f1_samsung_s8_s9_note_8_note_9_wallpapers_update_1), second);
        assertEquals("Wallpaper successfully set", ShadowToast.getTextOfLatestToast());
    }

    /**
     * Decodes the resource fresh and reads only pixel (0, 0).
     */
    private int colourOf(int drawable) {
        return BitmapFactory.decodeResource(note8.getResources(), drawable).getPixel(0, 0);
    }

    @Test
    public void overlayIsCentredHorizontallyAtTheTopOfTheDesiredSize() {
        // Base 10×4 and overlay 4×2 give a left offset of (10 − 4) / 2 = 3. Red then covers x 3 to
        // 6 and y 0 to 1, while x 2, x 7 and row 2 stay transparent.
        Bitmap base = Note8.BitmapHelper.createNewBitmap(10, 4);
        Bitmap overlay = Bitmap.createBitmap(4, 2, Bitmap.Config.ARGB_8888);
        overlay.eraseColor(Color.RED);

        Bitmap result = Note8.BitmapHelper.overlayIntoCentre(base, overlay);

        assertEquals(10, result.getWidth());
        assertEquals(4, result.getHeight());
        assertEquals(Color.RED, result.getPixel(3, 0));
        assertEquals(Color.RED, result.getPixel(6, 1));
        assertEquals(Color.TRANSPARENT, result.getPixel(2, 0));
        assertEquals(Color.TRANSPARENT, result.getPixel(7, 0));
        assertEquals(Color.TRANSPARENT, result.getPixel(4, 2));
    }

    @Test
    public void sharesTheTextThroughTheChooser() {
        press(R.id.share);

        // Unlike peek, this removes the intent from the queue.
        Intent chooser = shadowOf(note8).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals("Share", chooser.getStringExtra(Intent.EXTRA_TITLE));
        // The SEND intent travels inside the chooser as its EXTRA_INTENT and is read back with the
        // typed getter.
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent.class);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("text/plain", send.getType());
        // Expected text is the app title, a newline, then the app's store page address.
        assertEquals("Note 8 Wallpapers\nhttps://play.google.com/store/apps/details?id=com.jaldetro",
                send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
