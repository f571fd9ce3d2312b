/*
 * Service contract that hands documents to the document archive; each transfer returns its result
 * as a String.
 */
package ch.local.crm.shared.document.windream;

import com.drasavo.crm.shared.core.company.CompanyKey;
import com.drasavo.crm.shared.core.document.DocumentData;
import java.util.Date;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

/**
 * Transfers documents to the document archive (Windream): company presence and service overview PDFs of a contract.
 */
public interface IWindreamService extends IService {

  /**
   * Takes the raw document bytes plus the complex, contract and customer numbers that file it.
   */
  String transferFirmenpraesenz(byte[] document, String complexNo, String contractNo, String sambaCustomerNo) throws ProcessingException;

  String transferLeistungsuebersicht(byte[] document, String complexNo, String contractNo, String sambaCustomerNo) throws ProcessingException;

  /**
   * Unlike the two byte-array transfers, this takes a whole DocumentData together with the company
   * key and a start date.
   */
  String transferKommunikationsDokument(DocumentData documentData, CompanyKey companyKey, Date startDate) throws ProcessingException;
}
