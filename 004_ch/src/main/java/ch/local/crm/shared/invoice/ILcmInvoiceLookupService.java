package ch.local.crm.shared.invoice;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

/**
 * Lookup service of LcmInvoiceLookup rows.
 */
public interface ILcmInvoiceLookupService extends ILookupService {
}
