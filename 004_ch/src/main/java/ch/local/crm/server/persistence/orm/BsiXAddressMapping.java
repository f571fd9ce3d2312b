/*
 * Maps a link row in BSI_X_ADDRESS_MAPPING between a composite join key and an address, using
 * single-table inheritance on an integer DTYPE column with value 2000. A five-column composite key
 * holds the join number, join type, external join number, channel and type. The channel, external
 * number, join key and type getters read their values back out of that key. The address key and
 * address number are ordinary properties stored via setPropertyImpl. Two static finders query by
 * address key or by external join number and return lists.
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
import javax.persistence.Table;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Type;

@Table(name = "BSI_X_ADDRESS_MAPPING")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@Entity
@MetaFinders({
    @MetaFinder(name = "findAddressKey", propertyNames = {
        "addressKey" }),
    @MetaFinder(name = "findByExtJoinNr", propertyNames = {
        "extJoinNr" })
})
@DatabaseIndexes(indexes = {
    
    @DatabaseIndex(name = "BSI_ADDRESS_MAPPINGX100", columnNames = {
        "ADDRESS_NR" }, unique = true),
    @DatabaseIndex(name = "BSI_ADDRESS_MAPPINGX101", columnNames = {
        "EXT_JOIN_NR" })
})
public class BsiXAddressMapping extends AbstractPersistenceEntityWithCompositeKey<LcmAddressMappingKey> implements IBsiXAddressMapping {
	
  private static final long serialVersionUID = 1L;
  
  // All five key columns are written through this composite key; the separate getters below map
  // the same columns as read-only.
  @Columns(
      
      columns = {
      
      @Column(name = "JOIN_NR", nullable = false, precision = 15),
      
      @Column(name = "JOIN_TYPE_UID", nullable = false, precision = 15),
      
      @Column(name = "EXT_JOIN_NR", nullable = false, precision = 15),
      
      @Column(name = "CHANNEL_UID", nullable = false, precision = 15),
      
      @Column(name = "TYPE_UID", nullable = false, precision = 15)
  
  }
  
  )
  @Id
  @Override
  public LcmAddressMappingKey getKey() {
    return ((LcmAddressMappingKey) getPropertyImpl("key"));
  }
  
  @Override
  public void setKey(final LcmAddressMappingKey key) {
    setPropertyImpl("key", key);
  }
  
  // Derived from the key, and null while no key is set; the column is neither inserted nor updated
  // from here, so only the key writes CHANNEL_UID.
  @Type(type = "Uid_113637")
  @Override
  @Column(name = "CHANNEL_UID", nullable = false, insertable = false, updatable = false)
  public Uid getChannelUid() {
    return getKey() != null ? getKey().getChannelUid() : null;
  }
  
  // Calling this has no effect; to change the channel, set a new key.
  private void setChannelUid(final Uid channelUid) {
    //column produced by composite keys
  }
  
  @Column(name = "EXT_JOIN_NR", nullable = false, insertable = false, updatable = false)
  @Override
  public Long getExtJoinNr() {
    return getKey() != null ? getKey().getExtJoinNr() : null;
  }
  
  private void setExtJoinNr(final Long extJoinNr) {
    //column produced by composite keys
  }
  
  // Join type and join number are read back as one domain root key. ColumnPropertyNames bind
  // JOIN_TYPE_UID to typeId and JOIN_NR to key0, matching the joinKey_typeId and joinKey_key0 path
  // names.
  @Columns(
      
      columns = {
      
      @Column(name = "JOIN_TYPE_UID", nullable = false, insertable = false, updatable = false),
      
      @Column(name = "JOIN_NR", nullable = false, insertable = false, updatable = false)
  
  }
  
  )
  @ColumnPropertyNames({
      "typeId",
      "key0"
  })
  @Override
  @Type(type = "DynamicDomainRootKey")
  public IDomainRootKey getJoinKey() {
    return getKey() != null ? getKey().getJoinKey() : null;
  }
  
  private void setJoinKey(final IDomainRootKey joinKey) {
    //column produced by composite keys
  }
  
  @Type(type = "Uid_71068")
  @Override
  @Column(name = "TYPE_UID", nullable = false, insertable = false, updatable = false)
  public Uid getTypeUid() {
    return getKey() != null ? getKey().getTypeUid() : null;
  }
  
  private void setTypeUid(final Uid typeUid) {
    //column produced by composite keys
  }
  
  // ADDRESS_NR carries a unique index, so in the database each address key belongs to at most one
  // mapping row, although findAddressKey still returns a list.
  @Column(name = "ADDRESS_NR", nullable = false)
  @Override
  public AddressKey getAddressKey() {
    return ((AddressKey) getPropertyImpl("addressKey"));
  }
  
  @Override
  public void setAddressKey(final AddressKey addressKey) {
    setPropertyImpl("addressKey", addressKey);
  }
  
  @Column(name = "ADDRESS_NO", nullable = false, length = 60)
  @Override
  public String getAddressNo() {
    return ((String) getPropertyImpl("addressNo"));
  }
  
  @Override
  public void setAddressNo(final String addressNo) {
    setPropertyImpl("addressNo", addressNo);
  }
  
  /*
   * Finder methods:
   */
  public static List<BsiXAddressMapping> findAddressKey(final AddressKey addressKeyFilter) {
    CoreBinds binds = new CoreBinds();
    IContribution contrib = QL.select(
        new CharSequence[]{QL.col("*")}).from(
            BsiXAddressMapping_.TABLE).toContribution();
    // Without a filter no condition is added, and the emptiness check then returns an empty list
    // instead of every mapping.
    if (addressKeyFilter != null)
      contrib.where(QL.eq(BsiXAddressMapping_.addressKey, binds.setAddressKey(addressKeyFilter)));
    if (contrib.getWhereParts().isEmpty()) {
      return Collections.emptyList();
    }
    return binds.applyQueryParameters(JPA.createSQL92Query(BsiXAddressMapping.class, contrib.toString())).list();
  }
  
  public static List<BsiXAddressMapping> findByExtJoinNr(final Long extJoinNrFilter) {
    CoreBinds binds = new CoreBinds();
    IContribution contrib = QL.select(
        new CharSequence[]{QL.col("*")}).from(
            BsiXAddressMapping_.TABLE).toContribution();
    // Both null and 0 count as no filter: findByExtJoinNr(0L) adds no condition and returns an
    // empty list without querying, while 42L selects rows whose extJoinNr equals the bound long.
    if (extJoinNrFilter != null && !(extJoinNrFilter.longValue() == 0)) {
      contrib.where(QL.eq(BsiXAddressMapping_.extJoinNr, binds.setLong(extJoinNrFilter)));
    }
    if (contrib.getWhereParts().isEmpty()) {
      return Collections.emptyList();
    }
    // The select text names the table and property through the constants in BsiXAddressMapping_,
    // so renaming a property means changing both files.
    return binds.applyQueryParameters(JPA.createSQL92Query(BsiXAddressMapping.class, contrib.toString())).list();
  }
  
}
