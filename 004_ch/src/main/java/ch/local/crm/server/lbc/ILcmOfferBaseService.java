/*
 * Declares the server operations on offers. They record contract changes and their effect on offer
 * status, and change, cancel or reset the status of offers. They also load an offer into form
 * data, fetch an offer document as an attachment, look up a customer number by contract number and
 * link an offer to a case. Every method may throw ProcessingException.
 */
package ch.local.crm.server.lbc;

import ch.local.crm.shared.lbc.LcmOfferDocumentKey;
import ch.local.crm.shared.lbc.LcmOfferFormParam;
import ch.local.crm.shared.lbc.LcmOfferKey;
import ch.local.crm.shared.process.report.LcmWrittenCorrespondenceAttachment;

import com.drasavo.crm.server.core.IServerService;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;

public interface ILcmOfferBaseService extends IServerService {

  void updateOfferContract(String contractNo, LcmOfferKey offerKey, Uid contractStatusUid, String sambaCustomerNo, String message) throws ProcessingException;

  void updateOfferStatus(LcmOfferKey offerKey, Uid newStatusUid) throws ProcessingException;

  void loadFlat(LcmOfferFormParam param, AbstractFormData formData) throws ProcessingException;

  void cancelSentOffers(LcmOfferKey offerKey) throws ProcessingException;

  void resetOffers(LcmOfferKey offerKey) throws ProcessingException;

  LcmWrittenCorrespondenceAttachment getWrittenCorrespondenceAttachment(LcmOfferDocumentKey key) throws ProcessingException;

  String getSambaCustomerNoForContractNo(String contractNo) throws ProcessingException;

  void updateCase(LcmOfferKey offerKey, CaseKey caseKey) throws ProcessingException;
}
