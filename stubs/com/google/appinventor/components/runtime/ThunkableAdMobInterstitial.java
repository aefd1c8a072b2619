// Stand-in for the component runtime's ThunkableAdMobInterstitial (not served). No ad network
// is here: a plain stand-in that logs each ad request and reports it loaded.
package com.google.appinventor.components.runtime;

import android.util.Log;

/** A full-screen ad. */
public class ThunkableAdMobInterstitial implements Component {
  private final Form form;

  private String adUnitId;

  private boolean testMode = true;

  public ThunkableAdMobInterstitial(Form form) {
    this.form = form;
  }

  @Override
  public HandlesEventDispatching getDispatchDelegate() {
    return form;
  }

  public String AdUnitID() {
    return adUnitId;
  }

  public void AdUnitID(String adUnitId) {
    this.adUnitId = adUnitId;
  }

  public boolean TestMode() {
    return testMode;
  }

  public void TestMode(boolean testMode) {
    this.testMode = testMode;
  }

  /** Requests an ad; here it is logged and reported loaded at once. */
  public void LoadAd() {
    Log.i(getClass().getSimpleName(), "LoadAd " + adUnitId + (testMode ? " (test mode)" : ""));
    EventDispatcher.dispatchEvent(this, "AdLoaded");
  }
}
