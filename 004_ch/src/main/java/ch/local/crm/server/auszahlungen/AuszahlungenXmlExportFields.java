/*
 * Holds the element and attribute names for the payout XML export. An implementing class such as
 * LcmAuszahlungXmlDocument can use them unqualified. Most names follow the output nesting by
 * prefix: XML_TRX_CUSTOMER_* names appear under the Customer element and
 * XML_TRX_CUSTOMER_PAYMENT_CENTRE_DATA_* names under PaymentCentreData. Several constants share
 * the same text and differ only in where the builders place them.
 */
package ch.local.crm.server.auszahlungen;

public interface AuszahlungenXmlExportFields {

  /**
   * Name of the document root; interface fields are implicitly public static final, so each
   * constant is a shared compile-time value.
   */
  final static String XML_ROOT = "AbaConnectContainer";

  final static String XML_TASK_COUNT = "TaskCount";

  final static String XML_TASK = "Task";

  final static String XML_PARAMETER = "Parameter";

  final static String XML_PARAMETER_APPLICATION = "Application";

  final static String XML_PARAMETER_ID = "Id";

  final static String XML_PARAMETER_MAPID = "MapId";

  final static String XML_PARAMETER_VERSION = "Version";

  final static String XML_TRX = "Transaction";

  /**
   * An attribute, not an element. The builders set it on Transaction to the payout number or to
   * the customer number, depending on which transaction builder runs.
   */
  final static String XML_TRX_ATT_ID = "id";

  final static String XML_TRX_CUSTOMER = "Customer";

  final static String XML_TRX_CUSTOMER_OUTPAYMENT_METHOD = "OutpaymentMethod";

  /**
   * Set to SAVE on both Customer and AddressData. Its text equals the PaymentCentreData and Payout
   * mode constants, so changing one does not change the others.
   */
  final static String XML_TRX_CUSTOMER_MODE = "mode";

  /**
   * Same text as XML_TRX_CUSTOMER_CUSTOMER_NUMBER; the shown builder writes the customer number
   * through this constant.
   */
  final static String XML_TRX_CUSTOMER_NUMER = "CustomerNumber";

  final static String XML_TRX_CUSTOMER_ADDRESS_DATA = "AddressData";

  final static String XML_TRX_CUSTOMER_ADDRESS_DATA_ADDRESS_NUMBER = "AddressNumber";

  final static String XML_TRX_CUSTOMER_ADDRESS_DATA_NAME = "Name";

  final static String XML_TRX_CUSTOMER_ADDRESS_DATA_FIRST_NAME = "FirstName";

  final static String XML_TRX_CUSTOMER_ADDRESS_DATA_ADDITIONAL_LINE = "AdditionalLine";

  /**
   * The builder adds Line1 and Line2, like Country, ZIP, City and Text, as direct children of
   * AddressData beside AdditionalLine rather than inside it, so the prefixes here do not mirror
   * the output nesting.
   */
  final static String XML_TRX_CUSTOMER_ADDRESS_DATA_ADDITIONAL_LINE_LINE1 = "Line1";

  final static String XML_TRX_CUSTOMER_ADDRESS_DATA_ADDITIONAL_LINE_LINE2 = "Line2";

  final static String XML_TRX_CUSTOMER_ADDRESS_DATA_ADDITIONAL_COUNTRY = "Country";

  final static String XML_TRX_CUSTOMER_ADDRESS_DATA_ADDITIONAL_ZIP = "ZIP";

  final static String XML_TRX_CUSTOMER_ADDRESS_DATA_ADDITIONAL_CITY = "City";

  final static String XML_TRX_CUSTOMER_ADDRESS_DATA_ADDITIONAL_TEXT = "Text";

  final static String XML_TRX_CUSTOMER_LANGUAGE = "Language";

  final static String XML_TRX_CUSTOMER_CUSTOMER_NUMBER = "CustomerNumber";

  final static String XML_TRX_CUSTOMER_PAYMENT_CENTRE_DATA = "PaymentCentreData";

  /**
   * Used for the SAVE mode attribute on both PaymentCentreData and Beneficiary.
   */
  final static String XML_TRX_CUSTOMER_PAYMENT_CENTRE_DATA_MODE = "mode";

  final static String XML_TRX_CUSTOMER_PAYMENT_CENTRE_DATA_BENEFICIARY = "Beneficiary";

  final static String XML_TRX_CUSTOMER_PAYMENT_CENTRE_DATA_BENEFICIARY_NUMBER = "BeneficiaryNumber";

  /**
   * AddressNumber text is shared with the address and payout constants; only the parent element
   * they are added under tells them apart.
   */
  final static String XML_TRX_CUSTOMER_PAYMENT_CENTRE_DATA_BENEFICIARY_ADDRESS_NUMBER = "AddressNumber";

  final static String XML_TRX_CUSTOMER_PAYMENT_CENTRE_DATA_BENEFICIARY_ACCOUNT_NUMBER = "AccountNumber";

  final static String XML_TRX_CUSTOMER_PAYMENT_CENTRE_DATA_BENEFICIARY_BANK_COUNTRY = "BankCountry";

  final static String XML_TRX_CUSTOMER_PAYMENT_CENTRE_DATA_BENEFICIARY_BANK_ID = "BankIdentification";

  final static String XML_TRX_CUSTOMER_PAYMENT_CENTRE_DATA_PAYOUT = "Payout";

  final static String XML_TRX_CUSTOMER_PAYMENT_CENTRE_DATA_PAYOUT_MODE = "mode";

  final static String XML_TRX_CUSTOMER_PAYMENT_CENTRE_DATA_PAYOUT_NUMBER = "Number";

  final static String XML_TRX_CUSTOMER_PAYMENT_CENTRE_DATA_PAYOUT_ADDRESS_NUMBER = "AddressNumber";

  final static String XML_TRX_CUSTOMER_PAYMENT_CENTRE_DATA_PAYOUT_TYPE = "Type";

  final static String XML_TRX_CUSTOMER_PAYMENT_CENTRE_DATA_PAYOUT_COMPANY_PAYMENT_CENTRE = "CompanyPaymentCentre";

  final static String XML_TRX_CUSTOMER_PAYMENT_CENTRE_DATA_PAYOUT_BENEFICIARY_ID = "BeneficiaryId";

  final static String XML_TRX_CUSTOMER_PAYMENT_CENTRE_DATA_PAYOUT_CURRENCY = "Currency";

  final static String XML_TRX_CUSTOMER_PAYMENT_CENTRE_DATA_PAYOUT_INACTIVE = "Inactive";

}
