/*
 * Maps an address row in BSI_X_EXT_SCA_ADDRESS whose identity is four columns: join type, join
 * number, TYPE_UID and a six-character SCA_ID. The caller sets the composite key. Separate getters
 * read the join pair, type and SCA id back from those same columns without writing them. The
 * finder named find looks a row up by lcmExtJoinKey, typeUid and scaId, which together cover all
 * four key columns. The remaining columns hold optional address text and a non-null ADDRESS_NR
 * city key.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.external.LcmExtScaAddressKey;
import ch.local.crm.shared.external.join.ILcmExtJoinKey;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.address.CityKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;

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
 * SCA address entity, keyed by join, type and SCA id.
 */
@Table(name = "BSI_X_EXT_SCA_ADDRESS")
@MetaFinders(value = @MetaFinder(name = "find", propertyNames = {"lcmExtJoinKey", "typeUid", "scaId"}))
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, bindsClass = CoreBinds.class, jpaWrapperClass = JPA.class)
public interface IBsiXExtScaAddress extends IPersistenceEntity<LcmExtScaAddressKey> {

  // No generator is declared, so the key must be built and set before persisting. All four columns
  // are non-null, and SCA_ID holds at most 6 characters.
  @Id
  @Columns(columns = {
      @Column(name = "JOIN_NR", nullable = false),
      @Column(name = "JOIN_TYPE_UID", nullable = false),
      @Column(name = "TYPE_UID", nullable = false),
      @Column(name = "SCA_ID", nullable = false, length = 6)}
  )
  public LcmExtScaAddressKey getCompositeKey();

  public void setCompositeKey(LcmExtScaAddressKey compositeKey);

  // This is a read-only view of the join columns as one key. JOIN_TYPE_UID pairs with typeId and
  // JOIN_NR with key0, in the same order as the receipt's join key, even though the composite key
  // lists JOIN_NR first.
  @Columns(columns = {
      @Column(name = "JOIN_TYPE_UID", nullable = false, insertable = false, updatable = false),
      @Column(name = "JOIN_NR", nullable = false, insertable = false, updatable = false)
  })
  @ColumnPropertyNames({"typeId", "key0"})
  @Type(type = "DynamicDomainRootKey")
  public ILcmExtJoinKey getLcmExtJoinKey();

  // Type and SCA id are read-only copies of key columns, so changing either one means setting a
  // new composite key.
  @Type(type = "Uid_71068")
  @Column(name = "TYPE_UID", nullable = false, insertable = false, updatable = false)
  public Uid getTypeUid();

  @Column(name = "SCA_ID", nullable = false, insertable = false, updatable = false)
  public String getScaId();

  @Column(name = "ADD_NAME", length = 250)
  public String getAddName();

  public void setAddName(String addName);

  @Column(name = "STREET", length = 60)
  public String getStreet();

  public void setStreet(String street);

  @Column(name = "PO_BOX", length = 60)
  public String getPoBox();

  public void setPoBox(String poBox);

  // This is the only non-key column of the entity marked non-null; the name, street, PO box, ZIP
  // code and city columns may all be null.
  @Column(name = "ADDRESS_NR", nullable = false)
  public CityKey getAddressKey();

  public void setAddressKey(CityKey addressKey);

  @Column(name = "ZIP_CODE", length = 60)
  public String getZipCode();

  public void setZipCode(String zipCode);

  @Column(name = "CITY", length = 60)
  public String getCity();

  public void setCity(String city);


}
