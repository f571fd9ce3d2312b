// Stand-in for the host platform's AddressDataModelItems: the entities and attributes of the address search data model; the query builder maps each to a builder part.
package com.drasavo.crm.shared.core.address;

import com.drasavo.crm.shared.core.common.AbstractCoreDataModelAttribute;
import com.drasavo.crm.shared.core.common.AbstractCoreDataModelEntity;

public final class AddressDataModelItems {

  private AddressDataModelItems() {
  }

  public static class PersonPhysicalAddressEntity extends AbstractCoreDataModelEntity {
  }

  public static class CompanyPhysicalAddressEntity extends AbstractCoreDataModelEntity {
  }

  public static class DefaultAddressesPhysicalAddressEntity extends AbstractCoreDataModelEntity {
  }

  public static class PhysicalAddressZipCodeAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class PhysicalAddressStreetAttribute extends AbstractCoreDataModelAttribute {
  }

  public static class PhysicalAddressAdditionalLine1Attribute extends AbstractCoreDataModelAttribute {
  }

  public static class PhysicalAddressAdditionalLine2Attribute extends AbstractCoreDataModelAttribute {
  }

  public static class PhysicalAddressPoBoxAttribute extends AbstractCoreDataModelAttribute {
  }
}
