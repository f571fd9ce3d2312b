// Stand-in for the host platform's ICodeDomain: the shared side of the code domain.
package com.drasavo.crm.shared.core.configuration.code;

import com.drasavo.crm.shared.core.domain.IDomain;

public interface ICodeDomain extends IDomain {
}
