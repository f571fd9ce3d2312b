package ch.local.crm.server.product;

import ch.local.crm.shared.product.ILcmProductDomain;

import com.drasavo.crm.server.core.domain.IServerDomain;

/**
 * Server domain for {@link ILcmProductDomain}.
 */
public interface ILcmProductServerDomain extends ILcmProductDomain, IServerDomain {
}
