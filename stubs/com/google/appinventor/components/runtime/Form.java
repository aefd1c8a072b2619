// Stand-in for the component runtime's Form (not served): an Android activity that holds a screen.
package com.google.appinventor.components.runtime;

import android.app.ActionBar;
import android.app.Activity;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.widget.LinearLayout;
import java.lang.reflect.Method;

/**
 * A screen. On create it becomes the active form, builds itself in $define() and fires its
 * Initialize event; Back fires BackPressed and closes the screen only when no handler ran.
 */
public abstract class Form extends Activity implements Component, HandlesEventDispatching {
  private static Form activeForm;

  /** Holds the components' views, top to bottom. */
  LinearLayout layout;

  public String appName;

  public String sizing;

  public String openScreenAnimation;

  public String closeScreenAnimation;

  public boolean scrollable;

  public boolean titleVisible = true;

  public static Form getActiveForm() {
    return activeForm;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    activeForm = this;
    layout = new LinearLayout(this);
    layout.setOrientation(LinearLayout.VERTICAL);
    setContentView(layout);
    $define();
    EventDispatcher.dispatchEvent(this, "Initialize");
  }

  @Override
  public void onBackPressed() {
    if (!EventDispatcher.dispatchEvent(this, "BackPressed")) {
      super.onBackPressed();
    }
  }

  /** Builds the screen: its properties, handlers and components. */
  public abstract void $define();

  /** Runs the component's Initialize method, if it has one. */
  public void callInitialize(Object component) throws Throwable {
    for (Method method : component.getClass().getMethods()) {
      if (method.getName().equals("Initialize") && method.getParameterCount() == 0) {
        method.invoke(component);
      }
    }
  }

  @Override
  public HandlesEventDispatching getDispatchDelegate() {
    return this;
  }

  public void AppName(String name) {
    appName = name;
  }

  public void Title(String title) {
    setTitle(title);
  }

  public void TitleVisible(boolean visible) {
    titleVisible = visible;
    ActionBar bar = getActionBar();
    if (bar != null) {
      if (visible) {
        bar.show();
      } else {
        bar.hide();
      }
    }
  }

  /** Only "user" (the user's choice) is used here; any other value leaves the orientation free. */
  public void ScreenOrientation(String orientation) {
    // App Inventor's Form also honours values such as portrait, landscape and sensor, which this
    // stub ignores.
    setRequestedOrientation(orientation.equals("user") ? ActivityInfo.SCREEN_ORIENTATION_USER : ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED);
  }

  public void Scrollable(boolean scrollable) {
    this.scrollable = scrollable;
  }

  public void Sizing(String sizing) {
    this.sizing = sizing;
  }

  public void OpenScreenAnimation(String animation) {
    openScreenAnimation = animation;
  }

  public void CloseScreenAnimation(String animation) {
    closeScreenAnimation = animation;
  }
}
