// Stand-in for the host platform's DocumentKey: the key of a document (type id 990202).
package com.drasavo.crm.shared.core.document;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a document: wraps its number.
 */
public class DocumentKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(990202L, DocumentKey.class);

  protected DocumentKey(Long id) {
    super(id);
  }

  public static DocumentKey create(long id) {
    return new DocumentKey(id);
  }

  public static DocumentKey create(Long id) {
    return id != null ? new DocumentKey(id) : null;
  }
}
