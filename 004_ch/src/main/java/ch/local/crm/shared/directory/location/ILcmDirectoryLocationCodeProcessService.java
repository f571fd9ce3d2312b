package ch.local.crm.shared.directory.location;

import org.eclipse.scout.service.IService;

/**
 * Service interface of LcmDirectoryLocationCodeProcessService.
 */
public interface ILcmDirectoryLocationCodeProcessService extends IService {
}
