/*
 * Maps BSI_X_UC_COMPL_CAUSE_CAUSER, linking a complaint cause Uid to a complaint causer Uid, with
 * the pair forming the composite key. Both Uid getters read their half of that key and have no-op
 * setters, so only a new composite key changes them. The static find lists the rows for one cause
 * through QL and LcmBinds.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.complaint.LcmUcComplaintCauseCauserKey;

import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.util.Collections;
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

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.Type;

@Table(name = "BSI_X_UC_COMPL_CAUSE_CAUSER")
@MetaFinders({
    // Declares the finder named find over complaintCauseUid, which the static method implements.
    @MetaFinder(name = "find", propertyNames = {"complaintCauseUid"})})
@Inheritance(
    strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@Entity
public class BsiXUcComplaintCauseCauser extends AbstractPersistenceEntityWithCompositeKey<LcmUcComplaintCauseCauserKey> implements IBsiXUcComplaintCauseCauser {

  private static final long serialVersionUID = 1L;

  // Both key columns are written only through this composite key; the standalone getters below map
  // the same columns read-only.
  @Override
  @Id
  @Columns(columns = {
      @Column(name = "COMPLAINT_CAUSE_UID", nullable = false),
      @Column(name = "COMPLAINT_CAUSER_UID", nullable = false)})
  public LcmUcComplaintCauseCauserKey getCompositeKey() {
    return (LcmUcComplaintCauseCauserKey) getPropertyImpl("compositeKey");
  }

  @Override
  public void setCompositeKey(final LcmUcComplaintCauseCauserKey compositeKey) {
    setPropertyImpl("compositeKey", compositeKey);
  }

  @Override
  @Type(
      type = "Uid_108740")
  @Column(name = "COMPLAINT_CAUSE_UID", nullable = false, insertable = false, updatable = false)
  public Uid getComplaintCauseUid() {
    // Null when no composite key is set; otherwise the cause half of it.
    return getCompositeKey() != null ? getCompositeKey().getComplaintCauseUid() : null;
  }

  // Ignores its argument so a loaded value cannot diverge from the composite key.
  private void setComplaintCauseUid(final Uid complaintCauseUid) {
  }

  @Override
  @Type(
      type = "Uid_119374")
  @Column(name = "COMPLAINT_CAUSER_UID", nullable = false, insertable = false, updatable = false)
  public Uid getComplaintCauserUid() {
    return getCompositeKey() != null ? getCompositeKey().getComplaintCauserUid() : null;
  }

  private void setComplaintCauserUid(final Uid complaintCauserUid) {
  }

  /**
   * Finds instances of this entity type with exactly matching non-null property values.
   *
   */
  public static List<BsiXUcComplaintCauseCauser> find(final Uid complaintCauseUidFilter) {
    // Holds the bind values collected while the condition is built, and applies them to the query
    // at the end.
    LcmBinds binds = new LcmBinds();
    IContribution contrib = QL.select(QL.col("*"))
    .from(BsiXUcComplaintCauseCauser.class.getSimpleName())
    .toContribution();

    if (complaintCauseUidFilter != null) {
      contrib.where(QL.eq(BsiXUcComplaintCauseCauser_.complaintCauseUid, binds.setUid(complaintCauseUidFilter)));
    }

    // No filter means no condition, and the method answers with an unmodifiable empty list instead
    // of every row: find(null) returns empty, while find(cause) returns each pair with that cause.
    if(contrib.getWhereParts().isEmpty()){
      return Collections.emptyList();
    }

    return binds.applyQueryParameters(JPA.createSQL92Query(BsiXUcComplaintCauseCauser.class, contrib.toString())).list();

  }
}
