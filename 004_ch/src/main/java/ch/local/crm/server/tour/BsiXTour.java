/*
 * Maps rows of table BSI_X_TOUR to a JPA entity identified by a single LcmTourKey. The table uses
 * single-table inheritance with an integer DTYPE column, and rows of this class carry the
 * discriminator value 2000. Every property lives in the base class's property store under its Java
 * property name, and because the mapping annotations sit on the getters, JPA accesses the entity
 * through them. Key values are generated from the BSI_SEQ sequence.
 */
package ch.local.crm.server.tour;

import ch.local.crm.shared.tour.LcmTourKey;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.Date;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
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
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

@Table(name = "BSI_X_TOUR")
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_X_TOURX1", columnNames = {
        "EVT_START",
    }), @DatabaseIndex(name = "BSI_X_TOURX2", columnNames = {
        "STRUCTURE_SALES_UID",
    })
})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@Entity
public class BsiXTour extends AbstractPersistenceEntityWithSingleKey<LcmTourKey> implements IBsiXTour {
  private static final long serialVersionUID = 1L;

  public BsiXTour() {
  }

  // Keys come from sequence BSI_SEQ, starting at 1000000000 and stepping by 1, so the first tour
  // gets 1000000000 and the next 1000000001, through the generator class named here.
  @Override
  @Id
  @Column(name = "TOUR_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {
      @Parameter(name = "sequence_name", value = "BSI_SEQ"), @Parameter(name = "initial_value", value = "1000000000"), @Parameter(name = "increment_size", value = "1")
  })
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public LcmTourKey getKey() {
    // Each property-store name must be identical in getter, setter and BsiXTour_, because the
    // store is keyed by that string.
    return (LcmTourKey) getPropertyImpl("key");
  }

  @Override
  public void setKey(LcmTourKey key) {
    setPropertyImpl("key", key);
  }

  @Override
  @Column(name = "CREATED_BY_USER_NR", nullable = false)
  public UserKey getCreatedByUserKey() {
    return (UserKey) getPropertyImpl("createdByUserKey");
  }

  @Override
  public void setCreatedByUserKey(UserKey createdByUserKey) {
    setPropertyImpl("createdByUserKey", createdByUserKey);
  }

  // TemporalType.DATE keeps only the calendar day, so any time of day in the Date is not stored;
  // the value must not be null.
  @Override
  @Column(name = "EVT_END", nullable = false)
  @Temporal(TemporalType.DATE)
  public Date getEvtEnd() {
    return (Date) getPropertyImpl("evtEnd");
  }

  @Override
  public void setEvtEnd(Date evtEnd) {
    setPropertyImpl("evtEnd", evtEnd);
  }

  // Same day-only, non-null rule as the end date; this column is covered by index BSI_X_TOURX1.
  @Override
  @Column(name = "EVT_START", nullable = false)
  @Temporal(TemporalType.DATE)
  public Date getEvtStart() {
    return (Date) getPropertyImpl("evtStart");
  }

  @Override
  public void setEvtStart(Date evtStart) {
    setPropertyImpl("evtStart", evtStart);
  }

  // At most 250 characters, and a tour must have a name.
  @Override
  @Column(name = "NAME", length = 250, nullable = false)
  public String getName() {
    return (String) getPropertyImpl("name");
  }

  @Override
  public void setName(String name) {
    setPropertyImpl("name", name);
  }

  // The Uid is converted to and from the column by the Hibernate type registered under the name
  // given here; the column is covered by index BSI_X_TOURX2.
  @Override
  @Type(type = "Uid_128562")
  @Column(name = "STRUCTURE_SALES_UID", nullable = false)
  public Uid getStructureSalesUid() {
    return (Uid) getPropertyImpl("structureSalesUid");
  }

  @Override
  public void setStructureSalesUid(Uid structureSalesUid) {
    setPropertyImpl("structureSalesUid", structureSalesUid);
  }

  // Declared as a LOB whose fetch is marked lazy, which JPA treats as a hint, so the large text
  // need not be loaded together with the row.
  @Override
  @Column(name = "TEXT_LOB", length = 2000000000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  public String getTextLob() {
    return (String) getPropertyImpl("textLob");
  }

  @Override
  public void setTextLob(String textLob) {
    setPropertyImpl("textLob", textLob);
  }
}
