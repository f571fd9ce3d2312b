/*
 * Entity holding one offer-creation record per row in BSI_X_SILOSUB2_CREATE_OFFER, linked to a
 * case and a company and carrying price, product, sectors, address, directory locations and URL.
 * Each accessor reads or writes a named property through the inherited
 * getPropertyImpl/setPropertyImpl, and the JPA annotations on the getters map those properties to
 * columns. The key is generated from a sequence on persist. BsiXSiloSub2OfferDir rows refer to
 * these records through LcmSiloSub2CreateOfferKey.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.sl.LcmSiloSub2CreateOfferKey;

import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;

import java.math.BigDecimal;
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
import org.eclipse.scout.rt.persistence.annotation.MetaDefaultValue;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * Single-table inheritance on an integer DTYPE column, with discriminator 2000 for this class.
 */
@Table(name = "BSI_X_SILOSUB2_CREATE_OFFER")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@Entity
public class BsiXSiloSub2CreateOffer extends AbstractPersistenceEntityWithSingleKey<LcmSiloSub2CreateOfferKey> implements IBsiXSiloSub2CreateOffer
{

  private static final long serialVersionUID = 1L;

  public BsiXSiloSub2CreateOffer()
  {
    // Setting the creation time here means a new instance already satisfies the non-null
    // EVT_CREATE column before it is persisted; a caller may overwrite it.
    setEvtCreate(new Date());
  }

  /**
   * Keys are drawn from sequence BSI_X_NOVIS_SEQ through DomainKeySequenceGenerator, starting at 1
   * and stepping by 1.
   */
  @Override
  @Id
  @Column(name = "CREATE_OFFER_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator",
      parameters = {
          @Parameter(name = "sequence_name", value = "BSI_X_NOVIS_SEQ"),
          @Parameter(name = "initial_value", value = "1"),
          @Parameter(name = "increment_size", value = "1")})
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public LcmSiloSub2CreateOfferKey getKey()
  {
    return getPropertyImpl("key");
  }

  @Override
  public void setKey(LcmSiloSub2CreateOfferKey key)
  {
    setPropertyImpl("key", key);
  }

  /**
   * The address is required and may hold up to 4000 characters.
   */
  @Override
  @Column(name = "ADDRESS", length = 4000, nullable = false)
  public String getAddress()
  {
    return getPropertyImpl("address");
  }

  @Override
  public void setAddress(String address)
  {
    setPropertyImpl("address", address);
  }

  /**
   * Every record must reference a case and, below, a company; both columns are non-null.
   */
  @Override
  @Column(name = "CASE_NR", nullable = false)
  public CaseKey getCaseKey()
  {
    return getPropertyImpl("caseKey");
  }

  @Override
  public void setCaseKey(CaseKey caseKey)
  {
    setPropertyImpl("caseKey", caseKey);
  }

  @Override
  @Column(name = "COMPANY_NR", nullable = false)
  public CompanyKey getCompanyKey()
  {
    return getPropertyImpl("companyKey");
  }

  @Override
  public void setCompanyKey(CompanyKey companyKey)
  {
    setPropertyImpl("companyKey", companyKey);
  }

  /**
   * The offer number is the only short text column here that may stay null; it holds at most 60
   * characters.
   */
  @Override
  @Column(name = "CREATE_OFFER_NO", length = 60, nullable = true)
  public String getCreateOfferNo()
  {
    return getPropertyImpl("createOfferNo");
  }

  public void setCreateOfferNo(String createOfferNo)
  {
    setPropertyImpl("createOfferNo", createOfferNo);
  }

  /**
   * Directory locations are optional free text of up to 4000 characters.
   */
  @Override
  @Column(name = "DIR_LOCATIONS", length = 4000)
  public String getDirLocations()
  {
    return getPropertyImpl("dirLocations");
  }

  @Override
  public void setDirLocations(String dirLocations)
  {
    setPropertyImpl("dirLocations", dirLocations);
  }

  /**
   * The default is declared twice: the current date on the Java side, which the constructor
   * already applies, and sysdate on the SQL side.
   */
  @Override
  @MetaDefaultValue(java = {"new java.util.Date()"}, sql = {"sysdate"})
  @Column(name = "EVT_CREATE", nullable = false)
  @Temporal(TemporalType.TIMESTAMP)
  public Date getEvtCreate()
  {
    return getPropertyImpl("evtCreate");
  }

  @Override
  public void setEvtCreate(Date evtCreate)
  {
    setPropertyImpl("evtCreate", evtCreate);
  }

  /**
   * The Uid is stored through the custom Hibernate type named Uid_108574, and a main sector is
   * required.
   */
  @Override
  @Type(type = "Uid_108574")
  @Column(name = "MAIN_SECTOR_UID", nullable = false)
  public Uid getMainSector()
  {
    return getPropertyImpl("mainSector");
  }

  @Override
  public void setMainSector(Uid mainSector)
  {
    setPropertyImpl("mainSector", mainSector);
  }

  /**
   * Other sectors are optional text of up to 4000 characters, unlike the required main sector.
   */
  @Override
  @Column(name = "OTHER_SECTORS", length = 4000)
  public String getOtherSectors()
  {
    return getPropertyImpl("otherSectors");
  }

  @Override
  public void setOtherSectors(String otherSectors)
  {
    setPropertyImpl("otherSectors", otherSectors);
  }

  /**
   * The price is a BigDecimal and is required.
   */
  @Override
  @Column(name = "PRICE", nullable = false)
  public BigDecimal getPrice()
  {
    return getPropertyImpl("price");
  }

  @Override
  public void setPrice(BigDecimal price)
  {
    setPropertyImpl("price", price);
  }

  /**
   * The product is required text of at most 60 characters.
   */
  @Override
  @Column(name = "PRODUCT", length = 60, nullable = false)
  public String getProduct()
  {
    return getPropertyImpl("product");
  }

  @Override
  public void setProduct(String product)
  {
    setPropertyImpl("product", product);
  }

  /**
   * The URL is optional and may hold up to 4000 characters.
   */
  @Override
  @Column(name = "URL", length = 4000)
  public String getUrl()
  {
    return getPropertyImpl("url");
  }

  @Override
  public void setUrl(String url)
  {
    setPropertyImpl("url", url);
  }


}
