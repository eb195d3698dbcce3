// Stand-in for Kawa's kawa.lib.strings: only the members this project calls.
package kawa.lib;

import gnu.expr.ModuleBody;
import gnu.expr.ModuleMethod;
import gnu.lists.FString;

/**
 * Scheme's string procedures.
 */
public class strings extends ModuleBody
{
  private static final strings module = new strings();
  public static final ModuleMethod string$Mnlength = new ModuleMethod(module, 1, "string-length", 4097);
  /** Takes any number of texts. */
  public static final ModuleMethod string$Mnappend = new ModuleMethod(module, 2, "string-append", -4096);

  public static FString stringAppend(Object[] texts)
  {
    StringBuilder joined = new StringBuilder();
    for (Object text : texts) {
      joined.append((CharSequence) text);
    }
    return new FString(joined.toString());
  }

  @Override
  public Object apply1(ModuleMethod method, Object text) throws Throwable
  {
    return method.selector == 1 ? Integer.valueOf(((CharSequence) text).length()) : super.apply1(method, text);
  }

  @Override
  public Object applyN(ModuleMethod method, Object[] args) throws Throwable
  {
    return method.selector == 2 ? stringAppend(args) : super.applyN(method, args);
  }
}
