package ch.local.crm.shared.complaint;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

/**
 * Looks up complaints by key, or by text among the complaints of a company or person (the master).
 */
public interface ILcmComplaintLookupService extends ILookupService {

}
