// Stand-in for the host platform's BsiServiceLineProcess entity: a process offered by a service line.
package com.drasavo.crm.server.core.process.serviceline;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.serviceline.ServiceLineKey;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import org.hibernate.annotations.Type;

@Table(name = "BSI_SERVICE_LINE_PROCESS")
@Entity
public class BsiServiceLineProcess implements Serializable {
  private static final long serialVersionUID = 1L;

  private Long m_key;
  private ServiceLineKey m_serviceLineKey;
  private Uid m_processUid;

  @Id
  @Column(name = "SERVICE_LINE_PROCESS_NR", nullable = false)
  @SequenceGenerator(name = "BsiServiceLineProcessSeq", sequenceName = "BSI_SERVICE_LINE_PROCESS_NR_SEQ", allocationSize = 1)
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "BsiServiceLineProcessSeq")
  public Long getKey() {
    return m_key;
  }

  public void setKey(Long key) {
    m_key = key;
  }

  @Column(name = "SERVICE_LINE_NR")
  public ServiceLineKey getServiceLineKey() {
    return m_serviceLineKey;
  }

  public void setServiceLineKey(ServiceLineKey serviceLineKey) {
    m_serviceLineKey = serviceLineKey;
  }

  @Type(type = "Uid_45831")
  @Column(name = "PROCESS_UID")
  public Uid getProcessUid() {
    return m_processUid;
  }

  public void setProcessUid(Uid processUid) {
    m_processUid = processUid;
  }
}
