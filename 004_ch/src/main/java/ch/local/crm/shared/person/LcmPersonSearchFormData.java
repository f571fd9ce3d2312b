package ch.local.crm.shared.person;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonSearchFormData;

import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

/**
 * The person search of this project: the platform's fields plus customer number, advisory status
 * and whether only the default address counts for zip code and city.
 */
public class LcmPersonSearchFormData extends PersonSearchFormData {
  /**
   * Client and server must agree on this value for deserialization to succeed.
   */
  private static final long serialVersionUID = 1L;

  public AdvisoryStatus getAdvisoryStatus() {
    return getFieldByClass(AdvisoryStatus.class);
  }

  public CustomerNo getCustomerNo() {
    return getFieldByClass(CustomerNo.class);
  }

  public DefaultAddressCheckbox getDefaultAddressCheckbox() {
    return getFieldByClass(DefaultAddressCheckbox.class);
  }

  /**
   * An array, so the search can name several statuses. The person form holds only a single Uid.
   */
  public static class AdvisoryStatus extends AbstractValueFieldData<Uid[]> {
    private static final long serialVersionUID = 1L;
  }

  public static class CustomerNo extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * A Boolean, so the value can be null as well as true or false. Code that unboxes it must allow
   * for null.
   */
  public static class DefaultAddressCheckbox extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }
}
