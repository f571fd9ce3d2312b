// Stand-in for the host platform's IEmailRuleOperation: one thing an e-mail rule does with a matching e-mail (open a case, forward it, ...).
package com.drasavo.crm.server.core.emailimport.operation;

import com.drasavo.crm.server.core.emailimport.EmailHeaderData;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import org.eclipse.scout.commons.exception.ProcessingException;

public interface IEmailRuleOperation {

  Uid getEmailRuleOperationUid();

  /**
   * @return whether the operation was carried out
   */
  boolean run(EmailHeaderData emailMessage, boolean automated) throws ProcessingException;
}
