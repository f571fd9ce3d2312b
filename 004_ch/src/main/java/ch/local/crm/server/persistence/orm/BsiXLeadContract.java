/*
 * JPA entity linking one lead to one contract in BSI_X_LEAD_CONTRACT. Its id is a composite key
 * over LEAD_NR and CONTRACT_NR, and the leadKey and contractKey properties are read-only views
 * taken from that key. getBsiLead loads the linked lead, and the static find method builds a
 * filtered query over both keys, binding the values through LcmBinds.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.contract.ContractKey;
import ch.local.crm.shared.lead.LcmLeadContractKey;
import ch.local.crm.shared.lead.LcmLeadKey;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.JPA;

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
import javax.persistence.JoinColumn;
import javax.persistence.ManyToOne;
import javax.persistence.Table;
import javax.persistence.Transient;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.hibernate.annotations.Columns;
import org.hibernate.annotations.ForeignKey;

/**
 * The index on LEAD_NR supports lookups by lead, the meta finder names the same two properties
 * that find filters on, and the discriminator value 2000 tags rows of this class.
 */
@Table(name = "BSI_X_LEAD_CONTRACT")
@DatabaseIndexes(indexes = { @DatabaseIndex(name = "BSI_X_LEAD_CONTRACTX1", columnNames = {
    "LEAD_NR"
})
})
@MetaFinders(
    @MetaFinder(name = "find", propertyNames = { "leadKey", "contractKey" })
)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@Entity
public class BsiXLeadContract extends AbstractPersistenceEntityWithCompositeKey<LcmLeadContractKey> implements IBsiXLeadContract {

  private static final long serialVersionUID = 1L;

  // Both key columns are mapped here as the id, so this composite key is the only writable source
  // for LEAD_NR and CONTRACT_NR.
  @Override
  @Id()
  @Columns(columns = {
          @Column(name = "LEAD_NR", nullable = false),
          @Column(name = "CONTRACT_NR", nullable = false)
    })
    public LcmLeadContractKey getCompositeKey() {
    return (LcmLeadContractKey)getPropertyImpl("compositeKey");
  }

  @Override
  public void setCompositeKey(LcmLeadContractKey compositeKey) {
    setPropertyImpl("compositeKey", compositeKey);
  }

  @Override
  @Column(name = "CONTRACT_NR", nullable = false, insertable = false, updatable = false)
  public ContractKey getContractKey() {
    // Maps the same column as the key but is neither inserted nor updated; it yields null while no
    // composite key is set.
    return getCompositeKey() != null ? getCompositeKey().getContractKey() : null;
  }

  private void setContractKey(ContractKey key) {
    /* Use getCompositeKey() for this property */
  }

  @Override
  @Column(name = "LEAD_NR", nullable = false, insertable = false, updatable = false)
  public LcmLeadKey getLeadKey() {
    // Like getContractKey, a read-only view of the key's lead part, null until a composite key
    // exists.
    return getCompositeKey() != null ? getCompositeKey().getLeadKey() : null;
  }

  private void setLeadKey(LcmLeadKey key) {
    /* Use getCompositeKey() for this property */
  }

  @Transient
  public BsiXLead getBsiLead() {
    // Without a lead key there is no row to load, so null is returned instead of calling JPA.get.
    if (getLeadKey() == null) {return null;}
    return JPA.get(BsiXLead.class, getLeadKey());
  }

  // Read-only join from this row's LEAD_NR to the lead's LEAD_NR; the null getter and empty setter
  // only make joinLead available to queries.
  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "LEAD_NR", referencedColumnName = "LEAD_NR", insertable = false, updatable = false)
  private BsiXLead getJoinLead() {return null; }
  private void setJoinLead(BsiXLead p) {}

  /**
   * Finds the entries matching the given non-null filters; returns an empty list if no filter is set.
   */
  public static List<BsiXLeadContract> find(LcmLeadKey f_leadKey, ContractKey f_contractKey) {
    // Each non-null filter adds one equality condition whose value is bound as a parameter; for
    // example a lead key with a null contract key gives a single condition on leadKey.
    final LcmBinds binds = new LcmBinds();
    final IContribution contrib = QL.select(QL.col("*")).from(BsiXLeadContract.class.getSimpleName()).toContribution();
    if (f_leadKey != null) {
      contrib.where(QL.eq("leadKey", binds.setLcmLeadKey(f_leadKey)));
    }
    if (f_contractKey != null) {
      contrib.where(QL.eq("contractKey", binds.setContractKey(f_contractKey)));
    }
    // With both filters null no where part exists, and this return avoids running a select over
    // the whole table.
    if (contrib.getWhereParts().isEmpty()) {
      return Collections.emptyList();
    }
    // The collected binds are applied to the query built from the generated text before the
    // matching entities are listed.
    return binds.applyQueryParameters(JPA.createSQL92Query(BsiXLeadContract.class, contrib.toString())).list();
  }

}
