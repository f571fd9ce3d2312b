/*
 * Maps table BSI_X_JOIN_SELECTION, which ties a selection to a join number under an interface
 * code, with an optional creation date. A row is identified by SELECTION_NR, INTERFACE_UID and
 * JOIN_NO, held in one composite key. The separate getters for those columns are read-only views,
 * so a row's identity changes only by replacing the composite key. The entity declares no
 * many-to-one or one-to-many joins and uses single-table inheritance with DTYPE 2000.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.legalentity.codetype.LcmJoinSelectionKey;
import ch.local.crm.shared.legalentity.codetype.LcmSelectionKey;

import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Type;

@Table(name = "BSI_X_JOIN_SELECTION")
@MetaJoins(manyToOne = {}, oneToMany = {})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@MetaEntity(
  superClass = AbstractPersistenceEntityWithCompositeKey.class,
  jpaWrapperClass = JPA.class,
  bindsClass = LcmBinds.class)
public interface IBsiXJoinSelection extends IPersistenceEntity<LcmJoinSelectionKey> {

  @Id
  @Columns(columns = {
      @Column(name = "SELECTION_NR", nullable = false),
      @Column(name = "INTERFACE_UID", nullable = false),
      @Column(name = "JOIN_NO", nullable = false)
  })
  LcmJoinSelectionKey getCompositeKey();

  void setCompositeKey(LcmJoinSelectionKey compositeKey);

  @Column(name = "SELECTION_NR", nullable = false, insertable = false, updatable = false )
  LcmSelectionKey getSelectionKey();

  // INTERFACE_UID is converted to a Uid through the Hibernate type Uid_108408.
  @Type(type = "Uid_108408")
  @Column(name = "INTERFACE_UID", nullable = false, insertable = false, updatable = false)
  Uid getInterfaceUid();

  // JOIN_NO is text of up to 60 characters and, as part of the key, may not be null.
  @Column(name = "JOIN_NO", nullable = false, length = 60, insertable = false, updatable = false)
  String getJoinNo();

  /** Table ColumnInfo: DB_NAME=EVT_CREATED; PROPERTY_NAME=null; DB_TYPE=DATE */
  @Temporal(TemporalType.DATE)
  @Column(name = "EVT_CREATED")
  Date getEvtCreated();

  // EVT_CREATED is mapped as a date only, so any time of day in the value set here is not kept in
  // the column.
  void setEvtCreated(Date evtCreated);
}
