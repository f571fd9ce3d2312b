/*
 * Service contract that fills the REST log table page from a page parameter and the search form's
 * data. Failures surface as ProcessingException.
 */
package ch.local.crm.shared.log.rest;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.IService;

/**
 * Service interface of LcmRestLogPageService.
 */
public interface ILcmRestLogPageService extends IService {

  AbstractTablePageData getLcmRestLogTableData(LcmRestLogTablePageParam param, AbstractFormData formData) throws ProcessingException;
}
