// Stand-in for the App Inventor runtime, written from the calls in Scheme.java and Scheme$frame.java.
package com.google.appinventor.components.runtime;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/** Keeps, for each form, the component names that it registered under each event name. */
public class EventDispatcher {
  private static final Map<HandlesEventDispatching, Map<String, Set<String>>> delegations = new WeakHashMap<>();

  public static void registerEventForDelegation(HandlesEventDispatching form, String componentName, String eventName) {
    delegations.computeIfAbsent(form, f -> new HashMap<>()).computeIfAbsent(eventName, e -> new LinkedHashSet<>()).add(componentName);
  }

  public static void unregisterEventForDelegation(HandlesEventDispatching form, String componentName, String eventName) {
    Set<String> names = delegations.getOrDefault(form, Map.of()).get(eventName);
    if (names != null) names.remove(componentName);
  }

  /** Hands a component's event to each form that registered its name; true when one handled it. */
  public static boolean dispatchEvent(Component component, String eventName, Object... args) {
    boolean handled = false;
    for (Map.Entry<HandlesEventDispatching, Map<String, Set<String>>> form : new ArrayList<>(delegations.entrySet())) {
      List<String> names = new ArrayList<>(form.getValue().getOrDefault(eventName, Set.of()));
      for (String name : names) handled |= form.getKey().dispatchEvent(component, name, eventName, args);
    }
    return handled;
  }

  public static String makeFullEventName(String componentName, String eventName) {
    return componentName + "$" + eventName;
  }
}
