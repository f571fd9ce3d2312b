// Stand-in for the host platform's ICompanyDomain: the shared side of the company domain.
package com.drasavo.crm.shared.core.company;

import com.drasavo.crm.shared.core.domain.IDomain;

public interface ICompanyDomain extends IDomain {
}
