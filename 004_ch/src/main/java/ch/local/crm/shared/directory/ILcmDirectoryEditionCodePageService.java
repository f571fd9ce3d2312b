package ch.local.crm.shared.directory;

import org.eclipse.scout.service.IService;

/**
 * Service interface of LcmDirectoryEditionCodePageService.
 */
public interface ILcmDirectoryEditionCodePageService extends IService {
}
