/*
 * Adds no columns to IBsiCompanyCompany. It only marks its rows with discriminator value 2000 and
 * indexes COMPANY_NR, the column that the view in IBsiXCompanyVariety filters on in its EXISTS
 * subqueries.
 */
package ch.local.crm.server.persistence.orm;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.company.relation.IBsiCompanyCompany;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;

import javax.persistence.DiscriminatorValue;

import org.eclipse.scout.rt.persistence.annotation.MetaEntity;

@DatabaseIndexes(indexes = {
    @DatabaseIndex(name = "BSI_COMPANY_COMPANYX2", columnNames = "COMPANY_NR"),
})
@DiscriminatorValue("2000")
@MetaEntity(superClass = IBsiCompanyCompany.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiXCompanyCompany extends IBsiCompanyCompany {

}
