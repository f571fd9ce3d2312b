package ch.local.crm.shared.common.monitoring;

import com.drasavo.crm.shared.core.common.monitoring.IJobDomain;

/**
 * The scheduled jobs of this CRM.
 */
public interface ILcmJobDomain extends IJobDomain {
}
