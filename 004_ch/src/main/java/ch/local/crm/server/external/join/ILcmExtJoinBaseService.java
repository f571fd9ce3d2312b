/*
 * Declares the server-side operations that connect legal entities, meaning persons and companies,
 * with their external join records. These cover copying form data onto entity beans, storing and
 * deleting addresses, and resolving customer numbers per source interface. They also resolve
 * address keys for a channel and type, master source systems and master join keys, and map in both
 * directions between join keys or customer-number origins and legal entity keys. The
 * implementation is not part of this interface, so callers depend only on these signatures.
 */
package ch.local.crm.server.external.join;

import ch.local.crm.server.persistence.orm.BsiXAddress;
import ch.local.crm.server.persistence.orm.BsiXCompany;
import ch.local.crm.server.persistence.orm.BsiXPerson;
import ch.local.crm.shared.address.ILcmAddressBean;
import ch.local.crm.shared.company.LcmCompanyFormData;
import ch.local.crm.shared.external.LcmCustomerNoOriginBean;
import ch.local.crm.shared.external.join.ILcmExtJoinKey;
import ch.local.crm.shared.person.LcmPersonFormData;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.address.AddressKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;

import java.util.List;
import java.util.Map;
import java.util.Set;

import org.eclipse.scout.commons.exception.ProcessingException;

public interface ILcmExtJoinBaseService extends IServerService {

  /**
   * Returns nothing, so the result is written into the passed person bean; the company variant
   * below works the same way.
   */
  void fromPersonFormDataToPersonEntityBean(BsiXPerson personBean, LcmPersonFormData formData);

  void fromCompanyFormDataToCompanyEntityBean(BsiXCompany companyBean, LcmCompanyFormData formData);

  void storeAddress(ILcmAddressBean<?> address) throws ProcessingException;

  void deleteAddress(AddressKey addressKey) throws ProcessingException;

  List<String> getCustomerNosForLegalEntity(ILegalEntityKey legalEntityKey, Uid sourceInterfaceUid) throws ProcessingException;

  /**
   * Same lookup as the overload above, plus a flag that names whether only active external joins
   * count.
   */
  List<String> getCustomerNosForLegalEntity(ILegalEntityKey legalEntityKey, Uid sourceInterfaceUid, boolean onlyActiveExtJoin) throws ProcessingException;

  /**
   * The singular form returns one customer number where the method above returns a list for the
   * same arguments.
   */
  String getCustomerNoForLegalEntity(ILegalEntityKey legalEntityKey, Uid sourceInterfaceUid) throws ProcessingException;

  String getCustomerNoForLegalEntity(ILegalEntityKey legalEntityKey, Uid sourceInterfaceUid, boolean onlyActiveExtJoin) throws ProcessingException;

  /**
   * Returns the address key for the legal entity, interface, channel and address type, creating the
   * address mapping if none exists.
   */
  AddressKey getOrCreateAddressKey(ILegalEntityKey legalEntityKey, Uid interfaceUid, Uid channelUid, Uid typeUid) throws ProcessingException;

  /**
   * Unlike most methods here, this one declares no ProcessingException.
   */
  Uid getMasterSourceSystemUid(ILegalEntityKey legalEntityKey);

  /**
   * Takes a set of origin beans, so each origin is passed once, and returns legal entity keys
   * keyed by those origin beans.
   */
  Map<LcmCustomerNoOriginBean, ILegalEntityKey> getLegalEntityKeysForJoinNos(Set<LcmCustomerNoOriginBean> customerNoOrigins) throws ProcessingException;

  boolean isActiveCustomer(String customerNo, Uid sourceInterfaceUid) throws ProcessingException;

  String addAddressNoFromExternalData(BsiXAddress srcExtAddress) throws ProcessingException;

  ILegalEntityKey getLegalEntityKeyForExtJoinKey(ILcmExtJoinKey key) throws ProcessingException;

  ILcmExtJoinKey getMasterExtJoinKeyForLegalEntityKey(ILegalEntityKey legalEntityKey) throws ProcessingException;

  /**
   * Resolves by external join key instead of by legal entity key, and has no create step, unlike
   * getOrCreateAddressKey.
   */
  AddressKey getAddressKey(ILcmExtJoinKey extJoinKey, Uid channelUid, Uid typeUid) throws ProcessingException;

  void switchKubaAddressesToLcm(LcmPersonFormData formData) throws ProcessingException;

  String getCustomerNoOfMasterForLegalEntity(ILegalEntityKey legalEntityKey) throws ProcessingException;

}
