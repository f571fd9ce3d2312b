/*
 * Maps rows of BSI_X_EXT_CUSTOMER_PRODUCT as read-only entities, each identified by a composite
 * key over an external join key and a product key. The two getters for those parts derive their
 * values from the key and map the same columns without writing them. The static find builds a
 * select over the entity from optional filters and runs it as an SQL92 query with bound
 * parameters.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.external.join.ILcmExtJoinKey;
import ch.local.crm.shared.product.LcmCustomerProductKey;
import ch.local.crm.shared.product.LcmProductKey;

import com.drasavo.crm.server.core.persistence.JPA;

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
import org.hibernate.annotations.Immutable;
import org.hibernate.annotations.Type;

@Immutable
@Table(name = "BSI_X_EXT_CUSTOMER_PRODUCT")
@MetaFinders(@MetaFinder(name="find", propertyNames = {"lcmExtJoinKey", "productKey"}))
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "2000")
@Entity
public class BsiXExtCustomerProduct extends AbstractPersistenceEntityWithCompositeKey<LcmCustomerProductKey> implements IBsiXExtCustomerProduct{

  private static final long serialVersionUID = 1L;

  
  // The key spans three columns, in this order: EXT_JOIN_NR, EXT_JOIN_TYPE_UID and PRODUCT_NR.
  @Id
  @Columns(columns = {
  	  @Column(name = "EXT_JOIN_NR", nullable = false),
      @Column(name = "EXT_JOIN_TYPE_UID", nullable = false),
      @Column(name = "PRODUCT_NR", nullable = false)
  })
  @Override
  public LcmCustomerProductKey  getKey() {
    return (LcmCustomerProductKey ) getPropertyImpl("key");
  }
  
  @Override
  public void setKey(LcmCustomerProductKey  key) {
    setPropertyImpl("key", key);
  }

  
  // The same two columns as part of the key are mapped again with insertable and updatable set to
  // false. Only the key writes them, which avoids mapping one column as writable twice.
  @Columns(columns =  {
  	  @Column(name = "EXT_JOIN_TYPE_UID", nullable = false, insertable = false, updatable = false),
      @Column(name = "EXT_JOIN_NR", nullable = false, insertable = false, updatable = false)
  })
  @ColumnPropertyNames({"typeId", "key0"})
  @Type(type="DynamicDomainRootKey")
  @Override
  public ILcmExtJoinKey  getLcmExtJoinKey() {
	// Derived from the key and never stored on its own. It yields null while no key is set.
	return getKey()!=null ? getKey().getLcmExtJoinKey() : null;
  }
  
  // Has an empty body, so a value passed in is dropped and the getter keeps reading from the key.
  private void setLcmExtJoinKey(ILcmExtJoinKey  lcmExtJoinKey) {
    
  }

  
  @Column(name = "PRODUCT_NR", nullable = false, insertable = false, updatable = false)
  @Override
  public LcmProductKey  getProductKey() {
    return getKey()!=null ? getKey().getProductKey() : null;
  }
  
  private void setProductKey(LcmProductKey  productKey) {
    
  }

  
  // Both filters are optional, and each non-null filter adds one equality condition. For example,
  // passing only a product key adds a single condition on productKey. If both filters are null, no
  // query runs and an empty list is returned instead of every row.
  public static List<BsiXExtCustomerProduct> find(ILcmExtJoinKey lcmExtJoinKeyFilter, LcmProductKey productKeyFilter){
    LcmBinds binds = new LcmBinds();
    // Selects all columns of the entity named in BsiXExtCustomerProduct_.TABLE.
    IContribution contrib = QL.select(QL.col("*"))
    .from(BsiXExtCustomerProduct_.TABLE)
    .toContribution();
    
    if(lcmExtJoinKeyFilter != null) {
      // The condition compares against the value registered on binds, so the join key goes in as a
      // bound parameter rather than as literal text.
      contrib.where(QL.eq(BsiXExtCustomerProduct_.lcmExtJoinKey, binds.setDomainKey(lcmExtJoinKeyFilter)));
    }
    
    if(productKeyFilter != null) {
      contrib.where(QL.eq(BsiXExtCustomerProduct_.productKey, binds.setLcmProductKey(productKeyFilter)));
    }
    
    // This guard is what turns "no filters" into an empty result.
    if (contrib.getWhereParts().isEmpty()) {
      return Collections.emptyList();
    }
    
    // The values collected in binds while the conditions were added are applied to the query built
    // from the contribution text. The query is then run, and its rows are returned as entities.
    return binds.applyQueryParameters(JPA.createSQL92Query(BsiXExtCustomerProduct.class, contrib.toString())).list();
  }
  
}
