package ch.local.crm.shared.external.join;

import com.drasavo.crm.shared.core.domain.IDomainRootKey;

/**
 * Key of a join (customer) delivered by an interface: an external company or person.
 */
public interface ILcmExtJoinKey extends IDomainRootKey {
}
