package com.jaldetro;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

public class Center extends Activity {

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.center);
        // The finally block runs even after the catch returns, so Note8 starts after the
        // pause, or at once if the sleep is interrupted.
        Thread splashTimer = new Thread() {
            public void run() {
                try {
//                  Thread will sleep for 2 seconds
                    sleep(2 * 1000);

                } catch (Exception e) {
                    return;
                } finally {
                    Intent startNextAdvActivity = new Intent(getApplicationContext(),  Note8.class);
                    startActivity(startNextAdvActivity);
                }
            }
        };
        splashTimer.start();
    }

    /**
     * Finishing here keeps this screen off the back stack.
     */
    protected void onPause() {
        super.onPause();
        finish();
    }

}
