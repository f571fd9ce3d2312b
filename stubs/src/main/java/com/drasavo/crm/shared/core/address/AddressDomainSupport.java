// Stand-in for the host platform's AddressDomainSupport: the default shared support of the address domain.
package com.drasavo.crm.shared.core.address;

public class AddressDomainSupport implements IAddressDomain {
}
