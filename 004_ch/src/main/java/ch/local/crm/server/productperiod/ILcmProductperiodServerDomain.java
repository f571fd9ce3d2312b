package ch.local.crm.server.productperiod;

import ch.local.crm.shared.productperiod.ILcmProductperiodDomain;

import com.drasavo.crm.server.core.domain.IServerDomain;

/**
 * Server domain extending {@link ILcmProductperiodDomain}.
 */
public interface ILcmProductperiodServerDomain extends IServerDomain, ILcmProductperiodDomain {

}
