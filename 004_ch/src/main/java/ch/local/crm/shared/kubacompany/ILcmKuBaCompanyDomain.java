package ch.local.crm.shared.kubacompany;

import com.drasavo.crm.shared.core.domain.IDomain;

/**
 * The domain of the companies of the commercial register data (KuBa).
 */
public interface ILcmKuBaCompanyDomain extends IDomain {
}
