// Stand-in for the host platform's IJobDomain: the shared side of the job domain.
package com.drasavo.crm.shared.core.common.monitoring;

import com.drasavo.crm.shared.core.domain.IDomain;

public interface IJobDomain extends IDomain {
}
