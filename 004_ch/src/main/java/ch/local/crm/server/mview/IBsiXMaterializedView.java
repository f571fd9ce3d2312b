/*
 * Declares the persistent form of a materialized-view record in table BSI_X_MATERIALIZED_VIEW: a
 * sequence-generated key, a name, three required flags, the series pattern that schedules its
 * refresh, and the time of the last refresh. The services and the refresh job in this package work
 * on BsiXMaterializedView through these same property names. In LcmMaterializedViewBaseService,
 * every change to the active flag or series pattern is followed by an update of the scheduler job
 * definition. The refresh job sets the last-run time after a refresh.
 */
package ch.local.crm.server.mview;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.mview.MaterializedViewKey;

import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.common.seriespattern.SeriesPatternKey;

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
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.hibernate.annotations.GenericGenerator;
import org.hibernate.annotations.Parameter;

/**
 * Uses single-table inheritance with an integer DTYPE column, and records of this type are written
 * with discriminator 2000. Any other type mapped into the same table needs a different value.
 */
@Table(name="BSI_X_MATERIALIZED_VIEW")
@Inheritance(strategy=InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name="DTYPE",discriminatorType=DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@MetaFinders({
    // Declares a finder named find that looks records up by materializedViewName.
    @MetaFinder(name="find",propertyNames={
        "materializedViewName"
    })
})
@MetaEntity(superClass=AbstractPersistenceEntityWithSingleKey.class,jpaWrapperClass=JPA.class,bindsClass=LcmBinds.class)
public interface IBsiXMaterializedView extends IPersistenceEntity<MaterializedViewKey>
{  
  // The key comes from sequence BSI_SEQ through DomainKeySequenceGenerator. It starts at 100000
  // and steps by 1, and the column is not nullable.
  @Id
  @Column(name="MATERIALIZED_VIEW_NR",nullable=false)
  @GenericGenerator(name="DomainKeySequence",strategy="com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator",parameters={
      @Parameter(name="sequence_name",value="BSI_SEQ"),
      @Parameter(name="initial_value",value="100000"),
      @Parameter(name="increment_size",value="1")
  })
  @GeneratedValue(strategy=GenerationType.SEQUENCE,generator="DomainKeySequence")
  @Override
  MaterializedViewKey getKey();  
  
  @Override
  void setKey(MaterializedViewKey key);
  
  // Limited to 60 characters. This value appears in the job name and in the refresh job's log
  // lines.
  @Column(name="MATERIALIZED_VIEW_NAME",length=60)
  String getMaterializedViewName();
  
  void setMaterializedViewName(String name);
  
  // The flags are stored as one-digit numbers with no scale and may not be null. The active flag
  // decides whether the refresh job is switched on.
  @Column(name="IS_ACTIVE",nullable=false,precision=1,scale=0)
  boolean isActive();
  
  void setActive(boolean isActive);
  
  @Column(name="IS_ATOMIC",nullable=false,precision=1,scale=0)
  boolean isAtomic();
  
  void setAtomic(boolean isAtomic);
  
  @Column(name="IS_BUILT_IN",nullable=false,precision=1,scale=0)
  boolean isBuiltIn();
  
  void setBuiltIn(boolean isBuiltIn);
  
  // Required by the mapping, yet the page service still checks each row's series pattern key for
  // null before loading it.
  @Column(name="SERIES_PATTERN_NR",nullable=false)
  SeriesPatternKey getSeriesPatternKey();
  
  void setSeriesPatternKey(SeriesPatternKey seriesPatternKey);
  
  // Nullable timestamp. LcmRefreshMviewJob sets it to the current time only after the handler's
  // refresh returns without a ProcessingException.
  @Column(name="EVT_RUN",nullable=true)
  @Temporal(TemporalType.TIMESTAMP)
  Date getEvtRun();
  
  void setEvtRun(Date evtRun);
}
