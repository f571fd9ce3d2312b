package ch.local.crm.server.core.address;

import ch.local.crm.shared.address.ILcmAddressBean;
import ch.local.crm.shared.address.LcmStreetKey;
import ch.local.crm.shared.external.join.ILcmExtJoinKey;

import com.drasavo.crm.server.core.address.IAddressBaseService;
import com.drasavo.crm.shared.core.address.AbstractAddressBean;
import com.drasavo.crm.shared.core.address.ElectronicAddressBean;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

/**
 * Lcm-specific address operations added to the base address service.
 */
public interface ILcmAddressBaseService extends IAddressBaseService {

  /**
   * Store regular address. Ensure only one address is default.
   * 
   * @param address
   *          to create or update
   * @throws ProcessingException
   */
  void storeAddressKeepingOneDefault(AbstractAddressBean address) throws ProcessingException;

  /**
   * Loads electronic addresses of the legal entity and the company addresses linked to it,
   * filtered by the given type uids.
   */
  List<ElectronicAddressBean> loadElectronicAddressBeansIncludingCompanies(final ILegalEntityKey model, final Uid... typeUids) throws ProcessingException;

  /**
   * Load one active address bean with duplicates. Add duplicate indicator.
   *
   * @param queryKey
   *          key for query
   *
   * @return bean loaded
   */
  ILcmAddressBean<?> loadActiveAddressBeanWithDuplicates(String queryKey) throws ProcessingException;

  /**
   * Creates a street from the given form data.
   */
  void createStreet(final AbstractFormData formData);

  /**
   * Set street active status and if not active create a closed validity. If active is true delete related closed validities.
   *
   * @param active
   *          Value to be set.
   * @param keys
   *          keys of the streets to update
   */
  void setStreetActive(final boolean active, final LcmStreetKey[] keys);

  /**
   * Address specific check of mandatory attributes.
   * 
   * @param addressBean
   *          to check
   * @throws VetoException
   *           in case of missing mandatory attributes
   */
  void checkMandatoryAttributes(AbstractAddressBean addressBean) throws VetoException;

  /**
   * Load AddressBean for pre-set type and usage for given rootKey and extJoinKey.
   * 
   * @param rootKey
   *          key of the domain root entity
   * @param externalKey
   *          key of the external customer
   * @param type
   *          of address to load
   * @param usage
   *          of address to load
   * @return address bean for given arguments
   * @throws ProcessingException
   *           in case of errors
   */
  AbstractAddressBean loadAddressBeanForExternalCustomer(IDomainRootKey rootKey, final ILcmExtJoinKey externalKey, final Uid type, final Uid usage) throws ProcessingException;
}
