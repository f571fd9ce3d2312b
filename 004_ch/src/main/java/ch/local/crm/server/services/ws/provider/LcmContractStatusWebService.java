/*
 * Implements a SOAP operation that maps an external contract status key to an LCM code and updates
 * the offer contract identified by the Samba contract number. The request is logged, then
 * setMessageAndStatus builds the response. On success it returns status "O" with message "Updated
 * status". It returns "E" with a reason when the status is missing or unmapped, or when the update
 * fails. Failures are reported in the response body rather than thrown.
 */
package ch.local.crm.server.services.ws.provider;

import ch.local.crm.server.lbc.ILcmOfferBaseService;
import ch.local.crm.services.ws.lcmcontractstatuswebservice.LcmContractStatusWebServicePortType;
import ch.local.crm.services.ws.lcmcontractstatuswebservice.UpdateContractStatusRequest;
import ch.local.crm.services.ws.lcmcontractstatuswebservice.UpdateContractStatusResponse;
import ch.local.crm.shared.contract.LcmContractStatusCodeType;

import com.drasavo.crm.shared.core.configuration.code.ICoreCode;

import javax.jws.WebService;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.jaxws.annotation.ScoutWebService;
import org.eclipse.scout.jaxws.security.provider.BasicAuthenticationHandler;
import org.eclipse.scout.rt.shared.services.common.code.CODES;
import org.eclipse.scout.service.SERVICES;

@WebService(endpointInterface = "ch.local.crm.services.ws.lcmcontractstatuswebservice.LcmContractStatusWebServicePortType")
@ScoutWebService(authenticationHandler = BasicAuthenticationHandler.class)
public class LcmContractStatusWebService implements LcmContractStatusWebServicePortType {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(LcmContractStatusWebService.class);

  @Override
  public UpdateContractStatusResponse updateContractStatus(UpdateContractStatusRequest req) {
    LOG.info(new StringBuilder().append("[LBC] Calling LcmContractStatusWebService.updateContractStatus. Status: ")
        .append(req.getContractStatus())
        .append("; Call number: ")
        .append(req.getSambaCallNumber())
        .append("; ContractNo: ")
        .append(req.getSambaContractNumber())
        .toString());

    return setMessageAndStatus(req);
  }

  /**
   * Each branch sets message and returnStatus; the shared tail then trims the message and copies
   * both into the response.
   */
  private UpdateContractStatusResponse setMessageAndStatus(UpdateContractStatusRequest req) {
    UpdateContractStatusResponse resp = new UpdateContractStatusResponse();
    String message = "";
    String returnStatus = "O"; // OK
    String contractStatusExt = req.getContractStatus();

    // Null and empty are both rejected before any lookup, so the code type is never asked for an
    // empty key.
    if (contractStatusExt == null || contractStatusExt.length() == 0) {
      message = "No contractStatus provided!";
      returnStatus = "E"; // Error
    }
    else {

      LcmContractStatusCodeType codeType = CODES.getCodeType(LcmContractStatusCodeType.class);
      // Looks up the code registered for this external key; a null result means no code carries
      // that key.
      ICoreCode newStatus = codeType.getCodeByExtKey(contractStatusExt);
      if (newStatus == null) {
        message = "New status is not mapped in LCM!";
        returnStatus = "E"; // Error
      }
      else {
        try {
          ILcmOfferBaseService service = SERVICES.getService(ILcmOfferBaseService.class);
          service.updateOfferContract(String.valueOf(req.getSambaContractNumber()), null, newStatus.getId(), null, null);
          message = "Updated status";
        }
        catch (ProcessingException e) {
          // The service's error text becomes the response message, so callers see why the update
          // failed.
          message = e.getMessage();
          returnStatus = "E"; // Error
        }
      }
    }

    // message max. length is 512
    if (message.length() > 512) {
      // For example, a 600-character message keeps its first 512 characters and loses the last 88.
      message = message.substring(0, 512);
    }

    resp.setMessage(message);
    resp.setStatusId(returnStatus);
    return resp;
  }
}
