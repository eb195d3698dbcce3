// Stand-in for Kawa's gnu.expr.ModuleBody: only the members this project calls.
package gnu.expr;

import gnu.lists.Consumer;
import gnu.mapping.CallContext;

/**
 * A compiled module. Its ModuleMethods hand their calls to it, and it overrides the apply method of
 * each arity it serves, switching on the method's selector.
 */
public class ModuleBody
{
  public Object apply0(ModuleMethod method) throws Throwable
  {
    throw noSuchProcedure(method, 0);
  }

  public Object apply1(ModuleMethod method, Object arg1) throws Throwable
  {
    throw noSuchProcedure(method, 1);
  }

  public Object apply2(ModuleMethod method, Object arg1, Object arg2) throws Throwable
  {
    throw noSuchProcedure(method, 2);
  }

  public Object apply3(ModuleMethod method, Object arg1, Object arg2, Object arg3) throws Throwable
  {
    throw noSuchProcedure(method, 3);
  }

  public Object apply4(ModuleMethod method, Object arg1, Object arg2, Object arg3, Object arg4) throws Throwable
  {
    throw noSuchProcedure(method, 4);
  }

  /**
   * Hands the call to the apply method of its arity; a module overrides this for a procedure that
   * takes any number of arguments.
   */
  public Object applyN(ModuleMethod method, Object[] args) throws Throwable
  {
    switch (args.length) {
      case 0:
        return apply0(method);
      case 1:
        return apply1(method, args[0]);
      case 2:
        return apply2(method, args[0], args[1]);
      case 3:
        return apply3(method, args[0], args[1], args[2]);
      case 4:
        return apply4(method, args[0], args[1], args[2], args[3]);
      default:
        throw noSuchProcedure(method, args.length);
    }
  }

  private IllegalArgumentException noSuchProcedure(ModuleMethod method, int argCount)
  {
    return new IllegalArgumentException(
        getClass().getName() + " has no procedure " + method + " of " + argCount + " arguments");
  }

  /**
   * Puts back the consumer that running the module replaced, then rethrows the run's failure.
   */
  public static void runCleanup(CallContext context, Throwable failure, Consumer savedConsumer)
  {
    context.consumer = savedConsumer;
    if (failure != null) {
      throw ModuleBody.<RuntimeException>rethrow(failure);
    }
  }

  /**
   * Rethrows any throwable without declaring it, for a module's code that runs procedures.
   */
  @SuppressWarnings("unchecked")
  protected static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T
  {
    throw (T) thrown;
  }
}
