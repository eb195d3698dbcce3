// Stand-in for the App Inventor component runtime's RetValManager: only the members this project
// calls.
package com.google.appinventor.components.runtime.util;

import android.util.Log;

/**
 * Reports the results and errors of blocks; here, to the Android log.
 */
public class RetValManager
{
  public static void sendError(String error)
  {
    Log.e("RetValManager", String.valueOf(error));
  }
}
