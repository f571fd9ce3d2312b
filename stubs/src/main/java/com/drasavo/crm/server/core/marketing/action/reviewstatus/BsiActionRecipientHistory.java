// Stand-in for the host platform's BsiActionRecipientHistory entity: one review state a recipient of a marketing action had (written on every change of its state).
package com.drasavo.crm.server.core.marketing.action.reviewstatus;

import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.marketing.action.reviewstatus.ActionRecipientKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

@Table(name = "BSI_ACTION_RECIPIENT_HISTORY")
@Entity
public class BsiActionRecipientHistory extends AbstractPersistenceEntityWithSingleKey<Long> {
  private static final long serialVersionUID = 1L;

  @Override
  @Id
  @Column(name = "ACTION_RECIPIENT_HISTORY_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator",
      parameters = {@Parameter(name = "sequence_name", value = "BSI_ACTION_RECIPIENT_HISTORY_NR_SEQ"), @Parameter(name = "initial_value", value = "1000000"), @Parameter(name = "increment_size", value = "1")})
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public Long getKey() {
    return (Long) getPropertyImpl("key");
  }

  @Override
  public void setKey(Long key) {
    setPropertyImpl("key", key);
  }

  @Column(name = "ACTION_RECIPIENT_NR", nullable = false)
  public ActionRecipientKey getActionRecipientKey() {
    return (ActionRecipientKey) getPropertyImpl("actionRecipientKey");
  }

  public void setActionRecipientKey(ActionRecipientKey actionRecipientKey) {
    setPropertyImpl("actionRecipientKey", actionRecipientKey);
  }

  @Type(type = "Uid_300630")
  @Column(name = "STATUS_UID")
  public Uid getStatusUid() {
    return (Uid) getPropertyImpl("statusUid");
  }

  public void setStatusUid(Uid statusUid) {
    setPropertyImpl("statusUid", statusUid);
  }

  @Temporal(TemporalType.TIMESTAMP)
  @Column(name = "EVT_CHANGE")
  public Date getEvtChange() {
    return (Date) getPropertyImpl("evtChange");
  }

  public void setEvtChange(Date evtChange) {
    setPropertyImpl("evtChange", evtChange);
  }

  @Column(name = "CHANGE_USER_NR")
  public UserKey getChangeUserKey() {
    return (UserKey) getPropertyImpl("changeUserKey");
  }

  public void setChangeUserKey(UserKey changeUserKey) {
    setPropertyImpl("changeUserKey", changeUserKey);
  }

  /**
   * Sets the state of the recipient (with user and time) and records it as a history entry.
   */
  public static void changeStatus(BsiActionRecipient recipient, Uid statusUid, UserKey userKey) {
    Date now = new Date();
    recipient.setStatusUid(statusUid);
    recipient.setChangeUserKey(userKey);
    recipient.setEvtChange(now);
    JPA.persist(recipient);
    BsiActionRecipientHistory h = ServerDomainRegistry.newJPAEntity(BsiActionRecipientHistory.class);
    h.setActionRecipientKey(recipient.getKey());
    h.setStatusUid(statusUid);
    h.setChangeUserKey(userKey);
    h.setEvtChange(now);
    JPA.persist(h);
  }
}
