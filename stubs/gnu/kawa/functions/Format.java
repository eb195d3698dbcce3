// Stand-in for Kawa's gnu.kawa.functions.Format: only the members this project calls.
package gnu.kawa.functions;

/**
 * Formats a text in which each ~A stands for the display of the next argument.
 */
public class Format
{
  /**
   * args[0] is the format; the others fill its ~A directives in turn.
   */
  public static String formatToString(int column, Object[] args)
  {
    String format = args[0].toString();
    StringBuilder out = new StringBuilder();
    int next = 1;
    for (int i = 0; i < format.length(); i++) {
      char c = format.charAt(i);
      if (c == '~' && i + 1 < format.length() && Character.toUpperCase(format.charAt(i + 1)) == 'A') {
        out.append(args[next++]);
        i++;
      } else {
        out.append(c);
      }
    }
    return out.toString();
  }
}
