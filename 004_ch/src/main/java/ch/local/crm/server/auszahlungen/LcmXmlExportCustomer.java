/*
 * Writes the XML file for payouts where the company itself owns the account. buildDocument adds
 * children to this document's own root for every entry whose status string equals the
 * refund-entry-read code. createXmlDocument then writes the same object to a file under the remote
 * file service root. Name and path are fixed when the object is created, so each instance writes
 * to one file.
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
 * Creates the xml document for all payment infos where the customer is the account owner.
 */
public class LcmXmlExportCustomer extends ScoutXmlDocument implements ILCMAuszahlungenXmlDocument {
  private static final long serialVersionUID = 863314670855399795L;
  private final String xmlDocumentName;
  /**
   * Root path followed by a backslash; the file name is appended directly when saving.
   */
  private final String xmlDocumentPath = (new StringBuilder())
      .append(SERVICES.getService(RemoteFileService.class).getRootPath())
      .append("\\")
      .toString();

  public LcmXmlExportCustomer() {
    // Timestamped name: "LCM_Bankdaten_" plus the date-time string plus ".xml", taken once at
    // construction.
    xmlDocumentName = (new StringBuilder())
        .append("LCM_Bankdaten_")
        .append(LcmAuszahlungXmlDocument.getDateTimeString())
        .append(".xml")
        .toString();
  }

  /**
   * This method build the xml document it feats all paymentinfo with person as accout owner.
   */
  private ScoutXmlDocument buildDocument(Map<CompanyKey, CustomerBankData> custBankDataMap) {
    setRoot("AbaConnectContainer");

    for (Iterator<Map.Entry<CompanyKey, CustomerBankData>> it = custBankDataMap.entrySet().iterator(); it.hasNext();) {

      Map.Entry<CompanyKey, CustomerBankData> pairs = it.next();
      CustomerBankData bankDataInstance = pairs.getValue();
      // The status is compared as text against the code ID, so an entry with a null or any other
      // status adds nothing; an empty map still gives a file holding just the root.
      if ((bankDataInstance.getAusZahlungenStatus() != null) && (String.valueOf(LcmAuszahlungenStatusCodeType.RefundEntryReadCode.ID).equals(bankDataInstance.getAusZahlungenStatus()))) {

        ScoutXmlDocument.ScoutXmlElement rootElement = getRoot();
        ScoutXmlDocument.ScoutXmlElement taskCountElement = rootElement.addChild("TaskCount");
        // Here TaskCount and the payment keys use the customer number, not the payout number.
        taskCountElement.addText(bankDataInstance.getCustomerNumber());

        ScoutXmlDocument.ScoutXmlElement taskElement = rootElement.addChild("Task");
        LcmAuszahlungXmlDocument.buildParameterElement(bankDataInstance, taskElement);

        ScoutXmlDocument.ScoutXmlElement trxElement = LcmAuszahlungXmlDocument.buildTransactionElement(taskElement, bankDataInstance);


        // Payment Information subscribe for own information the zahlugsart
        ScoutXmlDocument.ScoutXmlElement trxCustPaymentCenterElement = trxElement.addChild("PaymentCentreData");
        trxCustPaymentCenterElement.setAttribute("mode", "SAVE");

        LcmAuszahlungXmlDocument.buildPaymentInformationElement(trxCustPaymentCenterElement, bankDataInstance, bankDataInstance.getCustomerNumber());


        // Payout
        LcmAuszahlungXmlDocument.buildPayoutElement(trxCustPaymentCenterElement, bankDataInstance.getCustomerNumber(), "1");
      }
    }


    // Elements were added to this instance, so the returned document is the object itself.
    return this;
  }

  @Override
  public void createXmlDocument(Map<CompanyKey, CustomerBankData> custBankData) throws ProcessingException {
    ScoutXmlDocument doc = buildDocument(custBankData);
    saveDocumentToShare(doc);
  }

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
      // Only the message of the IOException is kept; its cause is not attached.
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
