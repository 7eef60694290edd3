// Stand-in for the App Inventor runtime, written from the calls in Scheme.java and Scheme$frame.java.
package com.google.appinventor.components.runtime;

import android.widget.LinearLayout;

/** Lays out the components made in it from left to right. */
public class HorizontalArrangement extends AndroidViewComponent {
  public HorizontalArrangement(Component container) {
    super(container, new LinearLayout(container.getView().getContext()));
  }
}
