/*
 * Maps table BSI_X_EXT_TENTATIVE_JOIN to an entity whose only mapped property is its key. It uses
 * single-table inheritance with an integer DTYPE discriminator, and rows of this class carry the
 * value 2000.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.external.join.ILcmExtTentativeJoinKey;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Type;

@Table(name = "BSI_X_EXT_TENTATIVE_JOIN")

@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@Entity
public class BsiXExtTentativeJoin extends AbstractPersistenceEntityWithSingleKey<ILcmExtTentativeJoinKey> implements IBsiXExtTentativeJoin {

  private static final long serialVersionUID = 1L;
  public BsiXExtTentativeJoin(){
  }

  /**
   * The key is stored over two non-null columns by the DynamicDomainRootKey type. JOIN_TYPE_UID is
   * paired with typeId and JOIN_NR with key0, in column order.
   */
  @Override
  @Id
  @Columns(columns = {
@Column(name = "JOIN_TYPE_UID", nullable= false),
@Column(name = "JOIN_NR", nullable= false)
})
  @ColumnPropertyNames(value = {"typeId","key0"})
  @Type(type = "DynamicDomainRootKey")
  public ILcmExtTentativeJoinKey getKey() {
    return (ILcmExtTentativeJoinKey)getPropertyImpl("key");
  }

  @Override
  public void setKey(ILcmExtTentativeJoinKey key) {
    setPropertyImpl("key", key);
  }
}
