package ch.local.crm.shared.webservice;

import org.eclipse.scout.service.IService;

/**
 * Service interface of LcmWebserviceLogPageService.
 */
public interface ILcmWebserviceLogPageService extends IService {
}
