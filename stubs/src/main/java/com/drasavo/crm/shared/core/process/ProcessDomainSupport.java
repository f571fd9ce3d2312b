// Stand-in for the host platform's ProcessDomainSupport: the default shared support of the process domain.
package com.drasavo.crm.shared.core.process;

public class ProcessDomainSupport implements IProcessDomain {
}
