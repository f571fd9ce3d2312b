/*
 * Declares the JPA mapping of a tour row in table BSI_X_TOUR as annotated getter and setter pairs
 * for its name, start and end dates, sales structure unit, creating user and free-text notes. The
 * MetaEntity annotation names the single-key base class, the JPA wrapper and LcmBinds as the bind
 * class for the entity built on this interface. LcmTourBaseService copies form fields into and out
 * of these properties, and LcmRemoveTourSemaphoreRunnable deletes rows of this entity by key.
 */
package ch.local.crm.server.tour;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.tour.LcmTourKey;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.Date;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.FetchType;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Lob;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * Indexes cover the start date and the sales structure unit. Single-table inheritance means every
 * tour variant shares this table, told apart by the integer DTYPE column, where this type writes
 * 2000.
 */
@Table(name = "BSI_X_TOUR")
@DatabaseIndexes(
  indexes = {
    @DatabaseIndex(name = "BSI_X_TOURX1", columnNames = {
      "EVT_START"
    }),
    @DatabaseIndex(name = "BSI_X_TOURX2", columnNames = {
      "STRUCTURE_SALES_UID"
    })
  }
)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = LcmBinds.class)
public interface IBsiXTour extends IPersistenceEntity<LcmTourKey> {

  // Keys are not assigned by the caller: on persist the DomainKeySequenceGenerator draws them from
  // BSI_SEQ with initial value 1000000000 and step 1. The service's create method reads the key
  // back after persisting.
  @Override
  @Id
  @Column(name = "TOUR_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {
    @Parameter(name = "sequence_name", value = "BSI_SEQ"),
    @Parameter(name = "initial_value", value = "1000000000"),
    @Parameter(name = "increment_size", value = "1")
  })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  LcmTourKey getKey();

  @Override
  void setKey(LcmTourKey key);

  @Column(name = "NAME", length = 250, nullable = false)
  String getName();

  void setName(String name);

  // TemporalType.DATE stores only the calendar day, so any time of day set on the Date is not
  // kept.
  @Column(name = "EVT_START", nullable = false)
  @Temporal(value = TemporalType.DATE)
  Date getEvtStart();

  void setEvtStart(Date evtStart);

  // Mapped the same way as the start date: required, and stored as a date without time.
  @Column(name = "EVT_END", nullable = false)
  @Temporal(value = TemporalType.DATE)
  Date getEvtEnd();

  void setEvtEnd(Date evtEnd);

  // Uses the custom Hibernate type named Uid_128562 to turn the Uid into a column value. The
  // column is required and indexed.
  @Type(type = "Uid_128562")
  @Column(name = "STRUCTURE_SALES_UID", nullable = false)
  Uid getStructureSalesUid();

  void setStructureSalesUid(Uid structureSalesUid);

  @Column(name = "CREATED_BY_USER_NR", nullable = false)
  UserKey getCreatedByUserKey();

  void setCreatedByUserKey(UserKey createdByUserKey);

  // The only optional column. It is a large object fetched lazily, so loading a tour does not read
  // the text until the getter is called. The service fills it from the form's notes field.
  @Column(name = "TEXT_LOB", length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  String getTextLob();

  void setTextLob(String textLob);

}
