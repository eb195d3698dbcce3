// Stand-in for the App Inventor component runtime's WebViewer: only the members this project calls.
package com.google.appinventor.components.runtime;

import android.view.View;
import android.webkit.WebView;
import android.webkit.WebViewClient;

/**
 * A web page view in its form. It raises PageLoaded each time a page has finished loading.
 */
public class WebViewer implements Component
{
  private final Form form;
  private final WebView webView;
  private String homeUrl = "";
  private boolean desktopMode;
  private int height;
  private int width;
  private boolean zoomDisplay;

  public WebViewer(Form form)
  {
    this.form = form;
    webView = new WebView(form);
    webView.setWebViewClient(new WebViewClient()
    {
      @Override
      public void onPageFinished(WebView view, String url)
      {
        EventDispatcher.dispatchEvent(WebViewer.this, "PageLoaded");
      }
    });
    form.layout.addView(webView);
  }

  @Override
  public HandlesEventDispatching getDispatchDelegate()
  {
    return form;
  }

  public void DesktopMode(boolean desktopMode)
  {
    this.desktopMode = desktopMode;
  }

  public void Height(int height)
  {
    this.height = height;
  }

  public void Width(int width)
  {
    this.width = width;
  }

  public void ZoomDisplay(boolean zoomDisplay)
  {
    this.zoomDisplay = zoomDisplay;
  }

  public String HomeUrl()
  {
    return homeUrl;
  }

  /**
   * Only stores the URL in this stub; App Inventor's WebViewer also clears the history and loads
   * the new home page.
   */
  public void HomeUrl(String url)
  {
    this.homeUrl = url;
  }

  public String CurrentUrl()
  {
    return webView.getUrl();
  }

  public void Visible(boolean visible)
  {
    webView.setVisibility(visible ? View.VISIBLE : View.GONE);
  }

  public void GoHome()
  {
    webView.loadUrl(homeUrl);
  }

  public void GoBack()
  {
    webView.goBack();
  }

  public void Reload()
  {
    webView.reload();
  }
}
