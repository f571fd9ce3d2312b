// Stand-in for the host platform's stored communication reactions: the value one reaction attribute has for one communication of a marketing action.
package com.drasavo.crm.server.core.marketing.action;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.Entity;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

import com.drasavo.crm.server.core.communication.BsiCommunication;
import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.user.UserKey;

/**
 * One of the value columns is set, after the field type of the attribute (smart field: a code id in SMART_VALUE).
 */
@Table(name = "BSI_COMMUNICATION_REACTION")
@Entity
public class BsiCommunicationReaction extends AbstractPersistenceEntityWithSingleKey<Long> {
  private static final long serialVersionUID = 1L;

  @Override
  @Id
  @Column(name = "COMMUNICATION_REACTION_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator",
      parameters = {@Parameter(name = "sequence_name", value = "BSI_COMMUNICATION_REACTION_NR_SEQ"), @Parameter(name = "initial_value", value = "1000000"), @Parameter(name = "increment_size", value = "1")})
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public Long getKey() {
    return (Long) getPropertyImpl("key");
  }

  @Override
  public void setKey(Long key) {
    setPropertyImpl("key", key);
  }

  @Column(name = "COMMUNICATION_NR", nullable = false)
  public CommunicationKey getCommunicationKey() {
    return (CommunicationKey) getPropertyImpl("communicationKey");
  }

  public void setCommunicationKey(CommunicationKey communicationKey) {
    setPropertyImpl("communicationKey", communicationKey);
  }

  @Column(name = "ACTION_NR")
  public ActionKey getActionKey() {
    return (ActionKey) getPropertyImpl("actionKey");
  }

  public void setActionKey(ActionKey actionKey) {
    setPropertyImpl("actionKey", actionKey);
  }

  @Type(type = "Uid_108225")
  @Column(name = "ATTRIBUTE_UID", nullable = false)
  public Uid getAttributeUid() {
    return (Uid) getPropertyImpl("attributeUid");
  }

  public void setAttributeUid(Uid attributeUid) {
    setPropertyImpl("attributeUid", attributeUid);
  }

  @Type(type = "Uid_991100")
  @Column(name = "FIELD_TYPE_UID")
  public Uid getFieldTypeUid() {
    return (Uid) getPropertyImpl("fieldTypeUid");
  }

  public void setFieldTypeUid(Uid fieldTypeUid) {
    setPropertyImpl("fieldTypeUid", fieldTypeUid);
  }

  @Column(name = "USER_NR")
  public UserKey getUserKey() {
    return (UserKey) getPropertyImpl("userKey");
  }

  public void setUserKey(UserKey userKey) {
    setPropertyImpl("userKey", userKey);
  }

  @Temporal(TemporalType.TIMESTAMP)
  @Column(name = "EVT_REACTION")
  public Date getEvtReaction() {
    return (Date) getPropertyImpl("evtReaction");
  }

  public void setEvtReaction(Date evtReaction) {
    setPropertyImpl("evtReaction", evtReaction);
  }

  @Column(name = "SMART_VALUE")
  public Long getSmartValue() {
    return (Long) getPropertyImpl("smartValue");
  }

  public void setSmartValue(Long smartValue) {
    setPropertyImpl("smartValue", smartValue);
  }

  @Column(name = "STRING_VALUE", length = 4000)
  public String getStringValue() {
    return (String) getPropertyImpl("stringValue");
  }

  public void setStringValue(String stringValue) {
    setPropertyImpl("stringValue", stringValue);
  }

  @Column(name = "LONG_VALUE")
  public Long getLongValue() {
    return (Long) getPropertyImpl("longValue");
  }

  public void setLongValue(Long longValue) {
    setPropertyImpl("longValue", longValue);
  }

  @Column(name = "DECIMAL_VALUE")
  public BigDecimal getDecimalValue() {
    return (BigDecimal) getPropertyImpl("decimalValue");
  }

  public void setDecimalValue(BigDecimal decimalValue) {
    setPropertyImpl("decimalValue", decimalValue);
  }

  @Temporal(TemporalType.TIMESTAMP)
  @Column(name = "DATE_VALUE")
  public Date getDateValue() {
    return (Date) getPropertyImpl("dateValue");
  }

  public void setDateValue(Date dateValue) {
    setPropertyImpl("dateValue", dateValue);
  }

  @Column(name = "BOOLEAN_VALUE")
  public Boolean getBooleanValue() {
    return (Boolean) getPropertyImpl("booleanValue");
  }

  public void setBooleanValue(Boolean booleanValue) {
    setPropertyImpl("booleanValue", booleanValue);
  }

  /**
   * Only makes the path communication (the communication of the reaction) usable in queries.
   */
  @ManyToOne(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "COMMUNICATION_NR", insertable = false, updatable = false)
  private BsiCommunication getCommunication() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setCommunication(BsiCommunication communication) {
  }
}
