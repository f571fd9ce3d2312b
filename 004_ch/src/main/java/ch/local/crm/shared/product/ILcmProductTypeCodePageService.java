package ch.local.crm.shared.product;

import org.eclipse.scout.service.IService;

/**
 * Service interface of LcmProductTypeCodePageService.
 */
public interface ILcmProductTypeCodePageService extends IService {


}
