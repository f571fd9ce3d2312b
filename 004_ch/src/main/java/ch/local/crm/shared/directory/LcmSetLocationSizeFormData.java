/*
 * Carries one location size Uid together with the array of city keys it applies to. The cities
 * travel as a form property and the size as a value field.
 */
package ch.local.crm.shared.directory;

import com.drasavo.crm.shared.core.address.CityKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;
import org.eclipse.scout.rt.shared.data.form.properties.AbstractPropertyData;

/**
 * Sets the location size of the chosen cities.
 */
public class LcmSetLocationSizeFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public CityKeysProperty getCityKeysProperty() {
    return getPropertyByClass(CityKeysProperty.class);
  }

  /**
   * Reads through the property holder, so this getter and setCityKeys share one value. For
   * example, after setting two keys this returns an array of length two, and it returns null when
   * nothing was set.
   */
  public CityKey[] getCityKeys() {
    return getCityKeysProperty().getValue();
  }

  public void setCityKeys(CityKey[] cityKeys) {
    getCityKeysProperty().setValue(cityKeys);
  }

  public LocationSize getLocationSize() {
    return getFieldByClass(LocationSize.class);
  }

  public static class CityKeysProperty extends AbstractPropertyData<CityKey[]> {
    private static final long serialVersionUID = 1L;
  }

  public static class LocationSize extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }
}
