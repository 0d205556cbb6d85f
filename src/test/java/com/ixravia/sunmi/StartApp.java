package com.ixravia.sunmi;

import android.app.Activity;

import com.ixravia.sunmi.activity.GameActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * The start: the host's part only. Launches GameActivity (with the stand-in serving its requests)
 * and prints what its screen shows. Run with the README's start command.
 */
public class StartApp extends AppTest {

    @Test
    public void start() {
        Activity activity = Robolectric.setupActivity(GameActivity.class);
        waitFor(() -> true);
        System.out.println("GameActivity shows: " + texts(activity.getWindow().getDecorView()));
    }
}
