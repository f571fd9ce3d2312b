/*
 * Registers the company-to-company relation subclass under discriminator value 2000 and declares
 * an index on COMPANY_NR; it adds no columns or behaviour of its own.
 */
package ch.local.crm.server.persistence.orm;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.company.relation.BsiCompanyCompany;

import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;

@Entity
@DiscriminatorValue("2000")
@DatabaseIndexes(indexes ={
    @DatabaseIndex(name="BSI_COMPANY_COMPANYX2", columnNames="COMPANY_NR")
})
public class BsiXCompanyCompany extends BsiCompanyCompany implements IBsiXCompanyCompany {
  private static final long serialVersionUID = 1L;

}
