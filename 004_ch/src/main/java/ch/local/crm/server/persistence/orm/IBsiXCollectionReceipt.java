/*
 * Maps BSI_X_COLLECTION_RECEIPT, a link table that attaches an external receipt, by RECEIPT_NR, to
 * one collection case, by COLLECTION_NR.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.collection.LcmCollectionKey;
import ch.local.crm.shared.collection.LcmCollectionReceiptKey;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.JPA;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;

/**
 * The COLLECTION_NR index supports listing the receipts of one case. The joins expose
 * joinCollection to IBsiXCollection and joinReceipt to IBsiXExtReceipt, both without reverse
 * joins.
 */
@Table(name = "BSI_X_COLLECTION_RECEIPT")
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_X_COLLECTION_RECEIPTX1", columnNames = {"COLLECTION_NR"})})
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = LcmBinds.class)
@MetaJoins(manyToOne = {
    @MetaManyToOne(fromColumn = "COLLECTION_NR", toEntity = IBsiXCollection.class, toColumn = "COLLECTION_NR", property = "joinCollection", requiresReverseJoin = false),
    @MetaManyToOne(fromColumn = "RECEIPT_NR", toEntity = IBsiXExtReceipt.class, toColumn = "RECEIPT_NR", property = "joinReceipt", requiresReverseJoin = false)})
@MetaFinders(
    {
     // findByReceipt filters on the primary key column, so it can match at most one row, while
     // findByCollection can match many; neither sets uniqueResult.
     @MetaFinder(name = "findByReceipt", propertyNames = "receiptKey"),
     @MetaFinder(name = "findByCollection", propertyNames = "collectionKey")
})
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
public interface IBsiXCollectionReceipt extends IPersistenceEntity<LcmCollectionReceiptKey> {
  // The receipt number itself is the primary key and has no generator, so the caller must set it
  // before saving. Because it is the key, a receipt can be linked to only one collection.
  @Id
  @Column(name = "RECEIPT_NR", nullable = false)
  LcmCollectionReceiptKey getReceiptKey();

  /**
   * key
   */
  void setReceiptKey(LcmCollectionReceiptKey id);

  /**
   * Collection
   */
  @Column(name = "COLLECTION_NR", nullable = false)
  LcmCollectionKey getCollectionKey();

  /**
   * Collection
   */
  void setCollectionKey(LcmCollectionKey t);

}
