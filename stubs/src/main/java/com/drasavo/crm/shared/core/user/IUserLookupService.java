// Stand-in for the host platform's IUserLookupService: the lookup of users (key: UserKey, text: the user's name).
package com.drasavo.crm.shared.core.user;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

public interface IUserLookupService extends ILookupService {
}
