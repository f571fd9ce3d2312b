// Stand-in for the host platform's IProcessData: the definition of a process as the process engine uses it for its cases.
package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.io.Serializable;

public interface IProcessData extends Serializable {

  Uid getProcessUid();

  /**
   * Whether a case of the process needs a person.
   */
  boolean isPersonRequired();

  /**
   * Who a case goes to when it escalates, and after how many seconds (null: never).
   */
  ProcessAuthorityDescriptor getEscalationAuthority();

  Long getEscalationSeconds();

  /**
   * Who a case goes to when it is overdue, and after how many seconds (null: never).
   */
  ProcessAuthorityDescriptor getOverdueAuthority();

  Long getOverdueSeconds();

  /**
   * The time after which a finished case is made anonymous (unit and seconds).
   */
  Uid getAnonymousUnitUid();

  Long getAnonymousSeconds();
}
