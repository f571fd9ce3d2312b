package ch.local.crm.shared.communication;

import com.drasavo.crm.shared.core.communication.ICommunicationDomain;

/**
 * Shared side of the local communication domain.
 */
public interface ILcmCommunicationDomain extends ICommunicationDomain {
}
