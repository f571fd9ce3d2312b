package ch.local.crm.shared.address;

import com.drasavo.crm.shared.core.address.IAddressDomain;

/**
 * Shared side of the address domain of this project.
 */
public interface ILcmAddressDomain extends IAddressDomain {
}
