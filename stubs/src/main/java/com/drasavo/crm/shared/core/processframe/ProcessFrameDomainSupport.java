// Stand-in for the host platform's ProcessFrameDomainSupport: the default shared support of the processframe domain.
package com.drasavo.crm.shared.core.processframe;

public class ProcessFrameDomainSupport implements IProcessFrameDomain {
}
