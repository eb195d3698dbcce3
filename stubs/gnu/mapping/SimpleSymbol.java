// Stand-in for Kawa's gnu.mapping.SimpleSymbol: only the members this project calls.
package gnu.mapping;

import java.util.concurrent.ConcurrentHashMap;

/**
 * A symbol that readResolve interns, so that there is one symbol object for each name.
 */
public class SimpleSymbol extends Symbol
{
  private static final ConcurrentHashMap<String, SimpleSymbol> interned = new ConcurrentHashMap<>();

  public SimpleSymbol(String name)
  {
    super(name);
  }

  /**
   * The interned symbol of this name: this one, unless one of that name was interned before.
   */
  public Object readResolve()
  {
    SimpleSymbol earlier = interned.putIfAbsent(getName(), this);
    return earlier == null ? this : earlier;
  }
}
