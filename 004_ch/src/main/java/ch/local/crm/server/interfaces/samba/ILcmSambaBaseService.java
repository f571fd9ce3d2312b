/*
 * Server service contract for Samba customer data: checking master status per company, storing a
 * Samba customer with its address keys and join number, and reporting missing addresses.
 */
package ch.local.crm.server.interfaces.samba;

import ch.local.crm.server.persistence.orm.BsiXExtJoin;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.company.CompanyKey;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;

public interface ILcmSambaBaseService extends IServerService {

  boolean checkIsSambaMaster(CompanyKey companyKey);

  void storeSambaCustomerInLcm(CompanyKey companyKey, SambaAddressTuple addressKeys, Integer joinNo) throws ProcessingException;

  /**
   * The report job in this package logs the join number and last name of each returned row.
   */
  List<BsiXExtJoin> reportMissingSambaAddresses() throws ProcessingException;
}
