/*
 * JPA entity for a list table that attaches attribute values to precomputed customer data items.
 * Its primary key combines item, attribute Uid and attribute value, and the three key parts are
 * also exposed as read-only columns mapped to the same database columns. The static find method
 * builds a query from whichever of those three filters are given. getBsiItem loads the owning
 * BsiXPrecomputedCustomerData by the item key.
 */
package ch.local.crm.server.precomputedcustomerdata;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.precomputedcustomerdata.LcmPrecomputedCustomerDataKey;
import ch.local.crm.shared.precomputedcustomerdata.LcmPrecomputedCustomerDataListKey;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AttributeValueKey;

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
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.Type;

/**
 * Declares a meta finder named find over the item key, attribute Uid and attribute value key
 * properties, in the same order as the parameters of the static find method.
 */
@MetaFinders(value = {
    @MetaFinder(name = "find", propertyNames = { BsiXPrecomputedCustomerDataList_.itemKey, BsiXPrecomputedCustomerDataList_.attributeUid, BsiXPrecomputedCustomerDataList_.attributeValueKey })
})
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_X_PRECOMP_CUST_DATA_LISTX1", columnNames = "ATTRIBUTE_UID"),
    @DatabaseIndex(name = "BSI_X_PRECOMP_CUST_DATA_LISTX2", columnNames = "ATTRIBUTE_VALUE_NR")
})
@Table(name = "BSI_X_PRECOMP_CUST_DATA_LIST")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "2000")
@Entity
public class BsiXPrecomputedCustomerDataList extends AbstractPersistenceEntityWithCompositeKey<LcmPrecomputedCustomerDataListKey> implements IBsiXPrecomputedCustomerDataList {

  private static final long serialVersionUID = 1L;

  // Covers three columns, ITEM_NR, ATTRIBUTE_UID and ATTRIBUTE_VALUE_NR. The separate getters
  // below map the same columns again, read-only.
  @Override
  @Id
  @Columns(columns = { @Column(name = "ITEM_NR", nullable = false), @Column(name = "ATTRIBUTE_UID", nullable = false), @Column(name = "ATTRIBUTE_VALUE_NR", nullable = false) })
  public LcmPrecomputedCustomerDataListKey getCompositeKey() {
    return (LcmPrecomputedCustomerDataListKey) getPropertyImpl("compositeKey");
  }

  @Override
  public void setCompositeKey(LcmPrecomputedCustomerDataListKey compositeKey) {
    setPropertyImpl("compositeKey", compositeKey);
  }

  @Override
  @Type(type = "Uid_131840")
  @Column(name = "ATTRIBUTE_UID", nullable = false, insertable = false, updatable = false)
  public Uid getAttributeUid() {
    return getCompositeKey() != null ? getCompositeKey().getAttributeUid() : null;
  }

  // The empty private setter gives the read-only property a write accessor; values change only
  // through setCompositeKey.
  private void setAttributeUid(Uid attributeUid) {
  }

  @Override
  @Column(name = "ATTRIBUTE_VALUE_NR", nullable = false, insertable = false, updatable = false)
  public AttributeValueKey getAttributeValueKey() {
    return getCompositeKey() != null ? getCompositeKey().getAttributeValueKey() : null;
  }

  private void setAttributeValueKey(AttributeValueKey attributeValueKey) {
  }

  @Override
  @Column(name = "ITEM_NR", nullable = false, insertable = false, updatable = false)
  public LcmPrecomputedCustomerDataKey getItemKey() {
    return getCompositeKey() != null ? getCompositeKey().getItemKey() : null;
  }

  private void setItemKey(LcmPrecomputedCustomerDataKey itemKey) {
  }

  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    Long value = (Long) getPropertyImpl("versionId");
    // An unset version reads as 0 instead of failing on unboxing.
    return value != null ? value.longValue() : 0L;
  }

  @Override
  public void setVersionId(long versionId) {
    setPropertyImpl("versionId", versionId);
  }

  // Transient, so the owning item is not mapped here but looked up on each call through JPA.get
  // using the item key. Without a composite key it returns null without a lookup.
  @Override
  @Transient
  public BsiXPrecomputedCustomerData getBsiItem() {
    if (getItemKey() == null) {
      return null;
    }
    return JPA.get(BsiXPrecomputedCustomerData.class, getItemKey());
  }

  // Join mapping from ITEM_NR to the item's COMPANY_NR, available to queries by the joinItem
  // property name. In Java the getter always returns null and the setter does nothing, so the
  // relation is never navigated through this entity.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "ITEM_NR", insertable = false, updatable = false, referencedColumnName = "COMPANY_NR")
  private BsiXPrecomputedCustomerData getJoinItem() {
    return null;
  }

  private void setJoinItem(BsiXPrecomputedCustomerData joinItem) {
  }

  // Each non-null filter adds one equality where part bound through LcmBinds. For example,
  // find(key, null, null) queries by itemKey only. When all three filters are null, an empty list
  // is returned without querying, so the whole table is never loaded.
  public static List<BsiXPrecomputedCustomerDataList> find(LcmPrecomputedCustomerDataKey itemKeyFilter, Uid attributeUidFilter, AttributeValueKey attributeValueKeyFilter) {
    LcmBinds binds = new LcmBinds();
    // The query selects every column from the entity name, which matches the TABLE constant in
    // BsiXPrecomputedCustomerDataList_.
    IContribution contrib = QL.select(QL.col("*")).from("BsiXPrecomputedCustomerDataList").toContribution();
    if (itemKeyFilter != null) {
      // The bind is typed with the runtime class of the key object, while the other two filters
      // use dedicated Uid and AttributeValueKey binds.
      contrib.where(QL.eq("itemKey", binds.setObject(itemKeyFilter, itemKeyFilter.getClass())));
    }
    if (attributeUidFilter != null) {
      contrib.where(QL.eq("attributeUid", binds.setUid(attributeUidFilter)));
    }
    if (attributeValueKeyFilter != null) {
      contrib.where(QL.eq("attributeValueKey", binds.setAttributeValueKey(attributeValueKeyFilter)));
    }

    if (contrib.getWhereParts().isEmpty()) {
      return Collections.emptyList();
    }
    // The collected bind values are applied to the SQL92 query built from the contribution text
    // before the list is fetched.
    return binds.applyQueryParameters(JPA.createSQL92Query(BsiXPrecomputedCustomerDataList.class, contrib.toString())).list();
  }
}
