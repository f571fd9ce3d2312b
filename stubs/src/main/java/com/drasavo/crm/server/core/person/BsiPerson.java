// Stand-in for the host platform's BsiPerson entity: a person.
package com.drasavo.crm.server.core.person;

import java.util.Date;
import java.util.List;

import com.drasavo.crm.server.core.address.BsiAddress;
import com.drasavo.crm.server.core.company.person.BsiCompanyPerson;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;

import com.drasavo.crm.server.core.address.BsiDefaultAddressView;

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
import javax.persistence.Lob;
import javax.persistence.InheritanceType;
import javax.persistence.JoinColumn;
import javax.persistence.OneToMany;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;
import org.hibernate.annotations.Where;

@Table(name = "BSI_PERSON")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiPerson extends AbstractPersistenceEntityWithSingleKey<PersonKey> implements IBsiPerson {
  private static final long serialVersionUID = 1L;

  @Override
  @Id
  @Column(name = "PERSON_NR", nullable = false)
  // companies and persons take their numbers from one sequence (a company and a person never share a number)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator",
      parameters = {@Parameter(name = "sequence_name", value = "BSI_LEGAL_ENTITY_NR_SEQ"), @Parameter(name = "initial_value", value = "1000000"), @Parameter(name = "increment_size", value = "1")})
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public PersonKey getKey() {
    return (PersonKey) getPropertyImpl(BsiPerson_.key);
  }

  @Override
  public void setKey(PersonKey key) {
    setPropertyImpl(BsiPerson_.key, key);
  }

  @Override
  @Column(name = "LAST_NAME", length = 250)
  public String getLastName() {
    return (String) getPropertyImpl(BsiPerson_.lastName);
  }

  @Override
  public void setLastName(String lastName) {
    setPropertyImpl(BsiPerson_.lastName, lastName);
  }

  @Override
  @Column(name = "FIRST_NAME", length = 250)
  public String getFirstName() {
    return (String) getPropertyImpl(BsiPerson_.firstName);
  }

  @Override
  public void setFirstName(String firstName) {
    setPropertyImpl(BsiPerson_.firstName, firstName);
  }

  @Type(type = "Uid_71085")
  @Column(name = "FUNCTION_TYPE_UID")
  public Uid getFunctionTypeUid() {
    return (Uid) getPropertyImpl(BsiPerson_.functionTypeUid);
  }

  public void setFunctionTypeUid(Uid functionTypeUid) {
    setPropertyImpl(BsiPerson_.functionTypeUid, functionTypeUid);
  }

  @Type(type = "Uid_71189")
  @Column(name = "FUNCTION_LEVEL_UID")
  public Uid getFunctionLevelUid() {
    return (Uid) getPropertyImpl(BsiPerson_.functionLevelUid);
  }

  public void setFunctionLevelUid(Uid functionLevelUid) {
    setPropertyImpl(BsiPerson_.functionLevelUid, functionLevelUid);
  }

  @Column(name = "ORGANISATION", length = 250)
  public String getOrganisation() {
    return (String) getPropertyImpl(BsiPerson_.organisation);
  }

  public void setOrganisation(String organisation) {
    setPropertyImpl(BsiPerson_.organisation, organisation);
  }

  @Override
  @Type(type = "Uid_71099")
  @Column(name = "LANGUAGE_UID")
  public Uid getLanguageUid() {
    return (Uid) getPropertyImpl(BsiPerson_.languageUid);
  }

  @Override
  public void setLanguageUid(Uid languageUid) {
    setPropertyImpl(BsiPerson_.languageUid, languageUid);
  }

  @Override
  @Column(name = "PERSON_NO")
  public String getPersonNo() {
    return (String) getPropertyImpl(BsiPerson_.personNo);
  }

  @Override
  public void setPersonNo(String personNo) {
    setPropertyImpl(BsiPerson_.personNo, personNo);
  }

  @Override
  @Column(name = "DISPLAY_NAME")
  public String getDisplayName() {
    return (String) getPropertyImpl(BsiPerson_.displayName);
  }

  @Override
  public void setDisplayName(String displayName) {
    setPropertyImpl(BsiPerson_.displayName, displayName);
  }

  @Override
  @Column(name = "GLOBAL_KEY")
  public String getGlobalKey() {
    return (String) getPropertyImpl(BsiPerson_.globalKey);
  }

  @Override
  public void setGlobalKey(String globalKey) {
    setPropertyImpl(BsiPerson_.globalKey, globalKey);
  }

  @Override
  @Column(name = "IS_ACTIVE")
  public boolean isActive() {
    Boolean value = (Boolean) getPropertyImpl(BsiPerson_.active);
    return value != null && value;
  }

  @Override
  public void setActive(boolean active) {
    setPropertyImpl(BsiPerson_.active, active);
  }

  /**
   * The partition (data area) the person belongs to.
   */
  @Type(type = "Uid_71063")
  @Column(name = "PARTITION_UID")
  public Uid getPartitionUid() {
    return (Uid) getPropertyImpl("partitionUid");
  }

  public void setPartitionUid(Uid partitionUid) {
    setPropertyImpl("partitionUid", partitionUid);
  }

  /**
   * Whether the entry stands for no natural person (a placeholder); unset means a real person.
   */
  @Column(name = "IS_NO_PERSON", columnDefinition = "NUMBER(1) DEFAULT 0")
  public Boolean getNoPerson() {
    Boolean value = (Boolean) getPropertyImpl("noPerson");
    return value != null ? value : Boolean.FALSE;
  }

  public void setNoPerson(Boolean noPerson) {
    setPropertyImpl("noPerson", noPerson);
  }

  /**
   * Whether no mailings (and no interactions) may go to it (null: not set, mailings allowed).
   */
  @Column(name = "IS_MAILING_DISABLED")
  public Boolean getMailingDisabled() {
    return (Boolean) getPropertyImpl("mailingDisabled");
  }

  public void setMailingDisabled(Boolean mailingDisabled) {
    setPropertyImpl("mailingDisabled", mailingDisabled);
  }

  @Override
  @Column(name = "IS_INTERN")
  public boolean isIntern() {
    Boolean value = (Boolean) getPropertyImpl(BsiPerson_.intern);
    return value != null && value;
  }

  @Override
  public void setIntern(boolean intern) {
    setPropertyImpl(BsiPerson_.intern, intern);
  }

  @Override
  @Column(name = "TITLE")
  public String getTitle() {
    return (String) getPropertyImpl(BsiPerson_.title);
  }

  @Override
  public void setTitle(String title) {
    setPropertyImpl(BsiPerson_.title, title);
  }

  @Override
  @Temporal(TemporalType.DATE)
  @Column(name = "EVT_BIRTH")
  public Date getEvtBirth() {
    return (Date) getPropertyImpl(BsiPerson_.evtBirth);
  }

  @Override
  public void setEvtBirth(Date evtBirth) {
    setPropertyImpl(BsiPerson_.evtBirth, evtBirth);
  }

  @Override
  @Column(name = "POSITION")
  public String getPosition() {
    return (String) getPropertyImpl(BsiPerson_.position);
  }

  @Override
  public void setPosition(String position) {
    setPropertyImpl(BsiPerson_.position, position);
  }

  @Override
  @Lob
  @Column(name = "TEXT_LOB")
  public String getTextLob() {
    return (String) getPropertyImpl(BsiPerson_.textLob);
  }

  @Override
  public void setTextLob(String textLob) {
    setPropertyImpl(BsiPerson_.textLob, textLob);
  }

  @Override
  @Type(type = "Uid_71084")
  @Column(name = "SALUTATION_UID")
  public Uid getSalutationUid() {
    return (Uid) getPropertyImpl(BsiPerson_.salutationUid);
  }

  @Override
  public void setSalutationUid(Uid salutationUid) {
    setPropertyImpl(BsiPerson_.salutationUid, salutationUid);
  }

  /**
   * Only makes the path addresses (the addresses whose item number is the person's) usable in queries.
   */
  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "ITEM_KEY0_NR", referencedColumnName = "PERSON_NR", insertable = false, updatable = false)
  private List<BsiAddress> getAddresses() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setAddresses(List<BsiAddress> addresses) {
  }

  /**
   * The names of the companies the person works for, as shown with the person.
   */
  @Column(name = "COMPANY_DISPLAY_NAMES", length = 4000)
  public String getCompanyDisplayNames() {
    return (String) getPropertyImpl("companyDisplayNames");
  }

  public void setCompanyDisplayNames(String companyDisplayNames) {
    setPropertyImpl("companyDisplayNames", companyDisplayNames);
  }

  /**
   * Only makes the path companyPersons (the person's company roles, BsiCompanyPerson) usable in queries.
   */
  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "PERSON_NR", referencedColumnName = "PERSON_NR", insertable = false, updatable = false)
  private List<BsiCompanyPerson> getCompanyPersons() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setCompanyPersons(List<BsiCompanyPerson> companyPersons) {
  }

  /**
   * Only makes the path defaultAddressView (the owner's default addresses, BsiDefaultAddressView) usable in queries:
   * joined on the owner's number and type (person 318596), as the item's rows of BSI_ADDRESS name their owner.
   */
  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "ITEM_KEY0_NR", referencedColumnName = "PERSON_NR", insertable = false, updatable = false)
  @Where(clause = "ITEM_TYPE_ID=318596")
  private List<BsiDefaultAddressView> getDefaultAddressView() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setDefaultAddressView(List<BsiDefaultAddressView> defaultAddressView) {
  }
}
