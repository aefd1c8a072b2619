/*
 * Launches HomeScreen through Launcher and checks three things: its Back key, how its
 * dispatchEvent tells components and names apart, and how a failing handler ends in a runtime
 * error alert. Ad requests are counted in ShadowLog, where each ad component logs one line per
 * LoadAd. Alerts are read back with ShadowAlertDialog.
 */
package com.evbetor.Dent_Beating;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.ThunkableAdMobBanner;
import gnu.mapping.Procedure;
import kawa.lib.misc;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowWebView;

/** The Back key, event routing and error reporting. */
@RunWith(RobolectricTestRunner.class)
public class BackEventsAndErrorsTest {
  private static final Object[] NO_ARGS = {};

  /** A handler that counts its runs, or throws the given error. */
  private static Procedure handler(int[] runs, RuntimeException error) {
    // A one-element array is the counter because the anonymous class can only capture effectively
    // final locals. Counting comes before the throw, so a failing handler still shows that it ran.
    return new Procedure(0) {
      @Override
      protected Object call(Object[] args) {
        runs[0]++;
        if (error != null) {
          throw error;
        }
        return null;
      }
    };
  }

  @Test
  public void backGoesBackInTheViewerAndRequestsTheInterstitialEachTime() throws Exception {
    HomeScreen screen = Launcher.launch();
    ShadowWebView viewer = shadowOf(screen.Web_Viewer1.view);
    viewer.pushEntryToHistory("http://blog.example/");
    viewer.pushEntryToHistory("http://blog.example/post");
    screen.onBackPressed();
    assertEquals("http://blog.example/", screen.Web_Viewer1.view.getUrl());
    // The viewer is now on its first entry, so this press makes no goBack call, as the count of 1
    // below shows.
    screen.onBackPressed();
    assertEquals("http://blog.example/", screen.Web_Viewer1.view.getUrl());
    assertEquals(1, viewer.getGoBackInvocations());
    // One request comes from Initialize at launch, plus one per press, whether or not the viewer
    // went back.
    assertEquals(3, ShadowLog.getLogsForTag("ThunkableAdMobInterstitial").size());
    // A handler ran on both presses, so Form never fell through to Activity.onBackPressed.
    assertFalse(screen.isFinishing());
  }

  @Test
  public void anEventFromAnotherObjectUnderTheNameRunsNoHandler() throws Exception {
    HomeScreen screen = Launcher.launch();
    ThunkableAdMobBanner banner = screen.AdMob_Banner1;
    banner.Visible(false);
    // The new banner is not the object bound to AdMob_Banner1, so the form runs no handler and
    // returns false.
    assertFalse(screen.dispatchEvent(new ThunkableAdMobBanner(screen), "AdMob_Banner1", "AdLoaded", NO_ARGS));
    assertEquals(View.GONE, banner.view.getVisibility());
    assertTrue(EventDispatcher.dispatchEvent(banner, "AdLoaded"));
    assertEquals(View.VISIBLE, banner.view.getVisibility());
  }

  @Test
  public void anEventForANameNotOnTheFormIsUnregistered() throws Exception {
    HomeScreen screen = Launcher.launch();
    EventDispatcher.registerEventForDelegation(screen, "Ghost", "AdLoaded");
    // The form has no component named Ghost, so it returns false and drops Ghost from the
    // registry.
    assertFalse(screen.dispatchEvent(screen.AdMob_Banner1, "Ghost", "AdLoaded", NO_ARGS));
    // Were Ghost still registered, binding it now would bring it the banner's next AdLoaded.
    int[] runs = {0};
    screen.addToFormEnvironment(misc.string$To$Symbol("Ghost"), screen.AdMob_Banner1);
    // The handler name follows EventDispatcher.makeFullEventName: component id, a dollar sign,
    // then event name.
    screen.addToFormEnvironment(misc.string$To$Symbol("Ghost$AdLoaded"), handler(runs, null));
    screen.AdMob_Banner1.LoadAd();
    assertEquals(0, runs[0]);
  }

  @Test
  public void aFailingHandlerShowsTheRuntimeErrorAlertThatEndsTheScreen() throws Exception {
    HomeScreen screen = Launcher.launch();
    int[] runs = {0};
    screen.addToFormEnvironment(HomeScreen.HOME_SCREEN_BACK_PRESSED, handler(runs, new IllegalStateException("boom")));
    // The thrown error makes the dispatch count as unhandled, so it gives false after one run.
    assertFalse(screen.dispatchEvent(screen, "HomeScreen", "BackPressed", NO_ARGS));
    assertEquals(1, runs[0]);
    AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("Runtime Error", shadowOf(alert).getTitle().toString());
    assertEquals("boom", shadowOf(alert).getMessage().toString());
    Button end = alert.getButton(AlertDialog.BUTTON_NEUTRAL);
    assertEquals("End Application", end.getText().toString());
    assertFalse(screen.isFinishing());
    end.performClick();
    // The dialog button posts its click as a message, so the main looper must be idled before
    // finish() shows.
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(screen.isFinishing());
  }

  @Test
  public void aYailErrorTitlesTheAlertWithItsTypeAndBackThenClosesTheScreen() throws Exception {
    HomeScreen screen = Launcher.launch();
    // A banner has no CanGoBack, so the runtime refuses the BackPressed handler's call.
    screen.addToFormEnvironment(HomeScreen.WEB_VIEWER1, screen.AdMob_Banner1);
    screen.onBackPressed();
    assertEquals("Invalid Member", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
    // No click was needed. The failed handler left BackPressed unhandled, so Form fell through to
    // Activity.onBackPressed.
    assertTrue(screen.isFinishing());
  }

  @Test
  public void sendErrorHandsItsTextToTheCompanionChannel() throws Exception {
    Launcher.launch().sendError("lost");
    assertEquals("sendError: lost", ShadowLog.getLogsForTag("RetValManager").get(0).msg);
  }
}
