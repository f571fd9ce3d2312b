// Stand-in for the host platform's CaseLookupService: the lookup service of cases (the searches are answered by the subclass the server registers).
package com.drasavo.crm.server.core.process.pcase;

import com.drasavo.crm.server.core.persistence.lookup.AbstractCoreLookupService;
import com.drasavo.crm.shared.core.process.pcase.ICaseLookupService;

public class CaseLookupService extends AbstractCoreLookupService implements ICaseLookupService {
}
