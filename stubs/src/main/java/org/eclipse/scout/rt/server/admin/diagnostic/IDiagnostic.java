// Stand-in for the framework's IDiagnostic: a provider of status lines and actions for the server's diagnostics page.
package org.eclipse.scout.rt.server.admin.diagnostic;

import java.util.List;

public interface IDiagnostic {

  void addDiagnosticItemToList(List<List<String>> result);

  String[] getPossibleActions();

  void addSubmitButtonsHTML(List<List<String>> result);

  void call(String action, Object[] values);
}
