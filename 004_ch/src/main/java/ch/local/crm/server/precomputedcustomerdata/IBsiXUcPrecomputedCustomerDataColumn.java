/*
 * Declares the persistent shape of table BSI_X_UC_PRECOMP_CUST_DATA_COL, which
 * BsiXUcPrecomputedCustomerDataColumn implements: one row per key UID, with serialized column form
 * data, last update time, last duration, path and status. @MetaJoins links the key column
 * many-to-one to UC_UID of IBsiUc under property joinUc, so a row's key is a use case UID. Unlike
 * the two other entity interfaces here, it names CoreBinds as its binds class.
 */
package ch.local.crm.server.precomputedcustomerdata;

import com.drasavo.crm.db.annotation.ColumnContent;
import com.drasavo.crm.db.annotation.ColumnContentType;
import com.drasavo.crm.server.core.configuration.code.IBsiUc;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.util.Date;

import javax.persistence.Basic;
import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.FetchType;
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
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.hibernate.annotations.Type;

@Table(name = "BSI_X_UC_PRECOMP_CUST_DATA_COL")
@MetaJoins(manyToOne = @MetaManyToOne(fromColumn = "PRECOMP_CUST_DATA_COL_UID",
    toEntity = IBsiUc.class,
    toColumn = "UC_UID",
    property = "joinUc"),
    oneToMany = {})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@MetaEntity(superClass = AbstractPersistenceEntityWithSingleKey.class,
    jpaWrapperClass = JPA.class,
    bindsClass = CoreBinds.class)
public interface IBsiXUcPrecomputedCustomerDataColumn extends IPersistenceEntity<Uid> {

  // The same mapping annotations are repeated on the getters of
  // BsiXUcPrecomputedCustomerDataColumn, so a change to any column here has to be mirrored there.
  @Type(type = "Uid_131795")
  @Id
  @Column(name = "PRECOMP_CUST_DATA_COL_UID", nullable = false)
  Uid getKey();

  void setKey(Uid key);

  // A large serialized blob marked for lazy loading, so other columns can be read without it.
  @Lob
  @Basic(fetch = FetchType.LAZY)
  @Column(name = "COLUMN_FORM_DATA", length = 2000000000)
  @ColumnContent(contentType = ColumnContentType.SERIALIZED_DATA)
  byte[] getColumnFormData();

  void setColumnFormData(byte[] columnFormData);

  // Last update time and last duration may both be null.
  @Temporal(TemporalType.TIMESTAMP)
  @Column(name = "EVT_LAST_UPDATE", nullable = true)
  Date getLastUpdate();

  void setLastUpdate(Date lastupdate);

  @Column(name = "LAST_DURATION", nullable = true)
  Double getLastDuration();

  void setLastDuration(Double duration);

  @Column(name = "PATH", nullable = true, length = 4000)
  String getPath();

  void setPath(String path);

  // Status is the only required value besides the key.
  @Type(type = "Uid_113887")
  @Column(name = "STATUS_UID", nullable = false)
  Uid getStatusUid();

  void setStatusUid(Uid statusUid);

}
