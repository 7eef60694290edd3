// Stand-in for the channel to the live-testing companion: there is no companion here, so what
// would be sent goes to Android's log.
package com.google.appinventor.components.runtime.util;

import android.util.Log;

public class RetValManager {
  public static void sendError(String error) {
    Log.e("RetValManager", "error: " + error);
  }
}
