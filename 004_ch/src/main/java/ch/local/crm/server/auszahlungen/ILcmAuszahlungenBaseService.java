/*
 * Server service contract for the payout area. It loads refund data and the payout table into form
 * data for a company, and stores the IBAN, owner, post account, city and ZIP fields of a company
 * form. It also lists IBAN bank-information keys.
 */
package ch.local.crm.server.auszahlungen;

import ch.local.crm.shared.auszahlungen.AbstractAuszahlungenGroupBoxData;
import ch.local.crm.shared.bankinformation.LcmIbanBankInformationKey;
import ch.local.crm.shared.company.LcmCompanyFormData;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.company.CompanyKey;

import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;

public interface ILcmAuszahlungenBaseService extends IServerService {

  void loadRefundData(LcmCompanyFormData formData, CompanyKey companyPkey) throws ProcessingException;

  void storeBankInformation(CompanyKey m_companyPkey, LcmCompanyFormData.LcmIban bankAccountValueField, LcmCompanyFormData.LcmAccountOwner bankAccountOwnerValueField, LcmCompanyFormData.LcmPostAccount bankPostAccountValueField, LcmCompanyFormData.LcmBankCity bankAccountOwnerCityValueField, LcmCompanyFormData.LcmBankZip bankAccountZipValueField) throws ProcessingException;

  /**
   * Unlike the other operations, it declares no ProcessingException.
   */
  List<LcmIbanBankInformationKey> loadIbansInActualStatus();

  void loadAuszahlungenTable(AbstractAuszahlungenGroupBoxData groupBoxData, CompanyKey pkey) throws ProcessingException;
}
