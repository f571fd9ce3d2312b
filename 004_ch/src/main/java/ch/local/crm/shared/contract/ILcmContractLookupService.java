package ch.local.crm.shared.contract;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

/**
 * Lookup service of LcmContractLookup rows.
 */
public interface ILcmContractLookupService extends ILookupService {
}
