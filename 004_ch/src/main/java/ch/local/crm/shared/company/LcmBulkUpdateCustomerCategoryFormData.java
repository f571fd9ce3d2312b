/*
 * Form data for setting one customer category code on several companies at once: the company keys
 * are a plain array property, and the chosen category is the single CustomerCategory value field.
 */
package ch.local.crm.shared.company;

import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

/**
 * Sets one customer category on several companies at once.
 */
public class LcmBulkUpdateCustomerCategoryFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  /**
   * The array is stored and returned by reference; null and empty arrays are accepted unchanged.
   */
  private CompanyKey[] m_companyKeys;

  public CompanyKey[] getCompanyKeys() {
    return m_companyKeys;
  }

  public void setCompanyKeys(CompanyKey[] companyKeys) {
    m_companyKeys = companyKeys;
  }

  public CustomerCategory getCustomerCategory() {
    return getFieldByClass(CustomerCategory.class);
  }

  public static class CustomerCategory extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }
}
