/*
 * Contract for the SPOC company advisor entity. It repeats the implementing class's discriminator,
 * index and column annotations. MetaEntity ties it to the base advisor interface and names JPA and
 * CoreBinds as its helper classes. It adds read and write access to the single SPOC flag.
 */
package ch.local.crm.server.advisor;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.advisor.IBsiCompanyAdvisor;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;

import org.eclipse.scout.rt.persistence.annotation.MetaEntity;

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
@MetaEntity(
		superClass = IBsiCompanyAdvisor.class,
		jpaWrapperClass = JPA.class,
		bindsClass = CoreBinds.class)
public interface IBsiXCompanyAdvisor extends IBsiCompanyAdvisor {
	// The flag is a non-null numeric column with one digit and no scale.
	@Column(name = "X_IS_SPOC", nullable = false, precision = 1, scale = 0)
	boolean isSpoc();

	void setSpoc(boolean spoc);

}
