package ch.local.crm.shared.interfaces;

import com.drasavo.crm.shared.core.interfaces.IInterfacesDomain;

/**
 * Shared side of the interfaces domain of this project.
 */
public interface ILcmInterfacesDomain extends IInterfacesDomain {
}
