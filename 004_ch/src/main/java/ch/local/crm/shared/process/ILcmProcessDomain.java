package ch.local.crm.shared.process;

import com.drasavo.crm.shared.core.process.IProcessDomain;

/**
 * Shared side of the local process (case) domain.
 */
public interface ILcmProcessDomain extends IProcessDomain {
}
