/*
 * Form data of the process wizard person search that adds a company key property to the inherited
 * fields.
 */
package ch.local.crm.shared.process;

import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.process.ProcessSearchPersonFormData;

import org.eclipse.scout.rt.shared.data.form.properties.AbstractPropertyData;

/**
 * The person or company chosen in the process wizard and the cases they already have.
 */
public class LcmProcessSearchPersonFormData extends ProcessSearchPersonFormData {
  private static final long serialVersionUID = 1L;

  public CompanyKeyProperty getCompanyKeyProperty() {
    // The property is found by its class, so the getter and setter below read and write the same
    // property object.
    return getPropertyByClass(CompanyKeyProperty.class);
  }

  public CompanyKey getCompanyKey() {
    return getCompanyKeyProperty().getValue();
  }

  public void setCompanyKey(CompanyKey companyKey) {
    // Writes into the property rather than into a field of this class.
    getCompanyKeyProperty().setValue(companyKey);
  }

  public static class CompanyKeyProperty extends AbstractPropertyData<CompanyKey> {
    private static final long serialVersionUID = 1L;
  }
}
