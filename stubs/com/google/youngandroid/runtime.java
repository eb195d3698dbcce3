// Stand-in for the App Inventor YAIL runtime, com.google.youngandroid.runtime: only the members this
// project calls.
package com.google.youngandroid;

import android.app.Activity;

import com.google.appinventor.components.runtime.Form;
import com.google.appinventor.components.runtime.errors.YailRuntimeError;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.kawa.functions.IsEqual;
import gnu.kawa.reflect.Invoke;
import gnu.kawa.reflect.SlotSet;
import gnu.lists.LList;
import gnu.lists.Pair;
import gnu.mapping.Procedure;
import gnu.mapping.Symbol;
import gnu.mapping.Values;
import kawa.standard.Scheme;

import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * What the blocks of a screen run on. A symbol names a component bound in the current form's
 * environment; a property or method of a component is its public method of that name; each value
 * is coerced to the type that its block gives (text, number, boolean, list or any).
 */
public class runtime extends ModuleBody implements Runnable
{
  private static final runtime module = new runtime();

  /** True while the blocks are loaded live into a running form rather than by $define. */
  public static Object $Stthis$Mnis$Mnthe$Mnrepl$St = Boolean.FALSE;
  /** The form whose environment names the components. */
  public static Object $Stthis$Mnform$St;

  public static final ModuleMethod yail$Mnequal$Qu = new ModuleMethod(module, 1, "yail-equal?", 8194);
  public static final ModuleMethod yail$Mnlist$Mnmember$Qu = new ModuleMethod(module, 2, "yail-list-member?", 8194);
  public static final ModuleMethod make$Mnyail$Mnlist = new ModuleMethod(module, 3, "make-yail-list", -4096);
  /** (string-substring text start length), start counted from 1. */
  public static final ModuleMethod string$Mnsubstring = new ModuleMethod(module, 4, "string-substring", 12291);
  public static final ModuleMethod close$Mnapplication = new ModuleMethod(module, 5, "close-application", 0);

  /**
   * The module's definitions are its static members: running it leaves nothing more to do.
   */
  @Override
  public void run()
  {
  }

  public static void setThisForm()
  {
    $Stthis$Mnform$St = Form.getActiveForm();
  }

  public static void initRuntime()
  {
    setThisForm();
  }

  public static Object setAndCoerceProperty$Ex(Object component, Object propertyName, Object value, Object type)
  {
    String where = component + "." + propertyName;
    return invoke(lookupComponent(component), propertyName, new Object[] { coerce(value, type, where) }, where);
  }

  public static Object getProperty$1(Object component, Object propertyName)
  {
    return invoke(lookupComponent(component), propertyName, new Object[0], component + "." + propertyName);
  }

  public static Object callComponentMethod(Object component, Object methodName, Object args, Object types)
  {
    String where = component + "." + methodName;
    return invoke(lookupComponent(component), methodName, coerceAll(args, types, where), where);
  }

  /**
   * Applies a primitive to its arguments, each coerced to its type; blockName names the block in the
   * error raised when one will not coerce.
   */
  public static Object callYailPrimitive(Object primitive, Object args, Object types, Object blockName)
      throws Throwable
  {
    return ((Procedure) primitive).applyN(coerceAll(args, types, blockName.toString()));
  }

  /**
   * Calls the thunks in turn and answers the first result that is not false, else false.
   */
  public static Object processOrDelayed$V(Object[] thunks) throws Throwable
  {
    for (Object thunk : thunks) {
      Object result = ((Procedure) thunk).apply0();
      if (result != Boolean.FALSE) {
        return result;
      }
    }
    return Boolean.FALSE;
  }

  public static Object signalRuntimeError(Object message, Object errorType)
  {
    throw new YailRuntimeError(message.toString(), errorType.toString());
  }

  public static String getDisplayRepresentation(Object value)
  {
    return String.valueOf(value);
  }

  public static Object addGlobalVarToCurrentFormEnvironment(Symbol name, Object value)
  {
    thisForm().addToGlobalVarEnvironment(name, value);
    return Values.empty;
  }

  public static void addToCurrentFormEnvironment(Symbol name, Object value)
  {
    thisForm().addToFormEnvironment(name, value);
  }

  /**
   * Does at once on the current form what its $define does for each component: creates it in its
   * container, sets the form's field of its name, binds it, and runs its init thunk.
   */
  public static Object addComponentWithinRepl(Object containerName, Object typeName, Object componentName,
      Object initThunk)
  {
    Form form = thisForm();
    try {
      Object component = Invoke.make.apply2(typeName, form.lookupInFormEnvironment((Symbol) containerName));
      SlotSet.set$Mnfield$Ex.apply3(form, componentName, component);
      form.addToFormEnvironment((Symbol) componentName, component);
      if (initThunk != Boolean.FALSE) {
        Scheme.applyToArgs.apply1(initThunk);
      }
      return Values.empty;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  @Override
  public Object apply0(ModuleMethod method) throws Throwable
  {
    if (method.selector == 5) {
      ((Activity) $Stthis$Mnform$St).finish();
      return Values.empty;
    }
    return super.apply0(method);
  }

  @Override
  public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable
  {
    switch (method.selector) {
      case 1:
        return isEqual(arg1, arg2) ? Boolean.TRUE : Boolean.FALSE;
      case 2:
        for (Object rest = arg2; rest != LList.Empty; rest = ((Pair) rest).getCdr()) {
          if (isEqual(arg1, ((Pair) rest).getCar())) {
            return Boolean.TRUE;
          }
        }
        return Boolean.FALSE;
      default:
        return super.apply2(method, arg1, arg2);
    }
  }

  @Override
  public Object apply3(ModuleMethod method, Object text, Object start, Object length) throws Throwable
  {
    if (method.selector != 4) {
      return super.apply3(method, text, start, length);
    }
    String whole = text.toString();
    int from = ((Number) start).intValue() - 1;
    int count = ((Number) length).intValue();
    if (from < 0 || count < 0 || from + count > whole.length()) {
      throw new YailRuntimeError("Segment of " + count + " characters from " + start + " is outside the text \""
          + whole + "\"", "Segment");
    }
    return whole.substring(from, from + count);
  }

  @Override
  public Object applyN(ModuleMethod method, Object[] args) throws Throwable
  {
    return method.selector == 3 ? LList.makeList(args, 0) : super.applyN(method, args);
  }

  /** Numbers are equal by value; anything else as Scheme's equal? has it. */
  private static boolean isEqual(Object arg1, Object arg2)
  {
    if (arg1 instanceof Number && arg2 instanceof Number) {
      return ((Number) arg1).doubleValue() == ((Number) arg2).doubleValue();
    }
    return IsEqual.apply(arg1, arg2);
  }

  private static Form thisForm()
  {
    return (Form) $Stthis$Mnform$St;
  }

  private static Object lookupComponent(Object componentName)
  {
    Object component = thisForm().lookupInFormEnvironment((Symbol) componentName);
    if (component == Boolean.FALSE) {
      throw new YailRuntimeError("There is no component named " + componentName, "Unknown component");
    }
    return component;
  }

  private static Object coerce(Object value, Object type, String where)
  {
    switch (((Symbol) type).getName()) {
      case "text":
        if (value instanceof CharSequence || value instanceof Number) {
          return value.toString();
        }
        break;
      case "number":
        if (value instanceof Number) {
          return value;
        }
        break;
      case "boolean":
        if (value instanceof Boolean) {
          return value;
        }
        break;
      case "list":
        if (value instanceof LList) {
          return value;
        }
        break;
      case "any":
        return value;
    }
    throw new YailRuntimeError(where + " cannot take " + getDisplayRepresentation(value) + " as " + type,
        "Bad arguments to " + where);
  }

  private static Object[] coerceAll(Object args, Object types, String where)
  {
    List<Object> values = new ArrayList<>();
    for (Object rest = args, restTypes = types; rest != LList.Empty;
        rest = ((Pair) rest).getCdr(), restTypes = ((Pair) restTypes).getCdr()) {
      values.add(coerce(((Pair) rest).getCar(), ((Pair) restTypes).getCar(), where));
    }
    return values.toArray();
  }

  /**
   * Calls the target's public method of that name that takes as many arguments, each value made the
   * parameter's type: a number becomes an int by intValue.
   */
  private static Object invoke(Object target, Object methodName, Object[] values, String where)
  {
    for (Method method : target.getClass().getMethods()) {
      if (method.getName().equals(methodName.toString()) && method.getParameterCount() == values.length) {
        Class<?>[] parameterTypes = method.getParameterTypes();
        Object[] args = new Object[values.length];
        for (int i = 0; i < values.length; i++) {
          boolean toInt = parameterTypes[i] == int.class && values[i] instanceof Number;
          args[i] = toInt ? (Object) ((Number) values[i]).intValue() : values[i];
        }
        try {
          return method.invoke(target, args);
        } catch (IllegalArgumentException e) {
          throw new YailRuntimeError(where + " cannot take " + Arrays.toString(values),
              "Bad arguments to " + where);
        } catch (InvocationTargetException e) {
          throw rethrow(e.getCause());
        } catch (IllegalAccessException e) {
          throw rethrow(e);
        }
      }
    }
    throw new YailRuntimeError(where + " does not exist", "Unknown property or method");
  }
}
