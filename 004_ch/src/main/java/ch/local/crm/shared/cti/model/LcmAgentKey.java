/*
 * Domain root key for a CTI agent. A static descriptor pairs the key id with this key class.
 */
package ch.local.crm.shared.cti.model;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of a CTI agent: wraps its number.
 */
public class LcmAgentKey extends AbstractDomainRootKey {
  private static final long serialVersionUID = 1L;

  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(990124L, LcmAgentKey.class);

  protected LcmAgentKey(Long id) {
    super(id);
  }

  public static LcmAgentKey create(long id) {
    return new LcmAgentKey(id);
  }

  public static LcmAgentKey create(Long id) {
    // A null id yields null instead of a key, whereas the primitive long overload above always
    // builds one.
    return id != null ? new LcmAgentKey(id) : null;
  }
}
