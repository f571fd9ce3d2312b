package ch.local.crm.shared.precomputedcustomerdata;

import org.eclipse.scout.service.IService;

public interface ILcmPrecomputedCustomerDataTablePageService extends IService {
}
