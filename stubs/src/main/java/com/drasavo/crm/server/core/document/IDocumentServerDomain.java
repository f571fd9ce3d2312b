// Stand-in for the host platform's IDocumentServerDomain: the server side of the document domain.
package com.drasavo.crm.server.core.document;

import com.drasavo.crm.server.core.domain.IServerDomain;
import com.drasavo.crm.shared.core.document.IDocumentDomain;

public interface IDocumentServerDomain extends IServerDomain, IDocumentDomain {
}
