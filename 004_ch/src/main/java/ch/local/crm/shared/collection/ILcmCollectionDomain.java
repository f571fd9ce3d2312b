package ch.local.crm.shared.collection;

import com.drasavo.crm.shared.core.domain.IDomain;

/**
 * The domain of collection cases of overdue receipts.
 */
public interface ILcmCollectionDomain extends IDomain {
}
