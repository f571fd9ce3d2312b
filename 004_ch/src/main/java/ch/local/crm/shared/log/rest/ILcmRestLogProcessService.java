package ch.local.crm.shared.log.rest;

import org.eclipse.scout.service.IService;

/**
 * Service interface of LcmRestLogProcessService.
 */
public interface ILcmRestLogProcessService extends IService {
}
