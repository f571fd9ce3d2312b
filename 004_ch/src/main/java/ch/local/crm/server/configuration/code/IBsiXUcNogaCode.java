/*
 * Declares the persistent shape of the NOGA code extension table: its columns, their types and
 * nullability, the single-table discriminator, and a many-to-one join from NOGA_CODE_UID to the
 * code table's UC_UID under the property joinUc. The MetaEntity annotation names the base class,
 * the JPA wrapper and the binds class used for the entity. BsiXUcNogaCode implements this
 * interface and repeats the same column annotations, so a change to a column shows up in both
 * places and in the name constants.
 */
package ch.local.crm.server.configuration.code;

import ch.local.crm.server.persistence.LcmBinds;

import com.drasavo.crm.server.core.configuration.code.IBsiUc;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.user.UserKey;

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
import org.eclipse.scout.rt.persistence.annotation.MetaDefaultValue;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.hibernate.annotations.Type;

@Table(name = "BSI_X_UC_NOGA_CODE")
@MetaJoins(manyToOne = {
    @MetaManyToOne(
        fromColumn = "NOGA_CODE_UID",
        property = "joinUc",
        toColumn = "UC_UID",
        toEntity = IBsiUc.class)})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "2000")
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class, jpaWrapperClass = JPA.class, bindsClass = LcmBinds.class)
public interface IBsiXUcNogaCode extends IPersistenceEntity<Uid> {

  // The key is the code's Uid, the same column the join declares as fromColumn.
  @Id
  @Type(type = "Uid_124217")
  @Column(name = "NOGA_CODE_UID", nullable = false)
  Uid getKey();

  void setKey(Uid key);

  // Declared as a primitive long, so the implementation has to turn an unset value into 0.
  @Column(name = "VERSION_ID", nullable = false)
  long getVersionId();

  void setVersionId(long versionId);

  @Column(name = "NOGA_CODE", nullable = false)
  String getNogaCode();

  void setNogaCode(String nogaCode);

  @Type(type = "Uid_124244")
  @Column(name = "SUPER_SECTOR_UID", nullable = false)
  Uid getSuperSectorUid();

  void setSuperSectorUid(Uid superSectorUid);

  @Column(name = "EVT_VALID_FROM", nullable = false)
  @Temporal(value = TemporalType.DATE)
  Date getEvtValidFrom();

  void setEvtValidFrom(Date evtValidFrom);

  @Column(name = "EVT_VALID_TO", nullable = false)
  @Temporal(value = TemporalType.DATE)
  Date getEvtValidTo();

  void setEvtValidTo(Date evtValidTo);

  @Column(name = "LAST_MODIFIED_BY_USER_NR", nullable = false)
  UserKey getLastModifiedByUserNr();

  void setLastModifiedByUserNr(UserKey lastModifiedByUserNr);

  // The default is sysdate on the SQL side and the current time on the Java side; the class
  // constructor applies the Java one.
  @MetaDefaultValue(sql = "sysdate", java = "new java.util.Date()")
  @Column(name = "EVT_LAST_MODIFIED", nullable = false)
  @Temporal(value = TemporalType.TIMESTAMP)
  Date getEvtLastModified();

  void setEvtLastModified(Date evtLastModified);

}
