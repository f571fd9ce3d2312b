/*
 * Carries one customer's payout bank details as an immutable value read by the XML builders:
 * customer and payout numbers, the parsed IBAN, owner, ZIP, city, language and status. Instances
 * come only from create, which passes its arguments to the private constructor in the same order.
 * Nothing is validated, so nulls are stored as given.
 */
package ch.local.crm.server.auszahlungen;

import ch.local.crm.shared.bankinformation.IbanParts;

public class CustomerBankData {

  private final String customerNumber;
  /**
   * The XML builder reads the country code, IBAN key and bank clearing number from this; if it is
   * null, those builders throw a NullPointerException.
   */
  private final IbanParts m_iban;
  private final String bankAccountOwner;
  private final boolean isPrimaryAccountOwner;
  private final String bankInformationNr;
  private final String m_bankAccountZip;
  private final String m_bankAccountCity;
  /**
   * Becomes both the Transaction id attribute and the AddressNumber in the payout XML.
   */
  private final String auszahlungsNo;
  private final String customerLanguage;
  private final String ausZahlungenStatus;

  public static CustomerBankData create(String customerNum, String bankId, IbanParts ibanParts, String owner, boolean primaryOwner,
      String zip, String city, String repayNo, String sprache, String repayStatus) {
    return new CustomerBankData(customerNum, bankId, ibanParts, owner, primaryOwner, zip, city, repayNo, sprache,
        repayStatus);
  }

  private CustomerBankData(String customerNum, String bankId, IbanParts ibanParts, String owner, boolean primaryOwner, String zip,
      String city, String repayNo, String sprache, String repayStatus) {
    customerNumber = customerNum;
    bankInformationNr = bankId;
    m_iban = ibanParts;
    bankAccountOwner = owner;
    isPrimaryAccountOwner = primaryOwner;
    m_bankAccountZip = zip;
    m_bankAccountCity = city;
    auszahlungsNo = repayNo;
    customerLanguage = sprache;
    ausZahlungenStatus = repayStatus;
  }

  public String getAuszahlungsNo() {
    return auszahlungsNo;
  }

  public String getCustomerNumber() {
    return customerNumber;
  }

  public String getBankIdNumber() {
    return bankInformationNr;
  }

  public IbanParts getIban() {
    return m_iban;
  }

  public String getBankAccountOwner() {
    return bankAccountOwner;
  }

  public boolean isPrimaryAccountOwner() {
    return isPrimaryAccountOwner;
  }

  public String getBankAccountCity() {
    return m_bankAccountCity;
  }

  public String getBankAccountZip() {
    return m_bankAccountZip;
  }

  /**
   * @return the customerLanguage
   */
  public String getCustomerLanguage() {
    return customerLanguage;
  }

  /**
   * @return the ausZahlungenStatus
   */
  public String getAusZahlungenStatus() {
    return ausZahlungenStatus;
  }

}
