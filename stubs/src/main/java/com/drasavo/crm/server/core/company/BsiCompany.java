// Stand-in for the host platform's BsiCompany entity: a company.
package com.drasavo.crm.server.core.company;

import java.util.List;

import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;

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

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;
import org.hibernate.annotations.Where;

@Table(name = "BSI_COMPANY")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiCompany extends AbstractPersistenceEntityWithSingleKey<CompanyKey> implements IBsiCompany {
  private static final long serialVersionUID = 1L;

  @Override
  @Id
  @Column(name = "COMPANY_NR", nullable = false)
  // companies and persons take their numbers from one sequence (a company and a person never share a number)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator",
      parameters = {@Parameter(name = "sequence_name", value = "BSI_LEGAL_ENTITY_NR_SEQ"), @Parameter(name = "initial_value", value = "1000000"), @Parameter(name = "increment_size", value = "1")})
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public CompanyKey getKey() {
    return (CompanyKey) getPropertyImpl(BsiCompany_.key);
  }

  @Override
  public void setKey(CompanyKey key) {
    setPropertyImpl(BsiCompany_.key, key);
  }

  @Override
  @Column(name = "COMPANY_NO", length = 60)
  public String getCompanyNo() {
    return (String) getPropertyImpl(BsiCompany_.companyNo);
  }

  @Override
  public void setCompanyNo(String companyNo) {
    setPropertyImpl(BsiCompany_.companyNo, companyNo);
  }

  @Override
  @Column(name = "DISPLAY_NAME", length = 250)
  public String getDisplayName() {
    return (String) getPropertyImpl(BsiCompany_.displayName);
  }

  @Override
  public void setDisplayName(String displayName) {
    setPropertyImpl(BsiCompany_.displayName, displayName);
  }

  @Override
  @Column(name = "IS_ACTIVE")
  public boolean isActive() {
    Boolean value = (Boolean) getPropertyImpl(BsiCompany_.active);
    return value != null && value;
  }

  @Override
  public void setActive(boolean active) {
    setPropertyImpl(BsiCompany_.active, active);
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
    Boolean value = (Boolean) getPropertyImpl(BsiCompany_.intern);
    return value != null && value;
  }

  @Override
  public void setIntern(boolean intern) {
    setPropertyImpl(BsiCompany_.intern, intern);
  }

  @Type(type = "Uid_71070")
  @Column(name = "RATING_UID")
  public Uid getRatingUid() {
    return (Uid) getPropertyImpl(BsiCompany_.ratingUid);
  }

  public void setRatingUid(Uid ratingUid) {
    setPropertyImpl(BsiCompany_.ratingUid, ratingUid);
  }

  @Type(type = "Uid_111864")
  @Column(name = "TYPE_UID")
  public Uid getTypeUid() {
    return (Uid) getPropertyImpl(BsiCompany_.typeUid);
  }

  public void setTypeUid(Uid typeUid) {
    setPropertyImpl(BsiCompany_.typeUid, typeUid);
  }

  @Override
  @Type(type = "Uid_71099")
  @Column(name = "LANGUAGE_UID")
  public Uid getLanguageUid() {
    return (Uid) getPropertyImpl(BsiCompany_.languageUid);
  }

  @Override
  public void setLanguageUid(Uid languageUid) {
    setPropertyImpl(BsiCompany_.languageUid, languageUid);
  }

  @Override
  @Type(type = "Uid_71063")
  @Column(name = "PARTITION_UID")
  public Uid getPartitionUid() {
    return (Uid) getPropertyImpl(BsiCompany_.partitionUid);
  }

  @Override
  public void setPartitionUid(Uid partitionUid) {
    setPropertyImpl(BsiCompany_.partitionUid, partitionUid);
  }

  @Override
  @Column(name = "GLOBAL_KEY")
  public String getGlobalKey() {
    return (String) getPropertyImpl(BsiCompany_.globalKey);
  }

  @Override
  public void setGlobalKey(String globalKey) {
    setPropertyImpl(BsiCompany_.globalKey, globalKey);
  }

  @Override
  @Column(name = "NAME1")
  public String getName1() {
    return (String) getPropertyImpl(BsiCompany_.name1);
  }

  @Override
  public void setName1(String name1) {
    setPropertyImpl(BsiCompany_.name1, name1);
  }

  @Override
  @Column(name = "NAME2")
  public String getName2() {
    return (String) getPropertyImpl(BsiCompany_.name2);
  }

  @Override
  public void setName2(String name2) {
    setPropertyImpl(BsiCompany_.name2, name2);
  }

  @Override
  @Column(name = "NAME3")
  public String getName3() {
    return (String) getPropertyImpl(BsiCompany_.name3);
  }

  @Override
  public void setName3(String name3) {
    setPropertyImpl(BsiCompany_.name3, name3);
  }

  @Override
  @Lob
  @Column(name = "TEXT_LOB")
  public String getTextLob() {
    return (String) getPropertyImpl(BsiCompany_.textLob);
  }

  @Override
  public void setTextLob(String textLob) {
    setPropertyImpl(BsiCompany_.textLob, textLob);
  }

  /**
   * Only makes the path companySegmentations (the company's segmentations) usable in queries.
   */
  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "COMPANY_NR", referencedColumnName = "COMPANY_NR", insertable = false, updatable = false)
  private List<BsiCompanySegmentation> getCompanySegmentations() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setCompanySegmentations(List<BsiCompanySegmentation> companySegmentations) {
  }

  /**
   * Only makes the path defaultAddressView (the owner's default addresses, BsiDefaultAddressView) usable in queries:
   * joined on the owner's number and type (company 318594), as the item's rows of BSI_ADDRESS name their owner.
   */
  @OneToMany(fetch = FetchType.LAZY)
  @ForeignKey(name = "none")
  @JoinColumn(name = "ITEM_KEY0_NR", referencedColumnName = "COMPANY_NR", insertable = false, updatable = false)
  @Where(clause = "ITEM_TYPE_ID=318594")
  private List<BsiDefaultAddressView> getDefaultAddressView() {
    return null;
  }

  @SuppressWarnings("unused")
  private void setDefaultAddressView(List<BsiDefaultAddressView> defaultAddressView) {
  }
}
