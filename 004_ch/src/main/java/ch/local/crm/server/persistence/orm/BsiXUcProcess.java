/*
 * Extends the core process entity with two boolean flags stored in extra columns. Each flag is
 * kept in the inherited property store under a string name, and the getters fall back to false
 * when no value has been stored yet.
 */
package ch.local.crm.server.persistence.orm;

import com.drasavo.crm.server.core.process.BsiUcProcess;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;

@DiscriminatorValue("2000")
@Entity
public class BsiXUcProcess extends BsiUcProcess implements IBsiXUcProcess {

	private static final long serialVersionUID = 1L;

	@Override
	@Column(name = "X_IS_COMP_OR_PERS_REQUIRED", nullable = false, precision = 1, scale = 0)
	public boolean isCompanyOrPersonRequired() {
		// The property store holds a Boolean object, so an unset property reads as null and is
		// reported as false.
		Boolean result = (Boolean) getPropertyImpl("companyOrPersonRequired");
		return result != null ? result : false;
	}

	@Override
	public void setCompanyOrPersonRequired(boolean companyOrPersonRequired) {
		setPropertyImpl("companyOrPersonRequired", companyOrPersonRequired);
	}

	@Override
	@Column(name = "X_IS_COMPANY_REQUIRED", nullable = false, precision = 1, scale = 0)
	public boolean isCompanyRequired() {
		Boolean result = (Boolean) getPropertyImpl("companyRequired");
		return result != null ? result : false;
	}

	@Override
	public void setCompanyRequired(boolean companyRequired) {
		setPropertyImpl("companyRequired", companyRequired);
	}
}
