// Stand-in for the App Inventor component runtime's EventDispatcher: only the members this project
// calls.
package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Keeps which component names each form registered for each event, and raises events.
 */
public class EventDispatcher
{
  private static final Map<HandlesEventDispatching, Map<String, Set<String>>> registrations = new HashMap<>();

  private static Set<String> componentNames(HandlesEventDispatching delegate, String eventName)
  {
    return registrations.computeIfAbsent(delegate, d -> new HashMap<>())
        .computeIfAbsent(eventName, e -> new LinkedHashSet<>());
  }

  public static synchronized void registerEventForDelegation(HandlesEventDispatching delegate, String componentName,
      String eventName)
  {
    componentNames(delegate, eventName).add(componentName);
  }

  public static synchronized void unregisterEventForDelegation(HandlesEventDispatching delegate,
      String componentName, String eventName)
  {
    componentNames(delegate, eventName).remove(componentName);
  }

  public static String makeFullEventName(String componentName, String eventName)
  {
    return componentName + "$" + eventName;
  }

  /**
   * Raises the event: the component's form runs the handler of each name registered for it, then
   * its generic handler, told whether none of those ran. Answers whether one ran.
   */
  public static boolean dispatchEvent(Component component, String eventName, Object... args)
  {
    HandlesEventDispatching delegate = component.getDispatchDelegate();
    List<String> registered;
    synchronized (EventDispatcher.class) {
      registered = new ArrayList<>(componentNames(delegate, eventName));
    }
    boolean handled = false;
    for (String componentName : registered) {
      if (delegate.dispatchEvent(component, componentName, eventName, args)) {
        handled = true;
      }
    }
    delegate.dispatchGenericEvent(component, eventName, !handled, args);
    return handled;
  }
}
