// Stand-in for the host platform's ICtiDomain: the shared side of the CTI (telephony) domain.
package com.drasavo.crm.shared.core.cti;

import com.drasavo.crm.shared.core.domain.IDomain;

public interface ICtiDomain extends IDomain {
}
