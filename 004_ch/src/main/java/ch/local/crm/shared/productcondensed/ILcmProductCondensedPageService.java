package ch.local.crm.shared.productcondensed;

import org.eclipse.scout.service.IService;

/**
 * Service interface of LcmProductCondensedPageService.
 */
public interface ILcmProductCondensedPageService extends IService {


}
