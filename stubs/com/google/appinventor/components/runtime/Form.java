// Stand-in for the App Inventor runtime, written from the calls in Scheme.java and Scheme$frame.java.
package com.google.appinventor.components.runtime;

import android.app.ActionBar;
import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import java.lang.reflect.Method;

/** A screen: a vertical layout that the screen's generated $define fills. */
public abstract class Form extends Activity implements Component, HandlesEventDispatching {
  private static Form activeForm;
  private LinearLayout layout;
  private boolean actionBar;
  private String appName;
  private String sizing;

  @Override
  protected void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    layout = new LinearLayout(this);
    layout.setOrientation(LinearLayout.VERTICAL);
    setContentView(layout);
    activeForm = this;
    $define();
    EventDispatcher.dispatchEvent(this, "Initialize");
  }

  /** The form that is being created, or was created last. */
  public static Form getActiveForm() {
    return activeForm;
  }

  public abstract void $define();

  @Override
  public View getView() {
    return layout;
  }

  /** Calls the component's Initialize() where it has one. */
  public void callInitialize(Object component) throws Throwable {
    for (Method method : component.getClass().getMethods()) {
      if (method.getName().equals("Initialize") && method.getParameterCount() == 0) method.invoke(component);
    }
  }

  public void ActionBar(boolean enabled) {
    actionBar = enabled;
  }

  public void AppName(String name) {
    appName = name;
  }

  public void Sizing(String sizing) {
    this.sizing = sizing;
  }

  public void Title(String title) {
    setTitle(title);
  }

  public void TitleVisible(boolean visible) {
    ActionBar bar = getActionBar();
    if (bar == null) return;
    if (visible) bar.show();
    else bar.hide();
  }
}
