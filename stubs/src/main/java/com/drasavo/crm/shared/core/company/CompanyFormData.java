// Stand-in for the host platform's CompanyFormData: the data of the company form: key, number, names, language, rating, state, notes, segmentation, configured attributes, advisors and addresses.
package com.drasavo.crm.shared.core.company;

import com.drasavo.crm.shared.core.address.AbstractAddressesBoxData;
import com.drasavo.crm.shared.core.advisor.AbstractAdvisorTableData;
import com.drasavo.crm.shared.core.common.semaphore.SemaphoreToken;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeBean;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractFormFieldData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

public class CompanyFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  private CompanyKey m_companyKey;
  private AttributeBean[] m_attributeBeans;
  private SemaphoreToken m_semaphore;

  public CompanyKey getCompanyKey() {
    return m_companyKey;
  }

  public void setCompanyKey(CompanyKey companyKey) {
    m_companyKey = companyKey;
  }

  /**
   * The values of the configured attributes of the company.
   */
  public AttributeBean[] getAttributeBeans() {
    return m_attributeBeans;
  }

  public void setAttributeBeans(AttributeBean[] attributeBeans) {
    m_attributeBeans = attributeBeans;
  }

  /**
   * The edit lock held while the form is open (null: not locked).
   */
  public SemaphoreToken getSemaphore() {
    return m_semaphore;
  }

  public void setSemaphore(SemaphoreToken semaphore) {
    m_semaphore = semaphore;
  }

  public CompanyNo getCompanyNo() {
    return getFieldByClass(CompanyNo.class);
  }

  public Name getName() {
    return getFieldByClass(Name.class);
  }

  public ShortName getShortName() {
    return getFieldByClass(ShortName.class);
  }

  public Language getLanguage() {
    return getFieldByClass(Language.class);
  }

  public Rating getRating() {
    return getFieldByClass(Rating.class);
  }

  public Active getActive() {
    return getFieldByClass(Active.class);
  }

  public Notes getNotes() {
    return getFieldByClass(Notes.class);
  }

  public Segmentation getSegmentation() {
    return getFieldByClass(Segmentation.class);
  }

  public static class CompanyNo extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The three name lines of the company.
   */
  public static class Name extends AbstractFormFieldData {
    private static final long serialVersionUID = 1L;

    public Name1 getName1() {
      return getFieldByClass(Name1.class);
    }

    public Name2 getName2() {
      return getFieldByClass(Name2.class);
    }

    public Name3 getName3() {
      return getFieldByClass(Name3.class);
    }

    public static class Name1 extends AbstractValueFieldData<String> {
      private static final long serialVersionUID = 1L;
    }

    public static class Name2 extends AbstractValueFieldData<String> {
      private static final long serialVersionUID = 1L;
    }

    public static class Name3 extends AbstractValueFieldData<String> {
      private static final long serialVersionUID = 1L;
    }
  }

  public static class ShortName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class Language extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class Rating extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class Active extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public static class Notes extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class Segmentation extends AbstractValueFieldData<Uid[]> {
    private static final long serialVersionUID = 1L;
  }

  public AdvisorTable getAdvisorTable() {
    return getFieldByClass(AdvisorTable.class);
  }

  public static class AdvisorTable extends AbstractAdvisorTableData {
    private static final long serialVersionUID = 1L;

    @Override
    public AdvisorTableRowData[] getRows() {
      return (AdvisorTableRowData[]) super.getRows();
    }

    public static class AdvisorTableRowData extends AbstractAdvisorTableRowData {
      private static final long serialVersionUID = 1L;
    }
  }

  public AddressesBox getAddressesBox() {
    return getFieldByClass(AddressesBox.class);
  }

  public static class AddressesBox extends AbstractAddressesBoxData {
    private static final long serialVersionUID = 1L;
  }
}
