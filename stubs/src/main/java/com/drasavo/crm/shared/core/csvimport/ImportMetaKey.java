// Stand-in for the host platform's ImportMetaKey: the key of an import (type id 990201).
package com.drasavo.crm.shared.core.csvimport;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of an import: wraps its number.
 */
public class ImportMetaKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(990201L, ImportMetaKey.class);

  protected ImportMetaKey(Long id) {
    super(id);
  }

  public static ImportMetaKey create(long id) {
    return new ImportMetaKey(id);
  }

  public static ImportMetaKey create(Long id) {
    return id != null ? new ImportMetaKey(id) : null;
  }
}
