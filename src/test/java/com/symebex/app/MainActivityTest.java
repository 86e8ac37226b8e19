/*
 * Starts the main activity under Robolectric, then checks that it is the package's launch target
 * and that its bridge's web view loaded the local address.
 */
package com.symebex.app;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
  @Test
  public void loadsBundledWebApp() {
    // setupActivity drives the activity through create, start and resume.
    MainActivity activity = Robolectric.setupActivity(MainActivity.class);
    assertEquals(activity.getComponentName(), activity.getPackageManager().getLaunchIntentForPackage("com.symebex.app").getComponent());
    // The shadow records the last URL handed to the web view.
    assertEquals("http://localhost", Shadows.shadowOf(activity.getBridge().getWebView()).getLastLoadedUrl());
  }
}
