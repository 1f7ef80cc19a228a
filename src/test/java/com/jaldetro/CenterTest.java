/*
 * Checks that Center first shows a content view with a fixed opaque colour and starts nothing at
 * once, then launches Note8 no sooner than two seconds of real time after the test began. Timing
 * uses the wall clock, so the test polls instead of stepping a looper.
 */
package com.jaldetro;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;

@RunWith(RobolectricTestRunner.class)
public class CenterTest {

    @Test
    public void splashShowsItsLayoutThenStartsNote8AfterTwoSeconds() throws Exception {
        // Taken before the activity is built, so the later two-second check counts from before
        // setup, not from the moment the layout appears.
        long start = System.currentTimeMillis();
        Center center = Robolectric.buildActivity(Center.class).setup().get();
        ViewGroup content = center.findViewById(android.R.id.content);
        assertEquals(0xFF1A237E, ((ColorDrawable) content.getChildAt(0).getBackground()).getColor());

        ShadowActivity splash = shadowOf(center);
        assertNull(splash.peekNextStartedActivity());
        Intent started = null;
        // Polls every 50 ms and stops at the first started intent or after ten seconds; peek
        // leaves the intent queued.
        while (started == null && System.currentTimeMillis() - start < 10_000) {
            Thread.sleep(50);
            started = splash.peekNextStartedActivity();
        }
        assertTrue(System.currentTimeMillis() - start >= 2000);
        assertEquals(Note8.class.getName(), started.getComponent().getClassName());
    }
}
