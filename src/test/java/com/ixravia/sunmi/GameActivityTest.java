/*
 * Checks where the start screen's Football entry leads: tapFootball sets the overlay permission in
 * Robolectric's shadow settings, starts GameActivity, confirms the Sport and Football labels,
 * clicks the entry and returns the intent started next, which each test compares.
 */
package com.ixravia.sunmi;

import android.content.Intent;
import android.provider.Settings;

import com.ixravia.sunmi.activity.GameActivity;
import com.ixravia.sunmi.activity.SportsActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowSettings;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Job 1: the start screen's Sport section and its Football entry. */
public class GameActivityTest extends AppTest {

    private Intent tapFootball(boolean canDrawOverlays) {
        ShadowSettings.setCanDrawOverlays(canDrawOverlays);
        GameActivity activity = Robolectric.setupActivity(GameActivity.class);
        assertTrue(texts(activity.getWindow().getDecorView()).containsAll(java.util.Arrays.asList("Sport", "Football")));
        activity.findViewById(R.id.lly_my_lottery_item).performClick();
        return shadowOf(activity).getNextStartedActivity();
    }

    @Test
    public void footballOpensSportsScreen() {
        assertEquals(SportsActivity.class.getName(), tapFootball(true).getComponent().getClassName());
    }

    @Test
    public void footballAsksForOverlayPermissionFirst() {
        // Without the permission, the tap opens the overlay settings screen for this app's package
        // instead of the sports screen.
        Intent intent = tapFootball(false);
        assertEquals(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, intent.getAction());
        assertEquals("package:com.ixravia.sunmi", intent.getDataString());
    }
}
