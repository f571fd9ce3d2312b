// Stand-in for the host platform's IAddressProcessService: loads the addresses of persons and companies as address beans.
package com.drasavo.crm.shared.core.address;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IAddressProcessService extends IService {

  /**
   * The address, null if there is none with this key.
   */
  AbstractAddressBean loadAddressBean(AddressKey addressKey) throws ProcessingException;

  /**
   * The default postal address of the person or company, null if it has none.
   */
  PhysicalAddressBean loadDefaultPhysicalAddressBean(IDomainRootKey itemKey) throws ProcessingException;

  /**
   * The postal addresses of the person or company (street addresses if postal, post office box addresses if poBox).
   */
  PhysicalAddressBean[] loadPhysicalAddressBeans(IDomainRootKey itemKey, boolean postal, boolean poBox) throws ProcessingException;

  /**
   * The default address of each given channel the person or company has one on.
   */
  AbstractAddressBean[] loadDefaultAddressBeans(IDomainRootKey itemKey, Uid... channelUids) throws ProcessingException;
}
