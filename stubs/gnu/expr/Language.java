// Stand-in for Kawa's gnu.expr.Language: only the members this project calls.
package gnu.expr;

/**
 * A programming language; setDefaults makes one the language of the running code.
 */
public class Language
{
  private static Language current;

  public static void setDefaults(Language language)
  {
    current = language;
  }
}
