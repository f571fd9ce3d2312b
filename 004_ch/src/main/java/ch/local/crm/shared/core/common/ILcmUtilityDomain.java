package ch.local.crm.shared.core.common;

import com.drasavo.crm.shared.core.common.IUtilityDomain;

/**
 * The shared part of the utility domain of this CRM.
 */
public interface ILcmUtilityDomain extends IUtilityDomain {
}
