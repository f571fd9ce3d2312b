package ch.local.crm.shared.services;

import org.eclipse.scout.service.IService;

/**
 * Service interface of LcmCompanyPersonLookupService.
 */
public interface ILcmCompanyPersonLookupService extends IService {
}
