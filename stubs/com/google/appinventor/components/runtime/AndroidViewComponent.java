// Stand-in for the App Inventor runtime, written from the calls in Scheme.java and Scheme$frame.java.
package com.google.appinventor.components.runtime;

import android.view.View;
import android.view.ViewGroup;

/** A component shown by an Android view, which it adds to its container's view. */
public abstract class AndroidViewComponent implements Component {
  protected final View view;

  /** The view starts at its automatic size. */
  protected AndroidViewComponent(Component container, View view) {
    this.view = view;
    ((ViewGroup) container.getView()).addView(view, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
  }

  @Override
  public View getView() {
    return view;
  }

  /** -1 is automatic, -2 fills the parent, any other value is in pixels. */
  public void Width(int width) {
    view.getLayoutParams().width = size(width);
    view.requestLayout();
  }

  public void Height(int height) {
    view.getLayoutParams().height = size(height);
    view.requestLayout();
  }

  public void Visible(boolean visible) {
    view.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  private static int size(int value) {
    return value == -2 ? ViewGroup.LayoutParams.MATCH_PARENT : value == -1 ? ViewGroup.LayoutParams.WRAP_CONTENT : value;
  }
}
