// Stand-in for the host platform's BsiServiceLineWeekday entity: the service hours of a service line on one kind of day (no hours: the line is closed that day).
package com.drasavo.crm.server.core.process.serviceline;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.serviceline.ServiceLineKey;

import java.io.Serializable;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.Type;

@Table(name = "BSI_SERVICE_LINE_WEEKDAY")
@Entity
public class BsiServiceLineWeekday implements Serializable {
  private static final long serialVersionUID = 1L;

  private Long m_key;
  private ServiceLineKey m_serviceLineKey;
  private Uid m_weekdayUid;
  private Date m_evtFrom;
  private Date m_evtTo;

  @Id
  @Column(name = "SERVICE_LINE_WEEKDAY_NR", nullable = false)
  @SequenceGenerator(name = "BsiServiceLineWeekdaySeq", sequenceName = "BSI_SERVICE_LINE_WEEKDAY_NR_SEQ", allocationSize = 1)
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "BsiServiceLineWeekdaySeq")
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

  @Type(type = "Uid_300700")
  @Column(name = "WEEKDAY_UID")
  public Uid getWeekdayUid() {
    return m_weekdayUid;
  }

  public void setWeekdayUid(Uid weekdayUid) {
    m_weekdayUid = weekdayUid;
  }

  /**
   * The time of day the service starts (the date part is not used).
   */
  @Temporal(TemporalType.TIMESTAMP)
  @Column(name = "EVT_FROM")
  public Date getEvtFrom() {
    return m_evtFrom;
  }

  public void setEvtFrom(Date evtFrom) {
    m_evtFrom = evtFrom;
  }

  @Temporal(TemporalType.TIMESTAMP)
  @Column(name = "EVT_TO")
  public Date getEvtTo() {
    return m_evtTo;
  }

  public void setEvtTo(Date evtTo) {
    m_evtTo = evtTo;
  }
}
