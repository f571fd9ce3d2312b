// Stand-in for the host platform's IServiceLineLookupService: the lookup of service lines.
package com.drasavo.crm.shared.core.process.serviceline;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

public interface IServiceLineLookupService extends ILookupService {
}
