/*
 * Maps a table of offers, each tied to a company and a case and holding a price, product, address
 * and main sector code. Each offer can also hold an optional URL, other sectors and directory
 * locations. The key comes from a sequence on save, and EVT_CREATE defaults to the current time in
 * both Java and SQL. Other sectors and directory locations are plain text of up to 4000 characters
 * each. Directory links per offer are also kept as separate rows in IBsiXSiloSub2OfferDir, whose
 * composite key includes this entity's key.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.sl.LcmSiloSub2CreateOfferKey;

import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;

import java.math.BigDecimal;
import java.util.Date;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaDefaultValue;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

@MetaEntity(bindsClass = LcmBinds.class, jpaWrapperClass = JPA.class, superClass = AbstractPersistenceEntityWithSingleKey.class)
@Table(name = "BSI_X_SILOSUB2_CREATE_OFFER")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "2000")
public interface IBsiXSiloSub2CreateOffer extends IPersistenceEntity<LcmSiloSub2CreateOfferKey> {

  /**
   * Numbers come from BSI_X_NOVIS_SEQ, starting at 1 and stepping by 1. The generator assigns the
   * key when the row is saved.
   */
  @Id
  @Column(name = "CREATE_OFFER_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {
      @Parameter(name = "sequence_name", value = "BSI_X_NOVIS_SEQ"), @Parameter(name = "initial_value", value = "1"), @Parameter(name = "increment_size", value = "1")})
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  LcmSiloSub2CreateOfferKey getKey();

  /**
   * @see #getKey()
   */
  void setKey(LcmSiloSub2CreateOfferKey key);

  /**
   * CREATE_OFFER_NO is optional text of up to 60 characters and is separate from the numeric key
   * column CREATE_OFFER_NR.
   */
  @Column(name = "CREATE_OFFER_NO", length = 60, nullable = true)
  String getCreateOfferNo();

  /**
   * When no value is set, the default fills the timestamp with sysdate in SQL or new Date() in
   * Java, which keeps the not-null rule satisfied.
   */
  @Column(name = "EVT_CREATE", nullable = false)
  @MetaDefaultValue(sql = "sysdate", java = "new java.util.Date()")
  @Temporal(TemporalType.TIMESTAMP)
  Date getEvtCreate();

  void setEvtCreate(Date evtCreate);

  @Column(name = "COMPANY_NR", nullable = false)
  CompanyKey getCompanyKey();

  void setCompanyKey(CompanyKey key);

  /**
   * Required and held as BigDecimal, so decimal amounts keep their exact digits between Java and
   * the database.
   */
  @Column(name = "PRICE", nullable = false)
  BigDecimal getPrice();

  void setPrice(BigDecimal price);

  @Column(name = "PRODUCT", length = 60, nullable = false)
  String getProduct();

  void setProduct(String product);

  @Column(name = "ADDRESS", length = 4000, nullable = false)
  String getAddress();

  void setAddress(String address);

  @Column(name = "CASE_NR", nullable = false)
  CaseKey getCaseKey();

  void setCaseKey(CaseKey key);

  @Column(name = "URL", length = 4000)
  String getUrl();

  void setUrl(String url);

  /**
   * Required, unlike OTHER_SECTORS. The Uid_108574 type fixes which code type this column accepts.
   */
  @Type(type = "Uid_108574")
  @Column(name = "MAIN_SECTOR_UID", nullable = false)
  Uid getMainSector();

  void setMainSector(Uid mainSectorUid);

  /**
   * Optional free text of up to 4000 characters. Unlike MAIN_SECTOR_UID, it is not typed as a code
   * UID.
   */
  @Column(name = "OTHER_SECTORS", length = 4000)
  String getOtherSectors();

  void setOtherSectors(String otherSectors);

  @Column(name = "DIR_LOCATIONS", length = 4000)
  String getDirLocations();

  void setDirLocations(String dirLocations);

}
