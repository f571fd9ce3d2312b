// Stand-in for the host platform's JobRunKey: the key of a run of a job (type id 990196).
package com.drasavo.crm.shared.core.common.monitoring;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a run of a job: wraps its number.
 */
public class JobRunKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(990196L, JobRunKey.class);

  protected JobRunKey(Long id) {
    super(id);
  }

  public static JobRunKey create(long id) {
    return new JobRunKey(id);
  }

  public static JobRunKey create(Long id) {
    return id != null ? new JobRunKey(id) : null;
  }
}
