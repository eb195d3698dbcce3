// Stand-in for the App Inventor component runtime's HandlesEventDispatching: only the members this
// project calls.
package com.google.appinventor.components.runtime;

/**
 * What runs the handlers of the events that EventDispatcher raises.
 */
public interface HandlesEventDispatching
{
  /**
   * Runs the handler registered under componentName for the event; answers whether one ran.
   */
  boolean dispatchEvent(Component component, String componentName, String eventName, Object[] args);

  /**
   * Runs the handler of that event for every component of the type, when there is one.
   */
  void dispatchGenericEvent(Component component, String eventName, boolean notAlreadyHandled, Object[] args);
}
