// Stand-in for the host platform's BsiActionRecipient entity: one recipient (person or company at an address) of a marketing action with its review state.
package com.drasavo.crm.server.core.marketing.action.reviewstatus;

import com.drasavo.crm.server.core.company.BsiCompany;
import com.drasavo.crm.server.core.person.BsiPerson;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.address.AddressKey;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.marketing.action.reviewstatus.ActionRecipientKey;
import com.drasavo.crm.shared.core.person.PersonKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.Date;
import java.util.List;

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
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.ForeignKey;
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

  /**
   * The role of the person in the company (recipients chosen as company person), else null.
   */
  @Type(type = "Uid_0")
  @Column(name = "ROLE_UID")
  public Uid getRoleUid() {
    return (Uid) getPropertyImpl("roleUid");
  }

  public void setRoleUid(Uid roleUid) {
    setPropertyImpl("roleUid", roleUid);
  }

  /**
   * The item (communication, case, lead, ...) the execution of the action made for this recipient, else null.
   */
  @Columns(columns = {@Column(name = "ITEM_TYPE_ID"), @Column(name = "ITEM_KEY_NR")})
  @ColumnPropertyNames(value = {"typeId", "key0"})
  @Type(type = "DynamicDomainRootKey")
  public IDomainRootKey getItemKey() {
    return (IDomainRootKey) getPropertyImpl("itemKey");
  }

  public void setItemKey(IDomainRootKey itemKey) {
    setPropertyImpl("itemKey", itemKey);
  }

  /**
   * Only make the paths person, company and actionRecipientHistories usable in queries.
   */
  @ManyToOne(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "PERSON_NR", insertable = false, updatable = false)
  private BsiPerson getPerson() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setPerson(BsiPerson person) {
  }

  @ManyToOne(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "COMPANY_NR", insertable = false, updatable = false)
  private BsiCompany getCompany() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setCompany(BsiCompany company) {
  }

  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "ACTION_RECIPIENT_NR", referencedColumnName = "ACTION_RECIPIENT_NR", insertable = false, updatable = false)
  private List<BsiActionRecipientHistory> getActionRecipientHistories() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setActionRecipientHistories(List<BsiActionRecipientHistory> histories) {
  }

  /**
   * The recipients of the action that made the item.
   */
  public static List<BsiActionRecipient> find(ActionKey actionKey, IDomainRootKey itemKey) {
    CoreBinds binds = new CoreBinds();
    BsiActionRecipient_aliased r = new BsiActionRecipient_aliased("r");
    return binds.applyQueryParameters(JPA.createSQL92Query(BsiActionRecipient.class,
        QL.select(r.ALIAS).from(r.TABLE).where(actionKey == null ? null : QL.eq(r.actionKey, binds.setActionKey(actionKey)),
            itemKey == null ? null : QL.eq(r.itemKey_key0, binds.setLong(itemKey.unwrap())),
            itemKey == null ? null : QL.eq(r.itemKey_typeId, binds.setLong(itemKey.getDescriptor().getKeyId()))).orderBy(r.key))).list();
  }
}
