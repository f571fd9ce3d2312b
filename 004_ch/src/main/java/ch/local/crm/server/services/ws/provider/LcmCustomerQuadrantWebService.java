/*
 * A JAX-WS endpoint that answers batch requests for the customer quadrant and customer status in
 * effect on a given date. The service method checks the caller's user key, then processRequestList
 * validates each single request and either records an error response straight away or places it in
 * a map grouped by request date. processSingleDate then fills each date group with two batch
 * service lookups: customer numbers to legal-entity keys, then keys to classifications. Outcomes
 * are reported through status bytes and error types wrapped by createErrorInformation.
 */
package ch.local.crm.server.services.ws.provider;

import ch.local.crm.server.external.join.ILcmExtJoinBaseService;
import ch.local.crm.services.ws.lcmcustomerquadrantwebservice.CustomerQuadrantHistorySingleRequestType;
import ch.local.crm.services.ws.lcmcustomerquadrantwebservice.CustomerQuadrantHistorySingleResponseType;
import ch.local.crm.services.ws.lcmcustomerquadrantwebservice.ErrorInformation;
import ch.local.crm.services.ws.lcmcustomerquadrantwebservice.ErrorType;
import ch.local.crm.services.ws.lcmcustomerquadrantwebservice.LcmCustomerQuadrantHistoryRequestType;
import ch.local.crm.services.ws.lcmcustomerquadrantwebservice.LcmCustomerQuadrantHistoryResponseType;
import ch.local.crm.services.ws.lcmcustomerquadrantwebservice.LcmCustomerQuadrantWebServicePortType;
import ch.local.crm.shared.company.LcmCompanyStatusCodeType;
import ch.local.crm.shared.external.LcmCustomerNoOriginBean;
import ch.local.crm.shared.interfaces.common.code.LcmInterfaceCodeType;
import ch.local.crm.shared.legalentity.ILcmLegalEntityProcessService;
import ch.local.crm.shared.legalentity.LcmCustomerClassificationBean;
import ch.local.crm.shared.legalentity.codetype.LcmCustomerQuadrantCodeType;

import com.drasavo.crm.server.core.AbstractCoreServerSession;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import javax.jws.WebService;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.jaxws.annotation.ScoutWebService;
import org.eclipse.scout.jaxws.security.provider.BasicAuthenticationHandler;
import org.eclipse.scout.service.SERVICES;

@WebService(endpointInterface = "ch.local.crm.services.ws.lcmcustomerquadrantwebservice.LcmCustomerQuadrantWebServicePortType")
@ScoutWebService(authenticationHandler = BasicAuthenticationHandler.class)
@SuppressWarnings("SynchronizeOnNonFinalField, restriction")
public class LcmCustomerQuadrantWebService implements LcmCustomerQuadrantWebServicePortType {
  /**
   * Status bytes written into ErrorInformation, used both for the overall response and for each
   * single response.
   */
  public static final byte ERR_NO_ERROR = 0;
  public static final byte ERR_ILLEGAL_ARGUMENT = 1;
  public static final byte ERR_EXCEPTION = 2;
  public static final byte ERR_CUSTOMER_QUADRANT_NOT_RESOLVED = 3;

  private static final IScoutLogger LOG = ScoutLogManager.getLogger(LcmCustomerQuadrantWebService.class);

  /**
   * Service for returning the customer classification for given customers on request date
   */
  @Override
  public LcmCustomerQuadrantHistoryResponseType getLcmCustomerQuadrantHistory(LcmCustomerQuadrantHistoryRequestType parameters) {
    // A null request gets a null reply rather than a response carrying error information.
    if (parameters == null) {
      return null;
    }
    LcmCustomerQuadrantHistoryResponseType response = new LcmCustomerQuadrantHistoryResponseType();
    List<CustomerQuadrantHistorySingleResponseType> responselist = response.getCustomerQuadrantHistorySingleResponse();
    // The overall status starts as no error and is replaced only by the user check or by an
    // exception.
    response.setErrorInformation(createErrorInformation(ERR_NO_ERROR, null, null));
    // only the service user (id 13) may call this service
    if (!AbstractCoreServerSession.get().getUserKey().equals(UserKey.create(13L))) {
      LOG.error("Accessing LcmCustomerQuadrantWebService with wrong User[{0}]", AbstractCoreServerSession.get().getUserKey());
      // Returns before any request is read, so the response list stays empty.
      response.setErrorInformation(createErrorInformation(ERR_ILLEGAL_ARGUMENT, ErrorType.INVALID_USER, null));
      return response;
    }
    try {
      // pre-init, group by date
      Map<Date, List<CustomerQuadrantHistorySingleResponseType>> requestsToProcess = new HashMap<Date, List<CustomerQuadrantHistorySingleResponseType>>();
      // Invalid requests are added to responselist here, while valid ones are held back in the map
      // until their date group has been filled.
      processRequestList(parameters.getCustomerQuadrantHistorySingleRequest(), responselist, requestsToProcess);
      // HashMap iteration order decides the output order, so results do not follow request order,
      // and all invalid requests come before the valid ones.
      for (Map.Entry<Date, List<CustomerQuadrantHistorySingleResponseType>> entry : requestsToProcess.entrySet()) {
        processSingleDate(entry.getKey(), entry.getValue());
        responselist.addAll(entry.getValue());
      }
    }
    catch (Exception e) {
      // Entries already added to responselist before the failure stay in the response, while the
      // overall status becomes 2 with type UNDEFINED.
      LOG.error("Exception in LcmCustomerQuadrantWebService", e);
      response.setErrorInformation(createErrorInformation(ERR_EXCEPTION, ErrorType.UNDEFINED, "Exception in LcmCustomerQuadrantWebService"));
    }
    return response;
  }// end webservice

  /**
   * Copies each request's identifying fields into a new single response so callers can match
   * answers to requests by customer number, origin, date and external key.
   */
  private void processRequestList(List<CustomerQuadrantHistorySingleRequestType> requestList, List<CustomerQuadrantHistorySingleResponseType> responseList, Map<Date, List<CustomerQuadrantHistorySingleResponseType>> requestToProcess) {
    if (requestList == null || requestList.isEmpty()) {
      return;
    }
    for (CustomerQuadrantHistorySingleRequestType req : requestList) {
      CustomerQuadrantHistorySingleResponseType response = new CustomerQuadrantHistorySingleResponseType();
      response.setCustomerNo(req.getCustomerNo());
      response.setCustomerOrigin(req.getCustomerOrigin());
      response.setRequestDate(req.getRequestDate());
      response.setExternalKey(req.getExternalKey());
      // check customerNo
      if (StringUtility.isNullOrEmpty(req.getCustomerNo())) {
        response.setErrorInformation(createErrorInformation(ERR_ILLEGAL_ARGUMENT, ErrorType.CUSTOMER_NOT_FOUND, null));
        responseList.add(response);
        continue;
      }
      // check date
      Date requestDate = req.getRequestDate() == null ? null : req.getRequestDate().toGregorianCalendar().getTime();
      // A date later than the current instant, such as tomorrow, is rejected with INVALID_DATE,
      // while any earlier date, today's included, passes.
      if (requestDate == null || requestDate.after(new Date())) {
        response.setErrorInformation(createErrorInformation(ERR_ILLEGAL_ARGUMENT, ErrorType.INVALID_DATE, null));
        responseList.add(response);
        continue;
      }
      // group by date
      if (!requestToProcess.containsKey(requestDate)) {
        requestToProcess.put(requestDate, new ArrayList<CustomerQuadrantHistorySingleResponseType>());
      }
      requestToProcess.get(requestDate).add(response);
    }
  }

  /**
   * Runs the lookups for all responses sharing one date and writes the quadrant, status or an
   * error into each response in place. The caller has already added these objects to its group
   * list, so the changes reach the final response.
   */
  private void processSingleDate(Date processSingleDate, List<CustomerQuadrantHistorySingleResponseType> responseList) throws ProcessingException {
    if (processSingleDate == null || responseList == null || responseList.isEmpty()) {
      return;
    }

    // Duplicate customer-number/origin pairs collapse here, so each pair is looked up once even if
    // it is requested several times.
    Set<LcmCustomerNoOriginBean> customerNoMappings = new HashSet<LcmCustomerNoOriginBean>(responseList.size());

    for (CustomerQuadrantHistorySingleResponseType res : responseList) {
      customerNoMappings.add(new LcmCustomerNoOriginBean(res.getCustomerNo(), resolveOrigin(res.getCustomerOrigin())));
    }
    // Pairs with no matching legal entity are absent from the returned map, and the loop below
    // reports them as CUSTOMER_NOT_FOUND.
    Map<LcmCustomerNoOriginBean, ILegalEntityKey> legalEntityKeys = SERVICES.getService(ILcmExtJoinBaseService.class).getLegalEntityKeysForJoinNos(customerNoMappings);

    // Fetches the classification valid at this date for all the found legal entities in a single
    // call.
    Map<ILegalEntityKey, LcmCustomerClassificationBean> customerQuadrantMap = SERVICES.getService(ILcmLegalEntityProcessService.class).getCustomerClassificationHistory(processSingleDate, legalEntityKeys.values());

    for (CustomerQuadrantHistorySingleResponseType res : responseList) {
      // Rebuilds the same key from the response's fields to find its legal entity.
      LcmCustomerNoOriginBean customerOrigin = new LcmCustomerNoOriginBean(res.getCustomerNo(), resolveOrigin(res.getCustomerOrigin()));
      if (!legalEntityKeys.containsKey(customerOrigin)) {
        res.setErrorInformation(createErrorInformation(ERR_ILLEGAL_ARGUMENT, ErrorType.CUSTOMER_NOT_FOUND, null));
        continue;
      }
      ILegalEntityKey legalKey = legalEntityKeys.get(customerOrigin);
      // Both a missing map entry and a null entry (below) are reported as status 3 with type
      // UNDEFINED.
      if (!customerQuadrantMap.containsKey(legalKey)) {
        res.setErrorInformation(createErrorInformation(ERR_CUSTOMER_QUADRANT_NOT_RESOLVED, ErrorType.UNDEFINED, null));
        continue;
      }
      LcmCustomerClassificationBean customerClassification = customerQuadrantMap.get(legalKey);
      if (customerClassification == null) {
        res.setErrorInformation(createErrorInformation(ERR_CUSTOMER_QUADRANT_NOT_RESOLVED, ErrorType.UNDEFINED, null));
        continue;
      }
      // A successful response keeps a null error information, because only failures set it.
      res.setCustomerQuadrant(resolveCustomerQuadrant(customerClassification.getCustomerQuadrantUid()));
      res.setCustomerStatus(resolveCompanyStatus(customerClassification.getCustomerStatusUid()));
    }
  }

  /**
   * Type and message may be null, as in the no-error case and most per-request errors.
   */
  private ErrorInformation createErrorInformation(byte status, ErrorType type, String message) {
    ErrorInformation errorInfo = new ErrorInformation();
    errorInfo.setErrorStatus(status);
    errorInfo.setErrorType(type);
    errorInfo.setErrorMessage(message);

    return errorInfo;
  }

  /**
   * Maps the request's origin byte 0 to 3 onto an interface code Uid. Any other value gives null,
   * which then becomes part of the lookup key.
   */
  private Uid resolveOrigin(byte origin) {
    switch (origin) {
      case 0:
        return LcmInterfaceCodeType.LtvGelbeSeitenAgSambaCode.AddressCode.UID;
      case 1:
        return LcmInterfaceCodeType.SwisscomDirectoriesAgNxDsmpCode.CustomerCode.UID;
      case 2:
        return LcmInterfaceCodeType.SearchChCode.UID;
      case 3:
        return LcmInterfaceCodeType.LcmCode.UID;
      default:
        return null;
    }
  }// end resolveOrigin

  /**
   * Translates a quadrant Uid into the service's byte code 0 to 3. Any other Uid, null included,
   * gives -1.
   */
  private byte resolveCustomerQuadrant(Uid customerQuadrantUid) {
    if (customerQuadrantUid == LcmCustomerQuadrantCodeType.ZalmeRexSearchChCustomerCode.UID) {
      return 0;
    }
    else if (customerQuadrantUid == LcmCustomerQuadrantCodeType.ZalmeRexCustomerCode.UID) {
      return 1;
    }
    else if (customerQuadrantUid == LcmCustomerQuadrantCodeType.SearchChCustomerCode.UID) {
      return 2;
    }
    else if (customerQuadrantUid == LcmCustomerQuadrantCodeType.PotentialCode.UID) {
      return 3;
    }
    else {
      return -1;
    }
  }

  /**
   * Translates a company status Uid into the byte code 0 to 3. An unmatched or null Uid gives -1.
   */
  private byte resolveCompanyStatus(Uid customerStatusUid) {
    if (customerStatusUid == LcmCompanyStatusCodeType.ActiveCustomerCode.UID) {
      return 0;
    }
    else if (customerStatusUid == LcmCompanyStatusCodeType.ChurningCustomerCode.UID) {
      return 1;
    }
    else if (customerStatusUid == LcmCompanyStatusCodeType.ChurningOnlineCustomerCode.UID) {
      return 2;
    }
    else if (customerStatusUid == LcmCompanyStatusCodeType.NoCustomerCode.UID) {
      return 3;
    }
    else {
      return -1;
    }
  }
}
