// Stand-in for the host platform's IEmailRule: a rule the stored e-mails run through; it decides whether it applies to an e-mail and then acts on it.
package com.drasavo.crm.server.core.emailimport.rule;

import com.drasavo.crm.server.core.emailimport.EmailHeaderData;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.emailimport.EmailMessageKey;

import org.eclipse.scout.commons.exception.ProcessingException;

public interface IEmailRule {

  Uid getEmailRuleUid();

  String getEmailRuleName();

  /**
   * Prepares the rule for a run over the given e-mails.
   */
  void init(EmailMessageKey[] messageKeys);

  /**
   * @return 0 when the rule does not apply to the e-mail, 1 when it was handled, 2 when it must be
   *         run again later (e.g. a lock could not be taken)
   */
  int run(EmailHeaderData emailMessage, boolean automated) throws ProcessingException;

  /**
   * Whether the rules after this one are skipped for an e-mail this rule handled.
   */
  boolean stopExectionAfterRule();
}
