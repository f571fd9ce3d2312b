// Stand-in for the host platform's WebserviceLogger: the SOAP handler of the web service calls; while IWebserviceLoggerService's logging is on it writes each call to BSI_X_WEBSERVICE_LOG through the entity mapped on that table (one row a call: the first message opens it with its direction as type, the other completes it; in: EVT_IN/LEN_IN/XML_IN, out: EVT_OUT/LEN_OUT/XML_OUT), each write in a transaction of its own.
package com.drasavo.crm.server.core.common.monitoring;

import java.io.Serializable;
import java.util.Date;

import javax.xml.ws.handler.MessageContext;
import javax.xml.ws.handler.soap.SOAPMessageContext;

import org.eclipse.core.runtime.IProgressMonitor;
import org.eclipse.core.runtime.IStatus;
import org.eclipse.core.runtime.Status;
import org.eclipse.scout.jaxws.handler.LogHandler;
import org.eclipse.scout.rt.server.ServerJob;
import org.eclipse.scout.rt.server.ThreadContext;
import org.eclipse.scout.service.SERVICES;
import org.hibernate.Session;
import org.hibernate.engine.spi.SessionImplementor;
import org.hibernate.metadata.ClassMetadata;
import org.hibernate.persister.entity.AbstractEntityPersister;

import com.drasavo.crm.server.core.Activator;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.common.monitoring.IWebserviceLoggerService;

public class WebserviceLogger extends LogHandler {
  public static final String TABLE = "BSI_X_WEBSERVICE_LOG";
  /** The message context property that holds the key of the call's row. */
  private static final String LOG_KEY = WebserviceLogger.class.getName() + ".key";

  /**
   * Whether calls are logged: the platform's activator holds a logger and the logger service's logging is on.
   */
  public static boolean isActive() {
    IWebserviceLoggerService service = SERVICES.getService(IWebserviceLoggerService.class);
    return Activator.getDefault() != null && Activator.getDefault().getWebserviceLogger() != null && service instanceof WebserviceLoggerService && ((WebserviceLoggerService) service).isLogging();
  }

  @Override
  protected void handleLogMessage(final DirectionType directionType, final String xml, final SOAPMessageContext context) {
    if (!isActive()) {
      return;
    }
    final Date now = new Date();
    new ServerJob("web service log", ThreadContext.getServerSession()) {
      @Override
      protected IStatus runTransaction(IProgressMonitor monitor) throws Exception {
        Session session = JPA.getSession();
        ClassMetadata meta = logEntity(session);
        Serializable key = (Serializable) context.get(LOG_KEY);
        Object row = key != null ? session.get(meta.getEntityName(), key) : null;
        if (row == null) {
          row = meta.instantiate(null, (SessionImplementor) session);
          meta.setPropertyValue(row, "type", directionType.toString().toUpperCase());
        }
        meta.setPropertyValue(row, "evt" + directionType + "Date", now);
        meta.setPropertyValue(row, "length" + directionType, Long.valueOf(xml.length()));
        meta.setPropertyValue(row, "xml" + directionType, xml);
        session.saveOrUpdate(meta.getEntityName(), row);
        session.flush();
        context.put(LOG_KEY, meta.getIdentifier(row, (SessionImplementor) session));
        context.setScope(LOG_KEY, MessageContext.Scope.APPLICATION);
        return Status.OK_STATUS;
      }
    }.runNow(null);
  }

  /**
   * The entity mapped on the log table.
   */
  private static ClassMetadata logEntity(Session session) {
    for (ClassMetadata meta : session.getSessionFactory().getAllClassMetadata().values()) {
      if (meta instanceof AbstractEntityPersister && TABLE.equalsIgnoreCase(((AbstractEntityPersister) meta).getTableName())) {
        return meta;
      }
    }
    throw new IllegalStateException("no entity mapped on " + TABLE);
  }
}
