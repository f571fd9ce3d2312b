// Stand-in for the host platform's ICompanyLookupService: lookup of companies (key = CompanyKey, text = display name).
package com.drasavo.crm.shared.core.company;

import org.eclipse.scout.rt.shared.services.lookup.ILookupService;

public interface ICompanyLookupService extends ILookupService {
}
