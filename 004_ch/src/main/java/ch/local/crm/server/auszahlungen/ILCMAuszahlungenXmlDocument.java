/*
 * Contract for building the payout XML document from company keys mapped to customer bank data.
 */
package ch.local.crm.server.auszahlungen;

import com.drasavo.crm.shared.core.company.CompanyKey;

import java.util.Map;

import org.eclipse.scout.commons.exception.ProcessingException;

public interface ILCMAuszahlungenXmlDocument {

  void createXmlDocument(Map<CompanyKey, CustomerBankData> map) throws ProcessingException;

}
