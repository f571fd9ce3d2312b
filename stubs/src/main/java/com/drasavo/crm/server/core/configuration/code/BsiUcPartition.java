// Stand-in for the host platform's BsiUcPartition entity: whether a code is active in one partition.
package com.drasavo.crm.server.core.configuration.code;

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

import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.hibernate.annotations.Columns;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.UcPartitionKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;

@Table(name = "BSI_UC_PARTITION")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("0")
@Entity
public class BsiUcPartition extends AbstractPersistenceEntityWithCompositeKey<UcPartitionKey> {
  private static final long serialVersionUID = 1L;

  @Override
  @Id
  @Columns(columns = {@Column(name = "UC_UID", nullable = false), @Column(name = "PARTITION_UID", nullable = false)})
  public UcPartitionKey getCompositeKey() {
    return (UcPartitionKey) getPropertyImpl("compositeKey");
  }

  @Override
  public void setCompositeKey(UcPartitionKey compositeKey) {
    setPropertyImpl("compositeKey", compositeKey);
  }

  @Column(name = "UC_UID", insertable = false, updatable = false)
  public Uid getUcUid() {
    return getCompositeKey() != null ? getCompositeKey().getCodeUid() : null;
  }

  @SuppressWarnings("unused")
  private void setUcUid(Uid ucUid) {
  }

  @Column(name = "PARTITION_UID", insertable = false, updatable = false)
  public Uid getPartitionUid() {
    return getCompositeKey() != null ? getCompositeKey().getPartitionUid() : null;
  }

  @SuppressWarnings("unused")
  private void setPartitionUid(Uid partitionUid) {
  }

  @Column(name = "ACTIVE")
  public boolean isActive() {
    return Boolean.TRUE.equals(getPropertyImpl("active"));
  }

  public void setActive(boolean active) {
    setPropertyImpl("active", active);
  }

  /**
   * The partition states of the code (in the partition, or in all partitions when partitionUid is null).
   */
  public static List<BsiUcPartition> find(Uid ucUid, Uid partitionUid) {
    BsiUcPartition_aliased p = new BsiUcPartition_aliased("p");
    CoreBinds b = new CoreBinds();
    return b.applyQueryParameters(JPA.createSQL92Query(BsiUcPartition.class, QL.select("*").from(p.TABLE).where(
        QL.eq(p.ucUid, b.setObject(ucUid, Uid.class)),
        partitionUid != null ? QL.eq(p.partitionUid, b.setObject(partitionUid, Uid.class)) : null).toString())).list();
  }
}
