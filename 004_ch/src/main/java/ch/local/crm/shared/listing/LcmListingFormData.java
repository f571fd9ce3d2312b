/*
 * Adds further field data to LcmSimpleListingFormData: alias names and title, texts placed around
 * names and the number, a tariff text, and two parallel sets of address fields. Each field is read
 * through a getter that calls getFieldByClass with its nested class. The attribute values are a
 * separate array property outside the field data mechanism.
 */
package ch.local.crm.shared.listing;

import com.drasavo.crm.shared.core.configuration.attribute.AttributeBean;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

/**
 * The directory entry of a listing: alias names, texts around the name and number, the address printed and the address as delivered, and the attribute values.
 */
public class LcmListingFormData extends LcmSimpleListingFormData {
  private static final long serialVersionUID = 1L;

  /**
   * This is not a field data object, so getFieldByClass can't reach it. It stays null until
   * setAttributeBeans is called.
   */
  private AttributeBean[] m_attributeBeans;

  /**
   * The values of the configured attributes of the listing.
   */
  public AttributeBean[] getAttributeBeans() {
    // This returns the stored array itself, so changes to its elements show in this form data.
    return m_attributeBeans;
  }

  public void setAttributeBeans(AttributeBean[] attributeBeans) {
    m_attributeBeans = attributeBeans;
  }

  public AddressAdditionalName getAddressAdditionalName() {
    // Each getter looks up the one field data instance of its nested class. Its value is read and
    // written through the getValue and setValue of AbstractValueFieldData.
    return getFieldByClass(AddressAdditionalName.class);
  }

  public AddressCity getAddressCity() {
    return getFieldByClass(AddressCity.class);
  }

  public AddressPOBox getAddressPOBox() {
    return getFieldByClass(AddressPOBox.class);
  }

  public AddressStreet getAddressStreet() {
    return getFieldByClass(AddressStreet.class);
  }

  public AddressZipCode getAddressZipCode() {
    return getFieldByClass(AddressZipCode.class);
  }

  /**
   * The five alias getters follow the same lookup pattern. Four of them return String fields, and
   * AliasTitle is the exception.
   */
  public AliasBusinessArea getAliasBusinessArea() {
    return getFieldByClass(AliasBusinessArea.class);
  }

  public AliasFirstName getAliasFirstName() {
    return getFieldByClass(AliasFirstName.class);
  }

  public AliasLastName getAliasLastName() {
    return getFieldByClass(AliasLastName.class);
  }

  public AliasPartnerName getAliasPartnerName() {
    return getFieldByClass(AliasPartnerName.class);
  }

  public AliasTitle getAliasTitle() {
    return getFieldByClass(AliasTitle.class);
  }

  /**
   * The Original* getters mirror the Address* getters one to one: additional name, city, PO box,
   * street and zip code. A new address part needs a nested class and getter in both sets.
   */
  public OriginalAddressAdditionalName getOriginalAddressAdditionalName() {
    return getFieldByClass(OriginalAddressAdditionalName.class);
  }

  public OriginalAddressCity getOriginalAddressCity() {
    return getFieldByClass(OriginalAddressCity.class);
  }

  public OriginalAddressPOBox getOriginalAddressPOBox() {
    return getFieldByClass(OriginalAddressPOBox.class);
  }

  public OriginalAddressStreet getOriginalAddressStreet() {
    return getFieldByClass(OriginalAddressStreet.class);
  }

  public OriginalAddressZipCode getOriginalAddressZipCode() {
    return getFieldByClass(OriginalAddressZipCode.class);
  }

  /**
   * The tariff text and the text fields that follow are free String values, and nothing in this
   * class limits their length or content.
   */
  public TarifText getTarifText() {
    return getFieldByClass(TarifText.class);
  }

  public TextAfterFirstName getTextAfterFirstName() {
    return getFieldByClass(TextAfterFirstName.class);
  }

  public TextAfterLastName getTextAfterLastName() {
    return getFieldByClass(TextAfterLastName.class);
  }

  public TextAfterMaidenName getTextAfterMaidenName() {
    return getFieldByClass(TextAfterMaidenName.class);
  }

  public TextAfterProfession getTextAfterProfession() {
    return getFieldByClass(TextAfterProfession.class);
  }

  public TextBeforePhoneNumber getTextBeforePhoneNumber() {
    return getFieldByClass(TextBeforePhoneNumber.class);
  }

  /**
   * Every nested class below is an empty AbstractValueFieldData subtype. Its type argument fixes
   * the value type, and the class itself is the key the getters above use.
   */
  public static class AddressAdditionalName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class AddressCity extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class AddressPOBox extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class AddressStreet extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class AddressZipCode extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class AliasBusinessArea extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class AliasFirstName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class AliasLastName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class AliasPartnerName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * AliasTitle is the only alias field typed by Uid, so its value is a Uid like the code UIDs of
   * the code types rather than free text.
   */
  public static class AliasTitle extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class OriginalAddressAdditionalName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class OriginalAddressCity extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class OriginalAddressPOBox extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class OriginalAddressStreet extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class OriginalAddressZipCode extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class TarifText extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class TextAfterFirstName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class TextAfterLastName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class TextAfterMaidenName extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class TextAfterProfession extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class TextBeforePhoneNumber extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }
}
