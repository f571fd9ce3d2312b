// Stand-in for the host platform's InterfacesDomainSupport: the default shared support of the interfaces domain.
package com.drasavo.crm.shared.core.interfaces;

public class InterfacesDomainSupport implements IInterfacesDomain {
}
