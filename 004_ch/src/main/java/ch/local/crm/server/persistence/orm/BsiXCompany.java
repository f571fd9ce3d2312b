/*
 * Maps extra local company columns onto the company entity as a JPA subclass with discriminator
 * value 2000. Each getter reads a named property through getPropertyImpl, and each setter writes
 * it through setPropertyImpl, so the string passed must be the same in both for a value to
 * round-trip. Code-list values are stored as Uid with a Hibernate type per field. The four boolean
 * flags fall back to false when their property holds null. The class-level indexes cover the
 * hidden flag, the intern flag, the sales structure and a unique complex number.
 */
package ch.local.crm.server.persistence.orm;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.company.BsiCompany;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.hibernate.annotations.Type;

/**
 * BSI_X_COMPANYX5 is declared unique, so two companies cannot hold the same X_COMPLEX_NO value
 * once the index exists in the database.
 */
@Entity
@DiscriminatorValue("2000")
@DatabaseIndexes(indexes ={
        @DatabaseIndex(name="BSI_X_COMPANYX4",  columnNames="X_IS_HIDDEN")
        ,@DatabaseIndex(name="BSI_X_COMPANYX5", columnNames="X_COMPLEX_NO", unique=true)
        ,@DatabaseIndex(name="BSI_X_COMPANYX6", columnNames="IS_INTERN")
        ,@DatabaseIndex(name="BSI_X_COMPANYX7", columnNames="X_STRUCTURE_SALES_UID")
})
public class BsiXCompany extends BsiCompany implements IBsiXCompany {

  /** X table properties */

  private static final long serialVersionUID = 1L;

  public BsiXCompany() {
  }


  // The Hibernate type name selects how the Uid is converted; getSubRegionUid uses the same type
  // as getAreaUid. The column is declared non-null, so the row needs a value here when it is
  // written.
  @Type(type = "Uid_117398")
  @Column(name="X_ADVISORY_STATUS_UID" , nullable=false)
  /**
   * LOCAL CRM: Beratungsstand
   */
  public Uid getAdvisoryStatusUid() {
    // The property string must match the one in setAdvisoryStatusUid, or the setter writes a
    // property this getter never reads.
    return (Uid)getPropertyImpl("advisoryStatusUid");
  }
  /** LOCAL CRM: Beratungsstand */

  public void setAdvisoryStatusUid(Uid value) {
    setPropertyImpl("advisoryStatusUid",value);
  }

  @Type(type = "Uid_103294")
  @Column(name="X_AREA_UID" , nullable=false)
  /**
   * LOCAL CRM: Kundensegment
   */
  public Uid getAreaUid() {
    return (Uid)getPropertyImpl("areaUid");
  }
  /** LOCAL CRM: Kundensegment */

  public void setAreaUid(Uid value) {
    setPropertyImpl("areaUid",value);
  }

  /**
   * LOCAL CRM: Komplex-Nummer
   */
  @Column(name="X_COMPLEX_NO", length=60)
  public String getComplexNo() {
    // Limited to 60 characters and covered by the unique index BSI_X_COMPANYX5.
    return (String)getPropertyImpl("complexNo");
  }
  /** LOCAL CRM: Komplex-Nummer */

  public void setComplexNo(String value) {
    setPropertyImpl("complexNo",value);
  }

  @Type(type = "Uid_143811")
  @Column(name="X_CUSTOMER_CATEGORY_UID" , nullable=false)
  /**
   * LOCAL CRM: Kundenkategorie
   */
  public Uid getCustomerCategoryUid() {
    return (Uid)getPropertyImpl("customerCategoryUid");
  }
  /** LOCAL CRM: Kundenkategorie */

  public void setCustomerCategoryUid(Uid value) {
    setPropertyImpl("customerCategoryUid",value);
  }

  /**
   * LOCAL CRM: Inaktiv seit
   */
  @Temporal(TemporalType.DATE)
  @Column(name="X_EVT_INACTIVE")
  public Date getEvtInactive() {
    // TemporalType.DATE keeps only the calendar date, so any time of day in the value is not
    // stored.
    return (Date)getPropertyImpl("evtInactive");
  }
  /** LOCAL CRM: Inaktiv seit */

  public void setEvtInactive(Date value) {
    setPropertyImpl("evtInactive",value);
  }

  /**
   * LOCAL CRM: Ausgeblendet
   */
  @Column(name="X_IS_HIDDEN", nullable=false, precision=1, scale=0)
  public boolean isHidden() {
    // If the property holds null, false is returned instead, which avoids a NullPointerException
    // from unboxing into the primitive result.
    Boolean value = (Boolean)getPropertyImpl("hidden");
    return (value != null ? value : false);
  }
  /** LOCAL CRM: Ausgeblendet */

  public void setHidden(boolean value) {
    setPropertyImpl("hidden", value);
  }

  /**
   * LOCAL CRM: Gesperrt
   */
  @Column(name="X_IS_LOCKED", nullable=false, precision=1, scale=0)
  public boolean isLocked() {
    // Same null-to-false rule as isHidden; X_IS_LOCKED is a non-null numeric column with precision
    // 1 and scale 0.
    Boolean value = (Boolean)getPropertyImpl("locked");
    return (value != null ? value : false);
  }
  /** LOCAL CRM: Gesperrt */

  public void setLocked(boolean value) {
    setPropertyImpl("locked", value);
  }

  @Type(type = "Uid_124217")
  @Column(name="X_NOGA_CODE_UID" , nullable=false)
  /**
   * LOCAL CRM: NOGA-Code
   */
  public Uid getNogaCodeUid() {
    return (Uid)getPropertyImpl("nogaCodeUid");
  }
  /** LOCAL CRM: NOGA-Code */

  public void setNogaCodeUid(Uid value) {
    setPropertyImpl("nogaCodeUid",value);
  }

  /**
   * LOCAL CRM: Partnername
   */
  @Column(name="X_PARTNERNAME", length=120)
  public String getPartnername() {
    // X_PARTNERNAME allows up to 120 characters and X_SECTOR up to 250.
    return (String)getPropertyImpl("partnername");
  }
  /** LOCAL CRM: Partnername */

  public void setPartnername(String value) {
    setPropertyImpl("partnername",value);
  }

  @Type(type = "Uid_117386")
  @Column(name="X_SALES_REGION_UID" , nullable=false)
  /**
   * LOCAL CRM: Sales-Gebiet
   */
  public Uid getSalesRegionUid() {
    return (Uid)getPropertyImpl("salesRegionUid");
  }
  /** LOCAL CRM: Sales-Gebiet */

  public void setSalesRegionUid(Uid value) {
    setPropertyImpl("salesRegionUid",value);
  }

  /**
   * LOCAL CRM: Sektor
   */
  @Column(name="X_SECTOR", length=250)
  public String getSector() {
    return (String)getPropertyImpl("sector");
  }
  /** LOCAL CRM: Sektor */

  public void setSector(String value) {
    setPropertyImpl("sector",value);
  }

  @Type(type = "Uid_128562")
  @Column(name="X_STRUCTURE_SALES_UID" , nullable=false)
  /**
   * LOCAL CRM: Vertriebsstruktur
   */
  public Uid getStructureSalesUid() {
    // X_STRUCTURE_SALES_UID is indexed by BSI_X_COMPANYX7, so lookups by sales structure can use
    // that index.
    return (Uid)getPropertyImpl("structureSalesUid");
  }
  /** LOCAL CRM: Vertriebsstruktur */

  public void setStructureSalesUid(Uid value) {
    setPropertyImpl("structureSalesUid",value);
  }

  @Type(type = "Uid_103294")
  @Column(name="X_SUB_REGION_UID" , nullable=false)
  /**
   * LOCAL CRM: Subgebiet
   */
  public Uid getSubRegionUid() {
    return (Uid)getPropertyImpl("subRegionUid");
  }
  /** LOCAL CRM: Subgebiet */

  public void setSubRegionUid(Uid value) {
    setPropertyImpl("subRegionUid",value);
  }

  /**
   * LOCAL CRM: Interessent
   */
  @Column(name="X_IS_TENTATIVE", nullable=false, precision=1, scale=0)
  public boolean isTentative() {
    // Same null-to-false handling as the other flags.
    Boolean value = (Boolean)getPropertyImpl("tentative");
    return (value != null ? value : false);
  }
  /** LOCAL CRM: Interessent */

  public void setTentative(boolean value) {
    setPropertyImpl("tentative", value);
  }

  /**
   * LOCAL CRM: MWST-Verzicht
   */
  @Column(name="X_IS_VAT_WAIVER", nullable=false, precision=1, scale=0)
  public boolean isVatWaiver() {
    Boolean value = (Boolean)getPropertyImpl("vatWaiver");
    return (value != null ? value : false);
  }
  /** LOCAL CRM: MWST-Verzicht */

  public void setVatWaiver(boolean value) {
    setPropertyImpl("vatWaiver", value);
  }

}
