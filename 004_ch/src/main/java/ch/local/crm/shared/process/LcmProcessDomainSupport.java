package ch.local.crm.shared.process;

import com.drasavo.crm.shared.core.process.ProcessDomainSupport;

/**
 * Shared support of the local process (case) domain.
 */
public class LcmProcessDomainSupport extends ProcessDomainSupport implements ILcmProcessDomain {
}
