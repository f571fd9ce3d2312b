// Stand-in for the host platform's IEmailServerDomain: the server side of the e-mail domain.
package com.drasavo.crm.server.core.emailimport;

import com.drasavo.crm.server.core.emailimport.operation.IEmailRuleOperation;
import com.drasavo.crm.server.core.emailimport.rule.IEmailRule;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.emailimport.EmailRuleOperationConfigBean;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

import com.drasavo.crm.server.core.domain.IServerDomain;
import com.drasavo.crm.shared.core.emailimport.IEmailDomain;

public interface IEmailServerDomain extends IServerDomain, IEmailDomain {

  /**
   * The rule object of a configured e-mail rule, null when there is none for the uid.
   */
  IEmailRule getEmailRule(Uid emailRuleUid, String emailRuleName, boolean stopExecutionAfterRule, AbstractFormData filterConditionFormData);

  /**
   * The operation object of a configured rule operation, null when there is none for its uid.
   */
  IEmailRuleOperation getEmailRuleOperation(EmailRuleOperationConfigBean ruleOperationConfigBean);
}
