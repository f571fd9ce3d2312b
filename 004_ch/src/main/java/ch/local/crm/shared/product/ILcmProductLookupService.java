package ch.local.crm.shared.product;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

/**
 * Lookup service of LcmProductLookup rows.
 */
public interface ILcmProductLookupService extends ILookupService {
}
