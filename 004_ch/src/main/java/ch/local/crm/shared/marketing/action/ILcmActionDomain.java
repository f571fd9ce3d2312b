package ch.local.crm.shared.marketing.action;

import com.drasavo.crm.shared.core.marketing.action.IActionDomain;

/**
 * The marketing actions of this CRM.
 */
public interface ILcmActionDomain extends IActionDomain {
}
