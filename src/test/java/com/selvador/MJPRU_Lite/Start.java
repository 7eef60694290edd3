/*
 * Starts whatever activity the manifest names as launcher and prints a one-line summary of the
 * screen. It then walks the view tree from the content root and prints one line for each view.
 * Each line gives the view's laid-out size, its requested size, its visibility and its text or
 * loaded URL.
 */
package com.selvador.MJPRU_Lite;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app as Android does, under Robolectric: launches the launcher activity that the
 * manifest names and prints what the screen shows. Not part of the test suite; the README tells
 * how to run it.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
  @Test
  public void start() throws Exception {
    Context context = RuntimeEnvironment.getApplication();
    Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    // The class is resolved by name from the intent, so this runs for any launcher activity and
    // not only Scheme.
    Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
    Activity screen = Robolectric.buildActivity(launcher, launch).setup().get();
    System.out.println("Package " + context.getPackageName() + ", screen " + launcher.getSimpleName()
        + ", title \"" + screen.getTitle() + "\", title bar " + (screen.getActionBar().isShowing() ? "shown" : "hidden"));
    // The content frame holds the view given to setContentView, so the screen's own layout prints
    // as its first child.
    print(screen.findViewById(android.R.id.content), "");
  }

  private static String size(int value) {
    // For example, MATCH_PARENT (-1) prints "fill parent", WRAP_CONTENT (-2) prints "automatic"
    // and 300 prints "300px".
    return value == ViewGroup.LayoutParams.MATCH_PARENT ? "fill parent" : value == ViewGroup.LayoutParams.WRAP_CONTENT ? "automatic" : value + "px";
  }

  private static void print(View view, String indent) {
    ViewGroup.LayoutParams size = view.getLayoutParams();
    // getWidth and getHeight give the size after layout, while the "asked" part comes from the
    // layout params.
    String line = indent + view.getClass().getSimpleName() + " " + view.getWidth() + "x" + view.getHeight()
        + " (asked " + size(size.width) + " x " + size(size.height) + ")"
        + (view.getVisibility() == View.VISIBLE ? " visible" : " hidden");
    // Buttons are TextViews, so their labels print here too.
    if (view instanceof TextView) line += " \"" + ((TextView) view).getText() + "\"";
    if (view instanceof WebView) line += " showing " + shadowOf((WebView) view).getLastLoadedUrl();
    System.out.println(line);
    if (view instanceof ViewGroup) {
      // Walks the tree depth-first and indents each level by two more spaces.
      for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i), indent + "  ");
    }
  }
}
