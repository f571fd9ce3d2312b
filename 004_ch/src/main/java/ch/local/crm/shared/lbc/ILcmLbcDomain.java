package ch.local.crm.shared.lbc;

import com.drasavo.crm.shared.core.domain.IDomain;

/**
 * The offers (LBC) of this CRM.
 */
public interface ILcmLbcDomain extends IDomain {
}
