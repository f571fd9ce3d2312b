/*
 * Extends the BsiActionReaction entity with a mandatory flag stored in X_IS_MANDATORY under
 * discriminator value 2000. It also adds findUnique, which looks up a reaction by its action and
 * reaction attribute Uid. The query is assembled with the QL builder and bound through CoreBinds.
 */
package ch.local.crm.server.persistence.orm;

import com.drasavo.crm.server.core.marketing.action.BsiActionReaction;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;

import org.eclipse.scout.ql.IContribution;
import org.eclipse.scout.ql.QL;
import org.eclipse.scout.rt.persistence.annotation.MetaFinder;
import org.eclipse.scout.rt.persistence.annotation.MetaFinders;

@DiscriminatorValue("2000")
@MetaFinders(@MetaFinder(name = "findUnique", propertyNames = {
		"actionKey", "reactionAttributeUid"
}, uniqueResult = true))
@Entity
public class BsiXActionReaction extends BsiActionReaction implements IBsiXActionReaction {

	private static final long serialVersionUID = 1L;

	@Column(name = "X_IS_MANDATORY", precision = 1, scale = 0, nullable = false)
	@Override
	public boolean isMandatory() {
		// An unset flag reads as false instead of failing on a null Boolean.
		Boolean v = (Boolean) getPropertyImpl("mandatory");
		return v != null ? v.booleanValue() : false;
	}

	@Override
	public void setMandatory(boolean mandatory) {
		setPropertyImpl("mandatory", mandatory);
	}

	// Each non-null filter adds one where part, and the result is read as a single row.
	public static BsiXActionReaction findUnique(ActionKey actionKeyFilter, Uid reactionAttributeUidFilter) {
		final CoreBinds binds = new CoreBinds();
		final IContribution contrib = QL.select(QL.col("*")).from("BsiXActionReaction").toContribution();

		if (actionKeyFilter != null) {
			contrib.where(QL.eq("actionKey", binds.setActionKey(actionKeyFilter)));
		}
		if (reactionAttributeUidFilter != null) {
			contrib.where(QL.eq("reactionAttributeUid", binds.setUid(reactionAttributeUidFilter)));
		}
		// With both filters null it returns null without running a query.
		if (contrib.getWhereParts().isEmpty()) {
			return null;
		}
		return binds.applyQueryParameters(JPA.createSQL92Query(BsiXActionReaction.class, contrib.toString())).uniqueResult();
	}
}
