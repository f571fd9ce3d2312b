// Stand-in for the host platform's SeriesPatternKey: the key of a series pattern (type id 990197).
package com.drasavo.crm.shared.core.common.seriespattern;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a series pattern: wraps its number.
 */
public class SeriesPatternKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(990197L, SeriesPatternKey.class);

  protected SeriesPatternKey(Long id) {
    super(id);
  }

  public static SeriesPatternKey create(long id) {
    return new SeriesPatternKey(id);
  }

  public static SeriesPatternKey create(Long id) {
    return id != null ? new SeriesPatternKey(id) : null;
  }
}
