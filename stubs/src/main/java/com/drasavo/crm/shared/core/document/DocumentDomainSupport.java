// Stand-in for the host platform's DocumentDomainSupport: the default shared support of the document domain.
package com.drasavo.crm.shared.core.document;

public class DocumentDomainSupport implements IDocumentDomain {
}
