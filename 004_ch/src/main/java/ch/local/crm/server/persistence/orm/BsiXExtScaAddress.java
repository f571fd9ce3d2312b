/*
 * Maps rows of table BSI_X_EXT_SCA_ADDRESS to a persistence entity whose identity is a composite
 * key made of join number, join type, type uid and SCA id. The getters for the key parts read from
 * the composite key, and their columns are mapped read-only, so those parts are written only
 * through setCompositeKey. The other properties are kept in the base class's property store under
 * fixed names. The static find method builds a query with one equality condition for each non-null
 * argument and runs it against this entity.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.external.LcmExtScaAddressKey;
import ch.local.crm.shared.external.join.ILcmExtJoinKey;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.address.CityKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;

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

/**
 * The meta finder "find" names the same three properties, in the same order, as the parameters of
 * the static find method.
 */
@Table(name = "BSI_X_EXT_SCA_ADDRESS")
@MetaFinders({
@MetaFinder(name = "find", propertyNames={"lcmExtJoinKey","typeUid","scaId"})
})

@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@Entity
public class BsiXExtScaAddress extends AbstractPersistenceEntityWithCompositeKey<LcmExtScaAddressKey> implements IBsiXExtScaAddress {

  private static final long serialVersionUID = 1L;
  public BsiXExtScaAddress(){
  }

  // The id spans four non-null columns. SCA_ID holds at most 6 characters.
  @Override
  @Id
  @Columns(columns = {
@Column(name = "JOIN_NR", nullable= false),
@Column(name = "JOIN_TYPE_UID", nullable= false),
@Column(name = "TYPE_UID", nullable= false),
@Column(name = "SCA_ID", nullable= false, length=6)
})
  public LcmExtScaAddressKey getCompositeKey() {
    return (LcmExtScaAddressKey)getPropertyImpl("compositeKey");
  }

  @Override
  public void setCompositeKey(LcmExtScaAddressKey composite) {
    setPropertyImpl("compositeKey", composite);
  }

  // The argument is ignored, because the join key is only ever taken from the composite key.
  private void setLcmExtJoinKey(ILcmExtJoinKey key) {
  }

  // These columns are also mapped by the id. Marking them not insertable and not updatable means
  // only the id writes them. The column order is paired with the property names, so JOIN_TYPE_UID
  // maps to typeId and JOIN_NR maps to key0.
  @Override
  @Columns(columns = {
@Column(name = "JOIN_TYPE_UID", nullable= false, insertable=false, updatable=false),
@Column(name = "JOIN_NR", nullable= false, insertable=false, updatable=false)
})
  @ColumnPropertyNames(value = {"typeId","key0"})
  @Type(type = "DynamicDomainRootKey")
  public ILcmExtJoinKey getLcmExtJoinKey() {
    // Returns null while no composite key has been set, instead of failing on the missing key.
    return getCompositeKey()==null?null:getCompositeKey().getLcmExtJoinKey();
  }

  // The argument is ignored. The SCA id comes from the composite key.
  private void setScaId(String scaId) {
  }

  @Override
  @Column(name = "SCA_ID", nullable= false, insertable=false, updatable=false)
  public String getScaId() {
    return getCompositeKey()==null?null:getCompositeKey().getScaId();
  }

  // The argument is ignored. The type uid comes from the composite key.
  private void setTypeUid(Uid uid) {
  }

  @Override
  @Type(type = "Uid_71068")
  @Column(name = "TYPE_UID", nullable= false, insertable=false, updatable=false)
  public Uid getTypeUid() {
    return getCompositeKey()==null?null:getCompositeKey().getTypeUid();
  }

  @Override
  @Column(name = "ADD_NAME", length=250)
  public String getAddName() {
    return (String)getPropertyImpl("addName");
  }

  @Override
  public void setAddName(String addName) {
    setPropertyImpl("addName", addName);
  }

  // A required column, so a row cannot be stored without an address key.
  @Override
  @Column(name = "ADDRESS_NR", nullable= false)
  public CityKey getAddressKey() {
    return (CityKey)getPropertyImpl("addressKey");
  }

  @Override
  public void setAddressKey(CityKey addressKey) {
    setPropertyImpl("addressKey", addressKey);
  }

  @Override
  @Column(name = "CITY", length=60)
  public String getCity() {
    return (String)getPropertyImpl("city");
  }

  @Override
  public void setCity(String city) {
    setPropertyImpl("city", city);
  }

  @Override
  @Column(name = "PO_BOX", length=60)
  public String getPoBox() {
    return (String)getPropertyImpl("poBox");
  }

  @Override
  public void setPoBox(String poBox) {
    setPropertyImpl("poBox", poBox);
  }

  @Override
  @Column(name = "STREET", length=60)
  public String getStreet() {
    return (String)getPropertyImpl("street");
  }

  @Override
  public void setStreet(String street) {
    setPropertyImpl("street", street);
  }

  @Override
  @Column(name = "ZIP_CODE", length=60)
  public String getZipCode() {
    return (String)getPropertyImpl("zipCode");
  }

  @Override
  public void setZipCode(String zipCode) {
    setPropertyImpl("zipCode", zipCode);
  }

  // Returns the entities that match every non-null argument. A null argument adds no condition for
  // that property.
  public static List<BsiXExtScaAddress> find(ILcmExtJoinKey lcmExtJoinKey, Uid typeUid, String scaId){
    // Collects the bound parameter values while the conditions are added, so the values are not
    // written into the query text.
    CoreBinds binds = new CoreBinds();
    IContribution contrib = QL.select(QL.col("*")).from("BsiXExtScaAddress").toContribution();
    if(lcmExtJoinKey!=null){
      contrib.where(QL.eq("lcmExtJoinKey", binds.setDomainKey(lcmExtJoinKey)));
    }
    if(typeUid!=null){
      contrib.where(QL.eq("typeUid", binds.setUid(typeUid)));
    }
    if(scaId!=null){
      contrib.where(QL.eq("scaId", binds.setString(scaId)));
    }
    // When every argument is null, no condition was added, so an empty list is returned instead of
    // reading the whole table.
    if(contrib.getWhereParts().isEmpty()){
      return Collections.emptyList();
    }
    // The binds are applied to the SQL92 query built from the assembled text, and then the query
    // is run.
    return binds.applyQueryParameters(JPA.createSQL92Query(BsiXExtScaAddress.class, contrib.toString())).list();
  }
}
