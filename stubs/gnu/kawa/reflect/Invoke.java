// Stand-in for Kawa's gnu.kawa.reflect.Invoke: only the members this project calls.
package gnu.kawa.reflect;

import gnu.mapping.Procedure;

import java.lang.reflect.Constructor;
import java.lang.reflect.InvocationTargetException;
import java.util.Arrays;

/**
 * (make class args...) constructs the class named by its first argument with the public
 * constructor that takes the others.
 */
public class Invoke extends Procedure
{
  public static final Invoke make = new Invoke();

  private Invoke()
  {
  }

  @Override
  public Object applyN(Object[] args) throws Throwable
  {
    Class<?> type = Class.forName(args[0].toString());
    Object[] constructorArgs = Arrays.copyOfRange(args, 1, args.length);
    for (Constructor<?> constructor : type.getConstructors()) {
      if (constructor.getParameterCount() == constructorArgs.length) {
        try {
          return constructor.newInstance(constructorArgs);
        } catch (InvocationTargetException e) {
          throw e.getCause();
        }
      }
    }
    throw new NoSuchMethodException(type.getName() + " has no constructor of " + constructorArgs.length
        + " arguments");
  }
}
