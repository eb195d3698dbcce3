// Stand-in for Kawa's gnu.lists.LList: only the members this project calls.
package gnu.lists;

/**
 * A linked list: either Empty or a Pair.
 */
public class LList
{
  public static final LList Empty = new LList();

  LList()
  {
  }

  public static Pair list1(Object x1)
  {
    return new Pair(x1, Empty);
  }

  public static Pair list2(Object x1, Object x2)
  {
    return new Pair(x1, list1(x2));
  }

  public static Pair list3(Object x1, Object x2, Object x3)
  {
    return new Pair(x1, list2(x2, x3));
  }

  public static Pair list4(Object x1, Object x2, Object x3, Object x4)
  {
    return new Pair(x1, list3(x2, x3, x4));
  }

  /**
   * Appends x1 after the last pair of a list and answers the new last pair.
   */
  public static Pair chain1(Pair last, Object x1)
  {
    Pair next = list1(x1);
    last.cdr = next;
    return next;
  }

  public static Pair chain4(Pair last, Object x1, Object x2, Object x3, Object x4)
  {
    return chain1(chain1(chain1(chain1(last, x1), x2), x3), x4);
  }

  /**
   * The elements of the array from start on, as a list.
   */
  public static LList makeList(Object[] array, int start)
  {
    LList list = Empty;
    for (int i = array.length; --i >= start; ) {
      list = new Pair(array[i], list);
    }
    return list;
  }

  /**
   * Reverses a list by turning its pairs around.
   */
  public static LList reverseInPlace(Object list)
  {
    LList reversed = Empty;
    while (list != Empty) {
      Pair pair = (Pair) list;
      list = pair.cdr;
      pair.cdr = reversed;
      reversed = pair;
    }
    return reversed;
  }
}
