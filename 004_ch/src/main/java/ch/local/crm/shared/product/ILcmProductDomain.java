package ch.local.crm.shared.product;

import com.drasavo.crm.shared.core.domain.IDomain;

/**
 * The domain of products and product types.
 */
public interface ILcmProductDomain extends IDomain {
}
