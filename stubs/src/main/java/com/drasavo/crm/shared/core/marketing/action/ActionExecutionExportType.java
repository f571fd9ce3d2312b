// Stand-in for the host platform's ActionExecutionExportType: whether an execution of a marketing action exports the executed recipients (as Excel sheet).
package com.drasavo.crm.shared.core.marketing.action;

public enum ActionExecutionExportType {
  NONE,
  EXCEL
}
