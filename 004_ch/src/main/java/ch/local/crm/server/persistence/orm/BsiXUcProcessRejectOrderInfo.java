/*
 * Maps a single-table entity keyed by a composite of process and attribute Uids, with one
 * mandatory flag per pair. The key object is the only writable source for both Uid columns. The
 * separate Uid getters read through it, and their columns are marked neither insertable nor
 * updatable. A static finder builds a query from whichever Uids are given and returns the matching
 * rows.
 */
package ch.local.crm.server.persistence.orm;

import ch.local.crm.server.persistence.LcmBinds;
import ch.local.crm.shared.process.LcmUcProcessRejectOrderInforKey;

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

@Table(name = "BSI_X_UC_PROCESS_REJECT_O_INFO")
@MetaFinders(
	value = {
		@MetaFinder(name = "find", propertyNames = { "processUid", "attributeUid" })
	}
)
@Inheritance(strategy = InheritanceType.SINGLE_TABLE)
@DiscriminatorColumn(name = "DTYPE", discriminatorType = DiscriminatorType.INTEGER)
@DiscriminatorValue("2000")
@Entity
public class BsiXUcProcessRejectOrderInfo extends AbstractPersistenceEntityWithCompositeKey<LcmUcProcessRejectOrderInforKey> implements IBsiXUcProcessRejectOrderInfo {

	private static final long serialVersionUID = 1L;

	@Override
	@Id
	@Columns(columns = { @Column(name = "PROCESS_UID", nullable = false), @Column(name = "ATTRIBUTE_UID", nullable = false) })
	public LcmUcProcessRejectOrderInforKey getCompositeKey() {
		return (LcmUcProcessRejectOrderInforKey) getPropertyImpl("compositeKey");
	}

	@Override
	public void setCompositeKey(LcmUcProcessRejectOrderInforKey compositeKey) {
		setPropertyImpl("compositeKey", compositeKey);
	}

	@Override
	@Type(type = "Uid_108196")
	@Column(name = "ATTRIBUTE_UID", nullable = false, insertable = false, updatable = false)
	public Uid getAttributeUid() {
		// Returns null when no composite key is set yet, instead of failing on the missing key.
		return (getCompositeKey() != null ? getCompositeKey().getAttributeUid() : null);
	}

	// Does nothing, so the attribute Uid can change only through setCompositeKey.
	private void setAttributeUid(Uid attributeUid) {
	}

	@Override
	@Type(type = "Uid_45831")
	@Column(name = "PROCESS_UID", nullable = false, insertable = false, updatable = false)
	public Uid getProcessUid() {
		return (getCompositeKey() != null ? getCompositeKey().getProcessUid() : null);
	}

	// Empty like setAttributeUid, so the process Uid comes only from the composite key.
	private void setProcessUid(Uid processUid) {
	}

	@Override
	@Column(name = "IS_MANDATORY", nullable = false, precision = 1, scale = 0)
	public boolean isMandatory() {
		Boolean result = (Boolean) getPropertyImpl("mandatory");
		// An unset flag reads as null and is reported as false, matching the non-null column.
		return result != null ? result : false;
	}

	@Override
	public void setMandatory(boolean mandatory) {
		setPropertyImpl("mandatory", mandatory);
	}

	// Each non-null argument adds one equality condition on its property, bound through LcmBinds.
	// For example, a processUid alone yields every row of that process, whatever its attribute.
	public static List<BsiXUcProcessRejectOrderInfo> find(Uid processUid, Uid attributeUid) {
		LcmBinds binds = new LcmBinds();
		IContribution contrib = QL.select(QL.col("*")).from("BsiXUcProcessRejectOrderInfo").toContribution();
		if (processUid != null) {
		contrib.where(QL.eq("processUid", binds.setUid(processUid)));
		}
		if (attributeUid != null) {
		contrib.where(QL.eq("attributeUid", binds.setUid(attributeUid)));
		}
		// With both arguments null there are no conditions, so an empty list is returned instead
		// of querying every row.
		if (contrib.getWhereParts().isEmpty()) {
			return Collections.emptyList();
		}
		return binds.applyQueryParameters(JPA.createSQL92Query(BsiXUcProcessRejectOrderInfo.class, contrib.toString())).list();
	}
}
