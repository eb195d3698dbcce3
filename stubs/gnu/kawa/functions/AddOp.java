// Stand-in for Kawa's gnu.kawa.functions.AddOp: only the members this project calls.
package gnu.kawa.functions;

import gnu.math.IntNum;
import gnu.mapping.Procedure;

/**
 * Subtraction: the first number less each of the others. Integers give an exact IntNum, any other
 * number a double.
 */
public class AddOp extends Procedure
{
  public static final AddOp $Mn = new AddOp();

  private AddOp()
  {
  }

  @Override
  public Object applyN(Object[] args)
  {
    Number result = (Number) args[0];
    for (int i = 1; i < args.length; i++) {
      Number operand = (Number) args[i];
      result = isExact(result) && isExact(operand)
          ? IntNum.make(Math.subtractExact(result.longValue(), operand.longValue()))
          : (Number) (result.doubleValue() - operand.doubleValue());
    }
    return result;
  }

  private static boolean isExact(Number number)
  {
    return number instanceof IntNum || number instanceof Integer || number instanceof Long;
  }
}
