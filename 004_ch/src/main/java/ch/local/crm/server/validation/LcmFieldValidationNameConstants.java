package ch.local.crm.server.validation;

/**
 * Constants for names of fields that are being validated against a field validation define in the "field validate
 * configuration".
 */
public final class LcmFieldValidationNameConstants {

  /**
   * Value of electronic address.
   */
  public static final String ELECTRONIC_ADDRESS_VALUE = "electronicAddressValue";

  /**
   * Name of a person, an organizational unit or organization.
   */
  public static final String NAME = "name";

  /**
   * Short name of a person, an organizational unit or organization.
   */
  public static final String SHORT_NAME = "shortName";

  /**
   * First name of a person.
   */
  public static final String FIRST_NAME = "firstName";

  /**
   * Language code.
   */
  public static final String LANGUAGE = "language";

  /**
   * Channel code.
   */
  public static final String CHANNEL = "channel";

  /**
   * Flag whether it's a default address or not.
   */
  public static final String DEFAULT_ADDRESS = "defaultAddress";

  /**
   * Advisory status type.
   */
  public static final String ADVISORY_STATUS_TYPE = "advisoryStatus";

  /**
   * Advisors.
   */
  public static final String ADVISORS = "advisors";

  /**
   * Advisor type.
   */
  public static final String ADVISOR_TYPE = "advisorType";

  /**
   * Single point of contact.
   */
  public static final String SPOC = "spoc";

  /**
   * Additional line 1.
   */
  public static final String ADDITIONAL_LINE1 = "AdditionalLine1Field";

  /**
   * Code of PO box.
   */
  public static final String PO_BOX = "lcmPoBoxName";

  /**
   * Text of PO box.
   */
  public static final String PO_BOX_NAME = "lcmPoBoxText";

  /**
   * Name of street.
   */
  public static final String STREET = "lcmStreetName";

  /**
   * Address id.
   */
  public static final String ADDRESS_ID = "id";

  /**
   * Name of city.
   */
  public static final String CITY = "lcmZipCodeCity";

  /**
   * Zip code.
   */
  public static final String ZIP = "lcmZipCode";

  /**
   * ONRP number.
   */
  public static final String ONRP_NO = "onrpNo";

}
