// Stand-in for the host platform's IAttributeUserDefinedCodeLookupService: answers the user-defined codes of an attribute.
package com.drasavo.crm.shared.core.configuration.attribute;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

public interface IAttributeUserDefinedCodeLookupService extends ILookupService {
}
