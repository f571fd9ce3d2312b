/*
 * Extends the core reaction entity with a mandatory flag, stored in an extra column through the
 * inherited property store.
 */
package ch.local.crm.server.persistence.orm;

import com.drasavo.crm.server.core.communication.BsiUcReaction;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;

@DiscriminatorValue("2000")
@Entity
public class BsiXUcReaction extends BsiUcReaction implements IBsiXUcReaction {

	private static final long serialVersionUID = 1L;

	@Override
	@Column(name = "X_IS_MANDATORY", nullable = false, precision = 1, scale = 0)
	public boolean isMandatory() {
		// An unset property reads as null and is reported as false, matching the non-null column.
		Boolean result = (Boolean) getPropertyImpl("mandatory");
		return result != null ? result : false;
	}

	@Override
	public void setMandatory(boolean mandatory) {
		setPropertyImpl("mandatory", mandatory);
	}
}
