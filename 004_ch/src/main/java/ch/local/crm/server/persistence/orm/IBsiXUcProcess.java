/*
 * Extends the process entity IBsiUcProcess with two required flags in X_ columns and marks its
 * rows with discriminator value 2000. No table or inheritance strategy is declared here.
 */
package ch.local.crm.server.persistence.orm;

import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.server.core.process.IBsiUcProcess;

import javax.persistence.Column;
import javax.persistence.DiscriminatorValue;

import org.eclipse.scout.rt.persistence.annotation.MetaEntity;

@DiscriminatorValue(value = "2000")
@MetaEntity(superClass = IBsiUcProcess.class, jpaWrapperClass = JPA.class, bindsClass = CoreBinds.class)
public interface IBsiXUcProcess extends IBsiUcProcess {
  /**
   * Stored as a one-digit number with scale 0; the column is not nullable, matching the primitive
   * boolean.
   */
  @Column(name = "X_IS_COMPANY_REQUIRED", nullable = false, precision = 1, scale = 0)
  boolean isCompanyRequired();

  void setCompanyRequired(boolean companyRequired);

  @Column(name = "X_IS_COMP_OR_PERS_REQUIRED", nullable = false, precision = 1, scale = 0)
  boolean isCompanyOrPersonRequired();

  void setCompanyOrPersonRequired(boolean companyOrPersonRequired);
}
