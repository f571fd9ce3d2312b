/*
 * Maps rows of BSI_X_ADDRESS_MAPPING, which link an external join record to an address through a
 * five-column composite key. The key is written as a whole through setKey. getJoinKey,
 * getExtJoinNr, getChannelUid and getTypeUid read single key columns back and cannot write them,
 * so changing any of those values means replacing the key. Two generated finders look rows up by
 * address key or by external join number, and a database index backs each of them.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.external.LcmAddressMappingKey;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.address.AddressKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;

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
import org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Type;

/**
 * The unique index on ADDRESS_NR allows at most one mapping row per address. The second index
 * serves lookups by EXT_JOIN_NR, which may match several rows. Rows of this type carry DTYPE 2000
 * in the shared single table.
 */
@Table(name = "BSI_X_ADDRESS_MAPPING")
@MetaEntity(
    superClass = AbstractPersistenceEntityWithCompositeKey.class,
    jpaWrapperClass = JPA.class,
    bindsClass = CoreBinds.class)
@MetaFinders(value = {
    @MetaFinder(
        name = "findAddressKey",
        propertyNames = {"addressKey"}
    ),
    @MetaFinder(
        name = "findByExtJoinNr",
        propertyNames = {"extJoinNr"}
    )
})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_ADDRESS_MAPPINGX100",
                 columnNames = {"ADDRESS_NR"},
                 unique = true),
     @DatabaseIndex(name = "BSI_ADDRESS_MAPPINGX101",
                 columnNames = {"EXT_JOIN_NR"})
})
public interface IBsiXAddressMapping extends IPersistenceEntity<LcmAddressMappingKey> {
  
  // All five columns are required, and two rows are the same entity only when all five values
  // match.
  @Id
  @Columns(columns = {
      @Column(name = "JOIN_NR", nullable = false, precision = 15),
      @Column(name = "JOIN_TYPE_UID", nullable = false, precision = 15),
      @Column(name = "EXT_JOIN_NR", nullable = false, precision = 15),
      @Column(name = "CHANNEL_UID", nullable = false, precision = 15),
      @Column(name = "TYPE_UID", nullable = false, precision = 15)
  })
  LcmAddressMappingKey getKey();
  
  void setKey(LcmAddressMappingKey key);
  
  // Rebuilds a domain root key from JOIN_TYPE_UID as typeId and JOIN_NR as key0, pairing columns
  // and property names by position. There is no setter because both columns are written through
  // the composite key.
  @Columns(columns = { 
      @Column(name = "JOIN_TYPE_UID", nullable = false, insertable = false, updatable = false),
      @Column(name = "JOIN_NR", nullable = false, insertable = false, updatable = false)
  })
  @ColumnPropertyNames(value = {"typeId", "key0"})
  @Type(type = "DynamicDomainRootKey")
  IDomainRootKey getJoinKey();
  
  @Column(name = "EXT_JOIN_NR", nullable = false, insertable = false, updatable = false)
  Long getExtJoinNr();
  
  @Column(name = "CHANNEL_UID", nullable = false, insertable = false, updatable = false)
  @Type(type = "Uid_113637")
  Uid getChannelUid();
  
  @Column(name = "TYPE_UID", nullable = false, insertable = false, updatable = false)
  @Type(type = "Uid_71068")
  Uid getTypeUid();
  
  // Not part of the key, so it can be set on its own. The unique index on ADDRESS_NR makes the
  // database reject a second row for the same address.
  @Column(name = "ADDRESS_NR", nullable = false)
  AddressKey getAddressKey();
  void setAddressKey(AddressKey key);
  
  @Column(name = "ADDRESS_NO", length = 60, nullable = false)
  String getAddressNo();
  void setAddressNo(String addressNo);
}
