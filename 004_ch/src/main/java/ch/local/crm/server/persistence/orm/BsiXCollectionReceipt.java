/*
 * JPA entity for table BSI_X_COLLECTION_RECEIPT, where each row links one receipt key (the primary
 * key, column RECEIPT_NR) to one collection key (COLLECTION_NR). Both values are read and written
 * through the inherited getPropertyImpl/setPropertyImpl store under the names "receiptKey" and
 * "collectionKey". getBsiCollection loads the linked collection on demand with JPA.get. The
 * private join accessors exist only to carry read-only many-to-one mappings for queries. The
 * static finders build a QL select on the entity name, bind the filter through LcmBinds and run it
 * as an SQL92 query.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.collection.LcmCollectionKey;
import ch.local.crm.shared.collection.LcmCollectionReceiptKey;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.JPA;

import java.util.Collections;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.hibernate.annotations.ForeignKey;

/**
 * Index on COLLECTION_NR, the column that findByCollection filters on.
 */
@DatabaseIndexes({
  @DatabaseIndex(name = "BSI_X_COLLECTION_RECEIPTX1", columnNames = {"COLLECTION_NR"})
})
@Table(name = "BSI_X_COLLECTION_RECEIPT")
@Entity
@DiscriminatorColumn(name="DTYPE",discriminatorType=DiscriminatorType.INTEGER) @DiscriminatorValue("2000")
@MetaFinders({
  // Each MetaFinder names a one-property lookup that matches a static method of the same name
  // below.
  @MetaFinder(name = "findByReceipt", propertyNames = {"receiptKey"}),
  @MetaFinder(name = "findByCollection", propertyNames = {"collectionKey"})
})
public class BsiXCollectionReceipt extends AbstractPersistenceEntityWithSingleKey<LcmCollectionReceiptKey>
        implements
        IBsiXCollectionReceipt {
    private static final long serialVersionUID = 1L;

    public BsiXCollectionReceipt() {
    }

    // As the @Id, receiptKey is the single key of the generic base class. The cast fails with
    // ClassCastException if another type was stored under "receiptKey".
    @Override
    @Id
    @Column(name = "RECEIPT_NR", nullable = false)
    public LcmCollectionReceiptKey getReceiptKey() {
        return (LcmCollectionReceiptKey) getPropertyImpl("receiptKey");
    }

    @Override
    public void setReceiptKey(LcmCollectionReceiptKey receiptKey) {
        setPropertyImpl("receiptKey", receiptKey);
    }

    // COLLECTION_NR is also the join column of getJoinCollection, but only this property writes
    // it.
    @Override
    @Column(name = "COLLECTION_NR", nullable = false)
    public LcmCollectionKey getCollectionKey() {
        return (LcmCollectionKey) getPropertyImpl("collectionKey");
    }

    @Override
    public void setCollectionKey(LcmCollectionKey collectionKey) {
        setPropertyImpl("collectionKey", collectionKey);
    }

    // Not mapped. Each call runs a fresh JPA.get with the current collectionKey. A null key
    // returns null without touching the database.
    @Transient
    public BsiXCollection getBsiCollection() {
      if (getCollectionKey() == null) {
        return null;
      }
      return JPA.get(BsiXCollection.class, getCollectionKey());
    }

    // The body returns null and the setter is empty; only the annotations matter. insertable and
    // updatable are false, so COLLECTION_NR has exactly one writable mapping (collectionKey), and
    // the join is usable in queries only.
    @SuppressWarnings("unused")
    @ManyToOne
    @ForeignKey(name = "none")
    @JoinColumn(name = "COLLECTION_NR", referencedColumnName = "COLLECTION_NR", insertable = false, updatable = false)
    private BsiXCollection getJoinCollection() { return null; }
    @SuppressWarnings("unused")
    private void setJoinCollection(BsiXCollection joinCollection) { }

    // Same read-only pattern for RECEIPT_NR, joining to BsiXExtReceipt.
    @SuppressWarnings("unused")
    @ManyToOne
    @ForeignKey(name = "none")
    @JoinColumn(name = "RECEIPT_NR", referencedColumnName = "RECEIPT_NR", insertable = false, updatable = false)
    private BsiXExtReceipt getJoinReceipt() { return null; }
    @SuppressWarnings("unused")
    private void setJoinReceipt(BsiXExtReceipt joinReceipt) { }

  // A null filter adds no where part, so the guard below returns an empty list without a query.
  // For example, findByCollection(null) gives an empty list, while a key k gives every row whose
  // collectionKey equals k, which may be many.
  public static java.util.List< BsiXCollectionReceipt > findByCollection(LcmCollectionKey collectionKeyFilter) {
    LcmBinds binds = new LcmBinds();
    org.eclipse.scout.ql.IContribution<org.eclipse.scout.ql.IExpression<?>> contrib = QL.select(QL.col("*")).from("BsiXCollectionReceipt").toContribution();
    if (collectionKeyFilter!=null) {
      contrib.where(QL.eq("collectionKey", binds.setLcmCollectionKey(collectionKeyFilter)));
    }
    // Without this guard the query would have no condition and would select every row of the
    // table.
    if (contrib.getWhereParts().isEmpty()) {
      return Collections.emptyList();
    }
    // The bound values held in binds must be applied to this query, since the where text only
    // references them.
    return binds.applyQueryParameters(JPA.createSQL92Query(BsiXCollectionReceipt.class, contrib.toString())).list();
  }

  // Binds the key by its runtime class. Because receiptKey is the @Id, a non-null filter yields at
  // most one row, and a null filter yields an empty list.
  public static java.util.List< BsiXCollectionReceipt > findByReceipt(LcmCollectionReceiptKey receiptKeyFilter) {
    LcmBinds binds = new LcmBinds();
    org.eclipse.scout.ql.IContribution<org.eclipse.scout.ql.IExpression<?>> contrib = QL.select(QL.col("*")).from("BsiXCollectionReceipt").toContribution();
    if (receiptKeyFilter!=null) {
      contrib.where(QL.eq("receiptKey", binds.setObject(receiptKeyFilter, receiptKeyFilter.getClass())));
    }
    if (contrib.getWhereParts().isEmpty()) {
      return Collections.emptyList();
    }
    return binds.applyQueryParameters(JPA.createSQL92Query(BsiXCollectionReceipt.class, contrib.toString())).list();
  }
}
