package ch.local.crm.shared.external.join;

import com.drasavo.crm.shared.core.domain.IDomainRootKey;

/**
 * Key of a tentative external join.
 */
public interface ILcmExtTentativeJoinKey extends IDomainRootKey {
}
