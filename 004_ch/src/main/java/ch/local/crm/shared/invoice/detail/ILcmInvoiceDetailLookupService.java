package ch.local.crm.shared.invoice.detail;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

/**
 * Lookup service of LcmInvoiceDetailLookup rows.
 */
public interface ILcmInvoiceDetailLookupService extends ILookupService {
}
