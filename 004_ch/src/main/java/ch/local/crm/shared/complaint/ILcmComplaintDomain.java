package ch.local.crm.shared.complaint;

import com.drasavo.crm.shared.core.domain.IDomain;

/**
 * Shared side of the local complaint domain.
 */
public interface ILcmComplaintDomain extends IDomain {
}
