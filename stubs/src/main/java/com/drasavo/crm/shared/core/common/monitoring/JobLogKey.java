// Stand-in for the host platform's JobLogKey: the key of a log entry of a job (type id 990226).
package com.drasavo.crm.shared.core.common.monitoring;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a log entry of a job: wraps its number.
 */
public class JobLogKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(990226L, JobLogKey.class);

  protected JobLogKey(Long id) {
    super(id);
  }

  public static JobLogKey create(long id) {
    return new JobLogKey(id);
  }

  public static JobLogKey create(Long id) {
    return id != null ? new JobLogKey(id) : null;
  }
}
