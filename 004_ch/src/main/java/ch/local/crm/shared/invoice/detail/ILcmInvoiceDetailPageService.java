/*
 * Declares one server call that returns the rows of the LcmInvoiceLcmInvoiceDetail table page,
 * built from its page parameter, a form data and a list of custom column descriptors.
 */
package ch.local.crm.shared.invoice.detail;

import com.drasavo.crm.shared.core.common.CustomColumnDescriptor;
import java.util.List;
import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.shared.data.form.AbstractFormData;
import org.eclipse.scout.rt.shared.data.page.AbstractTablePageData;
import org.eclipse.scout.service.IService;

/**
 * Service interface of LcmInvoiceDetailPageService.
 */
public interface ILcmInvoiceDetailPageService extends IService {

  AbstractTablePageData getLcmInvoiceLcmInvoiceDetailTableData(LcmInvoiceLcmInvoiceDetailTablePageParam param, AbstractFormData formData, List<CustomColumnDescriptor> customColumns) throws ProcessingException;
}
