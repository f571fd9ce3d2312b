/*
 * Maps BSI_X_UC_COMPL_CAT_PROD_TYPE, where each row pairs a complaint category Uid with a product
 * type Uid that together form the composite key. The two Uid getters only read their part of that
 * key, so changing either value means setting a new composite key. The static find queries rows by
 * category through the QL builder, with LcmBinds carrying the bind values.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.complaint.LcmUcComplaintCategoryProductTypeKey;

import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.util.Collections;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Type;

@Table(name = "BSI_X_UC_COMPL_CAT_PROD_TYPE")
@MetaFinders({
    // Declares the finder named find over complaintCategoryUid, matching the static method below.
    @MetaFinder(name = "find", propertyNames = {"complaintCategoryUid"})})
@Inheritance(
    strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@Entity
public class BsiXUcComplaintCategoryProductType extends AbstractPersistenceEntityWithCompositeKey<LcmUcComplaintCategoryProductTypeKey> implements IBsiXUcComplaintCategoryProductType {

  private static final long serialVersionUID = 1L;

  // Both key columns are written only through this composite key; the standalone getters below map
  // the same columns read-only.
  @Override
  @Id
  @Columns(columns = {
      @Column(name = "COMPLAINT_CATEGORY_UID", nullable = false),
      @Column(name = "PRODUCT_TYPE_UID", nullable = false)})
  public LcmUcComplaintCategoryProductTypeKey getCompositeKey() {
    return (LcmUcComplaintCategoryProductTypeKey) getPropertyImpl("compositeKey");
  }

  @Override
  public void setCompositeKey(final LcmUcComplaintCategoryProductTypeKey compositeKey) {
    setPropertyImpl("compositeKey", compositeKey);
  }

  // Mapped with insertable and updatable false because the composite key already writes
  // COMPLAINT_CATEGORY_UID; returns null when no key is set.
  @Override
  @Type(
      type = "Uid_118955")
  @Column(name = "COMPLAINT_CATEGORY_UID", nullable = false, insertable = false, updatable = false)
  public Uid getComplaintCategoryUid() {
    return getCompositeKey() != null ? getCompositeKey().getComplaintCategoryUid() : null;
  }

  // Does nothing, so a value loaded into this property is dropped and reads always come from the
  // composite key.
  private void setComplaintCategoryUid(final Uid complaintCategoryUid) {
  }

  @Override
  @Type(
      type = "Uid_108580")
  @Column(name = "PRODUCT_TYPE_UID", nullable = false, insertable = false, updatable = false)
  public Uid getProductTypeUid() {
    return getCompositeKey() != null ? getCompositeKey().getProductTypeUid() : null;
  }

  private void setProductTypeUid(final Uid productTypeUid) {
  }

  /**
   * Finds instances of this entity type with exactly matching non-null property values.
   *
   */
  public static List<BsiXUcComplaintCategoryProductType> find(final Uid complaintCategoryUidFilter) {
    LcmBinds binds = new LcmBinds();
    // Selects all columns from the entity's simple class name, the same string as the TABLE
    // constant in the companion interface.
    IContribution contrib = QL.select(QL.col("*"))
    .from(BsiXUcComplaintCategoryProductType.class.getSimpleName())
    .toContribution();

    if (complaintCategoryUidFilter != null) {
      // The filter is registered in binds, which applyQueryParameters later applies to the created
      // query.
      contrib.where(QL.eq(BsiXUcComplaintCategoryProductType_.complaintCategoryUid, binds.setUid(complaintCategoryUidFilter)));
    }

    // With a null filter there is no condition, and an unmodifiable empty list comes back, so
    // find(null) never reads the whole table while find(category) returns each row with that
    // category.
    if(contrib.getWhereParts().isEmpty()){
      return Collections.emptyList();
    }

    return binds.applyQueryParameters(JPA.createSQL92Query(BsiXUcComplaintCategoryProductType.class, contrib.toString())).list();

  }
}
