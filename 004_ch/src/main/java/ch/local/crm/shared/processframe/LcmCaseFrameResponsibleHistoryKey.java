/*
 * Wraps a numeric id as a root domain key for case frame responsible history entries; instances
 * come from the static factories, since the constructor is protected.
 */
package ch.local.crm.shared.processframe;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a history entry of a case frame responsible: wraps its number.
 */
public class LcmCaseFrameResponsibleHistoryKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(990178L, LcmCaseFrameResponsibleHistoryKey.class);

  protected LcmCaseFrameResponsibleHistoryKey(Long id) {
    super(id);
  }

  public static LcmCaseFrameResponsibleHistoryKey create(long id) {
    return new LcmCaseFrameResponsibleHistoryKey(id);
  }

  /**
   * A null id gives a null key instead of a key around null.
   */
  public static LcmCaseFrameResponsibleHistoryKey create(Long id) {
    return id != null ? new LcmCaseFrameResponsibleHistoryKey(id) : null;
  }
}
