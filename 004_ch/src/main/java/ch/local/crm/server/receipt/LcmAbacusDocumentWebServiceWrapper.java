/*
 * Wraps the Abacus document DocumentPort calls login, logout, save and isFinished, fetching the
 * port from the client service on each call and turning faults or null responses into
 * VetoException with the AbacusCallError text. After save, waitingForAbacusToFinishRequest polls
 * isFinished at the configured interval until Abacus reports the request finished or the polling
 * timeout passes. handleAbacusResponse then collects ERROR-level messages into a VetoException, or
 * returns the AbacusSuccess text. The only state is the login token, set by login and read by
 * callers for logout through synchronized accessors.
 */
package ch.local.crm.server.receipt;

import ch.abacus.abaconnect._2007_10.core.abaconnecttypes.LoginLogoutResponseType;
import ch.abacus.abaconnect._2007_10.core.abaconnecttypes.LoginType;
import ch.abacus.abaconnect._2007_10.core.abaconnecttypes.MessageType;
import ch.abacus.abaconnect._2007_10.core.abaconnecttypes.RequestFinishedType;
import ch.abacus.abaconnect._2015_00.debi.document.RequestType;
import ch.abacus.abaconnect._2015_00.debi.document.ResponseType;
import ch.abacus.abaconnect.debi.document.AbaConnectFault;
import ch.abacus.abaconnect.debi.document.DocumentPort;
import ch.local.crm.server.services.ws.consumer.LcmAbacusDocumentWebServiceClient;

import java.util.Calendar;
import java.util.List;

import org.eclipse.scout.commons.StringUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.service.SERVICES;

public class LcmAbacusDocumentWebServiceWrapper {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(LcmAbacusDocumentWebServiceWrapper.class);

  /**
   * Written only by a successful login; logout leaves it unchanged.
   */
  private String m_loginToken;

  public LoginLogoutResponseType login(LoginType loginType) throws ProcessingException {
    LOG.info("Call login() to ABACUS webService");
    LoginLogoutResponseType response = null;
    DocumentPort srv = SERVICES.<LcmAbacusDocumentWebServiceClient> getService(LcmAbacusDocumentWebServiceClient.class).getPortType();
    try {
      response = srv.login(loginType);
    }
    catch (AbaConnectFault e) {
      // logAndThrowAbacusCallException always throws, so the checks below run only when the remote
      // call returned.
      logAndThrowAbacusCallException(e, getLoginLogoutMsg());
    }
    // A null response or an empty token both fail the login; the token is stored only when
    // non-empty.
    if (response == null) {
      logAndThrowAbacusCallException(getLoginLogoutMsg() + "Login response is null ");
    }
    else if (StringUtility.isNullOrEmpty(response.getLoginToken())) {
      logAndThrowAbacusCallException(getLoginLogoutMsg() + "LoginToken is null ");
    }
    else {
      setLoginToken(response.getLoginToken());
    }
    return response;
  }

  public LoginLogoutResponseType logout(LoginType loginType) throws ProcessingException {
    LOG.info("Call logout() from ABACUS webService");
    LoginLogoutResponseType response = null;
    DocumentPort srv = SERVICES.<LcmAbacusDocumentWebServiceClient> getService(LcmAbacusDocumentWebServiceClient.class).getPortType();
    try {
      response = srv.logout(loginType);
    }
    catch (AbaConnectFault e) {
      logAndThrowAbacusCallException(e, getLoginLogoutMsg());
    }
    if (response == null) {
      logAndThrowAbacusCallException("Abacus webservice logout failed because response is null. " + getLoginLogoutMsg());
    }
    LOG.info("Logout from ABACUS succeeded");
    return response;
  }

  private String getLoginLogoutMsg() throws ProcessingException {
    // Adds the configured mandator and user name so a failed login or logout can be traced to its
    // account.
    StringBuilder sb = new StringBuilder("Abacus webservice login/logout call failed with: ");
    sb.append("mandator = [");
    sb.append(AbacusWsConfig.getAbacusMandator());
    sb.append("] ");
    sb.append("userName = [");
    sb.append(AbacusWsConfig.getAbacusUserName());
    sb.append("]");
    return sb.toString();
  }

  public ResponseType save(RequestType requestType) throws ProcessingException {
    LOG.info("Call save() to ABACUS webService");
    DocumentPort srv = SERVICES.<LcmAbacusDocumentWebServiceClient> getService(LcmAbacusDocumentWebServiceClient.class).getPortType();

    ResponseType response;
    try {
      response = srv.save(requestType);
    }
    catch (AbaConnectFault fault) {
      // The fault is dropped, so this VetoException has no cause and the caller's AbaConnectFault
      // check does not see it.
      throw new VetoException(TEXTS.get("AbacusCallError"));
    }
    if (response == null) {
      throw new VetoException(TEXTS.get("AbacusCallError"));
    }

    return response;
  }

  public ResponseType isFinished(RequestFinishedType requestFinishedType) throws ProcessingException {
    LOG.info("Call isFinished() to ABACUS webService");
    ResponseType response = null;
    // A missing request id is rejected before any remote call is made.
    if (requestFinishedType == null || StringUtility.isNullOrEmpty(requestFinishedType.getRequestID())) {
      throw new VetoException(TEXTS.get("AbacusCallError"));
    }
    else {
      DocumentPort srv = SERVICES.<LcmAbacusDocumentWebServiceClient> getService(LcmAbacusDocumentWebServiceClient.class).getPortType();
      try {
        response = srv.isFinished(requestFinishedType);
      }
      catch (AbaConnectFault e) {
        logAndThrowAbacusCallException(e, "Abacus webservice request with requestId: " + requestFinishedType.getRequestID() + " failed.");
      }
      if (response == null) {
        logAndThrowAbacusCallException("Abacus webservice request with requestId: " + requestFinishedType.getRequestID() + " failed because response is null.");
      }
    }
    return response;
  }

  public ResponseType waitingForAbacusToFinishRequest(ResponseType response) throws ProcessingException {
    // Wait while Abacus is finishing document request if needed
    LOG.info("waitingForAbacusToFinishRequest");
    // An already finished response is returned unchanged; otherwise the finished isFinished
    // response replaces it.
    if (!response.getResponseMessage().isIsFinished()) {
      response = doIsFinishWaitLoop(response.getResponseMessage().getRequestID());
    }
    return response;
  }

  /**
   * The start time is taken once and every poll is measured against it. Example: timeout 10000 ms
   * and interval 2000 ms give about six polls at roughly 0, 2, 4, 6, 8 and 10 s before the
   * VetoException.
   */
  private ResponseType doIsFinishWaitLoop(String requestId) throws ProcessingException {
    LOG.info("Entry wait loop for RequestId: " + requestId);
    long currentDateTimeInMilliseconds = Calendar.getInstance().getTimeInMillis();
    ResponseType finishedResponse = null;
    while (Calendar.getInstance().getTimeInMillis() - currentDateTimeInMilliseconds <= AbacusWsConfig.getAbacusPollingTimeoutMilliseconds()) {
      finishedResponse = callAbacusIsFinished(requestId);
      if (finishedResponse.getResponseMessage().isIsFinished()) {
        LOG.info("call with requestId: " + requestId + " is finished now.");
        return finishedResponse;
      }
      else {
        long waitLoopCurrentDateTime = Calendar.getInstance().getTimeInMillis();
        // Checked after a poll that is still unfinished, so a slow isFinished call that overran
        // the timeout fails at once instead of sleeping.
        if (waitLoopCurrentDateTime - currentDateTimeInMilliseconds > AbacusWsConfig.getAbacusPollingTimeoutMilliseconds()) {
          LOG.error("Abacus webservice request with requestId: " + requestId + " timed out after " + (waitLoopCurrentDateTime - currentDateTimeInMilliseconds) + ".");
          throw new VetoException(TEXTS.get("AbacusCallError"));
        }
        else {
          try {
            Thread.sleep(AbacusWsConfig.getAbacusPollingIntervalMilliseconds());
          }
          catch (InterruptedException e) {
            // An interrupted sleep is only logged; the loop goes on polling until the timeout.
            LOG.error(e.getMessage());
          }
        }
      }
    }
    // the request did not finish within the polling timeout
    LOG.error("Abacus webservice request with requestId: " + requestId + " timed out.");
    throw new VetoException(TEXTS.get("AbacusCallError"));
  }

  private ResponseType callAbacusIsFinished(String requestId) throws ProcessingException {
    LOG.info("callAbacusIsFinished with requestId: " + requestId);
    RequestFinishedType requestFinishedType = new RequestFinishedType();
    requestFinishedType.setRequestID(requestId);
    return isFinished(requestFinishedType);
  }

  /**
   * Messages are read only for a finished response with a message list. Levels are matched by name
   * against ERROR, and each error text is appended on its own line under the header; the returned
   * success text becomes the monitoring message.
   */
  public String handleAbacusResponse(ResponseType response) throws ProcessingException {
    LOG.info("Evaluate messages of response from ABACUS Document webService");
    boolean hasErrors = false;
    String newline = System.getProperty("line.separator");
    StringBuilder errorMessages = new StringBuilder(TEXTS.get("AbacusErrorMessageIs")).append(newline);
    if (response.getResponseMessage().isIsFinished() && response.getResponseMessage().getMessages() != null) {
      List<MessageType> list = response.getResponseMessage().getMessages().getMessage();
      for (MessageType type : list) {
        if (AbacusWsConfig.MessageLevel.ERROR.name().equals(type.getLevel().toString())) {
          String errorMsg = type.getText();
          LOG.error(errorMsg);
          errorMessages.append(errorMsg).append(newline);
          hasErrors = true;
        }
        else {
          LOG.info("Messge is: of type: " + type.getLevel().toString() + " and value is: " + type.getText());
        }
      }
    }
    if (hasErrors) {
      // Any single ERROR-level message fails the whole save, with all collected error texts
      // attached.
      throw new VetoException(TEXTS.get("AbacusCallError"), errorMessages.toString());
    }
    LOG.info("SUCCESS: Response from ABACUS Document webService has no errors.");
    return TEXTS.get("AbacusSuccess");
  }

  /**
   * e is null when called through the String overload, in which case the veto has no cause.
   */
  private void logAndThrowAbacusCallException(Exception e, String errorMessage) throws VetoException {
    LOG.error(errorMessage, e);
    throw new VetoException(TEXTS.get("AbacusCallError"), e);
  }

  private void logAndThrowAbacusCallException(String errorMessage) throws VetoException {
    logAndThrowAbacusCallException(null, errorMessage);
  }

  /**
   * Synchronized together with getLoginToken so a token written by login is seen by a later read.
   */
  public synchronized void setLoginToken(String loginToken) {
    m_loginToken = loginToken;
  }

  public synchronized String getLoginToken() throws ProcessingException {
    return m_loginToken;
  }
}
