/*
 * Maps a link table that pairs a complaint category code with a product type code, one row per
 * pair. The composite key holds both code UIDs, and the two getters read the same columns without
 * writing them, so rows are built only through setCompositeKey. The finder named find selects by
 * complaint category alone. Unlike the finders on IBsiXShortUrlMapping, it is not marked
 * uniqueResult, because one category can be paired with several product types.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.complaint.LcmUcComplaintCategoryProductTypeKey;

import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Type;

@MetaEntity(bindsClass = LcmBinds.class, jpaWrapperClass = JPA.class, superClass = AbstractPersistenceEntityWithCompositeKey.class)
@Table(name = "BSI_X_UC_COMPL_CAT_PROD_TYPE")
@MetaFinders(value = {
    @MetaFinder(name = "find", propertyNames = {"complaintCategoryUid"})
})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "2000")
public interface IBsiXUcComplaintCategoryProductType extends IPersistenceEntity<LcmUcComplaintCategoryProductTypeKey> {

  // Categories and product types may pair freely, but each pair can be stored at most once.
  @Id
  @Columns(columns = {@Column(name = "COMPLAINT_CATEGORY_UID", nullable = false), @Column(name = "PRODUCT_TYPE_UID", nullable = false)})
  LcmUcComplaintCategoryProductTypeKey getCompositeKey();

  void setCompositeKey(LcmUcComplaintCategoryProductTypeKey compositeKey);

  // The property name complaintCategoryUid is what the find finder filters on, so renaming this
  // getter breaks that finder.
  @Type(type = "Uid_118955")
  @Column(name = "COMPLAINT_CATEGORY_UID", nullable = false, updatable = false, insertable = false)
  Uid getComplaintCategoryUid();

  // Read-only copy of the second key column. Its value changes only by replacing the composite
  // key.
  @Type(type = "Uid_108580")
  @Column(name = "PRODUCT_TYPE_UID", nullable = false, updatable = false, insertable = false)
  Uid getProductTypeUid();

}
