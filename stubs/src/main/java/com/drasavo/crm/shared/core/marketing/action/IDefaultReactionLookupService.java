// Stand-in for the host platform's IDefaultReactionLookupService: lookup of the predefined reactions (the communication reaction codes, grouped).
package com.drasavo.crm.shared.core.marketing.action;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

public interface IDefaultReactionLookupService extends ILookupService {
}
