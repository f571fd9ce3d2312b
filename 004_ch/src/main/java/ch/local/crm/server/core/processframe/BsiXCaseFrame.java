/*
 * Maps the case-frame subtype whose rows carry discriminator value 2000 and add one required
 * company key in column X_IDENTIFIED_COMPANY_NR, indexed as BSI_CASE_FRAMEX11. The getter and
 * setter both go through the inherited property store, keyed by the attribute-name constant in
 * BsiXCaseFrame_.
 */
package ch.local.crm.server.core.processframe;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.processframe.BsiCaseFrame;
import com.drasavo.crm.shared.core.company.CompanyKey;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;
import javax.persistence.Entity;

@Entity
@DatabaseIndexes(
  indexes = {
    @DatabaseIndex(
      columnNames = {
        "X_IDENTIFIED_COMPANY_NR"
      },
      name = "BSI_CASE_FRAMEX11"
    )
  }
)
@DiscriminatorValue(
  "2000"
)
public class BsiXCaseFrame extends BsiCaseFrame implements IBsiXCaseFrame {

  private static final long serialVersionUID = 1L;

  @Column(
    name = "X_IDENTIFIED_COMPANY_NR",
    nullable = false
  )
  @Override
  public CompanyKey getIdentifiedCompanyNr() {
    // The cast is needed because the property store returns a value that is not typed as
    // CompanyKey.
    return (CompanyKey) getPropertyImpl(BsiXCaseFrame_.identifiedCompanyNr);
  }

  @Override
  public void setIdentifiedCompanyNr(CompanyKey identifiedCompanyNr) {
    setPropertyImpl(BsiXCaseFrame_.identifiedCompanyNr, identifiedCompanyNr);
  }
}
