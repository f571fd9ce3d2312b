/*
 * Domain key for an external company that wraps its Long number. It implements four key
 * interfaces, so the same key can be passed wherever an external join key, a join-join key, a
 * tentative join key or a KuBa data key is expected.
 */
package ch.local.crm.shared.external.company;

import ch.local.crm.shared.external.ILcmExtKubaDataKey;
import ch.local.crm.shared.external.join.ILcmExtJoinJoinKey;
import ch.local.crm.shared.external.join.ILcmExtJoinKey;
import ch.local.crm.shared.external.join.ILcmExtTentativeJoinKey;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;

/**
 * Key of an external (interface) company: wraps its number.
 */
public class LcmExtCompanyKey extends AbstractDomainRootKey implements ILcmExtJoinKey, ILcmExtJoinJoinKey, ILcmExtTentativeJoinKey, ILcmExtKubaDataKey {
  private static final long serialVersionUID = 1L;

  /**
   * Refers to the singleton descriptor instead of building a new one, so the key class and its
   * descriptor share the one type id 108224.
   */
  public static final LcmExtCompanyKeyDescriptor DESCRIPTOR = LcmExtCompanyKeyDescriptor.INSTANCE;

  protected LcmExtCompanyKey(Long id) {
    super(id);
  }

  public static LcmExtCompanyKey create(long id) {
    return new LcmExtCompanyKey(id);
  }

  public static LcmExtCompanyKey create(Long id) {
    return id != null ? new LcmExtCompanyKey(id) : null;
  }
}
