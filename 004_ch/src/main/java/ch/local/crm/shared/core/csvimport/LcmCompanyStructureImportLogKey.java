/*
 * Domain key of a company structure import log entry, registered through its own descriptor.
 * delteCompanyStructureLog takes keys of this type, and the rows of the log table hold them.
 */
package ch.local.crm.shared.core.csvimport;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a log entry of a company structure import: wraps its number.
 */
public class LcmCompanyStructureImportLogKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(990122L, LcmCompanyStructureImportLogKey.class);

  protected LcmCompanyStructureImportLogKey(Long id) {
    super(id);
  }

  public static LcmCompanyStructureImportLogKey create(long id) {
    return new LcmCompanyStructureImportLogKey(id);
  }

  /**
   * Boxed variant maps a null id to a null key, whereas the primitive long variant always builds a
   * key.
   */
  public static LcmCompanyStructureImportLogKey create(Long id) {
    return id != null ? new LcmCompanyStructureImportLogKey(id) : null;
  }
}
