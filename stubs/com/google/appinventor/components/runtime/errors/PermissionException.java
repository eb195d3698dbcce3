// Stand-in for the App Inventor component runtime's PermissionException: only the members this
// project calls.
package com.google.appinventor.components.runtime.errors;

/**
 * Thrown when a block needs an Android permission that the app has not been granted.
 */
public class PermissionException extends RuntimeException
{
  private final String permissionNeeded;

  public PermissionException(String permissionNeeded)
  {
    super("Permission " + permissionNeeded + " is needed");
    this.permissionNeeded = permissionNeeded;
  }

  public String getPermissionNeeded()
  {
    return permissionNeeded;
  }
}
