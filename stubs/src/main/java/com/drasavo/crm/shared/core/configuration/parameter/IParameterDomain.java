// Stand-in for the host platform's parameter domain: the configuration parameters stored in the database.
package com.drasavo.crm.shared.core.configuration.parameter;

import com.drasavo.crm.shared.core.domain.IDomain;

public interface IParameterDomain extends IDomain {
}
