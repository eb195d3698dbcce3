/*
 * Drives Screen1 under Robolectric against the stub runtime. Each test builds the activity with
 * setup(), which runs $define and the Initialize handler. Tests then raise events through real
 * views (button clicks, the web view client's onPageFinished), through dispatchEvent, or through
 * the ModuleMethod fields. They check the viewer's URL, visibility and reload count, whether the
 * activity is finishing, and the alerts shown. Handlers made by record() append their arguments to
 * calls, which tests read in order. view() finds components by position in the form's layout: the
 * viewer is first and the button second.
 */
package io.zaldatec.caumont_matthieu.T2C;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import com.google.appinventor.components.runtime.EventDispatcher;
import com.google.appinventor.components.runtime.errors.PermissionException;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;
import com.google.youngandroid.runtime;

import gnu.mapping.Procedure;
import gnu.mapping.Symbol;
import kawa.lib.misc;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class Screen1Test
{
  /**
   * The viewer's home page: Initialize loads it, and PageLoaded returns to it from the bare site.
   */
  private static final String HOME = "https://t2c.example?source=app";

  private Screen1 screen;
  private WebView webView;
  /** The arguments of each call to a handler that record() made. */
  private final List<List<Object>> calls = new ArrayList<>();

  @Before
  public void start()
  {
    // Each test starts from a fresh activity, so calls and reload counts begin empty.
    screen = Robolectric.buildActivity(Screen1.class).setup().get();
    webView = (WebView) view(0);
  }

  @Test
  public void launchStartsScreen1OnTheHomePage()
  {
    Context context = RuntimeEnvironment.getApplication();
    Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
    assertEquals(Screen1.class.getName(), launch.getComponent().getClassName());
    // Launching with the real launcher intent checks that the manifest's entry activity builds the
    // same screen.
    screen = Robolectric.buildActivity(Screen1.class, launch).setup().get();
    assertEquals("T2C", screen.getTitle().toString());
    assertNotNull(screen.Web_Viewer_1);
    assertNotNull(screen.Floating_Action_Button1);
    assertEquals(HOME, ((WebView) view(0)).getUrl());
  }

  @Test
  public void pageLoadedShowsTheViewerThenGoesHomeFromTheBareSiteAndClosesOnABlankPage()
  {
    // Hiding the viewer first shows that PageLoaded itself makes it visible again.
    webView.setVisibility(View.GONE);
    finishPage("https://t2c.example/news");
    assertEquals(View.VISIBLE, webView.getVisibility());
    assertEquals("https://t2c.example/news", webView.getUrl());
    // The site with or without a trailing slash counts as the bare site and is sent home, while a
    // deeper page such as /news is left as it is.
    finishPage("https://t2c.example");
    assertEquals(HOME, webView.getUrl());
    finishPage("https://t2c.example/");
    assertEquals(HOME, webView.getUrl());
    assertFalse(screen.isFinishing());
    finishPage("about:blank");
    assertTrue(screen.isFinishing());
  }

  @Test
  public void backGoesBackOnePageAndClosesTheAppOnHome()
  {
    // Robolectric's WebView keeps a history only of the pages it is told were visited.
    shadowOf(webView).pushEntryToHistory(HOME);
    shadowOf(webView).pushEntryToHistory("https://t2c.example/news");
    screen.onBackPressed();
    assertEquals(HOME, webView.getUrl());
    assertFalse(screen.isFinishing());
    // Now on HOME, the BackPressed handler ends the activity instead of going back.
    screen.onBackPressed();
    assertTrue(screen.isFinishing());
  }

  @Test
  public void theFloatingButtonReloadsTheViewer()
  {
    // The floating button is the layout's second child; its click handler reloads the viewer once.
    view(1).performClick();
    assertEquals(1, shadowOf(webView).getReloadInvocations());
  }

  @Test
  public void isPictureLooksAtTheLastFourCharacters() throws Throwable
  {
    // isPicture is not a field: it is bound under p$isPicture in the global variable environment.
    Procedure isPicture = (Procedure) screen.global$Mnvar$Mnenvironment.get(symbol("p$isPicture"));
    assertEquals(Boolean.TRUE, isPicture.apply1("https://t2c.example/logo.png"));
    assertEquals(Boolean.TRUE, isPicture.apply1("favicon.ico"));
    assertEquals(Boolean.FALSE, isPicture.apply1("photo.jpeg"));
    // With three characters there is no room for a four-character segment, so string-substring
    // raises its Segment error.
    assertThrows(YailRuntimeError.class, () -> isPicture.apply1("png"));
  }

  @Test
  public void anEventReachesItsHandlerOnlyFromTheComponentBoundUnderItsNameThenTheGenericHandler()
  {
    screen.addToFormEnvironment(symbol("any$MakeroidFab$Click"), record());
    // The button's name dispatched with the viewer as the component runs nothing and does not
    // reload, because the name must be bound to that very component.
    assertFalse(screen.dispatchEvent(screen.Web_Viewer_1, "Floating_Action_Button1", "Click", new Object[0]));
    assertEquals(0, shadowOf(webView).getReloadInvocations());
    view(1).performClick();
    assertEquals(1, shadowOf(webView).getReloadInvocations());
    // The generic handler gets the component and then notAlreadyHandled, which is FALSE because
    // the named Click handler ran first.
    assertEquals(Arrays.asList(screen.Floating_Action_Button1, Boolean.FALSE), calls.get(0));
  }

  @Test
  public void aRegisteredNameBoundToNothingIsUnregistered()
  {
    EventDispatcher.registerEventForDelegation(screen, "Ghost", "Click");
    // Ghost is registered but bound to nothing, so the dispatch fails and, per this test,
    // unregisters Ghost.
    assertFalse(screen.dispatchEvent(screen.Floating_Action_Button1, "Ghost", "Click", new Object[0]));
    screen.addToFormEnvironment(symbol("Ghost"), screen.Floating_Action_Button1);
    screen.addToFormEnvironment(symbol("Ghost$Click"), record());
    view(1).performClick();
    // Since Ghost was unregistered, binding it later and clicking never reaches its handler.
    assertTrue(calls.isEmpty());
  }

  @Test
  public void aFailingHandlerShowsTheErrorAlertWhoseButtonEndsTheApp()
  {
    screen.addToFormEnvironment(symbol("Web_Viewer_1$PageLoaded"), Screen1.isPictureProcedure);
    // isPicture given "png" raises the Segment error, so the handler fails and dispatchEvent
    // answers false.
    assertFalse(screen.dispatchEvent(screen.Web_Viewer_1, "Web_Viewer_1", "PageLoaded", new Object[] { "png" }));
    AlertDialog alert = ShadowAlertDialog.getLatestAlertDialog();
    assertEquals("Segment", shadowOf(alert).getTitle().toString());
    assertEquals("End Application", alert.getButton(AlertDialog.BUTTON_NEUTRAL).getText().toString());
    alert.getButton(AlertDialog.BUTTON_NEUTRAL).performClick();
    // Idling the main looper lets the click's queued work run before isFinishing is checked.
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(screen.isFinishing());

    // An error that is not the runtime's own is titled Runtime Error: here, a handler given an
    // argument that it does not take.
    assertFalse(screen.dispatchEvent(screen.Floating_Action_Button1, "Floating_Action_Button1", "Click",
        new Object[] { "extra" }));
    assertEquals("Runtime Error", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());
  }

  @Test
  public void aMissingPermissionGoesToPermissionDenied()
  {
    // The form raises PermissionDenied as Screen1, so that name must be registered for the handler
    // below to be reached.
    EventDispatcher.registerEventForDelegation(screen, "Screen1", "PermissionDenied");
    screen.addToFormEnvironment(symbol("Screen1$PermissionDenied"), record());
    screen.addToFormEnvironment(symbol("Web_Viewer_1$PageLoaded"), new Procedure()
    {
      @Override
      public Object applyN(Object[] args)
      {
        throw new PermissionException("android.permission.CAMERA");
      }
    });
    finishPage(HOME);
    // The event carries the failing component, the event name and the permission, and the error
    // alert is not shown.
    assertEquals(Arrays.asList(screen.Web_Viewer_1, "PageLoaded", "android.permission.CAMERA"), calls.get(0));
    assertNull(ShadowAlertDialog.getLatestAlertDialog());
  }

  @Test
  public void theFormProceduresRunThroughTheirModuleMethods() throws Throwable
  {
    Symbol name = symbol("extra");
    // Each ModuleMethod field reaches its Screen1 method through Screen1$frame's selector switch,
    // at the argument count used.
    assertEquals("Screen1", screen.get$Mnsimple$Mnname.apply1(screen));
    screen.android$Mnlog$Mnform.apply1("log");
    screen.add$Mnto$Mnform$Mnenvironment.apply2(name, "value");
    assertEquals("value", screen.lookup$Mnin$Mnform$Mnenvironment.apply1(name));
    assertEquals("none", screen.lookup$Mnin$Mnform$Mnenvironment.apply2(symbol("unbound"), "none"));
    assertEquals(Boolean.TRUE, screen.is$Mnbound$Mnin$Mnform$Mnenvironment.apply1(name));
    screen.add$Mnto$Mnglobal$Mnvar$Mnenvironment.apply2(name, "global");
    assertEquals("global", screen.global$Mnvar$Mnenvironment.get(name));
    screen.add$Mnto$Mnevents.apply2(name, "Click");
    screen.add$Mnto$Mncomponents.apply4("Screen1", "WebViewer", name, Boolean.FALSE);
    screen.add$Mnto$Mnglobal$Mnvars.apply2(name, Boolean.FALSE);
    screen.add$Mnto$Mnform$Mndo$Mnafter$Mncreation.apply1("later");
    // Each list has its newest entry at its head; events-to-register holds (name . event) pairs.
    assertEquals(Arrays.asList(name, "Click"), Arrays.asList(
        kawa.lib.lists.car.apply1(kawa.lib.lists.car.apply1(screen.events$Mnto$Mnregister)),
        kawa.lib.lists.cdr.apply1(kawa.lib.lists.car.apply1(screen.events$Mnto$Mnregister))));
    // The third element of a components entry is the component's name.
    assertEquals(name, kawa.lib.lists.caddr.apply1(kawa.lib.lists.car.apply1(screen.components$Mnto$Mncreate)));
    assertEquals(name, kawa.lib.lists.car.apply1(kawa.lib.lists.car.apply1(screen.global$Mnvars$Mnto$Mncreate)));
    assertEquals("later", kawa.lib.lists.car.apply1(screen.form$Mndo$Mnafter$Mncreation));
    screen.send$Mnerror.apply1("oops");
    assertSame(screen.Screen1$BackPressed, screen.lookup$Mnhandler.apply2("Screen1", "BackPressed"));
    // The button's Click handler exists and runs, giving TRUE and the first of two reloads.
    assertEquals(Boolean.TRUE, screen.dispatchEvent.apply4(screen.Floating_Action_Button1,
        "Floating_Action_Button1", "Click", new Object[0]));
    screen.addToFormEnvironment(symbol("any$WebViewer$Reset"), record());
    screen.dispatchGenericEvent.apply4(screen.Web_Viewer_1, "Reset", Boolean.TRUE, new Object[] { "why" });
    assertEquals(Arrays.asList(screen.Web_Viewer_1, Boolean.TRUE, "why"), calls.get(0));
    // A YailRuntimeError's error type becomes the alert's title.
    screen.process$Mnexception.apply1(new YailRuntimeError("broken", "Broken"));
    assertEquals("Broken", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getTitle().toString());

    // The thunks and procedures that $define and the handlers run.
    assertNull(Screen1.nullValueThunk.apply0());
    assertSame(Screen1.isPictureProcedure, Screen1.isPictureThunk.apply0());
    assertEquals(Boolean.TRUE, Screen1.isPictureReplProcedure.apply1("a.gif"));
    // On the bare site without a slash, isSiteUrl is true and isSiteUrlWithSlash is false.
    webView.loadUrl("https://t2c.example");
    assertEquals(Boolean.TRUE, Screen1.isSiteUrlThunk.apply0());
    assertEquals(Boolean.FALSE, Screen1.isSiteUrlWithSlashThunk.apply0());
    // Clearing the title shows that the screen-properties thunk sets it to T2C again.
    screen.setTitle("");
    Screen1.screenPropertiesThunk.apply0();
    assertEquals("T2C", screen.getTitle().toString());
    for (Procedure designerProperties : Arrays.asList(Screen1.webViewerReplPropertiesThunk,
        Screen1.webViewerPropertiesThunk, Screen1.floatingActionButtonReplPropertiesThunk,
        Screen1.floatingActionButtonPropertiesThunk)) {
      designerProperties.apply0();
    }
    screen.Screen1$Initialize.apply0();
    assertEquals(HOME, webView.getUrl());
    screen.Web_Viewer_1$PageLoaded.apply0();
    screen.Floating_Action_Button1$Click.apply0();
    // Two reloads: one from dispatchEvent above and one from this Click.
    assertEquals(2, shadowOf(webView).getReloadInvocations());
    screen.Screen1$BackPressed.apply0();
    assertTrue(screen.isFinishing());
    Object viewer = screen.Web_Viewer_1;
    // $define builds new components, so Web_Viewer_1 is replaced.
    screen.$define.apply0();
    assertNotSame(viewer, screen.Web_Viewer_1);
  }

  @Test
  public void aModuleMethodRefusesTheWrongNumberOfArguments()
  {
    // get-simple-name takes one argument, and lookup-in-form-environment takes one or two; any
    // other count throws.
    assertThrows(IllegalArgumentException.class, () -> screen.get$Mnsimple$Mnname.apply2(screen, screen));
    assertThrows(IllegalArgumentException.class, () -> screen.lookup$Mnin$Mnform$Mnenvironment.apply0());
    assertThrows(IllegalArgumentException.class,
        () -> screen.lookup$Mnin$Mnform$Mnenvironment.apply3(symbol("Screen1"), null, null));
  }

  @Test
  public void aPropertyRefusesAValueThatWillNotCoerceAndANameThatDoesNotExist()
  {
    assertThrows(YailRuntimeError.class,
        () -> runtime.setAndCoerceProperty$Ex(symbol("Web_Viewer_1"), symbol("Height"), "tall", symbol("number")));
    // "tall" passes the any coercion, but Height takes an int, so reflection's
    // IllegalArgumentException becomes a Bad arguments error.
    assertThrows(YailRuntimeError.class,
        () -> runtime.setAndCoerceProperty$Ex(symbol("Web_Viewer_1"), symbol("Height"), "tall", symbol("any")));
    // There is no Depth method, so the error is Unknown property or method.
    assertThrows(YailRuntimeError.class,
        () -> runtime.setAndCoerceProperty$Ex(symbol("Web_Viewer_1"), symbol("Depth"), 3, symbol("number")));
    // Nobody is unbound, so the lookup fails with Unknown component.
    assertThrows(YailRuntimeError.class,
        () -> runtime.setAndCoerceProperty$Ex(symbol("Nobody"), symbol("Height"), 3, symbol("number")));
  }

  @Test
  public void aLiveLoadAppliesTheModuleToTheRunningForm() throws Throwable
  {
    Object viewer = screen.Web_Viewer_1;
    screen.setTitle("");
    // With the REPL flag on, the new module's blocks are applied to the running form instead of
    // building a screen of their own.
    runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.TRUE;
    try {
      new Screen1().run();
    } finally {
      runtime.$Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
      // Puts the static Screen1 back to the form under test, whatever the live load left there.
      Screen1.Screen1 = screen;
    }
    assertEquals("T2C", screen.getTitle().toString());
    assertNotSame(viewer, screen.Web_Viewer_1);
    assertSame(screen.Web_Viewer_1, screen.lookupInFormEnvironment(symbol("Web_Viewer_1")));
    assertEquals(HOME, screen.Web_Viewer_1.HomeUrl());
    Procedure isPicture = (Procedure) screen.global$Mnvar$Mnenvironment.get(symbol("p$isPicture"));
    assertEquals(Boolean.TRUE, isPicture.apply1("a.svg"));
    // The new button is registered and its handler reloads the new viewer.
    view(3).performClick();
    // The live load appends its new viewer and button after the first two, at positions 2 and 3.
    assertEquals(1, shadowOf((WebView) view(2)).getReloadInvocations());
  }

  @Test
  public void symbolsJoinIntoTheSymbolOfTheJoinedName()
  {
    // Symbols are interned, so the joined name yields the very symbol that string->symbol gives.
    assertSame(symbol("Screen1$Click"), Screen1.lambda1symbolAppend$V(new Object[] { symbol("Screen1"),
        symbol("$Click") }));
  }

  private View view(int index)
  {
    return ((ViewGroup) ((ViewGroup) screen.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(index);
  }

  private void finishPage(String url)
  {
    webView.loadUrl(url);
    // loadUrl on Robolectric's WebView only records the URL; calling the client's onPageFinished
    // is what raises PageLoaded.
    shadowOf(webView).getWebViewClient().onPageFinished(webView, url);
  }

  private static Symbol symbol(String name)
  {
    return misc.string$To$Symbol(name);
  }

  /** A handler that records the arguments of each call. */
  private Procedure record()
  {
    // Returns null as the handler's result, so it never fails the dispatch.
    return new Procedure()
    {
      @Override
      public Object applyN(Object[] args)
      {
        calls.add(Arrays.asList(args));
        return null;
      }
    };
  }
}
