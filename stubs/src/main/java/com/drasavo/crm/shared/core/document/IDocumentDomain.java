// Stand-in for the host platform's IDocumentDomain: the shared side of the document domain.
package com.drasavo.crm.shared.core.document;

import com.drasavo.crm.shared.core.domain.IDomain;

public interface IDocumentDomain extends IDomain {
}
