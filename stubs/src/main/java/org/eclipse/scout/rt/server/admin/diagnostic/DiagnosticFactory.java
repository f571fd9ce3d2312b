// Stand-in for the framework's DiagnosticFactory: the registry of diagnostics providers and their actions.
package org.eclipse.scout.rt.server.admin.diagnostic;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.CopyOnWriteArrayList;

public final class DiagnosticFactory {
  private static final List<IDiagnostic> PROVIDERS = new CopyOnWriteArrayList<IDiagnostic>();
  private static final Map<String, IDiagnostic> ACTIONS = new ConcurrentHashMap<String, IDiagnostic>();

  private DiagnosticFactory() {
  }

  /**
   * Registers the provider in place of an earlier one of the same class (a servlet made again on a new start).
   */
  public static void addDiagnosticStatusProvider(IDiagnostic provider) {
    PROVIDERS.removeIf(p -> p.getClass() == provider.getClass());
    PROVIDERS.add(provider);
  }

  public static void addActionToDiagnosticStatusProvider(String action, IDiagnostic provider) {
    ACTIONS.put(action, provider);
  }

  /**
   * Adds one line (attribute, value, status) to a diagnostics result.
   */
  public static void addDiagnosticItemToList(List<List<String>> result, String attribute, String value, String status) {
    result.add(new ArrayList<String>(Arrays.asList(attribute, value, status)));
  }

  /**
   * The status lines of all registered providers.
   */
  public static List<List<String>> getDiagnosticItems() {
    List<List<String>> result = new ArrayList<List<String>>();
    for (IDiagnostic d : PROVIDERS) {
      d.addDiagnosticItemToList(result);
    }
    return result;
  }

  /**
   * The submit button lines of all registered providers.
   */
  public static List<List<String>> getSubmitButtons() {
    List<List<String>> result = new ArrayList<List<String>>();
    for (IDiagnostic d : PROVIDERS) {
      d.addSubmitButtonsHTML(result);
    }
    return result;
  }

  /**
   * The actions registered with a provider.
   */
  public static Set<String> getActions() {
    return ACTIONS.keySet();
  }

  /**
   * Runs an action on the provider registered for it.
   */
  public static void callAction(String action, Object[] values) {
    IDiagnostic d = ACTIONS.get(action);
    if (d != null) {
      d.call(action, values);
    }
  }
}
