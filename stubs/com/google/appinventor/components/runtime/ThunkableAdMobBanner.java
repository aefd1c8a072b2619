// Stand-in for the component runtime's ThunkableAdMobBanner (not served). No ad network is here:
// the ad requests are those of the interstitial stand-in; the banner is an empty view.
package com.google.appinventor.components.runtime;

import android.view.View;

/** An ad shown in a strip of the screen; it shows nothing until made visible. */
public class ThunkableAdMobBanner extends ThunkableAdMobInterstitial {
  public final View view;

  public ThunkableAdMobBanner(Form form) {
    super(form);
    view = new View(form);
    view.setVisibility(View.GONE);
    form.layout.addView(view);
  }

  public void Visible(boolean visible) {
    view.setVisibility(visible ? View.VISIBLE : View.GONE);
  }
}
