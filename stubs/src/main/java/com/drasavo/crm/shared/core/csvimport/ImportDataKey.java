// Stand-in for the host platform's ImportDataKey: the key of the data of an import (type id 990200).
package com.drasavo.crm.shared.core.csvimport;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of the data of an import: wraps its number.
 */
public class ImportDataKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(990200L, ImportDataKey.class);

  protected ImportDataKey(Long id) {
    super(id);
  }

  public static ImportDataKey create(long id) {
    return new ImportDataKey(id);
  }

  public static ImportDataKey create(Long id) {
    return id != null ? new ImportDataKey(id) : null;
  }
}
