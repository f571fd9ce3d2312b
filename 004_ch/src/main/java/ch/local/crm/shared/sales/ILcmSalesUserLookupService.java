package ch.local.crm.shared.sales;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

/**
 * Service interface of LcmSalesUserLookupService: the field sales users.
 */
public interface ILcmSalesUserLookupService extends ILookupService {
}
