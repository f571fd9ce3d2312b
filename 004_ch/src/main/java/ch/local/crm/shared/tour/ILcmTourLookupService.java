package ch.local.crm.shared.tour;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

/**
 * Looks up tours by key or name.
 */
public interface ILcmTourLookupService extends ILookupService {

}
