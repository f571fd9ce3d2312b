/*
 * Job-domain support that inherits all behaviour from JobDomainSupport and also implements
 * ILcmJobDomain.
 */
package ch.local.crm.shared.common.monitoring;

import com.drasavo.crm.shared.core.common.monitoring.JobDomainSupport;

public class LcmJobDomainSupport extends JobDomainSupport implements ILcmJobDomain {
  private static final long serialVersionUID = 1L;
}
