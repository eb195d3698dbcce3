/*
 * Starts whichever activity the package's launch intent names, under Robolectric, rather than
 * naming Screen1 itself. It then prints the activity's class name, title and the web view's URL;
 * it asserts nothing.
 */
package io.zaldatec.caumont_matthieu.T2C;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app as Android's launcher does, under Robolectric, and prints what the screen shows:
 * mvn -q test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
public class Launch
{
  @Test
  public void start() throws ClassNotFoundException
  {
    Context context = RuntimeEnvironment.getApplication();
    Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    Class<? extends Activity> screen =
        Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
    Activity activity = Robolectric.buildActivity(screen, launch).setup().get();
    // The content frame holds the form's layout. The cast assumes the web view is that layout's
    // first child, so any other component order throws ClassCastException.
    ViewGroup layout = (ViewGroup) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    System.out.println("activity: " + activity.getClass().getSimpleName());
    System.out.println("title: " + activity.getTitle());
    System.out.println("viewer: " + ((WebView) layout.getChildAt(0)).getUrl());
  }
}
