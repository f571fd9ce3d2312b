// Stand-in for the host platform's ICaseLookupService: the lookup of cases (by case number).
package com.drasavo.crm.shared.core.process.pcase;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

public interface ICaseLookupService extends ILookupService {
}
