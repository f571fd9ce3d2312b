// Stand-in for the host platform's IElectronicAddressItemFacade: one electronic address (e-mail, phone, ...) of an addresses box.
package com.drasavo.crm.shared.core.address;

public interface IElectronicAddressItemFacade {

  ElectronicAddressBean getAddressBean();

  /**
   * Puts the (changed) bean back into its row; the row counts as changed.
   */
  void setAddressBean(ElectronicAddressBean addressBean);
}
