package ch.local.crm.shared.interfaces;

import com.drasavo.crm.shared.core.interfaces.InterfacesDomainSupport;

/**
 * Shared support of the interfaces domain of this project.
 */
public class LcmInterfacesDomainSupport extends InterfacesDomainSupport implements ILcmInterfacesDomain {
}
