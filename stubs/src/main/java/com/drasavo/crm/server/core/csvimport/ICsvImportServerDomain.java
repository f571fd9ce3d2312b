// Stand-in for the host platform's ICsvImportServerDomain: the server side of the CSV import domain.
package com.drasavo.crm.server.core.csvimport;

import com.drasavo.crm.server.core.domain.IServerDomain;
import com.drasavo.crm.shared.core.csvimport.ICsvImportDomain;

public interface ICsvImportServerDomain extends IServerDomain, ICsvImportDomain {
}
