// Stand-in for the host platform's ICsvImportDomain: the shared side of the CSV import domain.
package com.drasavo.crm.shared.core.csvimport;

import com.drasavo.crm.shared.core.domain.IDomain;

public interface ICsvImportDomain extends IDomain {
}
