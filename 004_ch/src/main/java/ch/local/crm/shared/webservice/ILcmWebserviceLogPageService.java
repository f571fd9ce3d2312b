/*
 * Declares the lookup of the web service log table rows; parameter and result use base types, so
 * the compiler does not check the concrete search form data or page data classes.
 */
package ch.local.crm.shared.webservice;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.IService;

/**
 * Service interface of LcmWebserviceLogPageService.
 */
public interface ILcmWebserviceLogPageService extends IService {

  AbstractTablePageData getLcmWebserviceLogTableData(LcmWebserviceLogTablePageParam param, AbstractFormData formData) throws ProcessingException;
}
