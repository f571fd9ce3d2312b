/*
 * Builds the pieces of the payout XML as ScoutXmlElement children from CustomerBankData, taking
 * element names from AuszahlungenXmlExportFields and using fixed text for the rest. The static
 * methods hold no state. Each adds new children to the element it is given and returns an inner
 * element for the next call. The return types set the order: a Task gets a Parameter, the
 * Parameter gets a Transaction, and the Customer element returned by a transaction builder goes to
 * the address and payment-centre builders.
 */
package ch.local.crm.server.auszahlungen;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.eclipse.scout.commons.xmlparser.ScoutXmlDocument;
import org.eclipse.scout.commons.xmlparser.ScoutXmlDocument.ScoutXmlElement;

public class LcmAuszahlungXmlDocument implements AuszahlungenXmlExportFields {

  /**
   * Writes only fixed text, so every task gets the same Parameter content whatever bank data is
   * passed. Transaction elements are attached to the returned Parameter.
   */
  public static ScoutXmlElement buildParameterElement(CustomerBankData bankDataInstance, ScoutXmlElement taskElement) {
    ScoutXmlElement parameterElement = taskElement.addChild(XML_PARAMETER); // <Parameter>
    parameterElement.addChild(XML_PARAMETER_APPLICATION).addText("DEBI");
    parameterElement.addChild(XML_PARAMETER_ID).addText("Kunden");
    parameterElement.addChild(XML_PARAMETER_MAPID).addText("AbaDefault");
    parameterElement.addChild(XML_PARAMETER_VERSION).addText("2017.00");
    return parameterElement;
  }

  /**
   * Keyed by payout: the Transaction id is the payout number, and Customer gets no CustomerNumber
   * or OutpaymentMethod child. Returns Customer, not Transaction, so later children land inside
   * Customer.
   */
  public static ScoutXmlElement buildRepayTransactionElement(ScoutXmlElement parameterElement, CustomerBankData bankDataInstance) {
    ScoutXmlElement trxElement = parameterElement.addChild(XML_TRX); // <Transaction>
    trxElement.setAttribute(XML_TRX_ATT_ID, bankDataInstance.getAuszahlungsNo());
    ScoutXmlElement trxCustomerElement = trxElement.addChild(XML_TRX_CUSTOMER); // <Customer>
    trxCustomerElement.setAttribute(XML_TRX_CUSTOMER_MODE, "SAVE");
    return trxCustomerElement;
  }

  /**
   * Keyed by customer: the customer number fills both the Transaction id and the CustomerNumber
   * child, and OutpaymentMethod is fixed to 1. This method also returns the Customer element.
   */
  public static ScoutXmlElement buildTransactionElement(ScoutXmlElement parameterElement, CustomerBankData bankDataInstance) {
    ScoutXmlElement trxElement = parameterElement.addChild(XML_TRX); // <Transaction>
    trxElement.setAttribute(XML_TRX_ATT_ID, bankDataInstance.getCustomerNumber());
    ScoutXmlElement trxCustomerElement = trxElement.addChild(XML_TRX_CUSTOMER); // <Customer>
    trxCustomerElement.setAttribute(XML_TRX_CUSTOMER_MODE, "SAVE");
    trxCustomerElement.addChild(XML_TRX_CUSTOMER_NUMER).addText(bankDataInstance.getCustomerNumber()); // <CustomerNumber>
    trxCustomerElement.addChild(XML_TRX_CUSTOMER_OUTPAYMENT_METHOD).addText("1"); // <OutpaymentMethod>
    return trxCustomerElement;
  }

  /**
   * Adds a fresh PaymentCentreData each time. Calling this and buildPaymentInformationElement on
   * the same parent therefore gives two sibling PaymentCentreData elements. The caller supplies
   * addressNum and beneficiaryId; the other Payout fields are fixed. Returns Payout.
   */
  public static ScoutXmlDocument.ScoutXmlElement buildPayoutElement(ScoutXmlElement parentElement, String addressNum, String beneficiaryId) {
    ScoutXmlElement payoutRootElement = parentElement.addChild(XML_TRX_CUSTOMER_PAYMENT_CENTRE_DATA); // <PaymentCentreData>
    payoutRootElement.setAttribute(XML_TRX_CUSTOMER_PAYMENT_CENTRE_DATA_MODE, "SAVE");

    ScoutXmlElement payoutElement = payoutRootElement.addChild(XML_TRX_CUSTOMER_PAYMENT_CENTRE_DATA_PAYOUT); // <Payout mode="SAVE">
    payoutElement.setAttribute(XML_TRX_CUSTOMER_PAYMENT_CENTRE_DATA_PAYOUT_MODE, "SAVE");
    payoutElement.addChild(XML_TRX_CUSTOMER_PAYMENT_CENTRE_DATA_PAYOUT_NUMBER).addText("1"); // <Number>
    payoutElement.addChild(XML_TRX_CUSTOMER_PAYMENT_CENTRE_DATA_PAYOUT_ADDRESS_NUMBER).addText(addressNum); // <AddressNumber>
    payoutElement.addChild(XML_TRX_CUSTOMER_PAYMENT_CENTRE_DATA_PAYOUT_TYPE).addText("11"); // <Type>
    payoutElement.addChild(XML_TRX_CUSTOMER_PAYMENT_CENTRE_DATA_PAYOUT_COMPANY_PAYMENT_CENTRE).addText("0"); // <CompanyPaymentCentre>
    payoutElement.addChild(XML_TRX_CUSTOMER_PAYMENT_CENTRE_DATA_PAYOUT_BENEFICIARY_ID).addText(beneficiaryId); // <BeneficiaryId>
    payoutElement.addChild(XML_TRX_CUSTOMER_PAYMENT_CENTRE_DATA_PAYOUT_INACTIVE).addText("false");
    return payoutElement;
  }

  /**
   * Expects the Customer element from a transaction builder. The payout number doubles as
   * AddressNumber, and the account owner fills both Name and FirstName. AdditionalLine, Line1 and
   * Line2 are written empty. Country comes from the IBAN, so a null IBAN throws here.
   */
  public static ScoutXmlElement buildTransactionElementWithAddress(ScoutXmlElement trxCustomerElement, CustomerBankData bankDataInstance) {
    ScoutXmlElement trxCustomerAddressElement = trxCustomerElement.addChild(XML_TRX_CUSTOMER_ADDRESS_DATA); // <AddressData>
    trxCustomerAddressElement.setAttribute(XML_TRX_CUSTOMER_MODE, "SAVE");
    trxCustomerAddressElement.addChild(XML_TRX_CUSTOMER_ADDRESS_DATA_ADDRESS_NUMBER).addText(bankDataInstance.getAuszahlungsNo()); // <AddressNumber>
    trxCustomerAddressElement.addChild(XML_TRX_CUSTOMER_ADDRESS_DATA_NAME).addText(bankDataInstance.getBankAccountOwner()); // <Name>
    trxCustomerAddressElement.addChild(XML_TRX_CUSTOMER_ADDRESS_DATA_FIRST_NAME).addText(bankDataInstance.getBankAccountOwner()); // <FirstName>
    trxCustomerAddressElement.addChild(XML_TRX_CUSTOMER_ADDRESS_DATA_ADDITIONAL_LINE); // <AdditionalLine>
    trxCustomerAddressElement.addChild(XML_TRX_CUSTOMER_ADDRESS_DATA_ADDITIONAL_LINE_LINE1); // <Line1>
    trxCustomerAddressElement.addChild(XML_TRX_CUSTOMER_ADDRESS_DATA_ADDITIONAL_LINE_LINE2); // <Line2>
    trxCustomerAddressElement.addChild(XML_TRX_CUSTOMER_ADDRESS_DATA_ADDITIONAL_COUNTRY).addText(bankDataInstance.getIban().getCountryCode()); // <Country>
    trxCustomerAddressElement.addChild(XML_TRX_CUSTOMER_ADDRESS_DATA_ADDITIONAL_ZIP).addText(bankDataInstance.getBankAccountZip()); // <ZIP>
    trxCustomerAddressElement.addChild(XML_TRX_CUSTOMER_ADDRESS_DATA_ADDITIONAL_CITY).addText(bankDataInstance.getBankAccountCity()); // <City>
    trxCustomerAddressElement.addChild(XML_TRX_CUSTOMER_ADDRESS_DATA_ADDITIONAL_TEXT)
        .addText("Nur Adresse für Drittbegünstiger Auszahlung - kein Musterfirma-Kunde"); // <Text>
    trxCustomerAddressElement.addChild(XML_TRX_CUSTOMER_LANGUAGE).addText(bankDataInstance.getCustomerLanguage()); // <Language>

    return trxCustomerAddressElement;
  }

  /**
   * BeneficiaryNumber is fixed to 1. The IBAN supplies AccountNumber (its key), BankCountry and
   * BankIdentification (its clearing number), and the caller supplies the address number. Returns
   * Beneficiary, not PaymentCentreData.
   */
  public static ScoutXmlElement buildPaymentInformationElement(ScoutXmlElement parentElement, CustomerBankData bankDataInstance, String addressNumberData) {
    ScoutXmlElement payoutRootElement = parentElement.addChild(XML_TRX_CUSTOMER_PAYMENT_CENTRE_DATA); // <PaymentCentreData>
    payoutRootElement.setAttribute(XML_TRX_CUSTOMER_PAYMENT_CENTRE_DATA_MODE, "SAVE");
    ScoutXmlElement trxCustPaymentCenterBeneficiaryElement = payoutRootElement.addChild(XML_TRX_CUSTOMER_PAYMENT_CENTRE_DATA_BENEFICIARY); // <Beneficiary mode="SAVE">
    trxCustPaymentCenterBeneficiaryElement.setAttribute(XML_TRX_CUSTOMER_PAYMENT_CENTRE_DATA_MODE, "SAVE");
    trxCustPaymentCenterBeneficiaryElement.addChild(XML_TRX_CUSTOMER_PAYMENT_CENTRE_DATA_BENEFICIARY_NUMBER).addText("1"); // <BeneficiaryNumber>
    trxCustPaymentCenterBeneficiaryElement.addChild(XML_TRX_CUSTOMER_PAYMENT_CENTRE_DATA_BENEFICIARY_ADDRESS_NUMBER).addText(addressNumberData); // <AddressNumber>
    trxCustPaymentCenterBeneficiaryElement.addChild(XML_TRX_CUSTOMER_PAYMENT_CENTRE_DATA_BENEFICIARY_ACCOUNT_NUMBER)
        .addText(bankDataInstance.getIban().getIbanKey()); // <AccountNumber>
    trxCustPaymentCenterBeneficiaryElement.addChild(XML_TRX_CUSTOMER_PAYMENT_CENTRE_DATA_BENEFICIARY_BANK_COUNTRY)
        .addText(bankDataInstance.getIban().getCountryCode()); // <BankCountry>
    trxCustPaymentCenterBeneficiaryElement.addChild(XML_TRX_CUSTOMER_PAYMENT_CENTRE_DATA_BENEFICIARY_BANK_ID)
        .addText(bankDataInstance.getIban().getBankClearingNumber()); // <BankIdentification>
    return trxCustPaymentCenterBeneficiaryElement;
  }

  /**
   * Formats the current time in the default time zone as day.month.year_hour-minute, with two
   * digits per part except the four-digit year. A new SimpleDateFormat is made on each call, so no
   * instance is shared across threads. Calls within the same minute return equal strings.
   */
  public static String getDateTimeString() {
    SimpleDateFormat formater = new SimpleDateFormat("dd.MM.yyyy_HH-mm");
    return formater.format(new Date());
  }

}
