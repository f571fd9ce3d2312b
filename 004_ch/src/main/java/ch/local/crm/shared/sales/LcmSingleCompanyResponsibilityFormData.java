/*
 * Carries the single company responsibility form. A plain member holds the company. The field data
 * holds the chosen advisor and two Boolean check boxes, one marking an existing company and one
 * for contact persons.
 */
package ch.local.crm.shared.sales;

import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.user.UserKey;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

/**
 * The new field sales advisor of one company; also of its contact persons and (existing company) its leads and planned communications.
 */
public class LcmSingleCompanyResponsibilityFormData extends AbstractLcmResponsibilityFormData {
  private static final long serialVersionUID = 1L;
  /**
   * Plain member rather than field data, so getFieldByClass does not find it.
   */
  private CompanyKey m_companyKey;

  public CompanyKey getCompanyKey() {
    return m_companyKey;
  }

  public void setCompanyKey(CompanyKey companyKey) {
    m_companyKey = companyKey;
  }

  public ResponsibleUser getResponsibleUser() {
    return getFieldByClass(ResponsibleUser.class);
  }

  /**
   * Both check boxes hold boxed Booleans that can be null; unboxing a null value throws.
   */
  public ExistingCompanyCheckBox getExistingCompanyCheckBox() {
    return getFieldByClass(ExistingCompanyCheckBox.class);
  }

  public ContactPersonCheckBox getContactPersonCheckBox() {
    return getFieldByClass(ContactPersonCheckBox.class);
  }

  /**
   * Holds a UserKey, unlike the city, companies and distribution area forms, which pick a node
   * Uid.
   */
  public static class ResponsibleUser extends AbstractValueFieldData<UserKey> {
    private static final long serialVersionUID = 1L;
  }

  public static class ExistingCompanyCheckBox extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public static class ContactPersonCheckBox extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }
}
