// Stand-in for the App Inventor component runtime's Component: only the members this project calls.
package com.google.appinventor.components.runtime;

/**
 * A part of a screen that raises events.
 */
public interface Component
{
  /**
   * The form whose handlers receive this component's events.
   */
  HandlesEventDispatching getDispatchDelegate();
}
