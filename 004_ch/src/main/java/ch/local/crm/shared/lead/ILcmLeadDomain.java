package ch.local.crm.shared.lead;

import com.drasavo.crm.shared.core.domain.IDomain;

/**
 * Shared side of the local lead domain.
 */
public interface ILcmLeadDomain extends IDomain {
}
