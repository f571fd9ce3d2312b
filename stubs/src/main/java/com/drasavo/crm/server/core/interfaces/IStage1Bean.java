// Stand-in for the host platform's IStage1Bean: a row of a stage-1 table of an interface load, keyed by load and row number.
package com.drasavo.crm.server.core.interfaces;

import com.drasavo.crm.shared.core.interfaces.InterfacesLoadKey;
import com.drasavo.crm.shared.core.interfaces.InterfacesRowKey;

public interface IStage1Bean {

  InterfacesLoadKey getInterfacesLoadKey();

  InterfacesRowKey getInterfacesRowKey();
}
