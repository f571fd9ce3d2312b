/*
 * Form data for editing a legal entity's correspondence settings. The CompanyPerson field names
 * the company or person, and the correspondence box holds the letter channel and the chosen
 * e-mail. A property carries the list of that entity's e-mail addresses to choose from. The list
 * accessors go through that property object, so the getter and setter share one stored value.
 */
package ch.local.crm.shared.correspondence;

import com.drasavo.crm.shared.core.address.ElectronicAddressBean;
import com.drasavo.crm.shared.core.legalentity.ILegalEntityKey;

import java.util.List;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.properties.AbstractPropertyData;

/**
 * The correspondence settings of a company or person: letter channel and the e-mail address to use, chosen among its e-mail addresses.
 */
public class LcmCorrespondenceFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public ElectronicAddressBeansProperty getElectronicAddressBeansProperty() {
    return getPropertyByClass(ElectronicAddressBeansProperty.class);
  }

  /**
   * Delegates to the property, so it returns whatever setElectronicAddressBeans last stored, or
   * null if nothing was stored.
   */
  public List<ElectronicAddressBean> getElectronicAddressBeans() {
    return getElectronicAddressBeansProperty().getValue();
  }

  public void setElectronicAddressBeans(List<ElectronicAddressBean> electronicAddressBeans) {
    getElectronicAddressBeansProperty().setValue(electronicAddressBeans);
  }

  public CorrespondenceBox getCorrespondenceBox() {
    return getFieldByClass(CorrespondenceBox.class);
  }

  public CompanyPerson getCompanyPerson() {
    return getFieldByClass(CompanyPerson.class);
  }

  public static class ElectronicAddressBeansProperty extends AbstractPropertyData<List<ElectronicAddressBean>> {
    private static final long serialVersionUID = 1L;
  }

  public static class CompanyPerson extends AbstractValueFieldData<ILegalEntityKey> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Reuses the shared box data, so its letter channel and letter channel e-mail fields come from
   * AbstractLcmCorrespondenceBoxData.
   */
  public static class CorrespondenceBox extends AbstractLcmCorrespondenceBoxData {
    private static final long serialVersionUID = 1L;
  }
}
