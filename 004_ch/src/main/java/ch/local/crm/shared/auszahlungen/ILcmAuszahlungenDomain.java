package ch.local.crm.shared.auszahlungen;

import com.drasavo.crm.shared.core.domain.IDomain;

/**
 * The domain of payouts to customers.
 */
public interface ILcmAuszahlungenDomain extends IDomain {
}
