/*
 * Maps a row of BSI_X_MATERIALIZED_VIEW as a JPA entity that describes a materialized view to
 * refresh: its name, whether it is active, built in and refreshed atomically, a series pattern key
 * and an event timestamp. Each property is read and written through getPropertyImpl and
 * setPropertyImpl, keyed by the constants in BsiXMaterializedView_, so those constants must match
 * the property names. The static find method queries rows by view name. Refresh handlers read
 * getMaterializedViewName and isAtomic from these entities to decide what to refresh and how.
 */
package ch.local.crm.server.mview;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.mview.MaterializedViewKey;

import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.common.seriespattern.SeriesPatternKey;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.GeneratedValue;
import javax.persistence.GenerationType;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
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
 * Uses single-table inheritance with an integer DTYPE discriminator, and rows of this class carry
 * 2000 there. The MetaFinder declares the find method with its single property,
 * materializedViewName.
 */
@Table(name = "BSI_X_MATERIALIZED_VIEW")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "2000")
@MetaFinders({
    @MetaFinder(name = "find", propertyNames = {"materializedViewName"})
})
@Entity
public class BsiXMaterializedView extends AbstractPersistenceEntityWithSingleKey<MaterializedViewKey> implements IBsiXMaterializedView {

  private static final long serialVersionUID = 1L;

  @Override
  @Id
  @Column(name = "MATERIALIZED_VIEW_NR", nullable = false)
  @GenericGenerator(name = "DomainKeySequence", strategy = "com.drasavo.crm.server.core.persistence.htypes.DomainKeySequenceGenerator", parameters = {
      @Parameter(name = "sequence_name", value = "BSI_SEQ"),
      @Parameter(name = "initial_value", value = "100000"),
      @Parameter(name = "increment_size", value = "1")})
  @GeneratedValue(strategy = GenerationType.SEQUENCE, generator = "DomainKeySequence")
  public MaterializedViewKey getKey() {
    // A new entity gets its key from sequence BSI_SEQ through the named generator, starting at
    // 100000 with increment 1.
    return (MaterializedViewKey) getPropertyImpl(BsiXMaterializedView_.key);
  }

  @Override
  public void setKey(MaterializedViewKey key) {
    setPropertyImpl(BsiXMaterializedView_.key, key);
  }

  @Override
  @Column(name = "IS_ACTIVE", nullable = false, precision = 1, scale = 0)
  public boolean isActive() {
    Boolean val = (Boolean) getPropertyImpl(BsiXMaterializedView_.active);
    // An unset property reads as false instead of failing on unboxing, even though the column is
    // declared not nullable.
    return val != null ? val.booleanValue() : false;
  }

  @Override
  public void setActive(boolean active) {
    setPropertyImpl(BsiXMaterializedView_.active, active);
  }

  @Override
  @Column(name = "IS_ATOMIC", nullable = false, precision = 1, scale = 0)
  public boolean isAtomic() {
    Boolean val = (Boolean) getPropertyImpl(BsiXMaterializedView_.atomic);
    // Follows the same null-to-false rule as isActive.
    return val != null ? val.booleanValue() : false;
  }

  @Override
  public void setAtomic(boolean atomic) {
    setPropertyImpl(BsiXMaterializedView_.atomic, atomic);
  }

  @Override
  @Column(name = "IS_BUILT_IN", nullable = false, precision = 1, scale = 0)
  public boolean isBuiltIn() {
    Boolean val = (Boolean) getPropertyImpl(BsiXMaterializedView_.builtIn);
    // Follows the same null-to-false rule as isActive.
    return val != null ? val.booleanValue() : false;
  }

  @Override
  public void setBuiltIn(boolean builtIn) {
    setPropertyImpl(BsiXMaterializedView_.builtIn, builtIn);
  }

  @Override
  @Column(name = "EVT_RUN", nullable = true)
  @Temporal(value = TemporalType.TIMESTAMP)
  public Date getEvtRun() {
    // The column is nullable, so this returns null when no event time is stored.
    return (Date) getPropertyImpl(BsiXMaterializedView_.evtRun);
  }

  @Override
  public void setEvtRun(Date evtRun) {
    setPropertyImpl(BsiXMaterializedView_.evtRun, evtRun);
  }

  @Override
  @Column(name = "MATERIALIZED_VIEW_NAME", length = 60)
  public String getMaterializedViewName() {
    // The column holds at most 60 characters. Handlers treat a null or blank name as a view they
    // cannot refresh.
    return (String) getPropertyImpl(BsiXMaterializedView_.materializedViewName);
  }

  @Override
  public void setMaterializedViewName(String materializedViewName) {
    setPropertyImpl(BsiXMaterializedView_.materializedViewName, materializedViewName);
  }

  @Override
  @Column(name = "SERIES_PATTERN_NR", nullable = false)
  public SeriesPatternKey getSeriesPatternKey() {
    return (SeriesPatternKey) getPropertyImpl(BsiXMaterializedView_.seriesPatternKey);
  }

  @Override
  public void setSeriesPatternKey(SeriesPatternKey seriesPatternKey) {
    setPropertyImpl(BsiXMaterializedView_.seriesPatternKey, seriesPatternKey);
  }

  // Returns the rows whose view name equals the argument, passing the name as a bound parameter.
  // The result is a list because nothing limits the match to one row.
  public static List<BsiXMaterializedView> find(String materializedViewName) {
    LcmBinds binds = new LcmBinds();
    IContribution contrib = QL.select(QL.col("*")).from(BsiXMaterializedView_.TABLE).toContribution();
    if (materializedViewName != null) {
      contrib.where(QL.eq(BsiXMaterializedView_.materializedViewName, binds.setString(materializedViewName)));
    }
    // A null name adds no where clause, and this guard then returns an empty list instead of
    // selecting the whole table.
    if (contrib.getWhereParts().isEmpty()) {
      return Collections.emptyList();
    }
    // Applies the collected binds to the SQL92 query, whose rows are mapped back to this entity
    // class.
    return binds.applyQueryParameters(JPA.createSQL92Query(BsiXMaterializedView.class, contrib.toString())).list();
  }
}
