// Stand-in for the App Inventor runtime, written from the calls in Scheme.java and Scheme$frame.java.
package com.google.appinventor.components.runtime;

import android.view.View;

/** A part of a screen. A container's view takes the views of the components made in it. */
public interface Component {
  View getView();
}
