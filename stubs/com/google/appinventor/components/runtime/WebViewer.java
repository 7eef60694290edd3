// Stand-in for the App Inventor runtime, written from the calls in Scheme.java and Scheme$frame.java.
package com.google.appinventor.components.runtime;

import android.webkit.WebView;

public class WebViewer extends AndroidViewComponent {
  public WebViewer(Component container) {
    super(container, new WebView(container.getView().getContext()));
  }

  public void HomeUrl(String url) {
    ((WebView) view).loadUrl(url);
  }

  public void ZoomDisplay(boolean display) {
    ((WebView) view).getSettings().setDisplayZoomControls(display);
  }
}
