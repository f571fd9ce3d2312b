/*
 * Processing exception that also records the name of the external system involved, readable
 * through getSystem.
 */
package ch.local.crm.server.common.ql;

import org.eclipse.scout.commons.exception.ProcessingException;

public class ExternalCallException extends ProcessingException {
  private static final long serialVersionUID = 1L;
  private String m_system;

  public ExternalCallException(String description, String system) {
    super(description);
    m_system = system;
  }

  public String getSystem() {
    return m_system;
  }
}
