/*
 * Carries the three text criteria of the alternative house number search between the form and the
 * search. Each getter returns the field holder found by its class, and the text is read from that
 * holder with getValue.
 */
package ch.local.crm.shared.address;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

/**
 * The search form of alternative house numbers: name, zip code, city.
 */
public class LcmHousenumberAlternativeSearchFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  /**
   * Returns the holder, not the text; the holder's value is null while no value was set.
   */
  public HousenumberAlternativeName getHousenumberAlternativeName() {
    return getFieldByClass(HousenumberAlternativeName.class);
  }

  public ZipCode getZipCode() {
    return getFieldByClass(ZipCode.class);
  }

  public City getCity() {
    return getFieldByClass(City.class);
  }

  /**
   * Each nested class is both the field's type and the class that getFieldByClass uses to find it.
   */
  public static class HousenumberAlternativeName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class ZipCode extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class City extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
}
