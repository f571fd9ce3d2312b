package ch.local.crm.shared.correspondence;

import com.drasavo.crm.shared.core.domain.IDomain;

/**
 * Shared side of the local correspondence domain.
 */
public interface ILcmCorrespondenceDomain extends IDomain {
}
