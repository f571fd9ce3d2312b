package ch.local.crm.server.address;

import ch.local.crm.shared.address.ILcmAddressDomain;

import com.drasavo.crm.server.core.address.IAddressServerDomain;

/**
 * @see IAddressServerDomain
 */
public interface ILcmAddressServerDomain extends IAddressServerDomain, ILcmAddressDomain {

}
