package ch.local.crm.shared.productcondensed;

import org.eclipse.scout.service.IService;

/**
 * Service interface of LcmProductProcessService.
 */
public interface ILcmProductProcessService extends IService {


}
