// Stand-in for the host platform's IAddressBaseService: the addresses of persons and companies.
package com.drasavo.crm.server.core.address;

import java.util.Map;

import com.drasavo.crm.shared.core.address.AbstractAddressBean;
import com.drasavo.crm.shared.core.address.AbstractAddressesBoxData;
import com.drasavo.crm.shared.core.address.AddressKey;
import com.drasavo.crm.shared.core.address.ElectronicAddressBean;
import com.drasavo.crm.shared.core.address.PhysicalAddressBean;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface IAddressBaseService extends IService {

  /**
   * The default postal address of the person or company, null if it has none.
   */
  PhysicalAddressBean loadDefaultPhysicalAddressBean(IDomainRootKey itemKey) throws ProcessingException;

  /**
   * The address, null if there is none with this key.
   */
  AbstractAddressBean loadAddressBean(AddressKey addressKey) throws ProcessingException;

  /**
   * The default address of the channel (phone, e-mail, ...) of the person or company, null if it has none.
   */
  ElectronicAddressBean loadDefaultElectronicAddressBean(IDomainRootKey itemKey, Uid channelUid) throws ProcessingException;

  /**
   * Deletes the address (and its usages).
   */
  void deleteAddress(AddressKey addressKey) throws ProcessingException;

  /**
   * The addresses of the person or company, of the given channels (all channels if none is given).
   */
  AbstractAddressBean[] loadAddressBeans(IDomainRootKey itemKey, Uid[] channelUids) throws ProcessingException;

  /**
   * Stores the changed rows of the addresses box (inserted, updated, deleted) as addresses of the person or company.
   */
  void storeAddressesBox(AbstractAddressesBoxData box, IDomainRootKey itemKey) throws ProcessingException;

  /**
   * The electronic addresses of the person or company, of the given channels (all channels if none
   * is given).
   */
  ElectronicAddressBean[] loadElectronicAddressBeans(IDomainRootKey itemKey, Uid... channelUids) throws ProcessingException;

  /**
   * The default address of each given channel the person or company has, by channel.
   */
  Map<Uid, AbstractAddressBean> loadDefaultAddressBeans(IDomainRootKey itemKey, Uid... channelUids) throws ProcessingException;
}
