package ch.local.crm.server.directory;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.configuration.code.BsiUc;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;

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
import javax.persistence.Temporal;
import javax.persistence.TemporalType;
import javax.persistence.Transient;

import org.eclipse.scout.rt.persistence.AbstractPersistenceEntityWithSingleKey;
import org.hibernate.annotations.ForeignKey;
import org.hibernate.annotations.Type;

/**
 * JPA entity for one edition of a directory, with circulation figures, a placement, an issue
 * label, a year and a set of milestone dates. A unique index on directory and year of issue allows
 * one edition per directory per year. Values sit in the base class's property map under the names
 * listed in BsiXUcDirectoryEdition_, so those constants, the aliased helper and these accessors
 * must stay in step. The key, placement, directory, budget date, issue and year are required
 * columns. The two Transient getters fetch code records on demand, while the private join
 * accessors exist only for their mappings.
 */
@Table(name = "BSI_X_UC_DIRECTORY_EDITION")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DatabaseIndexes(indexes = { @DatabaseIndex(name = "BSI_X_UC_DIRECTORY_EDITIONX1", columnNames = {"DIRECTORY_UID, YEAR_OF_ISSUE"}, unique = true) })
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@Entity
public class BsiXUcDirectoryEdition extends AbstractPersistenceEntityWithSingleKey<Uid> implements IBsiXUcDirectoryEdition {

  private static final long serialVersionUID = 1L;

  @Override
  @Type(type = "Uid_136141")
  @Id
  @Column(name = "DIRECTORY_EDITION_UID", nullable = false)
  public Uid getKey() {
    // The property name "key" is the same string as BsiXUcDirectoryEdition_.key, so renaming one
    // breaks queries that use the other.
    return (Uid) getPropertyImpl("key");
  }

  @Override
  public void setKey(Uid key) {
    setPropertyImpl("key", key);
  }

  @Override
  @Column(name = "CIRCULATION")
  public Integer getCirculation() {
    // This column is nullable and the getter returns a boxed Integer, so callers must handle null
    // before unboxing.
    return (Integer) getPropertyImpl("circulation");
  }

  @Override
  public void setCirculation(Integer circulation) {
    setPropertyImpl("circulation", circulation);
  }

  @Override
  @Type(type = "Uid_130746")
  @Column(name = "DIRECTORY_PLACEMENT_UID", nullable = false)
  public Uid getDirectoryPlacementUid() {
    // It is required (nullable = false), so it must be set before the edition is persisted.
    return (Uid) getPropertyImpl("directoryPlacementUid");
  }

  @Override
  public void setDirectoryPlacementUid(Uid directoryPlacementUid) {
    setPropertyImpl("directoryPlacementUid", directoryPlacementUid);
  }

  @Override
  @Type(type = "Uid_108523")
  @Column(name = "DIRECTORY_UID", nullable = false)
  public Uid getDirectoryUid() {
    // It uses the same Uid type as BsiXUcDirectory's key and holds the directory's uid. Together
    // with the year it forms the unique index, so the pair must be distinct.
    return (Uid) getPropertyImpl("directoryUid");
  }

  @Override
  public void setDirectoryUid(Uid directoryUid) {
    setPropertyImpl("directoryUid", directoryUid);
  }

  @Override
  @Column(name = "EVT_BOOK_CLOSE")
  @Temporal(TemporalType.DATE)
  public java.util.Date getEvtBookClose() {
    // TemporalType.DATE stores only the calendar date, so any time of day on the Date is dropped
    // on save.
    return (java.util.Date) getPropertyImpl("evtBookClose");
  }

  @Override
  public void setEvtBookClose(java.util.Date evtBookClose) {
    setPropertyImpl("evtBookClose", evtBookClose);
  }

  @Override
  @Column(name = "EVT_CONTRACT_DEADLINE")
  @Temporal(TemporalType.DATE)
  public java.util.Date getEvtContractDeadline() {
    return (java.util.Date) getPropertyImpl("evtContractDeadline");
  }

  @Override
  public void setEvtContractDeadline(java.util.Date evtContractDeadline) {
    setPropertyImpl("evtContractDeadline", evtContractDeadline);
  }

  @Override
  @Column(name = "EVT_EDITORIAL_DEADLINE_FS")
  @Temporal(TemporalType.DATE)
  public java.util.Date getEvtEditorialDeadlineFS() {
    return (java.util.Date) getPropertyImpl("evtEditorialDeadlineFS");
  }

  @Override
  public void setEvtEditorialDeadlineFS(java.util.Date evtEditorialDeadlineFS) {
    setPropertyImpl("evtEditorialDeadlineFS", evtEditorialDeadlineFS);
  }

  @Override
  @Column(name = "EVT_END_BOOK_SHIPMENT")
  @Temporal(TemporalType.DATE)
  public java.util.Date getEvtEndBookShipment() {
    return (java.util.Date) getPropertyImpl("evtEndBookShipment");
  }

  @Override
  public void setEvtEndBookShipment(java.util.Date evtEndBookShipment) {
    setPropertyImpl("evtEndBookShipment", evtEndBookShipment);
  }

  @Override
  @Column(name = "EVT_RELEVANT_FOR_BUDGET", nullable = false)
  @Temporal(TemporalType.DATE)
  public java.util.Date getEvtRelevantForBudget() {
    // This is the one required date column. The other event dates may stay null.
    return (java.util.Date) getPropertyImpl("evtRelevantForBudget");
  }

  @Override
  public void setEvtRelevantForBudget(java.util.Date evtRelevantForBudget) {
    setPropertyImpl("evtRelevantForBudget", evtRelevantForBudget);
  }

  @Override
  @Column(name = "EVT_START_BOOK_SHIPMENT")
  @Temporal(TemporalType.DATE)
  public java.util.Date getEvtStartBookShipment() {
    return (java.util.Date) getPropertyImpl("evtStartBookShipment");
  }

  @Override
  public void setEvtStartBookShipment(java.util.Date evtStartBookShipment) {
    setPropertyImpl("evtStartBookShipment", evtStartBookShipment);
  }

  @Override
  @Column(name = "ISSUE", nullable = false)
  public String getIssue() {
    // The issue label is required; an empty string is a value the annotation does not reject.
    return (String) getPropertyImpl("issue");
  }

  @Override
  public void setIssue(String issue) {
    setPropertyImpl("issue", issue);
  }

  @Override
  @Column(name = "MIN_CIRCULATION")
  public Integer getMinCirculation() {
    // It is nullable like circulation; nothing here checks it against circulation.
    return (Integer) getPropertyImpl("minCirculation");
  }

  @Override
  public void setMinCirculation(Integer minCirculation) {
    setPropertyImpl("minCirculation", minCirculation);
  }

  @Override
  @Column(name = "YEAR_OF_ISSUE", nullable = false)
  public Integer getYearOfIssue() {
    // A second edition for the same directory and year is rejected by the unique index
    // BSI_X_UC_DIRECTORY_EDITIONX1.
    return (Integer) getPropertyImpl("yearOfIssue");
  }

  @Override
  public void setYearOfIssue(Integer yearOfIssue) {
    setPropertyImpl("yearOfIssue", yearOfIssue);
  }

  //++++++++++++++++++++++++++++++++++++++++++++++++++++
  // joins
  //++++++++++++++++++++++++++++++++++++++++++++++++++++

  @Transient
  public BsiUc getBsiDirectory() {
    // This resolves the parent directory's code record from directoryUid and returns null when the
    // uid is unset. Transient keeps it out of the mapping.
    if (getDirectoryUid() == null) {
      return null;
    }
    return JPA.get(BsiUc.class, getDirectoryUid());
  }

  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "DIRECTORY_UID", referencedColumnName = "UC_UID", insertable = false, updatable = false)
  private BsiUc getJoinDirectory() {
    // It is a read-only join from DIRECTORY_UID to UC_UID, reachable in queries under the name
    // joinDirectory.
    return null;
  }

  private void setJoinDirectory(BsiUc joinDirectory) {
  }

  @Transient
  public BsiUc getBsiUc() {
    // The edition's own key is also a BsiUc uid; a null key returns null without a lookup.
    if (getKey() == null) {
      return null;
    }
    return JPA.get(BsiUc.class, getKey());
  }

  @ManyToOne
  @ForeignKey(name = "none")
  @JoinColumn(name = "DIRECTORY_EDITION_UID", referencedColumnName = "UC_UID", insertable = false, updatable = false)
  private BsiUc getJoinUc() {
    // It joins DIRECTORY_EDITION_UID to UC_UID read-only, named joinUc in queries.
    return null;
  }

  private void setJoinUc(BsiUc joinUc) {
  }

}
