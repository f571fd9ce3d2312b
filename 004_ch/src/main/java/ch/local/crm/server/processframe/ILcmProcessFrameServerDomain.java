/*
 * Server-side process-frame domain contract joining the core server domain with the local shared
 * domain.
 */
package ch.local.crm.server.processframe;

import ch.local.crm.shared.processframe.ILcmProcessFrameDomain;

import com.drasavo.crm.server.core.processframe.IProcessFrameServerDomain;

public interface ILcmProcessFrameServerDomain extends IProcessFrameServerDomain, ILcmProcessFrameDomain {
}
