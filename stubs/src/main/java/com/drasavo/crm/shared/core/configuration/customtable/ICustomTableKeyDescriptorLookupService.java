// Stand-in for the host platform's ICustomTableKeyDescriptorLookupService: lookup of the item types (domain key descriptors) a custom table can belong to.
package com.drasavo.crm.shared.core.configuration.customtable;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

public interface ICustomTableKeyDescriptorLookupService extends ILookupService {
}
