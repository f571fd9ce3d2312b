package ch.local.crm.shared.address;

import ch.local.crm.shared.external.join.ILcmExtJoinKey;

import com.drasavo.crm.shared.core.address.AbstractAddressBean;
import com.drasavo.crm.shared.core.address.AddressKey;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.IDomainRootKey;

import java.util.Collection;
import java.util.List;

/**
 * An address of this project: the platform's address bean plus where it comes from (the interface and the external
 * join of an outside system) and the duplicates (the same address known from other interfaces) it represents.
 *
 * @param <T>
 *          the bean itself (getSelf)
 */
public interface ILcmAddressBean<T extends AbstractAddressBean & ILcmAddressBean<T>> {

  /**
   * This bean as its platform address bean type.
   */
  T getSelf();

  AddressKey getAddressKey();

  void setAddressKey(AddressKey addressKey);

  IDomainRootKey getItemKey();

  Uid getChannelUid();

  Uid getTypeUid();

  void setTypeUid(Uid typeUid);

  Uid[] getAddressUsageUids();

  boolean isDefaultAddress();

  void setDefaultAddress(boolean defaultAddress);

  String getAddressNo();

  void setAddressNo(String addressNo);

  /**
   * The interface (outside system) the address comes from; the LCM interface for own addresses.
   */
  Uid getInterfaceUid();

  void setInterfaceUid(Uid interfaceUid);

  ILcmExtJoinKey getExtJoinKey();

  void setExtJoinKey(ILcmExtJoinKey extJoinKey);

  String getExtJoinNo();

  void setExtJoinNo(String extJoinNo);

  boolean isBeanActive();

  void setExtJoinActive(boolean active);

  /**
   * Addresses of an outside interface are maintained there: read only here.
   */
  boolean isBeanReadOnly();

  boolean isBeanDeletable();

  /**
   * Marks the bean as read from the database (see isBeanReadOnly).
   */
  void markBeanLoaded();

  /**
   * The same address known from other interfaces (beans of the same kind).
   */
  Collection<T> getDuplicateAddressBeans();

  /**
   * Duplicates must be of the bean's own type T; the self-bound on T enforces this at compile
   * time.
   */
  void setDuplicateAddressBeans(Collection<T> duplicateAddressBeans);

  /**
   * Keys of the duplicate addresses, in list order.
   */
  List<AddressKey> getDuplicateAddressKeys();

  /**
   * Whether the other bean has the same values, not comparing the duplicates.
   */
  boolean equalsIgnoringDuplicates(Object other);
}
