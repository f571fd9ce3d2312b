/*
 * Maps the complaint list table, whose rows link a complaint item to an attribute and an attribute
 * value, and offers a static find over those three columns. The three columns form the composite
 * key, and their getters read from that key, so replacing the key object is the only way to set
 * them. The static find builds a query with the QL builder, binds each given filter through
 * LcmBinds and runs it through JPA, using the names from BsiXComplaintList_.
 */
package ch.local.crm.server.complaint;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.server.persistence.orm.BsiXComplaint;
import ch.local.crm.shared.complaint.LcmComplaintKey;
import ch.local.crm.shared.complaint.LcmComplaintListKey;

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
 * Separate single-column indexes cover ATTRIBUTE_UID and ATTRIBUTE_VALUE_NR; rows are told apart
 * by DTYPE value 2000 as in the change entity.
 */
@Table(name = "BSI_X_COMPLAINT_LIST")
@DatabaseIndexes(indexes = {@DatabaseIndex(name = "BSI_X_COMPLAINT_LISTX1", columnNames = "ATTRIBUTE_UID"), @DatabaseIndex(name = "BSI_X_COMPLAINT_LISTX2", columnNames = "ATTRIBUTE_VALUE_NR")})
@MetaFinders({
    // The finder lists its properties in the same order as the parameters of find below; keep the
    // two aligned when either changes.
    @MetaFinder(name = "find", propertyNames = {BsiXComplaintList_.itemKey, BsiXComplaintList_.attributeUid, BsiXComplaintList_.attributeValueKey})})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "2000")
@Entity
public class BsiXComplaintList extends AbstractPersistenceEntityWithCompositeKey<LcmComplaintListKey> implements IBsiXComplaintList {

  private static final long serialVersionUID = 1L;

  /**
   * composite key
   */
  @Override
  @Id
  @Columns(columns = {@Column(name = "ITEM_NR", nullable = false), @Column(name = "ATTRIBUTE_UID", nullable = false), @Column(name = "ATTRIBUTE_VALUE_NR", nullable = false)})
  public LcmComplaintListKey getCompositeKey() {
    // The composite key holds item, attribute and attribute value; the three separate getters only
    // read from it and are mapped as read-only.
    return (LcmComplaintListKey) getPropertyImpl("compositeKey");
  }

  /**
   * @see BsiXComplaintList #getCompositeKey()
   */
  @Override
  public void setCompositeKey(final LcmComplaintListKey compositeKey) {
    setPropertyImpl("compositeKey", compositeKey);
  }

  /**
   * attributeUid
   */
  @Override
  @Type(type = "Uid_120233")
  @Column(name = "ATTRIBUTE_UID", nullable = false, insertable = false, updatable = false)
  public Uid getAttributeUid() {
    // Derived from the composite key, so an entity without a key reports null; insertable and
    // updatable are false so the column is written only through the key.
    return getCompositeKey() != null ? getCompositeKey().getAttributeUid() : null;
  }

  // No-op setter: the value lives in the composite key, so anything passed here is ignored.
  private void setAttributeUid(Uid attributeUid) {
  }

  /**
   * attributeValueKey
   */
  @Override
  @Column(name = "ATTRIBUTE_VALUE_NR", nullable = false, insertable = false, updatable = false)
  public AttributeValueKey getAttributeValueKey() {
    return getCompositeKey() != null ? getCompositeKey().getAttributeValueKey() : null;
  }

  private void setAttributeValueKey(AttributeValueKey attributeValueKey) {
  }

  /**
   * itemKey
   */
  @Override
  @Column(name = "ITEM_NR", nullable = false, insertable = false, updatable = false)
  public LcmComplaintKey getItemKey() {
    return getCompositeKey() != null ? getCompositeKey().getItemKey() : null;
  }

  private void setItemKey(LcmComplaintKey itemKey) {
  }

  /**
   * versionId
   */
  @Override
  @Column(name = "VERSION_ID", nullable = false)
  public long getVersionId() {
    // An unset version reads as 0 instead of failing while unboxing a null Long.
    Long l = (Long) getPropertyImpl("versionId");
    return l != null ? (long) l : 0L;
  }

  /**
   * @see BsiXComplaintList #getVersionId()
   */
  @Override
  public void setVersionId(final long versionId) {
    setPropertyImpl("versionId", versionId);
  }

  /**
   * join item
   */
  @Override
  @Transient
  public BsiXComplaint getBsiItem() {
    if (getItemKey() == null) {
      return null;
    }
    // Looks up the complaint by the item key taken from the composite key; the result is null when
    // there is no key or its item key is null.
    return JPA.get(BsiXComplaint.class, getItemKey());
  }

  // Mapping-only join from ITEM_NR to COMPLAINT_NR; it returns null and leaves ITEM_NR read-only,
  // because the composite key writes that column.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "ITEM_NR", referencedColumnName = "COMPLAINT_NR", insertable = false, updatable = false)
  private BsiXComplaint getJoinItem() {
    return null;
  }

  private void setJoinItem(BsiXComplaint joinItem) {
  }

  /**
   * find; returns an empty list when no filter is given
   */
  public static List<BsiXComplaintList> find(LcmComplaintKey itemKeyFilter, Uid attributeUidFilter, AttributeValueKey attributeValueKeyFilter) {
    // Each filter that is not null adds one equality where part on its property, with the value
    // bound as a parameter through binds rather than pasted into the text; for example find(k,
    // null, null) yields a single where part on itemKey.
    LcmBinds binds = new LcmBinds();
    IContribution contrib = QL.select(QL.col("*")).from(BsiXComplaintList_.TABLE).toContribution();
    if (itemKeyFilter != null) {
      contrib.where(QL.eq(BsiXComplaintList_.itemKey, binds.setLcmComplaintKey(itemKeyFilter)));
    }
    if (attributeUidFilter != null) {
      contrib.where(QL.eq(BsiXComplaintList_.attributeUid, binds.setUid(attributeUidFilter)));
    }
    if (attributeValueKeyFilter != null) {
      contrib.where(QL.eq(BsiXComplaintList_.attributeValueKey, binds.setAttributeValueKey(attributeValueKeyFilter)));
    }
    // With all three filters null, no where part exists and the query is skipped, so the caller
    // gets an empty list instead of every row.
    if (!contrib.getWhereParts().isEmpty()) {
      // The contribution's text is run as an SQL92 query mapped to this entity class, and binds
      // supplies the parameter values recorded above before list executes it.
      return binds.applyQueryParameters(JPA.<BsiXComplaintList> createSQL92Query(BsiXComplaintList.class, contrib.toString())).list();
    }
    // Collections.emptyList is immutable, so callers must not add to the result of an unfiltered
    // call.
    return Collections.emptyList();
  }
}
