/*
 * Maps one row of the BSI_X_EXT_JOIN_JOIN table to an entity identified by a two-column key: type
 * uid plus ext join number. Every property is stored and read through
 * getPropertyImpl/setPropertyImpl, under the names in BsiXExtJoinJoin_. The primitive getters turn
 * an unset property into 0 or false. The join key reuses the type uid column and JOIN_NR as a
 * read-only view, so JOIN_NR is written only through setJoinNr. The static findByJoinNo builds an
 * SQL select with QL over the table name, binds the joinNo value through CoreBinds and runs the
 * query via JPA.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.external.join.ILcmExtJoinJoinKey;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;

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
import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Type;

/**
 * Single-table inheritance keyed by an integer DTYPE column, and rows of this class carry the
 * value 2000. Besides the plain JOIN_NO index there is an expression index on UPPER(JOIN_NO).
 */
@Table(name = "BSI_X_EXT_JOIN_JOIN")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@Entity
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_X_EXT_JOIN_JOINIDX105", columnNames = {
        "EXT_JOIN_NR"
    }),
    @DatabaseIndex(name = "BSI_X_EXT_JOIN_JOINIDX106", columnNames = {
        "EXT_JOIN_TYPE_UID"
    }),
    @DatabaseIndex(name = "BSI_X_EXT_JOIN_JOINIDX107", columnNames = {
        "JOIN_NO"
    }),
    @DatabaseIndex(name = "BSI_X_EXT_JOIN_JOINIDX109", columnNames = {
        "OLD_JOIN_NR"
    }),
    @DatabaseIndex(name = "BSI_X_EXT_JOIN_JOINIDX111", columnNames = "UPPER(JOIN_NO)"),
    @DatabaseIndex(name = "BSI_X_EXT_JOIN_JOINIDX113", columnNames = {
        "JOIN_NR"
    }),
})
@MetaFinders({
    // Declares the joinNo finder as returning a single result; the static findByJoinNo below
    // queries the same property.
    @MetaFinder(name = "findByJoinNo", propertyNames = {BsiXExtJoinJoin_.joinNo}, uniqueResult = true),
})
public class BsiXExtJoinJoin extends AbstractPersistenceEntityWithSingleKey<ILcmExtJoinJoinKey> implements IBsiXExtJoinJoin {
  private static final long serialVersionUID = 1L;

  // The primary key spans EXT_JOIN_TYPE_UID and EXT_JOIN_NR. The DynamicDomainRootKey type maps
  // them, in the same order, onto the key's typeId and key0 properties.
  @Override
  @Id
  @Columns(columns = {
      @Column(name = "EXT_JOIN_TYPE_UID", nullable = false),
      @Column(name = "EXT_JOIN_NR", nullable = false)
  })
  @ColumnPropertyNames({
      "typeId",
      "key0"
  })
  @Type(type = "DynamicDomainRootKey")
  public ILcmExtJoinJoinKey getExtJoinKey() {
    return (ILcmExtJoinJoinKey) getPropertyImpl(BsiXExtJoinJoin_.extJoinKey);
  }

  @Override
  public void setExtJoinKey(ILcmExtJoinJoinKey extJoinKey) {
    setPropertyImpl(BsiXExtJoinJoin_.extJoinKey, extJoinKey);
  }

  // Both hash columns are nullable and typed Long, so these getters return null when unset, unlike
  // the primitive getters further down.
  @Override
  @Column(name = "EXT_JOIN_DUPLICATE_HASH")
  public Long getExtJoinDuplicateHash() {
    return (Long) getPropertyImpl(BsiXExtJoinJoin_.extJoinDuplicateHash);
  }

  @Override
  public void setExtJoinDuplicateHash(Long extJoinDuplicateHash) {
    setPropertyImpl(BsiXExtJoinJoin_.extJoinDuplicateHash, extJoinDuplicateHash);
  }

  @Override
  @Column(name = "EXT_JOIN_HASH")
  public Long getExtJoinHash() {
    return (Long) getPropertyImpl(BsiXExtJoinJoin_.extJoinHash);
  }

  @Override
  public void setExtJoinHash(Long extJoinHash) {
    setPropertyImpl(BsiXExtJoinJoin_.extJoinHash, extJoinHash);
  }

  // EXT_JOIN_TYPE_UID and JOIN_NR are already written through getExtJoinKey and getJoinNr, so here
  // they are marked insertable=false and updatable=false; Hibernate rejects a column mapped twice
  // for writing. DynamicExtLegalKey assembles the key from extTypeId and joinNr.
  @Override
  @Columns(columns = {
      @Column(name = "EXT_JOIN_TYPE_UID", nullable = false, insertable = false, updatable = false),
      @Column(name = "JOIN_NR", nullable = false, insertable = false, updatable = false)
  })
  @ColumnPropertyNames({
      "extTypeId",
      "joinNr"
  })
  @Type(type = "DynamicExtLegalKey")
  public ILegalEntityKey getJoinKey() {
    return (ILegalEntityKey) getPropertyImpl(BsiXExtJoinJoin_.joinKey);
  }

  // Private, so the join key is set only from inside this class or by reflective property access;
  // its columns change through setExtJoinKey and setJoinNr.
  private void setJoinKey(ILegalEntityKey joinKey) {
    setPropertyImpl(BsiXExtJoinJoin_.joinKey, joinKey);
  }

  @Override
  @Column(name = "JOIN_NO", length = 60)
  public String getJoinNo() {
    return (String) getPropertyImpl(BsiXExtJoinJoin_.joinNo);
  }

  @Override
  public void setJoinNo(String joinNo) {
    setPropertyImpl(BsiXExtJoinJoin_.joinNo, joinNo);
  }

  // An unset property, for example on a freshly created entity, reads as 0L even though the column
  // is declared not null.
  @Override
  @Column(name = "JOIN_NR", nullable = false)
  public long getJoinNr() {
    Long value = (Long) getPropertyImpl(BsiXExtJoinJoin_.joinNr);
    return value != null ? value : 0L;
  }

  @Override
  public void setJoinNr(long joinNr) {
    setPropertyImpl(BsiXExtJoinJoin_.joinNr, joinNr);
  }

  // IS_MASTER is a one-digit numeric column holding the flag; an unset property reads as false.
  @Override
  @Column(name = "IS_MASTER", nullable = false, precision = 1, scale = 0)
  public boolean isMaster() {
    Boolean value = (Boolean) getPropertyImpl(BsiXExtJoinJoin_.master);
    return value != null ? value : false;
  }

  @Override
  public void setMaster(boolean master) {
    setPropertyImpl(BsiXExtJoinJoin_.master, master);
  }

  // An unset property reads as false here too.
  @Override
  @Column(name = "NEW_IS_MASTER")
  public boolean isNewMaster() {
    Boolean value = (Boolean) getPropertyImpl(BsiXExtJoinJoin_.newMaster);
    return value != null ? value : false;
  }

  @Override
  public void setNewMaster(boolean newMaster) {
    setPropertyImpl(BsiXExtJoinJoin_.newMaster, newMaster);
  }

  @Override
  @Column(name = "NOTES", length = 4000)
  public String getNotes() {
    return (String) getPropertyImpl(BsiXExtJoinJoin_.notes);
  }

  @Override
  public void setNotes(String notes) {
    setPropertyImpl(BsiXExtJoinJoin_.notes, notes);
  }

  // Same default as getJoinNr: 0L when the property has never been set.
  @Override
  @Column(name = "OLD_JOIN_NR", nullable = false)
  public long getOldJoinNr() {
    Long value = (Long) getPropertyImpl(BsiXExtJoinJoin_.oldJoinNr);
    return value != null ? value : 0L;
  }

  @Override
  public void setOldJoinNr(long oldJoinNr) {
    setPropertyImpl(BsiXExtJoinJoin_.oldJoinNr, oldJoinNr);
  }

  // Starts from select * over the entity table name and adds an equality condition on joinNo only
  // when it is non-null, with the value bound as a parameter in b rather than inlined into the SQL
  // text.
  public static BsiXExtJoinJoin findByJoinNo(String joinNo) {
    CoreBinds b = new CoreBinds();
    IContribution contrib = QL
        .select(QL.col("*"))
        .from(BsiXExtJoinJoin_.TABLE)
        .toContribution();

    if (joinNo != null) {
      contrib.where(
          QL.eq(BsiXExtJoinJoin_.joinNo,
              b.setString(joinNo)));
    }

    // No condition means joinNo was null, so null is returned instead of running an unfiltered
    // query over the whole table.
    if (contrib.getWhereParts().isEmpty()) {
      return null;
    }
    else {
      // applyQueryParameters attaches the values collected in b to the SQL92 query built from the
      // contribution text, and uniqueResult yields the single matching entity.
      return b.applyQueryParameters(JPA.createSQL92Query(BsiXExtJoinJoin.class, contrib.toString())).uniqueResult();
    }
  }
}
