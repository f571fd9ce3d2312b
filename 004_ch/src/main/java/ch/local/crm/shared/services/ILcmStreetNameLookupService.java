package ch.local.crm.shared.services;

import org.eclipse.scout.service.IService;

/**
 * Service interface of LcmStreetNameLookupService.
 */
public interface ILcmStreetNameLookupService extends IService {
}
