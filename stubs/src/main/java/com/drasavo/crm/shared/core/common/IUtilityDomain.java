// Stand-in for the host platform's utility domain: the shared part of the domain of general utilities.
package com.drasavo.crm.shared.core.common;

import com.drasavo.crm.shared.core.domain.IDomain;

public interface IUtilityDomain extends IDomain {
}
