package ch.local.crm.shared.receipt;

import org.eclipse.scout.service.IService;

/**
 * Service interface of LcmReceiptPageService.
 */
public interface ILcmReceiptPageService extends IService {


}
