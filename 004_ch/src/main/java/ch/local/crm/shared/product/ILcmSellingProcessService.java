package ch.local.crm.shared.product;

import org.eclipse.scout.service.IService;

/**
 * Service interface of LcmSellingProcessService.
 */
public interface ILcmSellingProcessService extends IService {


}
