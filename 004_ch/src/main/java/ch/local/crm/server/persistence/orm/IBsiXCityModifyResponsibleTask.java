/*
 * Maps BSI_X_CITY_MOD_RESP_TASK, whose rows tie a city to a user, a task time and a sales
 * structure value, with optional serialized form data stored in a lazily fetched LOB. Unlike the
 * change tables it does not extend IBsiChange and has no version, change kind or change user. The
 * generated finder named find looks a row up by cityKey and is declared with uniqueResult = true,
 * so callers expect at most one row per city. Mapping annotations are on the getters, each paired
 * with a setter of the same property name.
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
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * Only EVT_TASK is indexed, for queries by task time; CITY_NR, the finder's property, is not part
 * of the declared index. DTYPE 2000 identifies this type under single-table inheritance. Keys come
 * from BSI_SEQ through the DomainKeySequenceGenerator, starting at 1000000000 in steps of 1.
 * STRUCTURE_SALES_UID uses the same Hibernate type, Uid_128562, as the city change table, so
 * values can be compared between the two.
 */
@Table(name = "BSI_X_CITY_MOD_RESP_TASK")
@DatabaseIndexes(indexes = {@DatabaseIndex(name = "BSI_X_CITY_MOD_RESP_TASKX1", columnNames = {"EVT_TASK"})})
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = LcmBinds.class)
@MetaFinders(
    @MetaFinder(name = "find", propertyNames = {"cityKey"}, uniqueResult = true))
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
public interface IBsiXCityModifyResponsibleTask extends IPersistenceEntity<LcmCityModifyResponsibleTaskKey> {
  /**
   * key
   */
  @Id
  @Column(name = "CITY_MOD_RESP_TASK_NR", nullable = false)
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  @GenericGenerator(
      name = "DomainKeySequence",
      strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator",
      parameters = {@Parameter(name = "sequence_name", value = "BSI_SEQ"),
          @Parameter(name = "initial_value", value = "1000000000"),
          @Parameter(name = "increment_size", value = "1")})
  LcmCityModifyResponsibleTaskKey getKey();

  /**
   * key
   */
  void setKey(LcmCityModifyResponsibleTaskKey id);

  /**
   * User
   */
  @Column(name = "USER_NR", nullable = false)
  UserKey getUserKey();

  /**
   * User
   */
  void setUserKey(UserKey u);

  /**
   * Evt for the task
   */
  @Column(name = "EVT_TASK")
  @Temporal(TemporalType.TIMESTAMP)
  java.util.Date getEvtTask();

  /**
   * Evt for the task
   */
  void setEvtTask(java.util.Date d);

  /**
   * City
   */
  @Column(name = "CITY_NR", nullable = false)
  CityKey getCityKey();

  /**
   * City
   */
  void setCityKey(CityKey t);

  /**
   * Sales Structure
   */
  @Column(name = "STRUCTURE_SALES_UID", nullable = false)
  @Type(type = "Uid_128562")
  Uid getStructureSalesUid();

  /**
   * Sales Structure
   */
  void setStructureSalesUid(Uid u);

  /**
   * Form Data
   * <br>
   * A object that directly stores the data from the object.
   */
  @Column(name = "FORMDATA_SER", nullable = true, length = 2000000000)
  @Basic(fetch = FetchType.LAZY)
  @ColumnContent(contentType = ColumnContentType.SERIALIZED_DATA)
  @Lob
  byte[] getFormdataSer();

  /**
   * Form Data
   * <br>
   * A object that directly stores the data from the object.
   */
  void setFormdataSer(byte[] d);
}
