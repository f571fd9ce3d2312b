/*
 * Replaces the platform form data for one CSV line through Scout's @Replace. The replacement adds
 * two value fields for the additional address line, one for the source value and one for the
 * edited value. It also adds two properties, the address bean and a validity flag. Holders are
 * found by class, and the two properties also have direct get and set shortcuts.
 */
package ch.local.crm.shared.core.csvimport;

import ch.local.crm.shared.address.LcmPhysicalAddressBean;

import com.drasavo.crm.shared.core.csvimport.CSVImportDataFormData;

import org.eclipse.scout.commons.annotations.Replace;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.properties.AbstractPropertyData;

/**
 * The check form of one CSV import line of this server: with the additional address line and the address found by the place
 * and street lookup.
 */
@Replace
public class LcmCsvImportDataFormData extends CSVImportDataFormData {
  private static final long serialVersionUID = 1L;

  public AdditionalLine1Source getAdditionalLine1Source() {
    return getFieldByClass(AdditionalLine1Source.class);
  }

  public AdditionalLine1Edit getAdditionalLine1Edit() {
    return getFieldByClass(AdditionalLine1Edit.class);
  }

  public LcmAddressBeanProperty getLcmAddressBeanProperty() {
    return getPropertyByClass(LcmAddressBeanProperty.class);
  }

  public LcmPhysicalAddressBean getLcmAddressBean() {
    return getLcmAddressBeanProperty().getValue();
  }

  public void setLcmAddressBean(LcmPhysicalAddressBean lcmAddressBean) {
    getLcmAddressBeanProperty().setValue(lcmAddressBean);
  }

  public AddressValidProperty getAddressValidProperty() {
    return getPropertyByClass(AddressValidProperty.class);
  }

  /**
   * Boxed Boolean, so it can be null as well as true or false; unboxing a null value into a
   * boolean throws NullPointerException.
   */
  public Boolean getAddressValid() {
    return getAddressValidProperty().getValue();
  }

  public void setAddressValid(Boolean addressValid) {
    getAddressValidProperty().setValue(addressValid);
  }

  /**
   * Source and Edit are separate fields for the same address line, so the imported text and a
   * changed text can both be kept.
   */
  public static class AdditionalLine1Source extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class AdditionalLine1Edit extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class LcmAddressBeanProperty extends AbstractPropertyData<LcmPhysicalAddressBean> {
    private static final long serialVersionUID = 1L;
  }

  public static class AddressValidProperty extends AbstractPropertyData<Boolean> {
    private static final long serialVersionUID = 1L;
  }
}
