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

/**
 * Scout service contract for the calls to the client and contract webservice; every method reports
 * failures as ProcessingException rather than returning an error value.
 */
public interface ILcmSambaWebserviceBaseService extends IService {

  /**
   * Terminates the contract identified by client id and contract number, using the given deletion
   * data.
   */
  DeleteContractResult terminateContract(LcmSambaDeletionDataContract deletionData, String clientId, String contractNo) throws ProcessingException;

  CreateContractResult createContract(LcmSambaInterfaceDataContract interfaceData, LcmOfferKey offerKey) throws ProcessingException;

  LCMupdateClientReply updateClient(LCMupdateClientHeader header, LCMupdateClientAddress address, Integer version) throws ProcessingException;

  /**
   * Creates a client together with its address and the given contracts in one call.
   */
  LCMcreateClientReply createClient(LCMcreateClientHeader header, LCMcreateClientAddress address, ArrayOfLCMcreateClientContract contracts, String contractCode) throws ProcessingException;

  LCMlinkContractReply linkContract(LCMlinkContractHeader header, ArrayOfLCMlinkContractContract contracts, String version, Integer pga) throws ProcessingException;

  void storeInactiveSambaCustomerNovisError(String customerId, String contractNo) throws ProcessingException;

  /**
   * Records a request and reply pair for monitoring under the given master id; errorType
   * classifies the outcome.
   */
  void logWebserviceCallToNovisMonitoring(Long novisMonitoringMasterId, String createClientByAccBackNo, Uid uid, String requestStr, String replyStr, int errorType) throws ProcessingException;

}
