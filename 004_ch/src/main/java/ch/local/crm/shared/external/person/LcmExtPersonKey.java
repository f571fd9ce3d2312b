/*
 * Wraps a Long as the domain root key of an external person. It implements four key interfaces, so
 * one instance serves wherever any of them is expected.
 */
package ch.local.crm.shared.external.person;

import ch.local.crm.shared.external.ILcmExtKubaDataKey;
import ch.local.crm.shared.external.join.ILcmExtJoinJoinKey;
import ch.local.crm.shared.external.join.ILcmExtJoinKey;
import ch.local.crm.shared.external.join.ILcmExtTentativeJoinKey;

import com.drasavo.crm.shared.core.domain.AbstractDomainRootKey;
import com.drasavo.crm.shared.core.domain.DomainKeyDescriptor;
import com.drasavo.crm.shared.core.domain.IDomainKeyDescriptor;

/**
 * Key of an external (interface) person: wraps its number.
 */
public class LcmExtPersonKey extends AbstractDomainRootKey implements ILcmExtJoinKey, ILcmExtJoinJoinKey, ILcmExtTentativeJoinKey, ILcmExtKubaDataKey {
  private static final long serialVersionUID = 1L;

  /**
   * One shared descriptor ties this key class to its numeric domain ID.
   */
  public static final IDomainKeyDescriptor DESCRIPTOR = new DomainKeyDescriptor(108236L, LcmExtPersonKey.class);

  /**
   * Protected so that subclasses can extend it; other code builds keys through the create methods.
   */
  protected LcmExtPersonKey(Long id) {
    super(id);
  }

  public static LcmExtPersonKey create(long id) {
    return new LcmExtPersonKey(id);
  }

  public static LcmExtPersonKey create(Long id) {
    // Null-tolerant variant: create((Long) null) returns null and create(Long.valueOf(5)) returns
    // a key for 5; a primitive argument such as 5L resolves to the overload above.
    return id != null ? new LcmExtPersonKey(id) : null;
  }
}
