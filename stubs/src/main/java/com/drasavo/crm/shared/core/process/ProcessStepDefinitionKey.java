// Stand-in for the host platform's ProcessStepDefinitionKey: the key of a process step definition (type id 990215).
package com.drasavo.crm.shared.core.process;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a process step definition: wraps its number.
 */
public class ProcessStepDefinitionKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(990215L, ProcessStepDefinitionKey.class);

  protected ProcessStepDefinitionKey(Long id) {
    super(id);
  }

  public static ProcessStepDefinitionKey create(long id) {
    return new ProcessStepDefinitionKey(id);
  }

  public static ProcessStepDefinitionKey create(Long id) {
    return id != null ? new ProcessStepDefinitionKey(id) : null;
  }

  /**
   * The key of the number as read from the database (e.g. a decimal code value), null for null.
   */
  public static ProcessStepDefinitionKey create(Number id) {
    return id != null ? new ProcessStepDefinitionKey(id.longValue()) : null;
  }
}
