package ch.local.crm.shared.invoice.detail;

import org.eclipse.scout.service.IService;

/**
 * Service interface of LcmInvoiceDetailPageService.
 */
public interface ILcmInvoiceDetailPageService extends IService {


}
