package ch.local.crm.server.interfaces.samba;

import ch.local.crm.server.persistence.orm.BsiXCompany;
import ch.local.crm.shared.company.LcmCompanyFormData;
import ch.local.crm.shared.contract.LcmContractFormData;
import ch.local.crm.shared.external.join.ILcmExtJoinKey;
import ch.local.crm.shared.webservice.LcmWebserviceQueueKey;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.address.AddressKey;
import com.drasavo.crm.shared.core.company.CompanyKey;

import java.util.Set;

import org.eclipse.scout.commons.exception.ProcessingException;

/**
 * Keeps Samba customers in step with LCM companies.
 */
public interface ILcmSambaReintegrationService extends IServerService {

  /**
   * Create new samba customer from the company's default addresses, with the given fallback for the
   * first address line.
   */
  Integer createSambaCustomer(CompanyKey companyKey, String fallbackLine1) throws ProcessingException;

  /**
   * Returns the Samba customer for the external join key, creating one if it does not exist.
   */
  String getOrCreateSambaCustomerFromDsmpOrKubaCustomer(ILcmExtJoinKey extJoinKey, CompanyKey companyKey) throws ProcessingException;

  /**
   * Same as the above, but starts from an LCM address instead of an external join.
   */
  String getOrCreateSambaCustomerFromAddress(AddressKey addressKey, CompanyKey companyKey) throws ProcessingException;

  /**
   * Update samba locking flag.
   */
  void updateSambaLocking(CompanyKey companyKey, boolean lockStatus) throws ProcessingException;

  /**
   * Update samba address.
   */
  void update(LcmCompanyFormData oldFormData, LcmCompanyFormData newFormData, LcmWebserviceQueueKey queueKey, Integer joinNoFromQueueJob) throws ProcessingException;

  /**
   * Links the Samba contract with the Samba customer (join number), with the bill-to e-mail of the form data; the
   * address keys are not sent.
   */
  void linkAddressesAndContracts(String contractNo, Integer joinNo, Set<AddressKey> addressKeys, LcmContractFormData formData, LcmWebserviceQueueKey queueKey) throws ProcessingException;

  /**
   * Pushes the company's customer category to Samba.
   */
  void updateCustomerCategory(BsiXCompany company) throws ProcessingException;
}
