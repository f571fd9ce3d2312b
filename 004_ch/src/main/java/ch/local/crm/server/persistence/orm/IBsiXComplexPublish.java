/*
 * Maps table BSI_X_COMPLEX_PUBLISH as pairs of annotated accessors. MetaEntity names the base
 * class with a primitive long key, the JPA wrapper and the LcmBinds binds class used with it. Each
 * row holds a publish timestamp, an external join key, a join number, a processed flag and a job
 * run key. Column EXT_JOIN_TYPE_UID is written through the external join key and JOIN_NR through
 * setJoinNr, and getJoinKey reads both back as one read-only legal entity key.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.external.join.ILcmExtJoinJoinKey;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.common.monitoring.JobRunKey;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;

import java.util.Date;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithPrimitiveKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.ColumnPropertyNames;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;
import org.hibernate.annotations.Type;

/**
 * Single-table inheritance on an integer DTYPE, where rows of this type carry 2000. Index X1
 * orders IS_PROCESSED before the join type and number, so it serves lookups that filter on the
 * processed flag first.
 */
@MetaEntity(
    superClass=AbstractPersistenceEntityWithPrimitiveKey.class,
    jpaWrapperClass=JPA.class,
    bindsClass=LcmBinds.class
)
@javax.persistence.Table(name="BSI_X_COMPLEX_PUBLISH")
@javax.persistence.Inheritance(strategy=javax.persistence.InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(
    name="DTYPE",
    discriminatorType=DiscriminatorType.INTEGER
)
@DiscriminatorValue("2000")
@DatabaseIndexes(indexes={
  @DatabaseIndex(name="BSI_X_COMPLEX_PUBLISHX1", columnNames={
      "IS_PROCESSED",
      "EXT_JOIN_TYPE_UID",
      "JOIN_NR"
  }),
  @DatabaseIndex(name="BSI_X_COMPLEX_PUBLISHX2", columnNames={
      "EVT_PUBLISH"
  }),
  @DatabaseIndex(name="BSI_X_COMPLEX_PUBLISHX3", columnNames={
      "JOB_RUN_NR"
  })
})
public interface IBsiXComplexPublish extends java.io.Serializable {

  // The key comes from sequence BSI_X_COMPLEX_PUBLISH_SEQ, which starts at 1 and steps by 1, so
  // each inserted row draws the next sequence value.
  @Id
  @GeneratedValue(strategy=GenerationType.SEQUENCE, generator="PrimitiveKeySequence")
  @Column(name="COMPLEX_PUBLISH_NR", nullable=false)
  @GenericGenerator(name="PrimitiveKeySequence", strategy="org.hibernate.id.enhanced.SequenceStyleGenerator", parameters={
      @Parameter(name="sequence_name", value="BSI_X_COMPLEX_PUBLISH_SEQ"),
      @Parameter(name="initial_value", value="1"),
      @Parameter(name="increment_size", value="1")
  }
  )
  public long getKey();

  void setKey(long key);

  @Column(name="EVT_PUBLISH", nullable=false)
  @Temporal(TemporalType.TIMESTAMP)
  public Date getEvtPublish();

  public void setEvtPublish(Date date);

  // The DynamicDomainRootKey type stores the key's typeId in EXT_JOIN_TYPE_UID and its key0 in
  // EXT_JOIN_NR, and both must be non-null.
  @org.hibernate.annotations.Columns(columns={
    @Column(name="EXT_JOIN_TYPE_UID", nullable=false),
    @Column(name="EXT_JOIN_NR", nullable=false),
  })
  @ColumnPropertyNames({"typeId", "key0"})
  @Type(type="DynamicDomainRootKey")
  public ILcmExtJoinJoinKey getExtJoinKey();

  public void setExtJoinKey(ILcmExtJoinJoinKey extJoinKey);

  // This is the only writable mapping of JOIN_NR; getJoinKey reads the same column.
  @Column(name="JOIN_NR", nullable=false)
  public long getJoinNr();

  public void setJoinNr(long joinNr);

  // Combines EXT_JOIN_TYPE_UID, written by setExtJoinKey, with JOIN_NR, written by setJoinNr, into
  // one legal entity key. Marking both columns insertable=false and updatable=false stops
  // Hibernate from mapping a column for writing twice, and there is no setter, so the value
  // changes only through those two properties.
  @org.hibernate.annotations.Columns(columns={
    @Column(name="EXT_JOIN_TYPE_UID", nullable=false, insertable=false, updatable=false),
    @Column(name="JOIN_NR", nullable=false, insertable=false, updatable=false)
  })
  @ColumnPropertyNames({"extTypeId", "joinNr"})
  @Type(type="DynamicExtLegalKey")
  public ILegalEntityKey getJoinKey();

  // Held in a one-digit numeric column (precision 1, scale 0); index X1 leads with it.
  @Column(name="IS_PROCESSED", nullable=false, precision=1, scale=0)
  public boolean isProcessed();

  public void setProcessed(boolean isProcessed);

 // Non-null, so every row must name a job run; index X3 covers lookups by job run.
 @Column(name="JOB_RUN_NR", nullable=false)
 public JobRunKey getJobRunKey();

 public void setJobRunKey(JobRunKey jobRunKey);
}
