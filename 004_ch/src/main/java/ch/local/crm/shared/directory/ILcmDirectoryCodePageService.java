package ch.local.crm.shared.directory;

import org.eclipse.scout.service.IService;

/**
 * Service interface of LcmDirectoryCodePageService.
 */
public interface ILcmDirectoryCodePageService extends IService {
}
