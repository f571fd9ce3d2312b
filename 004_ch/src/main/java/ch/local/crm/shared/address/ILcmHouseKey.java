package ch.local.crm.shared.address;

import com.drasavo.crm.shared.core.domain.IDomainRootKey;

/**
 * Key of a house: a street, a house number or an alternative house number.
 */
public interface ILcmHouseKey extends IDomainRootKey {
}
