/*
 * Maps table BSI_X_EXT_JOIN_JOIN, which keys each row by an ILcmExtJoinJoinKey over
 * EXT_JOIN_TYPE_UID and EXT_JOIN_NR and links it to a join number, a master flag and hash values.
 * The type column serves twice: once in the key, and once, read-only, inside the ILegalEntityKey
 * returned by getJoinKey, which pairs it with JOIN_NR. A declared finder, findByJoinNo, looks rows
 * up by joinNo and expects one result.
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
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Type;

/**
 * Besides the plain indexes, IDX111 is built on the expression UPPER(JOIN_NO), so queries that
 * compare upper-cased join numbers can use an index.
 */
@Table(name = "BSI_X_EXT_JOIN_JOIN")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@MetaEntity(
    superClass = AbstractPersistenceEntityWithSingleKey.class, 
    jpaWrapperClass = JPA.class,
    bindsClass = CoreBinds.class
)
@DatabaseIndexes(indexes = {
  @DatabaseIndex(columnNames = { "EXT_JOIN_NR" }, name = "BSI_X_EXT_JOIN_JOINIDX105"),
  @DatabaseIndex(columnNames = { "EXT_JOIN_TYPE_UID" }, name = "BSI_X_EXT_JOIN_JOINIDX106"),
  @DatabaseIndex(columnNames = { "JOIN_NO" }, name = "BSI_X_EXT_JOIN_JOINIDX107"),
  @DatabaseIndex(columnNames = { "OLD_JOIN_NR" }, name = "BSI_X_EXT_JOIN_JOINIDX109"),
  @DatabaseIndex(columnNames = { "UPPER(JOIN_NO)" }, name = "BSI_X_EXT_JOIN_JOINIDX111"),
  @DatabaseIndex(columnNames = { "JOIN_NR" }, name = "BSI_X_EXT_JOIN_JOINIDX113")
})
@MetaFinders(value = {
  @MetaFinder(name = "findByJoinNo", propertyNames = {"joinNo"}, uniqueResult = true)
})
public interface IBsiXExtJoinJoin extends IPersistenceEntity<ILcmExtJoinJoinKey> {


  @Id
  @Columns(columns = {
    @Column(name = "EXT_JOIN_TYPE_UID", nullable = false),
    @Column(name = "EXT_JOIN_NR", nullable = false) })

  @ColumnPropertyNames({ "typeId", "key0" })
  @Type(type = "DynamicDomainRootKey")
  ILcmExtJoinJoinKey getExtJoinKey();

  void setExtJoinKey(ILcmExtJoinJoinKey value);

  @Column(name = "JOIN_NO", length = 60)
  String getJoinNo();

  void setJoinNo(String value);

  @Column(name = "IS_MASTER", nullable = false, precision = 1, scale = 0)
  boolean isMaster();

  void setMaster(boolean value);

  @Column(name = "EXT_JOIN_HASH")
  Long getExtJoinHash();

  void setExtJoinHash(Long value);

  @Column(name = "EXT_JOIN_DUPLICATE_HASH")
  Long getExtJoinDuplicateHash();

  void setExtJoinDuplicateHash(Long value);

  @Column(name = "OLD_JOIN_NR", nullable = false)
  long getOldJoinNr();

  void setOldJoinNr(long value);

  @Column(name = "NEW_IS_MASTER")
  boolean isNewMaster();

  void setNewMaster(boolean value);

  @Column(name = "NOTES", length = 4000)
  String getNotes();

  void setNotes(String value);

  @Column(name = "JOIN_NR", nullable = false)
  long getJoinNr();

  void setJoinNr(long value);

  // Hibernate rejects a column mapped twice as writable, so both columns here are marked
  // insertable = false and updatable = false. EXT_JOIN_TYPE_UID is written through the key, and
  // JOIN_NR through setJoinNr. @ColumnPropertyNames gives the key its extTypeId from the first
  // column and its joinNr from the second. For example, a row with type column T and JOIN_NR 42
  // reads back as a key built from T and 42.
  @Columns(columns = {
    @Column(name = "EXT_JOIN_TYPE_UID", nullable = false,insertable = false, updatable = false),
    @Column(name = "JOIN_NR", nullable = false, insertable = false, updatable = false) })

  @ColumnPropertyNames({ "extTypeId", "joinNr" })
  @Type(type = "DynamicExtLegalKey")
  ILegalEntityKey getJoinKey();
}
