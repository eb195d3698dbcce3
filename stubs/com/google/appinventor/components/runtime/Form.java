// Stand-in for the App Inventor component runtime's Form: only the members this project calls.
package com.google.appinventor.components.runtime;

import android.app.Activity;
import android.os.Bundle;
import android.widget.FrameLayout;

import gnu.mapping.Symbol;

/**
 * A screen. When it is created it becomes the active form, lays out its components by $define, and
 * raises its Initialize event.
 */
public abstract class Form extends Activity implements Component, HandlesEventDispatching
{
  private static Form activeForm;

  /** Where the components of this form place their views. */
  FrameLayout layout;

  private String aboutScreen;
  private int aboutScreenBackgroundColor;
  private String aboutScreenTitle;
  private int accentColor;
  private int alignHorizontal;
  private String appId;
  private String appName;
  private String closeScreenAnimation;
  private String icon;
  private int navigationBarColor;
  private String openScreenAnimation;
  private String packageName;
  private int primaryColor;
  private int primaryColorDark;
  private boolean splashEnabled;
  private boolean titleVisible;
  private int versionCode;
  private String versionName;

  public static Form getActiveForm()
  {
    return activeForm;
  }

  @Override
  protected void onCreate(Bundle savedInstanceState)
  {
    super.onCreate(savedInstanceState);
    activeForm = this;
    layout = new FrameLayout(this);
    setContentView(layout);
    $define();
    EventDispatcher.dispatchEvent(this, "Initialize");
  }

  /**
   * The default back action runs only when no BackPressed handler ran.
   */
  @Override
  public void onBackPressed()
  {
    if (!EventDispatcher.dispatchEvent(this, "BackPressed")) {
      super.onBackPressed();
    }
  }

  @Override
  public HandlesEventDispatching getDispatchDelegate()
  {
    return this;
  }

  /**
   * Creates the form's components and applies its designer properties.
   */
  public abstract void $define();

  public abstract void addToFormEnvironment(Symbol name, Object object);

  public abstract Object lookupInFormEnvironment(Symbol name);

  public abstract void addToGlobalVarEnvironment(Symbol name, Object object);

  /**
   * Runs a component's own start once its designer properties are set. The components here have
   * none: they are ready when they are made.
   */
  public void callInitialize(Object component)
  {
  }

  public void PermissionDenied(Component component, String functionName, String permissionName)
  {
    EventDispatcher.dispatchEvent(this, "PermissionDenied", component, functionName, permissionName);
  }

  public void AboutScreen(String aboutScreen)
  {
    this.aboutScreen = aboutScreen;
  }

  public void AboutScreenBackgroundColor(int argb)
  {
    this.aboutScreenBackgroundColor = argb;
  }

  public void AboutScreenTitle(String title)
  {
    this.aboutScreenTitle = title;
  }

  public void AccentColor(int argb)
  {
    this.accentColor = argb;
  }

  public void AlignHorizontal(int alignment)
  {
    this.alignHorizontal = alignment;
  }

  public void AppId(String appId)
  {
    this.appId = appId;
  }

  public void AppName(String appName)
  {
    this.appName = appName;
  }

  public void CloseScreenAnimation(String animation)
  {
    this.closeScreenAnimation = animation;
  }

  public void Icon(String icon)
  {
    this.icon = icon;
  }

  public void NavigationBarColor(int argb)
  {
    this.navigationBarColor = argb;
  }

  public void OpenScreenAnimation(String animation)
  {
    this.openScreenAnimation = animation;
  }

  public void PackageName(String packageName)
  {
    this.packageName = packageName;
  }

  public void PrimaryColor(int argb)
  {
    this.primaryColor = argb;
  }

  public void PrimaryColorDark(int argb)
  {
    this.primaryColorDark = argb;
  }

  public void SplashEnabled(boolean enabled)
  {
    this.splashEnabled = enabled;
  }

  public void Title(String title)
  {
    setTitle(title);
  }

  public void TitleVisible(boolean visible)
  {
    this.titleVisible = visible;
  }

  public void VersionCode(int versionCode)
  {
    this.versionCode = versionCode;
  }

  public void VersionName(String versionName)
  {
    this.versionName = versionName;
  }
}
