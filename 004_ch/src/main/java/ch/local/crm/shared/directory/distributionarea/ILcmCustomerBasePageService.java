package ch.local.crm.shared.directory.distributionarea;

import org.eclipse.scout.service.IService;

/**
 * Service interface of LcmCustomerBasePageService.
 */
public interface ILcmCustomerBasePageService extends IService {
}
