package ch.local.crm.shared.log.rest;

import org.eclipse.scout.service.IService;

/**
 * Service interface of LcmRestLogPageService.
 */
public interface ILcmRestLogPageService extends IService {
}
