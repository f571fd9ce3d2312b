package ch.local.crm.shared.external.selection;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

/**
 * Answers {@link LcmExternalSelectionLookupCall}.
 */
public interface ILcmExternalSelectionLookupService extends ILookupService {
}
