// Stand-in for the App Inventor component runtime's MakeroidFab: only the members this project calls.
package com.google.appinventor.components.runtime;

import android.view.Gravity;
import android.widget.FrameLayout;
import android.widget.ImageButton;

/**
 * A floating action button at the bottom right of its form. It raises Click when it is clicked.
 */
public class MakeroidFab implements Component
{
  private final Form form;
  private String icon;
  private int marginBottom;
  private int marginRight;
  private int rotationDuration;
  private int size;

  public MakeroidFab(Form form)
  {
    this.form = form;
    ImageButton button = new ImageButton(form);
    button.setOnClickListener(view -> EventDispatcher.dispatchEvent(this, "Click"));
    form.layout.addView(button, new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
        FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.END));
  }

  @Override
  public HandlesEventDispatching getDispatchDelegate()
  {
    return form;
  }

  public void Icon(String icon)
  {
    this.icon = icon;
  }

  public void MarginBottom(int margin)
  {
    this.marginBottom = margin;
  }

  public void MarginRight(int margin)
  {
    this.marginRight = margin;
  }

  public void RotationDuration(int milliseconds)
  {
    this.rotationDuration = milliseconds;
  }

  public void Size(int size)
  {
    this.size = size;
  }
}
