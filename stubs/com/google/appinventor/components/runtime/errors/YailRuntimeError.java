// Stand-in for the App Inventor component runtime's YailRuntimeError: only the members this project
// calls.
package com.google.appinventor.components.runtime.errors;

/**
 * An error raised by a block at run time; its type titles the error shown to the user.
 */
public class YailRuntimeError extends RuntimeException
{
  private final String errorType;

  public YailRuntimeError(String message, String errorType)
  {
    super(message);
    this.errorType = errorType;
  }

  public String getErrorType()
  {
    return errorType;
  }
}
