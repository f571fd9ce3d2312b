package ch.local.crm.shared.advisor;

import com.drasavo.crm.shared.core.user.IUserLookupService;

/**
 * User lookup of this project for advisors: field sales users are shown with their region leader
 * or field sales function.
 */
public interface ILcmAdvisorUserLookupService extends IUserLookupService {
}
