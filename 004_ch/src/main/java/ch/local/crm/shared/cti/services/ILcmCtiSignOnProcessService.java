package ch.local.crm.shared.cti.services;

import ch.local.crm.shared.cti.forms.LcmCtiSignOnFormData;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

public interface ILcmCtiSignOnProcessService extends IService {

  LcmCtiSignOnFormData load(LcmCtiSignOnFormData formData) throws ProcessingException;

  LcmCtiSignOnFormData updatePcTelTable(LcmCtiSignOnFormData formData, String pcName) throws ProcessingException;
}
