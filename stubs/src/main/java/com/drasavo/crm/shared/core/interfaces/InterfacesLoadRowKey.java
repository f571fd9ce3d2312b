// Stand-in for the host platform's InterfacesLoadRowKey: the key of a row of an interface load.
package com.drasavo.crm.shared.core.interfaces;

import com.drasavo.crm.shared.core.domain.AbstractCompositeDomainKey;

/**
 * Key of a row of an interface load.
 */
public class InterfacesLoadRowKey extends AbstractCompositeDomainKey {
  private static final long serialVersionUID = 1L;

  /**
   * The parameters are the key columns in column order.
   */
  private InterfacesLoadRowKey(InterfacesLoadKey interfacesLoadKey, InterfacesRowKey interfacesRowKey) {
    super(interfacesLoadKey, interfacesRowKey);
  }

  public InterfacesLoadKey getInterfacesLoadKey() {
    return (InterfacesLoadKey) getValue(0);
  }

  public InterfacesRowKey getInterfacesRowKey() {
    return (InterfacesRowKey) getValue(1);
  }
}
