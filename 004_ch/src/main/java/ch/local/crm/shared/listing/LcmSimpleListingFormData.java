/*
 * Carries a listing's values between form and service. Three identity keys are plain fields set
 * through setters. Each other value is a nested field data class looked up by getFieldByClass:
 * seven Uid codes, two Boolean flags, four dates, a PersonKey, an address String and the action
 * history group box. The getters return the instance held by this form data, and callers read or
 * set its value through that instance.
 */
package ch.local.crm.shared.listing;

import ch.local.crm.shared.novis.AbstractLcmNovisActionHistoryGroupBoxData;
import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.person.PersonKey;
import java.util.Date;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.form.fields.AbstractValueFieldData;

/**
 * A listing (a phone number or other connection of a customer) with its state, types and the history of actions sent for it.
 */
public class LcmSimpleListingFormData extends AbstractFormData {
  private static final long serialVersionUID = 1L;

  /**
   * Identity of the listing. Unlike the values below it is a plain field, so it has no isValueSet
   * flag and stays null until set.
   */
  private LcmListingKey m_lcmListingKey;
  /**
   * Company and person keys carried with the listing are plain fields, null until set, and nothing
   * here requires either or both of them.
   */
  private CompanyKey m_companyKey;
  private PersonKey m_personKey;

  /**
   * Each getter looks up the nested field data by its class inside this form data. The class, not
   * a name, is the key, so renaming a nested class changes the lookup.
   */
  public Listtype getListtype() {
    return getFieldByClass(Listtype.class);
  }

  public AdvertisingBan getAdvertisingBan() {
    return getFieldByClass(AdvertisingBan.class);
  }

  public Activated getActivated() {
    return getFieldByClass(Activated.class);
  }

  public ActivationExpectedOn getActivationExpectedOn() {
    return getFieldByClass(ActivationExpectedOn.class);
  }

  public ActivationStateChangedOnDate getActivationStateChangedOnDate() {
    return getFieldByClass(ActivationStateChangedOnDate.class);
  }

  public ConnectionType getConnectionType() {
    return getFieldByClass(ConnectionType.class);
  }

  public Language getLanguage() {
    return getFieldByClass(Language.class);
  }

  public LastActiveChange getLastActiveChange() {
    return getFieldByClass(LastActiveChange.class);
  }

  public LastModifiedBy getLastModifiedBy() {
    return getFieldByClass(LastModifiedBy.class);
  }

  public LastModifiedOn getLastModifiedOn() {
    return getFieldByClass(LastModifiedOn.class);
  }

  public ListingAddress getListingAddress() {
    return getFieldByClass(ListingAddress.class);
  }

  /**
   * ListingType is a separate field from Listtype above. Both hold a Uid, and the two classes are
   * looked up independently.
   */
  public ListingType getListingType() {
    return getFieldByClass(ListingType.class);
  }

  public ServiceType getServiceType() {
    return getFieldByClass(ServiceType.class);
  }

  public Status getStatus() {
    return getFieldByClass(Status.class);
  }

  public TelecomCompany getTelecomCompany() {
    return getFieldByClass(TelecomCompany.class);
  }

  public LcmListingKey getLcmListingKey() {
    return m_lcmListingKey;
  }

  public void setLcmListingKey(LcmListingKey lcmListingKey) {
    m_lcmListingKey = lcmListingKey;
  }

  public CompanyKey getCompanyKey() {
    return m_companyKey;
  }

  public void setCompanyKey(CompanyKey companyKey) {
    m_companyKey = companyKey;
  }

  public PersonKey getPersonKey() {
    return m_personKey;
  }

  public void setPersonKey(PersonKey personKey) {
    m_personKey = personKey;
  }

  /**
   * The type argument of each field data class fixes its value type: a Uid code, a Boolean flag, a
   * Date, a PersonKey or a String.
   */
  public static class Listtype extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class AdvertisingBan extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class Activated extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public static class ActivationExpectedOn extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public static class ActivationStateChangedOnDate extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public static class ConnectionType extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class Language extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class LastActiveChange extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Holds a PersonKey rather than a name, so showing who made the change needs a lookup outside
   * this class.
   */
  public static class LastModifiedBy extends AbstractValueFieldData<PersonKey> {
    private static final long serialVersionUID = 1L;
  }

  public static class LastModifiedOn extends AbstractValueFieldData<Date> {
    private static final long serialVersionUID = 1L;
  }

  public static class ListingAddress extends AbstractValueFieldData<String> {
    private static final long serialVersionUID = 1L;
  }

  public static class ListingType extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  public static class ServiceType extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Status holds a Boolean like Activated, not a code, so it can be true, false or unset (null).
   */
  public static class Status extends AbstractValueFieldData<Boolean> {
    private static final long serialVersionUID = 1L;
  }

  public static class TelecomCompany extends AbstractValueFieldData<Uid> {
    private static final long serialVersionUID = 1L;
  }

  /**
   * Returns the history group box. Its content and structure come from
   * AbstractLcmNovisActionHistoryGroupBoxData.
   */
  public HistoryBox getHistoryBox() {
    return getFieldByClass(HistoryBox.class);
  }

  /**
   * The actions sent for the listing.
   */
  public static class HistoryBox extends AbstractLcmNovisActionHistoryGroupBoxData {
    private static final long serialVersionUID = 1L;
  }

}
