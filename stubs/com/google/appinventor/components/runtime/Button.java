// Stand-in for the App Inventor runtime, written from the calls in Scheme.java and Scheme$frame.java.
package com.google.appinventor.components.runtime;

import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.widget.TextView;

public class Button extends AndroidViewComponent {
  private int backgroundColor;
  private int shape;

  public Button(Component container) {
    super(container, new android.widget.Button(container.getView().getContext()));
    view.setOnClickListener(v -> Click());
  }

  public void BackgroundColor(int argb) {
    backgroundColor = argb;
    paint();
  }

  public void FontBold(boolean bold) {
    ((TextView) view).setTypeface(bold ? Typeface.DEFAULT_BOLD : Typeface.DEFAULT);
  }

  public void FontSize(float size) {
    ((TextView) view).setTextSize(size);
  }

  /** 1 is rounded. */
  public void Shape(int shape) {
    this.shape = shape;
    paint();
  }

  public void Text(String text) {
    ((TextView) view).setText(text);
  }

  public void TextColor(int argb) {
    ((TextView) view).setTextColor(argb);
  }

  public void Click() {
    EventDispatcher.dispatchEvent(this, "Click");
  }

  private void paint() {
    GradientDrawable background = new GradientDrawable();
    background.setColor(backgroundColor);
    // Only shape 1 gets rounded corners here, while App Inventor also draws shape 3 as an oval;
    // this stub paints it square.
    if (shape == 1) background.setCornerRadius(10 * view.getResources().getDisplayMetrics().density);
    view.setBackground(background);
  }
}
