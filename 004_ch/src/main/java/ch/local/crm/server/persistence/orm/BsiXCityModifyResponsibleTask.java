/*
 * Maps one row of BSI_X_CITY_MOD_RESP_TASK as a JPA entity that ties a city to a user, a structure
 * sales code, a task time and optional serialized form data. Accessors read and write named slots
 * through getPropertyImpl/setPropertyImpl, keyed by the BsiXCityModifyResponsibleTask_ constants.
 * The static find builds a QL query from those same names and returns the single row for a city,
 * matching the finder that @MetaFinders declares with uniqueResult.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.sales.LcmCityModifyResponsibleTaskKey;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.address.CityKey;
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

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

/**
 * @see BsiXCityModifyResponsibleTask_aliased  alias prototype
 */
@Table(name = "BSI_X_CITY_MOD_RESP_TASK")
@DatabaseIndexes(indexes = {@DatabaseIndex(name = "BSI_X_CITY_MOD_RESP_TASKX1", columnNames = "EVT_TASK")})
@MetaFinders(value = {@MetaFinder(name="find", propertyNames = {BsiXCityModifyResponsibleTask_.cityKey}, uniqueResult=true)})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@Entity
public class BsiXCityModifyResponsibleTask extends AbstractPersistenceEntityWithSingleKey<LcmCityModifyResponsibleTaskKey> implements IBsiXCityModifyResponsibleTask {

  // Keys come from the same generator setup as BsiXCityChange: sequence BSI_SEQ, starting at
  // 1000000000 with step 1.
  @Override
  @Id
  @GenericGenerator(
      name = "DomainKeySequence",
      strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator",
      parameters = {
          @Parameter(name = "sequence_name",     value = "BSI_SEQ"),
          @Parameter(name = "initial_value",     value = "1000000000"),
          @Parameter(name = "increment_size",    value = "1")
      }
  )
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  @Column(name = "CITY_MOD_RESP_TASK_NR", nullable = false)
  public LcmCityModifyResponsibleTaskKey getKey() {
    return (LcmCityModifyResponsibleTaskKey) getPropertyImpl(BsiXCityModifyResponsibleTask_.key);
  }

  @Override
  public void setKey(LcmCityModifyResponsibleTaskKey _key) {
    setPropertyImpl(BsiXCityModifyResponsibleTask_.key, _key);
  }

  // CITY_NR is required and is the only column find filters on. The declared finder sets
  // uniqueResult=true, so one row per city is looked up.
  @Override
  @Column(name = "CITY_NR", nullable = false)
  public CityKey getCityKey() {
    return (CityKey) getPropertyImpl(BsiXCityModifyResponsibleTask_.cityKey);
  }

  @Override
  public void setCityKey(CityKey _cityKey) {
    setPropertyImpl(BsiXCityModifyResponsibleTask_.cityKey, _cityKey);
  }

  // EVT_TASK is covered by the index BSI_X_CITY_MOD_RESP_TASKX1.
  @Override
  @Column(name = "EVT_TASK")
  @Temporal(TemporalType.TIMESTAMP)
  public Date getEvtTask() {
    return (Date) getPropertyImpl(BsiXCityModifyResponsibleTask_.evtTask);
  }

  @Override
  public void setEvtTask(Date _evtTask) {
    setPropertyImpl(BsiXCityModifyResponsibleTask_.evtTask, _evtTask);
  }

  // Nullable LOB holding serialized data, marked for lazy fetch, so the bytes need not load with
  // the row.
  @Override
  @Column(name = "FORMDATA_SER", nullable = true, length = 2_000_000_000)
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.SERIALIZED_DATA)
  public byte[] getFormdataSer() {
    return (byte[]) getPropertyImpl(BsiXCityModifyResponsibleTask_.formdataSer);
  }

  @Override
  public void setFormdataSer(byte[] _formdataSer) {
    setPropertyImpl(BsiXCityModifyResponsibleTask_.formdataSer, _formdataSer);
  }

  // The Uid is read and written through the Hibernate custom type named in @Type.
  @Override
  @org.hibernate.annotations.Type(type = "Uid_128562")
  @Column(name = "STRUCTURE_SALES_UID", nullable = false)
  public Uid getStructureSalesUid() {
    return (Uid) getPropertyImpl(BsiXCityModifyResponsibleTask_.structureSalesUid);
  }

  @Override
  public void setStructureSalesUid(Uid _structureSalesUid) {
    setPropertyImpl(BsiXCityModifyResponsibleTask_.structureSalesUid, _structureSalesUid);
  }

  @Override
  @Column(name = "USER_NR", nullable = false)
  public UserKey getUserKey() {
    return (UserKey) getPropertyImpl(BsiXCityModifyResponsibleTask_.userKey);
  }

  @Override
  public void setUserKey(UserKey _userKey) {
    setPropertyImpl(BsiXCityModifyResponsibleTask_.userKey, _userKey);
  }

  private static final long serialVersionUID = 1L;

  public static BsiXCityModifyResponsibleTask find(CityKey cityKey) {
    // The where clause holds only the placeholder returned by setCityKey. applyQueryParameters
    // later feeds the bound value into the query, so the same binds object must be used for both
    // steps.
    LcmBinds $binds = new LcmBinds();
    // The FROM target is the simple class name, the same string as
    // BsiXCityModifyResponsibleTask_.TABLE.
    IContribution contrib = QL.select(QL.col("*")).from(BsiXCityModifyResponsibleTask.class.getSimpleName()).toContribution();
    if (cityKey != null) {
      contrib.where(QL.eq(BsiXCityModifyResponsibleTask_.cityKey, $binds.setCityKey(cityKey)));
    }
    // A null cityKey adds no where part. Returning null here keeps an unfiltered SELECT * from
    // running, which would match every row.
    if (contrib.getWhereParts().isEmpty()) {
      return null;
    }
    // The SQL92 query is typed to this entity, so uniqueResult yields a
    // BsiXCityModifyResponsibleTask.
    return $binds.applyQueryParameters(JPA.createSQL92Query(BsiXCityModifyResponsibleTask.class, contrib.toString())).uniqueResult();
  }
}
