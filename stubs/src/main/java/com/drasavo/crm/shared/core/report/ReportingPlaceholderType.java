// Stand-in for the host platform's ReportingPlaceholderType: where the value of a template placeholder comes from (a variable the template defines, or one a variable extension contributes).
package com.drasavo.crm.shared.core.report;

public enum ReportingPlaceholderType {
  CustomVariable,
  ContributedVariable
}
