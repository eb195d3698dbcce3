// Stand-in for Kawa's gnu.mapping.Values: only the members this project calls.
package gnu.mapping;

import gnu.lists.Consumer;

/**
 * Multiple values. Only the empty one is made here: what returns nothing answers Values.empty.
 */
public class Values
{
  public static final Values empty = new Values();

  private Values()
  {
  }

  /**
   * Writes a value to the consumer; the empty values write nothing.
   */
  public static void writeValues(Object value, Consumer out)
  {
    if (!(value instanceof Values)) {
      out.writeObject(value);
    }
  }
}
