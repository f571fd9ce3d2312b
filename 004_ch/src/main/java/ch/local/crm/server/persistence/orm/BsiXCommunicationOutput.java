/*
 * JPA entity for table BSI_X_COMMUNICATION_OUTPUT, keyed by a CommunicationKey in
 * COMMUNICATION_NR, so there is at most one output row per communication key. Its payload is
 * outputItemKey, a compound domain root key stored as a type id plus a key part.
 * getBsiCommunication loads the BsiXCommunication with the same key on demand. The private join
 * accessors only carry a read-only many-to-one mapping for queries.
 */
package ch.local.crm.server.persistence.orm;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;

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

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.Type;

@Table(name = "BSI_X_COMMUNICATION_OUTPUT")
@Entity
@DiscriminatorColumn(name="DTYPE",discriminatorType=DiscriminatorType.INTEGER) @DiscriminatorValue("2000")
@DatabaseIndexes({
  // The composite index lists key0 before the type id, so it also serves lookups on
  // OUTPUT_ITEM_KEY0_NR alone.
  @DatabaseIndex(name = "BSI_X_COMMUNICATION_OUTPUTX1", columnNames = {"OUTPUT_ITEM_KEY0_NR", "OUTPUT_ITEM_TYPE_ID"})
})
public class BsiXCommunicationOutput extends AbstractPersistenceEntityWithSingleKey<CommunicationKey>
        implements
        IBsiXCommunicationOutput {
    private static final long serialVersionUID = 1L;

    public BsiXCommunicationOutput() {
    }

    @Override
    @Id
    @Column(name = "COMMUNICATION_NR", nullable = false)
    public CommunicationKey getKey() {
        return (CommunicationKey) getPropertyImpl("key");
    }

    @Override
    public void setKey(CommunicationKey key) {
        setPropertyImpl("key", key);
    }

    // typeId goes to OUTPUT_ITEM_TYPE_ID and key0 to OUTPUT_ITEM_KEY0_NR, both not null.
    @Override
    @org.hibernate.annotations.Columns(columns = { @javax.persistence.Column(name = "OUTPUT_ITEM_TYPE_ID", nullable = false),
                                                   @javax.persistence.Column(name = "OUTPUT_ITEM_KEY0_NR", nullable = false) })
    @ColumnPropertyNames({ "typeId", "key0"}) @Type(type = "DynamicDomainRootKey")
    public IDomainRootKey getOutputItemKey() {
        return (IDomainRootKey) getPropertyImpl("outputItemKey");
    }

    @Override
    public void setOutputItemKey(IDomainRootKey outputItemKey) {
        setPropertyImpl("outputItemKey", outputItemKey);
    }

    // Uses this row's own primary key as the communication key. A null key returns null, and each
    // call queries again.
    @Transient
    public BsiXCommunication getBsiCommunication() {
      if (getKey() == null) {
        return null;
      }
      return JPA.get(BsiXCommunication.class, getKey());
    }

    // COMMUNICATION_NR is both the @Id column and the join column. insertable and updatable are
    // false, so only setKey writes it.
    @SuppressWarnings("unused")
    @ManyToOne
    @ForeignKey(name = "none")
    @JoinColumn(name = "COMMUNICATION_NR", referencedColumnName = "COMMUNICATION_NR", insertable = false, updatable = false)
    private BsiXCommunication getJoinCommunication() { return null; }
    @SuppressWarnings("unused")
    private void setJoinCommunication(BsiXCommunication joinCommunication) { }

}
