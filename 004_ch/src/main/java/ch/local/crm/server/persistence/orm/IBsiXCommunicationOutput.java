/*
 * Maps table BSI_X_COMMUNICATION_OUTPUT, whose rows link a communication to one output item. The
 * primary key COMMUNICATION_NR doubles as the many-to-one join column to IBsiXCommunication,
 * exposed as joinCommunication, so each communication has at most one row here. The output item is
 * a dynamic key made of a type id and a number, and the two are indexed together for lookups from
 * the item side.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.server.persistence.LcmBinds;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.communication.CommunicationKey;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Id;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Type;

@Table(name="BSI_X_COMMUNICATION_OUTPUT")
@MetaJoins(manyToOne={
    @MetaManyToOne(fromColumn="COMMUNICATION_NR", toEntity=IBsiXCommunication.class, toColumn="COMMUNICATION_NR", property="joinCommunication")
})
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_X_COMMUNICATION_OUTPUTX1", columnNames = {"OUTPUT_ITEM_KEY0_NR", "OUTPUT_ITEM_TYPE_ID" }),
})
@DiscriminatorColumn(name="DTYPE", discriminatorType=DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@MetaEntity(superClass=AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass=JPA.class, bindsClass=LcmBinds.class)
public interface IBsiXCommunicationOutput extends IPersistenceEntity<CommunicationKey> {

  // Because this is the @Id, the communication key must be set before saving; a second row for the
  // same communication collides with the existing primary key.
  @Override
  @Id
  @Column(name = "COMMUNICATION_NR", nullable = false)
  CommunicationKey getKey();

  @Override
  void setKey(CommunicationKey key);
  
  // By list position, typeId goes to OUTPUT_ITEM_TYPE_ID and key0 goes to OUTPUT_ITEM_KEY0_NR. The
  // index BSI_X_COMMUNICATION_OUTPUTX1 lists the number column first.
  @Columns(columns={
      @Column(name="OUTPUT_ITEM_TYPE_ID",nullable=false),
      @Column(name="OUTPUT_ITEM_KEY0_NR",nullable=false)
      })
      @ColumnPropertyNames({ "typeId", "key0" })
      @Type(type="DynamicDomainRootKey")
  IDomainRootKey getOutputItemKey();
  void setOutputItemKey(IDomainRootKey outputItemKey);
  
}
