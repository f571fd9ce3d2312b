package ch.local.crm.shared.directory.distributionarea;

import org.eclipse.scout.service.IService;

/**
 * Service interface of LcmDistributionAreaCodePageService.
 */
public interface ILcmDistributionAreaCodePageService extends IService {
}
