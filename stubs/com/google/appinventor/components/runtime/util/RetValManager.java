// Stand-in for the component runtime's util.RetValManager (not served). The companion's result
// channel is not here: a plain stand-in that logs what it is handed.
package com.google.appinventor.components.runtime.util;

import android.util.Log;

/** Hands results and errors to the companion. */
public class RetValManager {
  public static void sendError(String error) {
    Log.e("RetValManager", "sendError: " + error);
  }
}
