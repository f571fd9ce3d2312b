package ch.local.crm.shared.external;

import com.drasavo.crm.shared.core.domain.IDomainRootKey;

/**
 * Key of the KuBa data of an external join.
 */
public interface ILcmExtKubaDataKey extends IDomainRootKey {
}
