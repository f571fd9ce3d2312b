// Stand-in for the host platform's IPersonLookupService: lookup of persons (key = PersonKey, text = display name).
package com.drasavo.crm.shared.core.person;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

public interface IPersonLookupService extends ILookupService {
}
