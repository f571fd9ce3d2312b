/*
 * Domain key of a case frame import log entry, registered through a descriptor with its own type
 * number. The two create methods differ only in how they handle null.
 */
package ch.local.crm.shared.core.csvimport;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a log entry of a case frame import: wraps its number.
 */
public class LcmCaseFrameImportLogKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(990121L, LcmCaseFrameImportLogKey.class);

  protected LcmCaseFrameImportLogKey(Long id) {
    super(id);
  }

  public static LcmCaseFrameImportLogKey create(long id) {
    return new LcmCaseFrameImportLogKey(id);
  }

  /**
   * Null-tolerant variant: create((Long) null) returns null instead of a key, while the primitive
   * long variant always builds one.
   */
  public static LcmCaseFrameImportLogKey create(Long id) {
    return id != null ? new LcmCaseFrameImportLogKey(id) : null;
  }
}
