/*
 * Handles server-side operations on a single offer form, delegating almost all persistence to
 * ILcmOfferBaseService. Loading fills the form data from the base service and then adds the time
 * machine change history. Reset and case updates check ResetLcmOfferPermission first and throw a
 * VetoException before any data is touched.
 */
package ch.local.crm.server.lbc;

import ch.local.crm.shared.lbc.ILcmOfferProcessService;
import ch.local.crm.shared.lbc.LcmOfferDocumentKey;
import ch.local.crm.shared.lbc.LcmOfferFormData;
import ch.local.crm.shared.lbc.LcmOfferFormParam;
import ch.local.crm.shared.lbc.LcmOfferKey;
import ch.local.crm.shared.lbc.ResetLcmOfferPermission;
import ch.local.crm.shared.process.report.LcmWrittenCorrespondenceAttachment;

import com.drasavo.crm.server.core.timemachine.ITimemachineBaseService;
import com.drasavo.crm.shared.core.common.security.CoreAccess;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.DomainRegistry;
import com.drasavo.crm.shared.core.process.pcase.CaseKey;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.commons.exception.VetoException;
import org.eclipse.scout.rt.shared.TEXTS;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.service.AbstractService;
import org.eclipse.scout.service.SERVICES;

public class LcmOfferProcessService extends AbstractService implements ILcmOfferProcessService {

  @Override
  public AbstractFormData load(LcmOfferFormParam param) throws ProcessingException {
    LcmOfferFormData formData = DomainRegistry.newFormData(LcmOfferFormData.class);
    ILcmOfferBaseService baseSvc = SERVICES.getService(ILcmOfferBaseService.class);
    baseSvc.loadFlat(param, formData);
    // load time machine
    SERVICES.<ITimemachineBaseService> getService(ITimemachineBaseService.class).loadChangesTable(formData.getTimemachineBox().getChangesTable(), formData.getOfferKey());
    return formData;
  }

  @Override
  public void updateOfferStatus(LcmOfferKey offerKey, Uid newStatusUid) throws ProcessingException {
    SERVICES.<ILcmOfferBaseService> getService(ILcmOfferBaseService.class).updateOfferStatus(offerKey, newStatusUid);
  }

  @Override
  public LcmWrittenCorrespondenceAttachment getWrittenCorrespondenceAttachment(LcmOfferDocumentKey key) throws ProcessingException {
    return SERVICES.<ILcmOfferBaseService> getService(ILcmOfferBaseService.class).getWrittenCorrespondenceAttachment(key);
  }

  @Override
  public void resetOffer(LcmOfferKey offerKey) throws ProcessingException {
    // Resetting requires the reset permission. Without it, a VetoException with a translated text
    // is thrown before anything is changed.
    if (!CoreAccess.check(new ResetLcmOfferPermission())) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }
    SERVICES.<ILcmOfferBaseService> getService(ILcmOfferBaseService.class).resetOffers(offerKey);

  }

  @Override
  public void updateCase(AbstractFormData formData) throws ProcessingException {
    LcmOfferFormData lcmFormData = (LcmOfferFormData) formData;
    
    if (!CoreAccess.check(new ResetLcmOfferPermission())) {
      throw new VetoException(TEXTS.get("YouAreNotAllowedToChangeThisData"));
    }
    
    ILcmOfferBaseService baseSvc = SERVICES.<ILcmOfferBaseService> getService(ILcmOfferBaseService.class);
    baseSvc.updateCase(lcmFormData.getOfferKey(), lcmFormData.getCase().getValue());
  }
}
