package ch.local.crm.shared.external.join;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

/**
 * Answers {@link LcmExtJoinLookupCall}.
 */
public interface ILcmExtJoinLookupService extends ILookupService {
}
