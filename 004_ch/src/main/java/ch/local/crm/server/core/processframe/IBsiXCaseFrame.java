/*
 * Declares the contract for the company-keyed case-frame subtype: a getter and setter for a
 * required CompanyKey mapped to X_IDENTIFIED_COMPANY_NR. Its index, discriminator and column
 * annotations repeat those on BsiXCaseFrame, so keep the two in step. MetaEntity links this
 * interface to its parent interface and to the JPA wrapper and bind classes.
 */
package ch.local.crm.server.core.processframe;

import com.drasavo.crm.db.annotation.DatabaseIndex;
import com.drasavo.crm.db.annotation.DatabaseIndexes;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.processframe.IBsiCaseFrame;
import com.drasavo.crm.shared.core.company.CompanyKey;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;

import org.eclipse.scout.rt.persistence.annotation.MetaEntity;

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
@MetaEntity(
  superClass = IBsiCaseFrame.class,
  jpaWrapperClass = JPA.class,
  bindsClass = CoreBinds.class
)
public interface IBsiXCaseFrame extends IBsiCaseFrame {

  // Because of nullable = false, every stored frame of this subtype must carry a company key.
  @Column(
    name = "X_IDENTIFIED_COMPANY_NR",
    nullable = false
  )
  public CompanyKey getIdentifiedCompanyNr();

  public void setIdentifiedCompanyNr(CompanyKey identifiedCompanyNr);
}
