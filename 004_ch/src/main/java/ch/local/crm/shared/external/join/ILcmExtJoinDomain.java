package ch.local.crm.shared.external.join;

import com.drasavo.crm.shared.core.domain.IDomain;

/**
 * The domain of the external joins (customers of outside systems joined to companies and persons).
 */
public interface ILcmExtJoinDomain extends IDomain {
}
