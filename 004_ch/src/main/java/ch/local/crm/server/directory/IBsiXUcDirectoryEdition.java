/*
 * Describes the mapping of BSI_X_UC_DIRECTORY_EDITION: one edition of a directory per year of
 * issue, with circulation figures, a placement code, an issue string and a set of date-only event
 * columns. Two many-to-one joins go to the unit code table. joinUc uses the edition's own key, and
 * joinDirectory uses DIRECTORY_UID. The same DIRECTORY_UID column is the target of
 * IBsiXUcDirectory's joinDirectoryEditions. @MetaEntity names the superclass, JPA wrapper and
 * binds class.
 */
package ch.local.crm.server.directory;

import ch.local.crm.server.persistence.LcmBinds;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.configuration.code.IBsiUc;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;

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
import org.eclipse.scout.rt.persistence.annotation.MetaEntity;
import org.eclipse.scout.rt.persistence.annotation.MetaJoins;
import org.eclipse.scout.rt.persistence.annotation.MetaManyToOne;
import org.hibernate.annotations.Type;

/**
 * The unique index over DIRECTORY_UID and YEAR_OF_ISSUE allows at most one edition per directory
 * and year. Storing a second edition of the same directory for an existing year fails at the
 * database.
 */
@Table(name = "BSI_X_UC_DIRECTORY_EDITION")
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DatabaseIndexes(indexes =
	@DatabaseIndex(
		name = "BSI_X_UC_DIRECTORY_EDITIONX1",
		columnNames = "DIRECTORY_UID, YEAR_OF_ISSUE",
		unique = true))
@MetaJoins(manyToOne = {
	@MetaManyToOne(
		fromColumn = "DIRECTORY_EDITION_UID",
		toEntity = IBsiUc.class,
		toColumn = "UC_UID",
		property = "joinUc",
		requiresReverseJoin = false),
	@MetaManyToOne(
		fromColumn = "DIRECTORY_UID",
		toEntity = IBsiUc.class,
		toColumn = "UC_UID",
		property = "joinDirectory")
})
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue(value = "2000")
@MetaEntity(
	superClass = AbstractPersistenceEntityWithSingleKey.class,
	jpaWrapperClass = JPA.class,
	bindsClass = LcmBinds.class)
public interface IBsiXUcDirectoryEdition extends IPersistenceEntity<Uid> {
	// Edition key; joinUc matches it against UC_UID with no reverse join declared.
	@Type(type = "Uid_136141")
	@Id
	@Column(name = "DIRECTORY_EDITION_UID", nullable = false, precision = 0, scale = 0)
	public Uid getKey();

	public void setKey(Uid key);

	// Uses the same @Type as the directory key, so it holds a directory's Uid and is the column
	// both directory-side joins meet on.
	@Type(type = "Uid_108523")
	@Column(name = "DIRECTORY_UID", unique = false, nullable = false, precision = 0, scale = 0)
	public Uid getDirectoryUid();

	public void setDirectoryUid(Uid directoryUid);

	// Required, and part of the unique index with DIRECTORY_UID.
	@Column(name = "YEAR_OF_ISSUE", unique = false, nullable = false)
	public Integer getYearOfIssue();

	public void setYearOfIssue(Integer yearOfIssue);

	// This column and MIN_CIRCULATION are nullable Integers, so callers must check for null before
	// unboxing.
	@Column(name = "CIRCULATION")
	public Integer getCirculation();

	public void setCirculation(Integer circulation);

	@Column(name = "MIN_CIRCULATION")
	public Integer getMinCirculation();

	public void setMinCirculation(Integer minCirculation);

	// Required; it has its own @Type, separate from the directory and edition Uids.
	@Type(type = "Uid_130746")
	@Column(name = "DIRECTORY_PLACEMENT_UID", nullable = false)
	public Uid getDirectoryPlacementUid();

	public void setDirectoryPlacementUid(Uid directoryPlacementUid);

	// TemporalType.DATE keeps only the calendar day, so any time of day on the Date is not stored.
	// The same holds for every EVT_ column below.
	@Column(name = "EVT_CONTRACT_DEADLINE")
	@Temporal(TemporalType.DATE)
	public Date getEvtContractDeadline();

	public void setEvtContractDeadline(Date evtContractDeadline);

	@Column(name = "EVT_EDITORIAL_DEADLINE_FS")
	@Temporal(TemporalType.DATE)
	public Date getEvtEditorialDeadlineFS();

	public void setEvtEditorialDeadlineFS(Date evtEditorialDeadlineFS);

	@Column(name = "EVT_BOOK_CLOSE")
	@Temporal(TemporalType.DATE)
	public Date getEvtBookClose();

	public void setEvtBookClose(Date evtBookClose);

	@Column(name = "EVT_START_BOOK_SHIPMENT")
	@Temporal(TemporalType.DATE)
	public Date getEvtStartBookShipment();

	public void setEvtStartBookShipment(Date evtStartBookShipment);

	@Column(name = "EVT_END_BOOK_SHIPMENT")
	@Temporal(TemporalType.DATE)
	public Date getEvtEndBookShipment();

	public void setEvtEndBookShipment(Date evtEndBookShipment);

	// This is the only event date declared not null; all other event dates may be left empty.
	@Column(name = "EVT_RELEVANT_FOR_BUDGET", nullable = false)
	@Temporal(TemporalType.DATE)
	public Date getEvtRelevantForBudget();

	public void setEvtRelevantForBudget(Date evtRelevantForBudget);

	// Required text column with no length given here.
	@Column(name = "ISSUE", nullable = false)
	public String getIssue();

	public void setIssue(String issue);
}
