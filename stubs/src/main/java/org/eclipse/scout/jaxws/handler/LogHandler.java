// Stand-in for the framework's LogHandler: a SOAP handler that logs each message with its direction.
package org.eclipse.scout.jaxws.handler;

import java.io.ByteArrayOutputStream;
import java.util.Set;

import javax.xml.namespace.QName;
import javax.xml.ws.handler.MessageContext;
import javax.xml.ws.handler.soap.SOAPHandler;
import javax.xml.ws.handler.soap.SOAPMessageContext;

import org.eclipse.scout.commons.logger.IScoutLogger;
import org.eclipse.scout.commons.logger.ScoutLogManager;

public class LogHandler implements SOAPHandler<SOAPMessageContext> {
  private static final IScoutLogger LOG = ScoutLogManager.getLogger(LogHandler.class);

  public enum DirectionType {
    In, Out
  }

  @Override
  public boolean handleMessage(SOAPMessageContext context) {
    log(context);
    return true;
  }

  @Override
  public boolean handleFault(SOAPMessageContext context) {
    log(context);
    return true;
  }

  private void log(SOAPMessageContext context) {
    try {
      ByteArrayOutputStream os = new ByteArrayOutputStream();
      context.getMessage().writeTo(os);
      boolean out = Boolean.TRUE.equals(context.get(MessageContext.MESSAGE_OUTBOUND_PROPERTY));
      handleLogMessage(out ? DirectionType.Out : DirectionType.In, os.toString("UTF-8"), context);
    }
    catch (Exception e) {
      LOG.warn("could not log SOAP message", e);
    }
  }

  /**
   * Logs the message (the whole SOAP envelope).
   */
  protected void handleLogMessage(DirectionType directionType, String soapMessage, SOAPMessageContext context) {
    LOG.info("SOAP " + directionType + ": " + soapMessage);
  }

  @Override
  public Set<QName> getHeaders() {
    return null;
  }

  @Override
  public void close(MessageContext context) {
  }
}
