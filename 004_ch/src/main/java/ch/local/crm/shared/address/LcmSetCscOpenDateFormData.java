/*
 * Carries city keys, a from/to date pair and a flag for removing the dates instead of setting
 * them. The city keys travel as a form property, and the other three travel as value fields found
 * by class.
 */
package ch.local.crm.shared.address;

import com.drasavo.crm.shared.core.address.CityKey;
import java.util.Date;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.properties.AbstractPropertyData;

/**
 * Sets (or, with remove values, clears) the customer service center opening dates of the chosen cities.
 */
public class LcmSetCscOpenDateFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public CityKeysProperty getCityKeysProperty() {
    // Property holder found by class; getCityKeys and setCityKeys only pass its value through.
    return getPropertyByClass(CityKeysProperty.class);
  }

  public CityKey[] getCityKeys() {
    // Null while no keys were set, so callers must check before iterating.
    return getCityKeysProperty().getValue();
  }

  public void setCityKeys(CityKey[] cityKeys) {
    getCityKeysProperty().setValue(cityKeys);
  }

  public RemoveValues getRemoveValues() {
    return getFieldByClass(RemoveValues.class);
  }

  public CscOpenFrom getCscOpenFrom() {
    return getFieldByClass(CscOpenFrom.class);
  }

  public CscOpenTo getCscOpenTo() {
    return getFieldByClass(CscOpenTo.class);
  }

  public static class CityKeysProperty extends AbstractPropertyData<CityKey[]> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Boolean holder whose value may be null as well as true or false.
   */
  public static class RemoveValues extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * The from and to fields hold java.util.Date values; nothing in this form data relates the two
   * dates to each other.
   */
  public static class CscOpenFrom extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public static class CscOpenTo extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }
}
