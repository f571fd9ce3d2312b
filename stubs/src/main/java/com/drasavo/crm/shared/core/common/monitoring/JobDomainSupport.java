// Stand-in for the host platform's JobDomainSupport: the default shared support of the job domain.
package com.drasavo.crm.shared.core.common.monitoring;

public class JobDomainSupport implements IJobDomain {
}
