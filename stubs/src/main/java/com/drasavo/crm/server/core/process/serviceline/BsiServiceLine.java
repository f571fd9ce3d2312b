// Stand-in for the host platform's BsiServiceLine entity: a service line (the line of business a customer contact is handled by) and its name.
package com.drasavo.crm.server.core.process.serviceline;

import com.drasavo.crm.shared.core.process.serviceline.ServiceLineKey;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Table;

@Table(name = "BSI_SERVICE_LINE")
@Entity
public class BsiServiceLine implements Serializable {
  private static final long serialVersionUID = 1L;

  private ServiceLineKey m_key;
  private String m_displayName;

  @Id
  @Column(name = "SERVICE_LINE_NR", nullable = false)
  public ServiceLineKey getKey() {
    return m_key;
  }

  public void setKey(ServiceLineKey key) {
    m_key = key;
  }

  @Column(name = "DISPLAY_NAME")
  public String getDisplayName() {
    return m_displayName;
  }

  public void setDisplayName(String displayName) {
    m_displayName = displayName;
  }
}
