// Stand-in for the host platform's CaseSupport: shared helpers of the process domain for cases (display texts).
package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.io.Serializable;
import java.util.Date;

import org.eclipse.scout.commons.DateUtility;
import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.rt.shared.services.common.code.ICode;

public class CaseSupport implements Serializable {
  private static final long serialVersionUID = 1L;

  /**
   * "caseNo displayName (date, process)", leaving out what is missing.
   */
  public String getDefaultCaseDisplayText(String caseNo, String displayName, Date evtStart, Uid processUid) {
    ICode<?> process = processUid != null ? CODES.getCodeType(ProcessCodeType.class).getCode(processUid) : null;
    String details = StringUtility.join(", ", evtStart != null ? DateUtility.formatDate(evtStart) : null, process != null ? process.getText() : null);
    return StringUtility.join(" ", caseNo, displayName, StringUtility.hasText(details) ? "(" + details + ")" : null);
  }
}
