// Stand-in for the host platform's BsiActionRecipient entity: one recipient (person or company at an address) of a marketing action with its review state.
package com.drasavo.crm.server.core.marketing.action.reviewstatus;

import com.drasavo.crm.shared.core.address.AddressKey;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.marketing.action.reviewstatus.ActionRecipientKey;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.user.UserKey;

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
import org.hibernate.annotations.Type;

@Table(name = "BSI_ACTION_RECIPIENT")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiActionRecipient extends AbstractPersistenceEntityWithSingleKey<ActionRecipientKey> {
  private static final long serialVersionUID = 1L;

  @Override
  @Id
  @Column(name = "ACTION_RECIPIENT_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator",
      parameters = {@Parameter(name = "sequence_name", value = "BSI_ACTION_RECIPIENT_NR_SEQ"), @Parameter(name = "initial_value", value = "1000000"), @Parameter(name = "increment_size", value = "1")})
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public ActionRecipientKey getKey() {
    return (ActionRecipientKey) getPropertyImpl("key");
  }

  @Override
  public void setKey(ActionRecipientKey key) {
    setPropertyImpl("key", key);
  }

  @Column(name = "ACTION_NR", nullable = false)
  public ActionKey getActionKey() {
    return (ActionKey) getPropertyImpl("actionKey");
  }

  public void setActionKey(ActionKey actionKey) {
    setPropertyImpl("actionKey", actionKey);
  }

  @Type(type = "Uid_300630")
  @Column(name = "STATUS_UID")
  public Uid getStatusUid() {
    return (Uid) getPropertyImpl("statusUid");
  }

  public void setStatusUid(Uid statusUid) {
    setPropertyImpl("statusUid", statusUid);
  }

  @Column(name = "PERSON_NR")
  public PersonKey getPersonKey() {
    return (PersonKey) getPropertyImpl("personKey");
  }

  public void setPersonKey(PersonKey personKey) {
    setPropertyImpl("personKey", personKey);
  }

  @Column(name = "COMPANY_NR")
  public CompanyKey getCompanyKey() {
    return (CompanyKey) getPropertyImpl("companyKey");
  }

  public void setCompanyKey(CompanyKey companyKey) {
    setPropertyImpl("companyKey", companyKey);
  }

  @Column(name = "ADDRESS_NR")
  public AddressKey getAddressKey() {
    return (AddressKey) getPropertyImpl("addressKey");
  }

  public void setAddressKey(AddressKey addressKey) {
    setPropertyImpl("addressKey", addressKey);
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
}
