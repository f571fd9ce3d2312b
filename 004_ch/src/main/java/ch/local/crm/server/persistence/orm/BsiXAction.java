/*
 * Extends the BsiAction entity with extra columns prefixed X_, stored under discriminator value
 * 2000. The values go through the inherited property store by name, and the boolean flags are
 * mapped to one-digit numeric columns.
 */
package ch.local.crm.server.persistence.orm;

import com.drasavo.crm.server.core.marketing.action.BsiAction;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;

import org.hibernate.annotations.Type;

@DiscriminatorValue("2000")
@Entity
public class BsiXAction extends BsiAction implements IBsiXAction {

	private static final long serialVersionUID = 1L;

	/**
	 * The action type is mandatory and is converted by the named Uid type Uid_144753.
	 */
	@Type(type = "Uid_144753")
	@Column(name = "X_ACTION_TYPE_UID", nullable = false)
	@Override
	public Uid getActionTypeUid() {
		return (Uid) getPropertyImpl("actionTypeUid");
	}

	@Override
	public void setActionTypeUid(Uid actionTypeUid) {
		setPropertyImpl("actionTypeUid", actionTypeUid);
	}

	@Column(name = "X_IS_HIDE_REACTIONS", precision = 1, scale = 0, nullable = false)
	@Override
	public boolean isHideReactions() {
		// A flag that was never set reads as false instead of failing when a null Boolean is
		// unboxed. This matches the non-null column, and the same pattern is used for the other
		// two flags.
		Boolean v = (Boolean) getPropertyImpl("hideReactions");
		return v != null ? v.booleanValue() : false;
	}

	/**
	 * The primitive is autoboxed, so once set the stored property is never null.
	 */
	public void setHideReactions(boolean hideReactions) {
		setPropertyImpl("hideReactions", hideReactions);
	}

	@Column(name = "X_HIGH_PRIORITY", precision = 1, scale = 0, nullable = false)
	@Override
	public boolean isHighPriority() {
		Boolean v = (Boolean) getPropertyImpl("highPriority");
		return v != null ? v.booleanValue() : false;
	}

	@Override
	public void setHighPriority(boolean highPriority) {
		setPropertyImpl("highPriority", highPriority);
	}

	@Column(name = "X_MULTI_ADDRESS_ALLOW", precision = 1, scale = 0, nullable = false)
	@Override
	public boolean isMultiAddressAllow() {
		Boolean v = (Boolean) getPropertyImpl("multiAddressAllow");
		return v != null ? v.booleanValue() : false;
	}

	@Override
	public void setMultiAddressAllow(boolean multiAddressAllow) {
		setPropertyImpl("multiAddressAllow", multiAddressAllow);
	}

	/**
	 * The parent action column is non-null, so a parent key has to be set before saving.
	 */
	@Column(name = "X_PARENT_ACTION_NR", nullable = false)
	@Override
	public ActionKey getParentActionKey() {
		return (ActionKey) getPropertyImpl("parentActionKey");
	}

	@Override
	public void setParentActionKey(ActionKey parentActionKey) {
		setPropertyImpl("parentActionKey", parentActionKey);
	}
}
