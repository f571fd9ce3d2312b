/*
 * Records every SOAP message and fault passing through a JAX-WS handler chain as a row in a web
 * service log table. Each pass serializes the message, decides In or Out from the context, and
 * runs the database write in a server job that the handler waits for. The writer either updates
 * the row whose key an earlier pass left in the message context or creates a new one, and then
 * stores the key back into the context. When the message text names a call number element, that
 * element is searched for in the SOAP body and its number is saved too.
 */
package ch.local.crm.server.core.common.monitoring;

import ch.local.crm.server.ServerSession;
import ch.local.crm.server.persistence.orm.BsiXWebserviceLog;
import ch.local.crm.shared.webservice.LcmWebserviceLogKey;

import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.JPA;

import java.io.ByteArrayOutputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Set;

import javax.xml.namespace.QName;
import javax.xml.soap.SOAPBody;
import javax.xml.ws.handler.MessageContext;
import javax.xml.ws.handler.soap.SOAPHandler;
import javax.xml.ws.handler.soap.SOAPMessageContext;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.scout.commons.TypeCastUtility;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;
import org.eclipse.scout.jaxws.annotation.ScoutTransaction;
import org.eclipse.scout.jaxws.handler.LogHandler;
import org.eclipse.scout.rt.server.ServerJob;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

@ScoutTransaction
public class LcmSoapLogHandler implements SOAPHandler<SOAPMessageContext> {

  private static final IScoutLogger LOG = ScoutLogManager.getLogger(LcmSoapLogHandler.class);
  /**
   * Property name under which the persisted log entity key is kept in the SOAP message context, so
   * a later pass over the same context finds and updates that row.
   */
  private static final String LCM_WEBSERVICE_LOG_KEY = "BSI_X_WEBSERVICE_LOG.LOG_NR";
  /**
   * Element names tried in this order; the first one found anywhere in the message text wins.
   */
  private static final String[] SAMBA_CALL_NR_STRINGS = new String[]{"LcmCallNumber", "LcmSambaCallNumber"};

  @Override
  public boolean handleMessage(SOAPMessageContext context) {
    // Returning true lets the handler chain go on; logging never stops a message or fault.
    handleLogMessageInternal(context);
    return true;
  }

  @Override
  public boolean handleFault(SOAPMessageContext context) {
    handleLogMessageInternal(context);
    return true;
  }

  @Override
  public Set<QName> getHeaders() {
    return null;
  }

  @Override
  public void close(MessageContext context) {
  }

  private void handleLogMessageInternal(SOAPMessageContext context) {
    try {
      ByteArrayOutputStream os = new ByteArrayOutputStream();
      // The whole message, envelope included, is serialized to bytes and decoded as UTF-8 for
      // storage.
      context.getMessage().writeTo(os);
      os.close();
      // The standard outbound property is true when the message leaves this endpoint, which
      // selects Out, otherwise In.
      boolean outbound = TypeCastUtility.castValue(context.get(MessageContext.MESSAGE_OUTBOUND_PROPERTY), boolean.class).booleanValue();
      handleLogMessage(outbound ? LogHandler.DirectionType.Out : LogHandler.DirectionType.In, os.toString("UTF-8"), context);
    }
    catch (Exception e) {
      // Any failure is only logged, so a logging problem never breaks the web service call itself.
      LOG.error("Error occured while logging SOAP message.", e);
    }
  }

  protected void handleLogMessage(final LogHandler.DirectionType directionType, final String soapMessage, final SOAPMessageContext context) {

    // The write runs as a server job in the current session, inside the transaction that
    // runTransaction provides.
    ServerJob writeLogJob = new ServerJob("LcmSoapLogHandler - handleLogMessage", ServerSession.get()) {

      @Override
      protected IStatus runTransaction(IProgressMonitor monitor) throws Exception {
        writeLog(directionType, soapMessage, context, new Date());
        return Status.OK_STATUS;
      }
    };

    writeLogJob.schedule();

    try {
      // join blocks until the write is done, so the log key is in the context before the handler
      // returns; throwOnError turns a job failure into a ProcessingException.
      writeLogJob.join();
      writeLogJob.throwOnError();
    }
    catch (ProcessingException processingEx) {
      LOG.error("Error occured while logging into BSI_X_WEBSERVICE_LOG table", processingEx);
    }
    catch (InterruptedException interruptedEx) {
      // Restores the interrupt flag cleared when InterruptedException was thrown.
      Thread.currentThread().interrupt();
      LOG.error("Error occured while logging into BSI_X_WEBSERVICE_LOG table", interruptedEx);
    }
  }

  private void writeLog(LogHandler.DirectionType directionType, String message, SOAPMessageContext context, Date timestamp) {

    try {
      // For example Out becomes "OUT"; it is only used as the type of a newly created entity.
      String direction = directionType.toString().toUpperCase();
      Long messageLength = new Long(message.length());

      BsiXWebserviceLog webserviceLog = null;
      // Reuse the row from an earlier pass when the context carries its key; if find returns null
      // a new entity is created below.
      if (context.containsKey(LCM_WEBSERVICE_LOG_KEY) && context.get(LCM_WEBSERVICE_LOG_KEY) instanceof LcmWebserviceLogKey) {
        LcmWebserviceLogKey lcmWebserviceLogKey = (LcmWebserviceLogKey) context.get(LCM_WEBSERVICE_LOG_KEY);
        webserviceLog = BsiXWebserviceLog.find(lcmWebserviceLogKey);
      }

      if (webserviceLog == null) {
        webserviceLog = ServerDomainRegistry.newJPAEntity(BsiXWebserviceLog.class);
        webserviceLog.setType(direction);
      }

      // A substring match only shows the name appears somewhere in the text. The value is then
      // read from the first body element with that local name, compared ignoring case, and parsed
      // as a Long; a missing element or non-numeric text makes this throw and the catch below
      // skips the whole write.
      String containedSambaNrString = checkForSambaNr(message);
      if (containedSambaNrString != null) {

        String sambaCallNumber = extractCallNr(context.getMessage().getSOAPBody(), containedSambaNrString);
        webserviceLog.setSambaCallNr(Long.valueOf(sambaCallNumber));
      }

      // Each direction fills only its own columns, so one row can hold both the inbound and the
      // outbound side of an exchange.
      switch (directionType) {
        case Out:
          webserviceLog.setEvtOutDate(timestamp);
          webserviceLog.setLengthOut(messageLength);
          webserviceLog.setXmlOut(message);
          break;
        case In:
          webserviceLog.setEvtInDate(timestamp);
          webserviceLog.setLengthIn(messageLength);
          webserviceLog.setXmlIn(message);
          break;
      }

      JPA.persistOrOverwrite(webserviceLog);
      // The key is stored only after persisting, so a later pass finds this row.
      context.put(LCM_WEBSERVICE_LOG_KEY, webserviceLog.getKey());

    }
    catch (Throwable t) {
      LOG.error("could not write log");
      LOG.error(null, t);
    }
  }

  /**
   * Returns the first listed name contained in the message; for example a message holding only
   * LcmSambaCallNumber returns that name, since LcmCallNumber is not a substring of it. Returns
   * null when neither occurs.
   */
  private String checkForSambaNr(String message) {

    List<String> stringArray = new ArrayList<String>(Arrays.asList(SAMBA_CALL_NR_STRINGS));

    for (String string : stringArray) {
      if (message.contains(string)) {
        return string;
      }
    }

    return null;
  }

  private String extractCallNr(SOAPBody body, String containedSambaNrString) {
    Node node = findElementRec(body, containedSambaNrString);

    if (node != null) {
      return node.getTextContent();
    }
    else {
      return null;
    }
  }

  /**
   * Depth-first pre-order search returning the first match in document order; text nodes and
   * others without a local name give null, which equalsIgnoreCase treats as no match.
   */
  private Node findElementRec(Node n, String name) {
    if (name.equalsIgnoreCase(n.getLocalName())) {
      return n;
    }
    else {

      NodeList childNodes = n.getChildNodes();

      for (int i = 0; i < childNodes.getLength(); i++) {
        Node candidate = findElementRec(childNodes.item(i), name);
        if (candidate != null) {
          return candidate;
        }
      }
    }

    return null;
  }
}
