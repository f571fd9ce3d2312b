/*
 * Carries the street search criteria from the form to the search. The street number, name and zip
 * code are text, the city is a key, the street type is a code uid and the active criterion is a
 * flag. Each getter returns the field holder found by its class.
 */
package ch.local.crm.shared.address;

import com.drasavo.crm.shared.core.address.CityKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

/**
 * The search form of streets: street number and name, zip code, city, street type, only active ones.
 */
public class LcmStreetSearchFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public StreetNo getStreetNo() {
    return getFieldByClass(StreetNo.class);
  }

  public StreetName getStreetName() {
    return getFieldByClass(StreetName.class);
  }

  /**
   * The zip code is free text here, while the city is a key, so the two are separate criteria.
   */
  public ZipCode getZipCode() {
    return getFieldByClass(ZipCode.class);
  }

  public City getCity() {
    return getFieldByClass(City.class);
  }

  public StreetType getStreetType() {
    return getFieldByClass(StreetType.class);
  }

  public Active getActive() {
    return getFieldByClass(Active.class);
  }

  /**
   * The street number is held as text, not as a number.
   */
  public static class StreetNo extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class StreetName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class ZipCode extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class City extends AbstractValueFieldData<CityKey> {
    private static final long serialVersionUID = 1L;
  }

  public static class StreetType extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Boolean holder whose value may be null as well as true or false, so the criterion can take
   * three states.
   */
  public static class Active extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }
}
