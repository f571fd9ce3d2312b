// Stand-in for the host platform's IAdvisorDomain: the shared side of the advisor domain (users advising companies and persons).
package com.drasavo.crm.shared.core.advisor;

import com.drasavo.crm.shared.core.domain.IDomain;

public interface IAdvisorDomain extends IDomain {
}
