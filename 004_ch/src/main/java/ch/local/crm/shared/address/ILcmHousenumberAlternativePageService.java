package ch.local.crm.shared.address;

import org.eclipse.scout.service.IService;

/**
 * Service interface of LcmHousenumberAlternativePageService.
 */
public interface ILcmHousenumberAlternativePageService extends IService {
}
