/*
 * Carries the input for a street created by hand: the name as text, the city as a key, and the
 * language and type as code uids. A street key field holds the street's key. Each getter returns
 * the field holder found by its class, and values are read and set through that holder.
 */
package ch.local.crm.shared.address;

import com.drasavo.crm.shared.core.address.CityKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

/**
 * Form data of a street created by hand: name, city, language and type; the key of the new street.
 */
public class LcmStreetFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  public Name getName() {
    return getFieldByClass(Name.class);
  }

  public LcmZipCodeCity getLcmZipCodeCity() {
    return getFieldByClass(LcmZipCodeCity.class);
  }

  public Language getLanguage() {
    return getFieldByClass(Language.class);
  }

  public Type getType() {
    return getFieldByClass(Type.class);
  }

  public StreetKey getStreetKey() {
    return getFieldByClass(StreetKey.class);
  }

  public static class Name extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Holds a city key, not zip code or city text.
   */
  public static class LcmZipCodeCity extends AbstractValueFieldData<CityKey> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Language and type are code uids, not text.
   */
  public static class Language extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class Type extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Typed with LcmStreetKey, so only a street key fits this field.
   */
  public static class StreetKey extends AbstractValueFieldData<LcmStreetKey> {
    private static final long serialVersionUID = 1L;
  }
}
