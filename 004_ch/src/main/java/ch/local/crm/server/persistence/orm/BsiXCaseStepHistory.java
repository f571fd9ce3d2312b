/*
 * Maps rows of BSI_X_CASE_STEP_HISTORY, one per pair of case step and change timestamp, and offers
 * a lookup by those two values. The pair forms the composite key. getCaseStepKey and getEvtChange
 * read their parts back out of that key and hold no state of their own. All other properties live
 * in the base entity's property store under the names from BsiXCaseStepHistory_, which find also
 * uses to build its SQL.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.shared.process.pcase.LcmCaseStepHistoryKey;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.pcase.CaseStepKey;
import com.drasavo.crm.shared.core.user.UserKey;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;
import javax.persistence.Temporal;
import javax.persistence.TemporalType;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Type;

/**
 * Single-table inheritance: rows of this class carry 2000 in the integer DTYPE column, which is
 * how the table tells them apart from any other class mapped to it.
 */
@Entity
@DiscriminatorValue(value = "2000")
@Table(name = "BSI_X_CASE_STEP_HISTORY" )
@MetaFinders(
    {
    // Declares a finder named find over caseStepKey and evtChange, the same pair the static find
    // method below filters on.
    @MetaFinder(name = "find", propertyNames = {BsiXCaseStepHistory_.caseStepKey, BsiXCaseStepHistory_.evtChange})
      })
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
public class BsiXCaseStepHistory extends AbstractPersistenceEntityWithCompositeKey<LcmCaseStepHistoryKey> implements IBsiXCaseStepHistory {
 
  private static final long serialVersionUID = 1L;
  
  @Override    
  @Id
  @Columns (columns = {
      @Column(name = "CASE_STEP_NR", nullable = false), 
      @Column(name = "EVT_CHANGE", nullable = false)
      })
  public LcmCaseStepHistoryKey getCompositeKey() {
  
    return (LcmCaseStepHistoryKey) getPropertyImpl(BsiXCaseStepHistory_.compositeKey);
  }

  @Override    
  public void setCompositeKey(LcmCaseStepHistoryKey compositeKey) {
    this.setPropertyImpl(BsiXCaseStepHistory_.compositeKey, compositeKey);
  }

  // A read-only view of the key's first part. Insertable and updatable are false because
  // CASE_STEP_NR is already written through the composite key mapping. A null key gives null.
  @Override
  @Column(name = "CASE_STEP_NR", nullable = false, insertable = false, updatable = false)
  public CaseStepKey getCaseStepKey() {
    return getCompositeKey() != null ? getCompositeKey().getCaseStepKey() : null;
  }

  // Does nothing: the case step key lives only in the composite key, so change it through
  // setCompositeKey.
  private void setCaseStepKey(CaseStepKey caseStepKey) {
  }

  // Same pattern as getCaseStepKey, for EVT_CHANGE stored as a full timestamp.
  @Override
  @Temporal(TemporalType.TIMESTAMP)
  @Column(name = "EVT_CHANGE", nullable = false, insertable = false, updatable = false)
  public Date getEvtChange() {
    return getCompositeKey() != null ? getCompositeKey().getEvtChange() : null;
  }

  // Does nothing; set the change time through setCompositeKey.
  private void setEvtChange(Date evtChange) {
  }

  @Override
  @Type(type = "Uid_109730")
  @Column(name = "RESPONSIBLE_TEAM_NR", nullable = false)
  public Uid getResponsibleTeamUid() {
    return (Uid) getPropertyImpl(BsiXCaseStepHistory_.responsibleTeamUid);
  }

  @Override
  public void setResponsibleTeamUid(Uid responsibleTeamUid) {
    this.setPropertyImpl(BsiXCaseStepHistory_.responsibleTeamUid, responsibleTeamUid);
  }

  @Override
  @Column(name = "RESPONSIBLE_USER_NR", nullable = false)
  public UserKey getResponsibleUserKey() {
    return (UserKey) getPropertyImpl(BsiXCaseStepHistory_.responsibleUserKey);
  }

  @Override
  public void setResponsibleUserKey(UserKey responsibleUserKey) {
    this.setPropertyImpl(BsiXCaseStepHistory_.responsibleUserKey, responsibleUserKey);
  }

  @Override
  @Column(name = "USER_NR", nullable = false)
  public UserKey getUserKey() {
    return (UserKey) getPropertyImpl(BsiXCaseStepHistory_.userKey);
  }

  @Override
  public void setUserKey(UserKey userKey) {
    this.setPropertyImpl(BsiXCaseStepHistory_.userKey, userKey);
  }

  // Each non-null filter adds one equality condition. For example, find(k, null) returns every
  // history row of step k, while find(null, null) returns an empty list instead of the whole
  // table.
  public static java.util.List<BsiXCaseStepHistory> find(CaseStepKey caseStepKeyFilter, Date evtChangeFilter) {
    // Collects the filter values so they are attached to the query as parameters rather than
    // pasted into the SQL text.
    CoreBinds binds = new CoreBinds();
    IContribution contrib = QL.select(QL.col("*")).from(BsiXCaseStepHistory_.TABLE).toContribution();
    if (caseStepKeyFilter != null) {
      contrib.where(QL.eq(BsiXCaseStepHistory_.caseStepKey, binds.setCaseStepKey(caseStepKeyFilter)));
	}
    if (evtChangeFilter != null) {
      contrib.where(QL.eq(BsiXCaseStepHistory_.evtChange, binds.setDate(evtChangeFilter)));
	}
    if (contrib.getWhereParts().isEmpty()) {
      return Collections.emptyList();
    }
	
	// Attaches the collected binds to an SQL92 query whose rows map to this entity, then lists
	// them.
	return binds.applyQueryParameters(JPA.createSQL92Query(BsiXCaseStepHistory.class, contrib.toString())).list();
  }
}
