package ch.local.crm.shared.processframe;

import com.drasavo.crm.shared.core.processframe.IProcessFrameDomain;

/**
 * Shared side of the local case frame domain.
 */
public interface ILcmProcessFrameDomain extends IProcessFrameDomain {
}
