/*
 * Maps BSI_X_LEAD_CONTRACT, a link table in which each row pairs one lead with one contract and is
 * keyed by both numbers together. The lead reaches these rows through joinContract, and each row
 * points back to its lead through joinLead. The declared finder "find" looks rows up by lead key
 * and contract key.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.contract.ContractKey;
import ch.local.crm.shared.lead.LcmLeadContractKey;
import ch.local.crm.shared.lead.LcmLeadKey;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.JPA;

import javax.persistence.Column;
import javax.persistence.DiscriminatorColumn;
import javax.persistence.DiscriminatorType;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Id;
import javax.persistence.Inheritance;
import javax.persistence.InheritanceType;
import javax.persistence.Table;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithCompositeKey;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.hibernate.annotations.Columns;

/**
 * The index on LEAD_NR alone serves joinContract and joinLead, which match rows by that single
 * column.
 */
@Table(name = "BSI_X_LEAD_CONTRACT")
@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_X_LEAD_CONTRACTX1", columnNames = "LEAD_NR")
})
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@MetaEntity(superClass = AbstractPersistenceEntityWithCompositeKey.class, jpaWrapperClass = JPA.class, bindsClass = LcmBinds.class)
@MetaJoins(
        manyToOne = {
        @MetaManyToOne(toEntity = IBsiXLead.class, property = "joinLead", fromColumn = "LEAD_NR", toColumn = "LEAD_NR"),
    }
)
@MetaFinders(  {
  // The finder's property names must match the getters getLeadKey and getContractKey below.
  @MetaFinder(name="find",propertyNames= {
    "leadKey",
    "contractKey",
  })
})
public interface IBsiXLeadContract extends IPersistenceEntity<LcmLeadContractKey> {

    // The two key columns form one composite key, so a given lead and contract pair can appear
    // only once.
    @Id
    @Columns(columns = {
            @Column(name = "LEAD_NR", nullable = false),
            @Column(name = "CONTRACT_NR", nullable = false)
        })
    public LcmLeadContractKey getCompositeKey();
    
    // LEAD_NR and CONTRACT_NR are mapped a second time as read-only, with insertable and updatable
    // false. Their values are therefore written only through the composite key, while these
    // getters give typed access to each part.
    @Column(name = "LEAD_NR", nullable = false, insertable=false,updatable=false)
    public LcmLeadKey getLeadKey();

    @Column(name = "CONTRACT_NR", nullable = false, insertable=false,updatable=false)
    public ContractKey getContractKey();
}
