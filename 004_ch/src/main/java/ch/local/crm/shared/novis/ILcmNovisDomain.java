package ch.local.crm.shared.novis;

import com.drasavo.crm.shared.core.domain.IDomain;

/**
 * The domain of the actions sent to the ordering system (novis) and their monitoring.
 */
public interface ILcmNovisDomain extends IDomain {
}
