// Stand-in for Kawa's gnu.expr.ModuleInfo: only the members this project calls.
package gnu.expr;

import java.util.HashMap;
import java.util.Map;

/**
 * The instance of each module class, as its constructor registered it or require made it.
 */
public class ModuleInfo
{
  private static final Map<String, Object> instances = new HashMap<>();

  public static synchronized void register(Object module)
  {
    instances.put(module.getClass().getName(), module);
  }

  /**
   * The registered instance of the class, made with its constructor when there is none yet.
   */
  public static synchronized Object find(String className) throws ReflectiveOperationException
  {
    Object module = instances.get(className);
    if (module == null) {
      module = Class.forName(className).getConstructor().newInstance();
      instances.put(className, module);
    }
    return module;
  }
}
