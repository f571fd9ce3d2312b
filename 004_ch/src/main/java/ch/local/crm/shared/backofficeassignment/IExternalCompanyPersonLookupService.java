package ch.local.crm.shared.backofficeassignment;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

/**
 * Answers {@link ExternalCompanyPersonLookupCall}.
 */
public interface IExternalCompanyPersonLookupService extends ILookupService {
}
