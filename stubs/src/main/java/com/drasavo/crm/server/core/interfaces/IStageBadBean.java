// Stand-in for the host platform's IStageBadBean: a row of the bad table of an interface load (rows that failed stage 2), keyed by load and row number.
package com.drasavo.crm.server.core.interfaces;

import com.drasavo.crm.shared.core.interfaces.InterfacesLoadKey;
import com.drasavo.crm.shared.core.interfaces.InterfacesRowKey;

public interface IStageBadBean {

  InterfacesLoadKey getInterfacesLoadKey();

  InterfacesRowKey getInterfacesRowKey();
}
