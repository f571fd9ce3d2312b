/*
 * Declares the server service contract for the Samba webservice calls: ending and creating
 * contracts, creating and updating clients, linking contracts, and recording errors and calls for
 * monitoring. Every operation may throw ProcessingException.
 */
package ch.local.crm.server.webservice;

import ch.local.core.CreateContractResult;
import ch.local.core.DeleteContractResult;
import ch.local.core.LcmSambaDeletionDataContract;
import ch.local.core.LcmSambaInterfaceDataContract;
import ch.local.crm.shared.lbc.LcmOfferKey;

import com.drasavo.crm.shared.core.configuration.code.Uid;

import zalmerex.ms.ArrayOfLCMcreateClientContract;
import zalmerex.ms.ArrayOfLCMlinkContractContract;
import zalmerex.ms.LCMcreateClientAddress;
import zalmerex.ms.LCMcreateClientHeader;
import zalmerex.ms.LCMcreateClientReply;
import zalmerex.ms.LCMlinkContractHeader;
import zalmerex.ms.LCMlinkContractReply;
import zalmerex.ms.LCMupdateClientAddress;
import zalmerex.ms.LCMupdateClientHeader;
import zalmerex.ms.LCMupdateClientReply;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface ILcmSambaWebserviceBaseService extends IService {

  /**
   * Takes the deletion data plus the client id and contract number of the contract concerned, and
   * reports the outcome as a DeleteContractResult.
   */
  DeleteContractResult terminateContract(LcmSambaDeletionDataContract deletionData, String clientId, String contractNo) throws ProcessingException;

  /**
   * Takes the interface data together with an offer key and returns a CreateContractResult.
   */
  CreateContractResult createContract(LcmSambaInterfaceDataContract interfaceData, LcmOfferKey offerKey) throws ProcessingException;

  LCMupdateClientReply updateClient(LCMupdateClientHeader header, LCMupdateClientAddress address, Integer joinNo) throws ProcessingException;

  /**
   * Unlike updateClient, which takes a join number, client creation takes an array of contracts
   * and a company number besides header and address.
   */
  LCMcreateClientReply createClient(LCMcreateClientHeader header, LCMcreateClientAddress address, ArrayOfLCMcreateClientContract contracts, String companyNo) throws ProcessingException;

  LCMlinkContractReply linkContract(LCMlinkContractHeader header, ArrayOfLCMlinkContractContract contracts, String contractNo, Integer joinNo) throws ProcessingException;

  /**
   * Takes the customer number and the offer number for the error to be stored.
   */
  void storeInactiveSambaCustomerNovisError(String customerNo, String offerNo) throws ProcessingException;

  /**
   * Records the call for monitoring under the given Samba call number: the customer number and
   * value in the webservice data row, the message and status in the action status row, and the log
   * type in both.
   */
  void logWebserviceCallToNovisMonitoring(Long sambaCallNr, String message, Uid novisActionStatusCodeUid, String customerNo, String value, int logType) throws ProcessingException;

}
