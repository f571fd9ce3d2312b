/*
 * Typed key for a performance monitor entry, on the domain root key base, with a descriptor that
 * ties type number 990152 to this class.
 */
package ch.local.crm.shared.monitoring;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a performance monitor entry: wraps its number.
 */
public class LcmPerformanceMonitorKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(990152L, LcmPerformanceMonitorKey.class);

  protected LcmPerformanceMonitorKey(Long id) {
    super(id);
  }

  public static LcmPerformanceMonitorKey create(long id) {
    return new LcmPerformanceMonitorKey(id);
  }

  public static LcmPerformanceMonitorKey create(Long id) {
    // A null id gives back null rather than a key, while the primitive overload always builds one.
    return id != null ? new LcmPerformanceMonitorKey(id) : null;
  }
}
