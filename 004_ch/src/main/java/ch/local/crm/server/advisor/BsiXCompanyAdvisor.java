/*
 * JPA entity that adds one boolean column, X_IS_SPOC, to the company advisor record, stored under
 * discriminator value 2000. The column is indexed on its own and together with ADVISOR_USER_NR.
 * The getter and setter read and write the inherited property store, using the spoc name from
 * BsiXCompanyAdvisor_ as the key.
 */
package ch.local.crm.server.advisor;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.advisor.BsiCompanyAdvisor;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;

@DiscriminatorValue(value = "2000")
@DatabaseIndexes({
		@DatabaseIndex(
				name = "BSI_COMPANY_ADVISORX1",
				columnNames = {
						"ADVISOR_USER_NR",
						"X_IS_SPOC"
				}),
		@DatabaseIndex(
				name = "BSI_COMPANY_ADVISORX4",
				columnNames = {
						"X_IS_SPOC"
				})
})
@Entity
public class BsiXCompanyAdvisor extends BsiCompanyAdvisor implements IBsiXCompanyAdvisor {

	private static final long serialVersionUID = 1L;

	@Override
	@Column(name = "X_IS_SPOC", nullable = false, precision = 1, scale = 0)
	public boolean isSpoc() {
		Boolean spoc = (Boolean) getPropertyImpl(BsiXCompanyAdvisor_.spoc);
		// A property that has never been set reads as false, which matches the non-null column.
		return spoc != null ? spoc : false;
	}

	@Override
	public void setSpoc(boolean spoc) {
		setPropertyImpl(BsiXCompanyAdvisor_.spoc, spoc);
	}

}
