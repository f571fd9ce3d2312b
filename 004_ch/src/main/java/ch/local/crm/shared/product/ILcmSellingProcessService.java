/*
 * Takes selling form data and returns form data prepared for creating a new entry, or fails with
 * ProcessingException.
 */
package ch.local.crm.shared.product;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.service.IService;

/**
 * Service interface of LcmSellingProcessService.
 */
public interface ILcmSellingProcessService extends IService {

  LcmSellingProcessFormData prepareCreate(LcmSellingProcessFormData formData) throws ProcessingException;
}
