package ch.local.crm.shared.external.join;

import com.drasavo.crm.shared.core.domain.IDomainRootKey;

/**
 * Key of the external join linked to a company or person.
 */
public interface ILcmExtJoinJoinKey extends IDomainRootKey {
}
