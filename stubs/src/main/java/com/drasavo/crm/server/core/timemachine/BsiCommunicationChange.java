// Stand-in for the host platform's BsiCommunicationChange entity: an entry of the change history ("time machine") of a communication.
package com.drasavo.crm.server.core.timemachine;

import com.drasavo.crm.server.core.communication.BsiCommunication;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.Date;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Lob;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

@Table(name = "BSI_COMMUNICATION_CHANGE")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiCommunicationChange extends AbstractPersistenceEntityWithSingleKey<Long> implements IBsiChange<CommunicationKey> {
  private static final long serialVersionUID = 1L;

  @Override
  @Id
  @Column(name = "COMMUNICATION_CHANGE_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator",
      parameters = {@Parameter(name = "sequence_name", value = "BSI_SEQ"), @Parameter(name = "initial_value", value = "1000000000"), @Parameter(name = "increment_size", value = "1")})
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public Long getKey() {
    return (Long) getPropertyImpl("key");
  }

  @Override
  public void setKey(Long key) {
    setPropertyImpl("key", key);
  }

  @Override
  @Column(name = "ITEM_NR", nullable = false)
  public CommunicationKey getItemKey() {
    return (CommunicationKey) getPropertyImpl("itemKey");
  }

  @Override
  public void setItemKey(CommunicationKey itemKey) {
    setPropertyImpl("itemKey", itemKey);
  }

  @Override
  @Transient
  public BsiCommunication getBsiItem() {
    return getItemKey() != null ? JPA.get(BsiCommunication.class, getItemKey()) : null;
  }

  @Override
  @Column(name = "VERSION_ID", columnDefinition = "NUMBER(19) DEFAULT 0 NOT NULL")
  public long getVersionId() {
    Long v = (Long) getPropertyImpl("versionId");
    return v != null ? v.longValue() : 0L;
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl("versionId", versionId);
  }

  @Override
  @Type(type = "Uid_75965")
  @Column(name = "CHANGE_UID", nullable = false)
  public Uid getChangeUid() {
    return (Uid) getPropertyImpl("changeUid");
  }

  @Override
  public void setChangeUid(Uid changeUid) {
    setPropertyImpl("changeUid", changeUid);
  }

  @Override
  @Column(name = "CHANGE_USER_NR", nullable = false)
  public UserKey getChangeUserKey() {
    return (UserKey) getPropertyImpl("changeUserKey");
  }

  @Override
  public void setChangeUserKey(UserKey changeUserKey) {
    setPropertyImpl("changeUserKey", changeUserKey);
  }

  @Override
  @Temporal(TemporalType.TIMESTAMP)
  @Column(name = "EVT_CHANGE")
  public Date getEvtChange() {
    return (Date) getPropertyImpl("evtChange");
  }

  @Override
  public void setEvtChange(Date evtChange) {
    setPropertyImpl("evtChange", evtChange);
  }

  @Override
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @Column(name = "FORMDATA_SER", length = 2000000000)
  public byte[] getFormdataSer() {
    return (byte[]) getPropertyImpl("formdataSer");
  }

  @Override
  public void setFormdataSer(byte[] formdataSer) {
    setPropertyImpl("formdataSer", formdataSer);
  }

  @Override
  @Column(name = "IS_COMPLETE_FORMDATA", nullable = false)
  public boolean isCompleteFormdata() {
    return Boolean.TRUE.equals(getPropertyImpl("completeFormdata"));
  }

  @Override
  public void setCompleteFormdata(boolean completeFormdata) {
    setPropertyImpl("completeFormdata", completeFormdata);
  }
}
