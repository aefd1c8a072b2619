/*
 * Checks what launch leaves behind: the screen's properties and components as $define set them,
 * the ad requests and page load made by the Initialize handler, and the banner shown by its
 * AdLoaded handler.
 */
package com.evbetor.Dent_Beating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.pm.ActivityInfo;
import android.view.View;
import android.view.ViewGroup;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/** Launch, the start-up handler and the banner's AdLoaded handler. */
@RunWith(RobolectricTestRunner.class)
public class StartUpTest {
  @Test
  public void launchBuildsTheScreen() throws Exception {
    HomeScreen screen = Launcher.launch();
    assertEquals("Dent_Beating", screen.appName);
    assertEquals("HomeScreen", screen.getTitle());
    assertFalse(screen.titleVisible);
    assertEquals(ActivityInfo.SCREEN_ORIENTATION_USER, screen.getRequestedOrientation());
    assertTrue(screen.scrollable);
    assertEquals("Responsive", screen.sizing);
    assertEquals("zoom", screen.openScreenAnimation);
    assertEquals("zoom", screen.closeScreenAnimation);

    assertSame(screen.Web_Viewer1, screen.lookupInFormEnvironment(HomeScreen.WEB_VIEWER1));
    assertSame(screen.AdMob_Banner1, screen.lookupInFormEnvironment(HomeScreen.ADMOB_BANNER1));
    assertSame(screen.AdMob_Interstitial1, screen.lookupInFormEnvironment(HomeScreen.ADMOB_INTERSTITIAL1));
    View viewer = screen.Web_Viewer1.view;
    assertSame(screen, viewer.getContext());
    assertEquals(ViewGroup.LayoutParams.MATCH_PARENT, viewer.getLayoutParams().width);
    // WebViewer.pixels gives the full display height for a length of -1100, that is 100 percent:
    // heightPixels * (-1000 - (-1100)) / 100 = heightPixels.
    assertEquals(screen.getResources().getDisplayMetrics().heightPixels, viewer.getLayoutParams().height);
    // WebViewer turns zoom controls on when built, so false shows that the screen turned them off
    // afterwards.
    assertFalse(screen.Web_Viewer1.view.getSettings().getBuiltInZoomControls());
    assertEquals("YOUR_BANNER_AD_UNIT_ID", screen.AdMob_Banner1.AdUnitID());
    assertEquals("YOUR_INTERSTITIAL_AD_UNIT_ID", screen.AdMob_Interstitial1.AdUnitID());
    // Both ads start in test mode, since the banner extends the interstitial, so false here means
    // the screen switched each one out of it.
    assertFalse(screen.AdMob_Banner1.TestMode());
    assertFalse(screen.AdMob_Interstitial1.TestMode());

    // NULL_VALUE must be bound and hold null. isBound is checked because a null from get alone
    // would not show the binding.
    assertTrue(screen.global$Mnvar$Mnenvironment.isBound(HomeScreen.NULL_VALUE));
    assertNull(screen.global$Mnvar$Mnenvironment.get(HomeScreen.NULL_VALUE));
  }

  @Test
  public void initializeRequestsBothAdsAndOpensTheBlog() throws Exception {
    HomeScreen screen = Launcher.launch();
    // The banner logs under its own class name, so the two ads are counted apart.
    assertEquals(1, ShadowLog.getLogsForTag("ThunkableAdMobBanner").size());
    assertEquals(1, ShadowLog.getLogsForTag("ThunkableAdMobInterstitial").size());
    assertEquals("http://blog.example/", screen.Web_Viewer1.view.getUrl());
  }

  @Test
  public void bannerShowsOnceItsAdHasLoaded() throws Exception {
    HomeScreen screen = Launcher.launch();
    View banner = screen.AdMob_Banner1.view;
    // The banner is built hidden, so being visible shows that the AdLoaded handler ran after
    // Initialize's LoadAd.
    assertEquals(View.VISIBLE, banner.getVisibility());
    screen.AdMob_Banner1.Visible(false);
    screen.AdMob_Banner1.LoadAd();
    // LoadAd reports AdLoaded at once, so the handler has shown the banner again before LoadAd
    // returns.
    assertEquals(View.VISIBLE, banner.getVisibility());
  }
}
