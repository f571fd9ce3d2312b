package ch.local.crm.shared.business;

import com.drasavo.crm.shared.core.business.IBusinessDomain;

/**
 * The businesses (sales opportunities) of this CRM.
 */
public interface ILcmBusinessDomain extends IBusinessDomain {
}
