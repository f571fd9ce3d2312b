// Stand-in for the host platform's BsiCaseFrame entity: a case frame (the frame of the cases of one customer contact).
package com.drasavo.crm.server.core.processframe;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.processframe.CaseFrameKey;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

@Table(name = "BSI_CASE_FRAME")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiCaseFrame extends AbstractPersistenceEntityWithSingleKey<CaseFrameKey> implements IBsiCaseFrame {
  private static final long serialVersionUID = 1L;

  @Override
  @Id
  @Column(name = "CASE_FRAME_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator",
      parameters = {@Parameter(name = "sequence_name", value = "BSI_CASE_FRAME_NR_SEQ"), @Parameter(name = "initial_value", value = "1000000"), @Parameter(name = "increment_size", value = "1")})
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public CaseFrameKey getKey() {
    return (CaseFrameKey) getPropertyImpl(BsiCaseFrame_.key);
  }

  @Override
  public void setKey(CaseFrameKey key) {
    setPropertyImpl(BsiCaseFrame_.key, key);
  }

  @Override
  @Column(name = "PARTITION_UID")
  public Uid getPartitionUid() {
    return (Uid) getPropertyImpl(BsiCaseFrame_.partitionUid);
  }

  @Override
  public void setPartitionUid(Uid partitionUid) {
    setPropertyImpl(BsiCaseFrame_.partitionUid, partitionUid);
  }

  @Override
  @Temporal(TemporalType.TIMESTAMP)
  @Column(name = "EVT_CREATE")
  public Date getEvtCreate() {
    return (Date) getPropertyImpl(BsiCaseFrame_.evtCreate);
  }

  @Override
  public void setEvtCreate(Date evtCreate) {
    setPropertyImpl(BsiCaseFrame_.evtCreate, evtCreate);
  }

  @Override
  @Column(name = "IDENTIFIED")
  public Boolean getIdentified() {
    return (Boolean) getPropertyImpl(BsiCaseFrame_.identified);
  }

  @Override
  public void setIdentified(Boolean identified) {
    setPropertyImpl(BsiCaseFrame_.identified, identified);
  }

  @Override
  @Column(name = "IDENTIFIED_PERSON_NR")
  public PersonKey getIdentifiedPersonKey() {
    return (PersonKey) getPropertyImpl(BsiCaseFrame_.identifiedPersonKey);
  }

  @Override
  public void setIdentifiedPersonKey(PersonKey identifiedPersonKey) {
    setPropertyImpl(BsiCaseFrame_.identifiedPersonKey, identifiedPersonKey);
  }
}
