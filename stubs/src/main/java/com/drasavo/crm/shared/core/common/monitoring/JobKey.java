// Stand-in for the host platform's JobKey: the key of a job (type id 990195).
package com.drasavo.crm.shared.core.common.monitoring;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a job: wraps its number.
 */
public class JobKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(990195L, JobKey.class);

  protected JobKey(Long id) {
    super(id);
  }

  public static JobKey create(long id) {
    return new JobKey(id);
  }

  public static JobKey create(Long id) {
    return id != null ? new JobKey(id) : null;
  }
}
