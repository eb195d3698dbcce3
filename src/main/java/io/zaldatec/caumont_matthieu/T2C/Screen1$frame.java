/*
 * Routes each call to one of Screen1's ModuleMethods to the Java code behind it. Kawa passes the
 * call to the apply method for its argument count, and the ModuleMethod's selector number picks
 * the target. Static helpers are called on Screen1 directly, and form procedures are called
 * through $main. Procedures that give nothing return Values.empty, and Java booleans come back as
 * Boolean objects. A selector not handled at that argument count falls through to ModuleBody's own
 * handling.
 */
package io.zaldatec.caumont_matthieu.T2C;

import com.google.appinventor.components.runtime.Component;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.mapping.Symbol;
import gnu.mapping.Values;

/**
 * Runs the procedures of Screen1: each ModuleMethod made in Screen1() comes here with its selector.
 */
public class Screen1$frame extends ModuleBody
{
  /**
   * The form instance that the instance-method selectors call; it must be set before any of them
   * runs, or those cases throw NullPointerException.
   */
  Screen1 $main;

  @Override
  public Object apply0(ModuleMethod method) throws Throwable
  {
    switch (method.selector) {
      case 17:
        return Screen1.nullValue();
      case 18:
        this.$main.$define();
        // Values.empty is Kawa's no-value result, so a caller receives nothing rather than null.
        return Values.empty;
      case 21:
        return Screen1.isPictureValue();
      case 22:
        return Screen1.screenProperties();
      case 23:
        return this.$main.Screen1$Initialize();
      case 24:
        return this.$main.Screen1$BackPressed();
      case 25:
        return Screen1.webViewerReplProperties();
      case 26:
        return Screen1.webViewerProperties();
      case 27:
        return Screen1.isSiteUrl();
      case 28:
        return Screen1.isSiteUrlWithSlash();
      case 29:
        return this.$main.Web_Viewer_1$PageLoaded();
      case 30:
        return Screen1.floatingActionButtonReplProperties();
      case 31:
        return Screen1.floatingActionButtonProperties();
      case 32:
        return this.$main.Floating_Action_Button1$Click();
      default:
        return super.apply0(method);
    }
  }

  @Override
  public Object apply1(ModuleMethod method, Object arg1) throws Throwable
  {
    switch (method.selector) {
      case 1:
        return this.$main.getSimpleName(arg1);
      case 2:
        this.$main.androidLogForm(arg1);
        return Values.empty;
      case 4:
        // Selector 4 is handled in both apply1 and apply2: one argument looks the symbol up, and a
        // second argument is the default for an unbound name.
        return this.$main.lookupInFormEnvironment((Symbol) arg1);
      case 6:
        // The Java boolean is boxed to the Boolean constants so that Scheme code can test the
        // result against Boolean.FALSE.
        return this.$main.isBoundInFormEnvironment((Symbol) arg1) ? Boolean.TRUE : Boolean.FALSE;
      case 11:
        this.$main.addToFormDoAfterCreation(arg1);
        return Values.empty;
      case 12:
        this.$main.sendError(arg1);
        return Values.empty;
      case 13:
        this.$main.processException(arg1);
        return Values.empty;
      case 19:
        return Screen1.isPictureRepl(arg1);
      case 20:
        return Screen1.isPicture(arg1);
      default:
        return super.apply1(method, arg1);
    }
  }

  @Override
  public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable
  {
    switch (method.selector) {
      case 3:
        this.$main.addToFormEnvironment((Symbol) arg1, arg2);
        return Values.empty;
      case 4:
        return this.$main.lookupInFormEnvironment((Symbol) arg1, arg2);
      case 7:
        this.$main.addToGlobalVarEnvironment((Symbol) arg1, arg2);
        return Values.empty;
      case 8:
        this.$main.addToEvents(arg1, arg2);
        return Values.empty;
      case 10:
        this.$main.addToGlobalVars(arg1, arg2);
        return Values.empty;
      case 16:
        return this.$main.lookupHandler(arg1, arg2);
      default:
        return super.apply2(method, arg1, arg2);
    }
  }

  @Override
  public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable
  {
    switch (method.selector) {
      case 9:
        this.$main.addToComponents(arg1, arg2, arg3, arg4);
        return Values.empty;
      case 14:
        // Null names stay null instead of becoming the text "null"; the fourth argument must
        // already be an Object[] or the cast throws.
        return this.$main.dispatchEvent((Component) arg1, arg2 == null ? null : arg2.toString(),
            arg3 == null ? null : arg3.toString(), (Object[]) arg4) ? Boolean.TRUE : Boolean.FALSE;
      case 15:
        // Scheme truth: every value but Boolean.FALSE counts as true, so null here gives
        // notAlreadyHandled true.
        this.$main.dispatchGenericEvent((Component) arg1, arg2 == null ? null : arg2.toString(),
            arg3 != Boolean.FALSE, (Object[]) arg4);
        return Values.empty;
      default:
        return super.apply4(method, arg1, arg2, arg3, arg4);
    }
  }
}
