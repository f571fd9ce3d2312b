/*
 * Typed key for one materialized view, on the domain root key base, whose descriptor ties type
 * number 990153 to this class; the process service takes these keys.
 */
package ch.local.crm.shared.mview;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a materialized view: wraps its number.
 */
public class MaterializedViewKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(990153L, MaterializedViewKey.class);

  protected MaterializedViewKey(Long id) {
    super(id);
  }

  public static MaterializedViewKey create(long id) {
    return new MaterializedViewKey(id);
  }

  public static MaterializedViewKey create(Long id) {
    // Null id, null key; no key ever wraps null.
    return id != null ? new MaterializedViewKey(id) : null;
  }
}
