/*
 * Maps the rows of table BSI_X_COMPLAINT_LIST, each linking one complaint to one value of one
 * attribute, as a persistence entity declared through JPA, Hibernate and metadata annotations. A
 * composite key spans ITEM_NR, ATTRIBUTE_UID and ATTRIBUTE_VALUE_NR. The separate item, attribute
 * and value getters map those same columns read-only, so these columns are written only through
 * the composite key. The @MetaEntity annotation names the superclass, JPA wrapper and binds
 * classes tied to this entity.
 */
package ch.local.crm.server.complaint;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.server.persistence.orm.BsiXComplaint;
import ch.local.crm.server.persistence.orm.IBsiXComplaint;
import ch.local.crm.shared.complaint.LcmComplaintKey;
import ch.local.crm.shared.complaint.LcmComplaintListKey;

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
 * Single-table inheritance uses the integer DTYPE column, and rows of this type carry 2000 there.
 * The two indexes serve lookups by attribute or by value when no item number is given. The finder
 * "find" filters on item key, attribute uid and attribute value key. joinItem follows ITEM_NR to
 * COMPLAINT_NR of the complaint entity.
 */
@Table(name = "BSI_X_COMPLAINT_LIST")
@DatabaseIndexes(indexes = { @DatabaseIndex(name = "BSI_X_COMPLAINT_LISTX1", columnNames = "ATTRIBUTE_UID"), @DatabaseIndex(name = "BSI_X_COMPLAINT_LISTX2", columnNames = "ATTRIBUTE_VALUE_NR") })
@MetaJoins(manyToOne = { @MetaManyToOne(fromColumn = "ITEM_NR", toEntity = IBsiXComplaint.class, toColumn = "COMPLAINT_NR", property = "joinItem") }, oneToMany = {})
@MetaFinders(@MetaFinder(name = "find", propertyNames = { "itemKey", "attributeUid", "attributeValueKey" }))
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = LcmBinds.class)
public interface IBsiXComplaintList extends IPersistenceEntity<LcmComplaintListKey>, IBsiList<LcmComplaintKey, BsiXComplaint, LcmComplaintListKey> {

  // All three key columns are non-null and together form the primary key, so a given value is
  // stored at most once per complaint and attribute. Inserting a duplicate violates the key.
  @Id
  @Columns(columns = { @Column(name = "ITEM_NR", nullable = false), @Column(name = "ATTRIBUTE_UID", nullable = false), @Column(name = "ATTRIBUTE_VALUE_NR", nullable = false) })
  @Override
  LcmComplaintListKey getCompositeKey();

  @Override
  void setCompositeKey(LcmComplaintListKey key);

  // The version id goes to the non-null VERSION_ID column mapped on the getter below.
  void setVersionId(long id);

  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  // ITEM_NR is marked neither insertable nor updatable because the composite key already writes
  // it. Moving a row to another complaint means setting a new composite key.
  @Column(name = "ITEM_NR", nullable = false, insertable = false, updatable = false)
  @Override
  LcmComplaintKey getItemKey();

  // ATTRIBUTE_UID is read-only for the same reason and is converted through the custom Hibernate
  // type named in @Type.
  @Type(type = "Uid_120233")
  @Column(name = "ATTRIBUTE_UID", nullable = false, insertable = false, updatable = false)
  @Override
  Uid getAttributeUid();

  // ATTRIBUTE_VALUE_NR is read-only for the same reason as the other two key columns.
  @Column(name = "ATTRIBUTE_VALUE_NR", nullable = false, insertable = false, updatable = false)
  @Override
  AttributeValueKey getAttributeValueKey();
}
