/*
 * Form data of the list-type batch action. It carries the list type Uid and a Boolean flag as
 * field data, plus the target keys and the error list as plain properties.
 */
package ch.local.crm.shared.listing;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.util.List;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

/**
 * The list type to set on a batch of listings, and the listings that could not be changed.
 */
public class LcmListingListTypeFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  /**
   * The keys array sits outside the field data, and getKeys hands back the same array that was
   * set.
   */
  private LcmListingKey[] m_keys;
  /**
   * The entries are LcmListingErrorFormParam.ErrorMessage objects, each pairing a listing text
   * with a message. The list is null until set.
   */
  private List<LcmListingErrorFormParam.ErrorMessage> m_errors;

  public ListType getListType() {
    return getFieldByClass(ListType.class);
  }

  public ModifyableProperty getModifyableProperty() {
    return getFieldByClass(ModifyableProperty.class);
  }

  public LcmListingKey[] getKeys() {
    return m_keys;
  }

  public void setKeys(LcmListingKey[] keys) {
    m_keys = keys;
  }

  public List<LcmListingErrorFormParam.ErrorMessage> getErrors() {
    return m_errors;
  }

  public void setErrors(List<LcmListingErrorFormParam.ErrorMessage> errors) {
    m_errors = errors;
  }

  /**
   * ListType holds a Uid value, which fits the UIDs of the LcmListTypeCodeType codes.
   */
  public static class ListType extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class ModifyableProperty extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }
}
