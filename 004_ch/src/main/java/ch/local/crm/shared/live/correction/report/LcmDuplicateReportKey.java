/*
 * Typed key of a duplicate report entry that wraps a Long id. It has two factory methods: one
 * takes a primitive id, the other a nullable boxed id.
 */
package ch.local.crm.shared.live.correction.report;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a duplicate report entry: wraps its number.
 */
public class LcmDuplicateReportKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(990148L, LcmDuplicateReportKey.class);

  protected LcmDuplicateReportKey(Long id) {
    super(id);
  }

  public static LcmDuplicateReportKey create(long id) {
    return new LcmDuplicateReportKey(id);
  }

  /**
   * A null id gives a null key, so a caller holding a nullable Long gets no key instead of a
   * NullPointerException from unboxing.
   */
  public static LcmDuplicateReportKey create(Long id) {
    return id != null ? new LcmDuplicateReportKey(id) : null;
  }
}
