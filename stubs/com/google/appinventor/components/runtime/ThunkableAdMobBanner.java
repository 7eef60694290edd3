// Stand-in for an ad service's banner: a blank view that contacts no network and reports each ad
// request as loaded.
package com.google.appinventor.components.runtime;

import android.view.View;

/** Starts hidden; the screen shows it once an ad has loaded. */
public class ThunkableAdMobBanner extends AndroidViewComponent {
  private String adUnitId;
  private boolean testMode;

  public ThunkableAdMobBanner(Component container) {
    super(container, new View(container.getView().getContext()));
    view.setVisibility(View.GONE);
    view.getLayoutParams().height = (int) (50 * view.getResources().getDisplayMetrics().density);
  }

  public void AdUnitID(String id) {
    adUnitId = id;
  }

  public void TestMode(boolean testMode) {
    this.testMode = testMode;
  }

  public void LoadAd() {
    AdLoaded();
  }

  public void AdLoaded() {
    EventDispatcher.dispatchEvent(this, "AdLoaded");
  }
}
