/*
 * Starts HomeScreen the way Android would and prints its state before and after one Back press.
 * launch finds the activity class from the manifest's launch intent and runs it through create,
 * start and resume. The returned screen has therefore already built itself and fired Initialize,
 * and every test class starts from it.
 */
package com.evbetor.Dent_Beating;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app as Android does, with Robolectric playing Android: not a test, and `mvn test`
 * leaves it out. Run it with `mvn -B -q test -Dtest=Launcher`.
 */
@RunWith(RobolectricTestRunner.class)
public class Launcher {
  /** Creates, starts and resumes the activity that the manifest's launch intent names. */
  static HomeScreen launch() throws ReflectiveOperationException {
    Context context = RuntimeEnvironment.getApplication();
    // This is null if the manifest names no launcher activity, and then the next line throws
    // NullPointerException.
    Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    Class<? extends Activity> activity = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
    // The cast fails with ClassCastException if the launcher activity is not HomeScreen.
    return (HomeScreen) Robolectric.buildActivity(activity, intent).create().start().resume().get();
  }

  @Test
  public void start() throws ReflectiveOperationException {
    HomeScreen screen = launch();
    show(screen);
    System.out.println("-- Back pressed");
    screen.onBackPressed();
    show(screen);
  }

  private static void show(HomeScreen screen) {
    System.out.println("title: " + screen.getTitle());
    System.out.println("viewer: " + screen.Web_Viewer1.view.getUrl());
    System.out.println("banner visible: " + (screen.AdMob_Banner1.view.getVisibility() == View.VISIBLE));
    System.out.println("screen open: " + !screen.isFinishing());
    for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
      // Matches both ad tags, since each ad component logs under its own simple class name.
      if (item.tag.startsWith("ThunkableAdMob")) {
        System.out.println("ad request: " + item.tag + " " + item.msg);
      }
    }
  }
}
