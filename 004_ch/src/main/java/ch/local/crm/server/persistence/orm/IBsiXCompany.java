/*
 * Adds columns to company rows with discriminator value 2000 that extend IBsiCompany. It also adds
 * a one-to-many join, joinSelectionsOfCompany, from COMPANY_NR to the IBsiXJoinSelection rows with
 * the same company number. Indexes cover the hidden flag, the complex number, IS_INTERN and the
 * sales structure code. Getters carry the mapping, and each setter follows its getter.
 */
package ch.local.crm.server.persistence.orm;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.company.IBsiCompany;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaOneToMany;
import org.hibernate.annotations.Type;

/**
 * BSI_X_COMPANYX5 is unique, so two companies cannot share a complex number. IS_INTERN is indexed
 * here although this interface declares no accessor for it.
 */
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_X_COMPANYX4", columnNames = "X_IS_HIDDEN"),
    @DatabaseIndex(name = "BSI_X_COMPANYX5", columnNames = "X_COMPLEX_NO", unique = true),
    @DatabaseIndex(name = "BSI_X_COMPANYX6", columnNames = "IS_INTERN"),
    @DatabaseIndex(name = "BSI_X_COMPANYX7", columnNames = "X_STRUCTURE_SALES_UID")
})
@DiscriminatorValue(value="2000")
@MetaJoins(oneToMany={
    @MetaOneToMany(fromColumn = "COMPANY_NR", toEntity = IBsiXJoinSelection.class, toColumn = "COMPANY_NR", property = "joinSelectionsOfCompany")
})
@MetaEntity(superClass=IBsiCompany.class, jpaWrapperClass=JPA.class, bindsClass=CoreBinds.class)
public interface IBsiXCompany extends IBsiCompany {

  // Stored as a DATE without a time part; the column allows null.
  @Column(name="X_EVT_INACTIVE")
  @Temporal(TemporalType.DATE)
  Date getEvtInactive();
  void setEvtInactive(Date evtInactive);

  @Column (name="X_PARTNERNAME",length=120)
  String getPartnername();
  void setPartnername(String partnername);

  // Sub-region and area both use type Uid_103294, so they draw values from the same code type
  // while living in separate non-null columns.
  @Type(type="Uid_103294")
  @Column (name="X_SUB_REGION_UID",nullable=false)
  Uid getSubRegionUid();
  void setSubRegionUid(Uid subRegionUid);

  @Type(type="Uid_103294")
  @Column (name="X_AREA_UID",nullable=false)
  Uid getAreaUid();
  void setAreaUid(Uid areaUid);

  @Column (name="X_SECTOR",length=250)
  String getSector();
  void setSector(String sector);

  // The column and type annotations appear in the reverse order here; the mapping is the same as
  // for the other code columns.
  @Column (name="X_SALES_REGION_UID",nullable=false)
  @Type(type="Uid_117386")
  Uid getSalesRegionUid();
  void setSalesRegionUid(Uid salesRegionUid);

  // Each boolean flag in this interface maps to a non-null one-digit numeric column, and the
  // primitive type keeps nulls out on the Java side.
  @Column (name="X_IS_TENTATIVE",nullable=false, precision = 1, scale = 0)
  boolean isTentative();
  void setTentative(boolean tentative);

@Column (name="X_IS_LOCKED",nullable=false, precision = 1, scale = 0)
   boolean isLocked();
  void setLocked(boolean locked);

  // Advisory status, NOGA code, sales structure and customer category each use their own code type
  // and a non-null column.
  @Type(type="Uid_117398")
  @Column (name="X_ADVISORY_STATUS_UID",nullable=false)
  Uid getAdvisoryStatusUid();
  void setAdvisoryStatusUid(Uid advisoryStatusUid);

  @Type(type="Uid_124217")
  @Column (name="X_NOGA_CODE_UID",nullable=false)
  Uid getNogaCodeUid();
  void setNogaCodeUid(Uid nogaCodeUid);

  @Column (name="X_IS_HIDDEN",nullable=false, precision = 1, scale = 0)
  boolean isHidden();
  void setHidden(boolean _isHidden);
  
  // Nullable, at most 60 characters, and unique through BSI_X_COMPANYX5.
  @Column (name="X_COMPLEX_NO",length=60)
  String getComplexNo();
  void setComplexNo(String complexNo);

  // Indexed by BSI_X_COMPANYX7.
  @Type(type="Uid_128562")
  @Column (name="X_STRUCTURE_SALES_UID",nullable=false)
  Uid getStructureSalesUid();
  void setStructureSalesUid(Uid structureSalesUid);
  
  @Type(type="Uid_143811")
  @Column (name="X_CUSTOMER_CATEGORY_UID",nullable=false)
  Uid getCustomerCategoryUid();
  void setCustomerCategoryUid(Uid customerCategoryUid);
  
  @Column (name="X_IS_VAT_WAIVER",nullable=false, precision = 1, scale = 0)
  boolean isVatWaiver();
  void setVatWaiver(boolean _isVatWaiver);
  
}
