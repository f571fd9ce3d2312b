/*
 * Declares table BSI_X_PRECOMP_CUST_DATA_LIST, which attaches attribute values to precomputed
 * customer data rows. The composite key is item number, attribute UID and attribute value number,
 * so an item can carry many attribute values but each combination only once. ITEM_NR joins
 * many-to-one to COMPANY_NR of IBsiXPrecomputedCustomerData under property joinItem. The meta
 * finder named find looks rows up by item key, attribute UID and attribute value key, and the
 * interface also takes the IBsiList contract typed over the data key, data class and list key.
 */
package ch.local.crm.server.precomputedcustomerdata;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.precomputedcustomerdata.LcmPrecomputedCustomerDataKey;
import ch.local.crm.shared.precomputedcustomerdata.LcmPrecomputedCustomerDataListKey;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.configuration.attribute.IBsiList;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AttributeValueKey;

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
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Type;

/**
 * Attribute UID and attribute value number get one separate index each; ITEM_NR, which comes first
 * among the key columns, has no index declared here.
 */
@Table(name = "BSI_X_PRECOMP_CUST_DATA_LIST")
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_X_PRECOMP_CUST_DATA_LISTX1", columnNames = {"ATTRIBUTE_UID"}),
    @DatabaseIndex(name = "BSI_X_PRECOMP_CUST_DATA_LISTX2", columnNames = {"ATTRIBUTE_VALUE_NR"})})
@MetaJoins(manyToOne = @MetaManyToOne(fromColumn = "ITEM_NR",
    toEntity = IBsiXPrecomputedCustomerData.class,
    toColumn = "COMPANY_NR",
    property = "joinItem"),
    oneToMany = {})
@MetaFinders(@MetaFinder(name = "find", propertyNames = {"itemKey", "attributeUid", "attributeValueKey"}))
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class,
    jpaWrapperClass = JPA.class,
    bindsClass = LcmBinds.class)
public interface IBsiXPrecomputedCustomerDataList
    extends
      IPersistenceEntity<LcmPrecomputedCustomerDataListKey>,
      IBsiList<LcmPrecomputedCustomerDataKey, BsiXPrecomputedCustomerData, LcmPrecomputedCustomerDataListKey> {

  // The composite key spans all three columns, so rows are written through it alone.
  @Columns(columns = {
      @Column(name = "ITEM_NR", nullable = false),
      @Column(name = "ATTRIBUTE_UID", nullable = false),
      @Column(name = "ATTRIBUTE_VALUE_NR", nullable = false)})
  @Id
  LcmPrecomputedCustomerDataListKey getCompositeKey();

  void setCompositeKey(LcmPrecomputedCustomerDataListKey compositeKey);

  // VERSION_ID is required on every row.
  void setVersionId(long versionId);

  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  // These getters expose the key parts read-only (insertable and updatable false) on the same
  // columns as the composite key, so they cannot be written twice; to change one, set a new
  // composite key.
  @Column(name = "ITEM_NR", nullable = false, insertable = false, updatable = false)
  LcmPrecomputedCustomerDataKey getItemKey();

  @Column(name = "ATTRIBUTE_UID", nullable = false, insertable = false, updatable = false)
  @Type(type = "Uid_131840")
  Uid getAttributeUid();

  @Column(name = "ATTRIBUTE_VALUE_NR", nullable = false, insertable = false, updatable = false)
  AttributeValueKey getAttributeValueKey();
}
