// Stand-in for the host platform's UcEmailRuleOperationKey: the key of an operation of an e-mail rule.
package com.drasavo.crm.shared.core.emailimport;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AbstractCompositeDomainKey;

/**
 * Key of an operation of an e-mail rule.
 */
public class UcEmailRuleOperationKey extends AbstractCompositeDomainKey {
  private static final long serialVersionUID = 1L;

  /**
   * The parameters are the key columns in column order.
   */
  private UcEmailRuleOperationKey(Uid operationUid, Uid emailRuleUid) {
    super(operationUid, emailRuleUid);
  }

  public static UcEmailRuleOperationKey createEx(Uid operationUid, Uid emailRuleUid) {
    return new UcEmailRuleOperationKey(operationUid, emailRuleUid);
  }

  public Uid getOperationUid() {
    return (Uid) getValue(0);
  }

  public Uid getEmailRuleUid() {
    return (Uid) getValue(1);
  }
}
