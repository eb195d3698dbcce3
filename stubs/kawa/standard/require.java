// Stand-in for Kawa's kawa.standard.require: only the members this project calls.
package kawa.standard;

import gnu.expr.ModuleInfo;

/**
 * Finds the module that a class name names.
 */
public class require
{
  /**
   * The instance of the module class, made when it has none yet.
   */
  public static Object find(String className)
  {
    try {
      return ModuleInfo.find(className);
    } catch (ReflectiveOperationException e) {
      throw new IllegalStateException("no module " + className, e);
    }
  }
}
