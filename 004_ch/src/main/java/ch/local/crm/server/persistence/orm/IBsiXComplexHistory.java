/*
 * Records one change of a complex number as a history row. The old and new objects are each stored
 * as a typed key spread over two columns, next to the old and new number text, a change type code
 * and the time of the change. The row key comes from the BSI_SEQ sequence on insert. The old and
 * new numbers each have an index, so the history can be searched from either side of a change.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.external.LcmComplexHistoryKey;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * This entity class makes a history of complex numbers
 *
 */

@Table(name = "BSI_X_COMPLEX_HISTORY")
@DatabaseIndexes(indexes = {
  @DatabaseIndex(name = "BSI_X_COMPLEX_HISTORYX1",columnNames = {"NEW_COMPLEX_NO"}),
  @DatabaseIndex(name = "BSI_X_COMPLEX_HISTORYX2",columnNames = {"OLD_COMPLEX_NO"})
})

@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")

@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = LcmBinds.class)
public interface IBsiXComplexHistory extends IPersistenceEntity<LcmComplexHistoryKey> {

  // Generated like the complaint key from the sequence BSI_SEQ, but with an initial value of
  // 1000000000 and a step of 1.
  @Id
  @Column(name = "COMPLEX_HISTORY_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {
      @Parameter(name = "sequence_name", value = "BSI_SEQ"),
      @Parameter(name = "initial_value", value = "1000000000"),
      @Parameter(name = "increment_size", value = "1")
  })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  LcmComplexHistoryKey getKey();
  void setKey(LcmComplexHistoryKey key);
  
  // OLD_JOIN_TYPE_UID feeds typeId and OLD_JOIN_NR feeds key0, and the DynamicDomainRootKey type
  // combines them into an IDomainRootKey. One pair of columns can therefore hold keys of different
  // object types, told apart by the type column.
  @Columns(columns = {
    @Column(name = "OLD_JOIN_TYPE_UID", nullable = false),
    @Column(name = "OLD_JOIN_NR", nullable = false)
  })
  @ColumnPropertyNames(value = {"typeId","key0"})
  @Type(type = "DynamicDomainRootKey")
  IDomainRootKey getOldJoinKey();
  void setOldJoinKey(IDomainRootKey oldObjectKey);



  // Old number text, up to 60 characters and nullable, indexed by BSI_X_COMPLEX_HISTORYX2.
  @Column(name = "OLD_COMPLEX_NO",length = 60)
  String getOldComplexNo();
  void setOldComplexNo(String oldComplexNo);

  // The new object is mapped the same way as the old one; both column pairs are NOT NULL, so each
  // row names an object before and after the change.
  @Columns(columns = {
    @Column(name = "NEW_JOIN_TYPE_UID", nullable = false),
    @Column(name = "NEW_JOIN_NR", nullable = false)
  })
  @ColumnPropertyNames(value = {"typeId","key0"})
  @Type(type = "DynamicDomainRootKey")  
  IDomainRootKey getNewJoinKey();
  void setNewJoinKey(IDomainRootKey newObjectKey);


  // New number text, up to 60 characters and nullable, indexed by BSI_X_COMPLEX_HISTORYX1.
  @Column(name = "NEW_COMPLEX_NO",length = 60)
  String getNewComplexNo();
  void setNewComplexNo(String newComplexNo);

  // The change type code is required and converted through the Uid_133324 type.
  @Type(type = "Uid_133324")
  @Column(name = "CHANGE_TYPE_UID", nullable = false)
  Uid getChangeTypeUid();
  void setChangeTypeUid(Uid changeTypeUid);
  
  
  // Unlike the date-only columns of the complaint entities, TIMESTAMP keeps the time of day, so
  // several changes on one day can still be ordered.
  @Column(name = "EVT_CHANGE")
  @Temporal(TemporalType.TIMESTAMP)
  Date getEvtChange();
  void setEvtChange(Date date);

  
}
