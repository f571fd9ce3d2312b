/*
 * Service contract for work on single offers. It loads an offer form from its parameter, sets an
 * offer's status to a given code, fetches a document's written correspondence attachment, resets
 * an offer, and updates the case from form data, and each of these can fail with
 * ProcessingException.
 */
package ch.local.crm.shared.lbc;

import ch.local.crm.shared.process.report.LcmWrittenCorrespondenceAttachment;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.IService;

public interface ILcmOfferProcessService extends IService {

  AbstractFormData load(LcmOfferFormParam param) throws ProcessingException;

  void updateOfferStatus(LcmOfferKey offerKey, Uid newStatusUid) throws ProcessingException;

  LcmWrittenCorrespondenceAttachment getWrittenCorrespondenceAttachment(LcmOfferDocumentKey key) throws ProcessingException;

  void resetOffer(LcmOfferKey offerKey) throws ProcessingException;

  void updateCase(AbstractFormData formData) throws ProcessingException;
}
