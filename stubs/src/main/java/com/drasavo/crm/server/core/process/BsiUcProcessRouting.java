// Stand-in for the host platform's BsiUcProcessRouting entity: to which person or company the cases of a process with an emotion are forwarded, and how.
package com.drasavo.crm.server.core.process;

import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;

import java.io.Serializable;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.SequenceGenerator;
import javax.persistence.Table;

import org.hibernate.annotations.Type;

@Table(name = "BSI_UC_PROCESS_ROUTING")
@Entity
public class BsiUcProcessRouting implements Serializable {
  private static final long serialVersionUID = 1L;

  private Long m_key;
  private Uid m_processUid;
  private Uid m_emotionUid;
  private Uid m_forwardTypeUid;
  private PersonKey m_personKey;
  private CompanyKey m_companyKey;

  @Id
  @Column(name = "PROCESS_ROUTING_NR", nullable = false)
  @SequenceGenerator(name = "BsiUcProcessRoutingSeq", sequenceName = "BSI_UC_PROCESS_ROUTING_NR_SEQ", allocationSize = 1)
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "BsiUcProcessRoutingSeq")
  public Long getKey() {
    return m_key;
  }

  public void setKey(Long key) {
    m_key = key;
  }

  @Type(type = "Uid_45831")
  @Column(name = "PROCESS_UID")
  public Uid getProcessUid() {
    return m_processUid;
  }

  public void setProcessUid(Uid processUid) {
    m_processUid = processUid;
  }

  @Type(type = "Uid_0")
  @Column(name = "EMOTION_UID")
  public Uid getEmotionUid() {
    return m_emotionUid;
  }

  public void setEmotionUid(Uid emotionUid) {
    m_emotionUid = emotionUid;
  }

  @Type(type = "Uid_991080")
  @Column(name = "FORWARD_TYPE_UID")
  public Uid getForwardTypeUid() {
    return m_forwardTypeUid;
  }

  public void setForwardTypeUid(Uid forwardTypeUid) {
    m_forwardTypeUid = forwardTypeUid;
  }

  @Column(name = "PERSON_NR")
  public PersonKey getPersonKey() {
    return m_personKey;
  }

  public void setPersonKey(PersonKey personKey) {
    m_personKey = personKey;
  }

  @Column(name = "COMPANY_NR")
  public CompanyKey getCompanyKey() {
    return m_companyKey;
  }

  public void setCompanyKey(CompanyKey companyKey) {
    m_companyKey = companyKey;
  }
}
