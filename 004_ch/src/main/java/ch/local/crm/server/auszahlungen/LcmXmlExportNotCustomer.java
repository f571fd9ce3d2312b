/*
 * Writes the XML file for payouts whose IBAN belongs to a named third party. For each entry in the
 * refund-entry-read status it adds a TaskCount and a Task. The Task holds a repay transaction with
 * the owner's address, the payout number as CustomerNumber, payment method "1" and payment
 * information. A second transaction follows, carrying the payout element with "50". The filled
 * document is this object itself, written to a timestamped file under the remote file service
 * root.
 */
package ch.local.crm.server.auszahlungen;

import ch.local.crm.shared.auszahlungen.LcmAuszahlungenStatusCodeType;

import com.drasavo.crm.shared.core.company.CompanyKey;

import java.io.File;
import java.io.IOException;
import java.util.Iterator;
import java.util.Map;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.xmlparser.ScoutXmlDocument;
import org.eclipse.scout.rt.server.services.common.file.RemoteFileService;
import org.eclipse.scout.service.SERVICES;

/**
 * The class creates the xml document for all ibans no customer has the account owner.
 */
public class LcmXmlExportNotCustomer
    extends ScoutXmlDocument implements ILCMAuszahlungenXmlDocument {

  private static final long serialVersionUID = 1087434843386109902L;

  private final String xmlDocumentName;
  /**
   * Root path plus a backslash; the file name is appended as is.
   */
  private final String xmlDocumentPath = (new StringBuilder())
      .append(SERVICES.getService(RemoteFileService.class).getRootPath())
      .append("\\")
      .toString();


  @Override
  public void createXmlDocument(Map<CompanyKey, CustomerBankData> custBankData) throws ProcessingException {
    ScoutXmlDocument doc = buildDocument(custBankData);
    saveDocumentToShare(doc);
  }

  public LcmXmlExportNotCustomer() {
    // The name is "LCM_Bankdaten_Drittbeguenstigte_" plus the date-time string plus ".xml", fixed
    // at construction.
    xmlDocumentName = (new StringBuilder())
            .append("LCM_Bankdaten_Drittbeguenstigte_")
            .append(LcmAuszahlungXmlDocument.getDateTimeString())
            .append(".xml")
            .toString();
  }

  /**
   * This method build the xml document it feats all paymentinfo with the person as outher account owner.
   *
   * @return {@link ScoutXmlDocument}
   */
  private ScoutXmlDocument buildDocument(Map<CompanyKey, CustomerBankData> custBankDataMap) {
    setRoot("AbaConnectContainer");

    // iterate of all information we want to save as xml
    for (Iterator<Map.Entry<CompanyKey, CustomerBankData>> it = custBankDataMap.entrySet().iterator(); it.hasNext();) {

      Map.Entry<CompanyKey, CustomerBankData> pairs = it.next();
      CustomerBankData bankDataInstance = pairs.getValue();

      // Text comparison with the code ID: a null status or any other status leaves the entry out.
      if ((bankDataInstance.getAusZahlungenStatus() != null) && (String.valueOf(LcmAuszahlungenStatusCodeType.RefundEntryReadCode.ID).equals(bankDataInstance.getAusZahlungenStatus()))) {

        ScoutXmlDocument.ScoutXmlElement rootElement = getRoot();
        ScoutXmlDocument.ScoutXmlElement taskCountElement = rootElement.addChild("TaskCount");

        // Unlike the customer document, TaskCount here holds the payout number rather than the
        // customer number.
        taskCountElement.addText(bankDataInstance.getAuszahlungsNo());

        ScoutXmlDocument.ScoutXmlElement taskElement = rootElement.addChild("Task");
        LcmAuszahlungXmlDocument.buildParameterElement(bankDataInstance, taskElement);

        ScoutXmlDocument.ScoutXmlElement trxElement = LcmAuszahlungXmlDocument.buildRepayTransactionElement(taskElement, bankDataInstance);

        // Adds the address data to the first transaction before its number, method and payment
        // children.
        LcmAuszahlungXmlDocument.buildTransactionElementWithAddress(trxElement, bankDataInstance);

        // Zahlnummer
        ScoutXmlDocument.ScoutXmlElement customerNumberElement = trxElement.addChild("CustomerNumber");
        customerNumberElement.addText(bankDataInstance.getAuszahlungsNo());

        // Zahlungsart
        ScoutXmlDocument.ScoutXmlElement outpaymenthMehtodElement = trxElement.addChild("OutpaymentMethod");
        outpaymenthMehtodElement.addText("1");

        // Payment information is keyed by the payout number.
        LcmAuszahlungXmlDocument.buildPaymentInformationElement(trxElement, bankDataInstance, bankDataInstance.getAuszahlungsNo());

        // A second transaction under the same Task carries the payout, keyed by payout number with
        // value "50".
        ScoutXmlDocument.ScoutXmlElement trxElementSecond = LcmAuszahlungXmlDocument.buildTransactionElement(taskElement, bankDataInstance);

        // Payout
        LcmAuszahlungXmlDocument.buildPayoutElement(trxElementSecond, bankDataInstance.getAuszahlungsNo(), "50");
      }
    }


    // Returns this instance, which now holds the root and all added tasks.
    return this;
  }


  /**
   * The document will be save in the share directury.
   *
   * @param doc
   * @throws ProcessingException
   */
  private void saveDocumentToShare(ScoutXmlDocument doc)
      throws ProcessingException {
    String absPath = (new StringBuilder())
        .append(getXmlDocumentPath())
        .append(getXmlDocumentName())
        .toString();
    try {
      doc.write(new File(absPath));
    }
    catch (IOException e) {
      // The IOException's message is kept but not its cause.
      throw new ProcessingException(e.getLocalizedMessage());
    }
  }

  /**
   * @return the xmlDocumentName
   */
  public String getXmlDocumentName() {
    return xmlDocumentName;
  }

  /**
   * @return the xmlDocumentPath
   */
  public String getXmlDocumentPath() {
    return xmlDocumentPath;
  }

}
