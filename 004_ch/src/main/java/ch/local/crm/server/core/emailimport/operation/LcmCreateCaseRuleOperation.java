/*
 * A create-case email rule operation that adds no behaviour of its own and only hands its
 * configuration bean to the base class.
 */
package ch.local.crm.server.core.emailimport.operation;

import ch.local.crm.shared.core.emailimport.operation.LcmEmailRuleOperationConfigBean;

public class LcmCreateCaseRuleOperation extends AbstractLcmCreateCaseEmailRuleOperation{

  public LcmCreateCaseRuleOperation(LcmEmailRuleOperationConfigBean bean) {
    super(bean);
  }

}
