/*
 * Maps the budgeting period table, keyed by a single period Uid, with optional start and end
 * dates. The join declaration lets queries reach the matching IBsiUc row as joinUc by matching
 * BUDGETING_PERIOD_UID to UC_UID. It binds through CoreBinds, while the other budgeting entities
 * here use LcmBinds.
 */
package ch.local.crm.server.budgeting;

import com.drasavo.crm.server.core.configuration.code.IBsiUc;
import com.drasavo.crm.server.core.persistence.CoreBinds;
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

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.hibernate.annotations.Type;

@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
@MetaJoins(
    oneToMany = {},
    manyToOne = { @MetaManyToOne(property = "joinUc",
        toEntity = IBsiUc.class, fromColumn = "BUDGETING_PERIOD_UID", toColumn = "UC_UID")
    }
        )
@Table(name = "BSI_X_UC_BUDGETING_PERIOD")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
public interface IBsiXUcBudgetingPeriod extends IPersistenceEntity<Uid> {

  // Uses the same Uid type name as the BUDGETING_PERIOD_UID columns of the reference, growth and
  // potential tables, so the values map the same way in all of them.
  @Override
  @Id
  @Column(name = "BUDGETING_PERIOD_UID", nullable = false)
  @Type(type = "Uid_132817")
  Uid getKey();

  void setKey(Uid key);

  // DATE drops the time of day. Both bounds are nullable, so a period may lack either end, and
  // this mapping enforces no order between them.
  @Column(name = "EVT_START")
  @Temporal(TemporalType.DATE)
  Date getEvtStart();

  void setEvtStart(Date evtStart);

  @Column(name = "EVT_END")
  @Temporal(TemporalType.DATE)
  Date getEvtEnd();

  void setEvtEnd(Date evtEnd);

}
