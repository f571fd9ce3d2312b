/*
 * Connects the precomputed customer data attribute code type to its storage: single attribute
 * values belong to the BsiXPrecomputedCustomerData entity, and multi-valued ones are stored as
 * BsiXPrecomputedCustomerDataList rows. The base class calls these hooks to find the entities and
 * to build a key for each list row. The server domain registers this adapter in
 * initializeAdapters.
 */
package ch.local.crm.server.precomputedcustomerdata;

import ch.local.crm.shared.precomputedcustomerdata.LcmPrecomputedCustomerDataAttributeCodeType;
import ch.local.crm.shared.precomputedcustomerdata.LcmPrecomputedCustomerDataKey;
import ch.local.crm.shared.precomputedcustomerdata.LcmPrecomputedCustomerDataListKey;

import com.drasavo.crm.server.core.configuration.attribute.AbstractAttributeServerDomainAdapter;
import com.drasavo.crm.server.core.configuration.attribute.IBsiList;
import com.drasavo.crm.shared.core.configuration.attribute.IAttributeCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AttributeValueKey;

import org.eclipse.scout.rt.persistence.IPersistenceEntity;
import org.eclipse.scout.rt.shared.services.common.code.CODES;

public class LcmPrecomputedCustomerDataAttributeServerDomainAdapter extends AbstractAttributeServerDomainAdapter<LcmPrecomputedCustomerDataKey, LcmPrecomputedCustomerDataListKey> {

  @Override
  public Class<? extends IPersistenceEntity<LcmPrecomputedCustomerDataKey>> getOwnerEntity() {
    return BsiXPrecomputedCustomerData.class;
  }

  @Override
  public Class<? extends IBsiList<LcmPrecomputedCustomerDataKey, ? extends IPersistenceEntity<LcmPrecomputedCustomerDataKey>, LcmPrecomputedCustomerDataListKey>> getMultiValueEntity() {
    return BsiXPrecomputedCustomerDataList.class;
  }

  @Override
  public IAttributeCodeType getAttributeCodeType() {
    // Read from the code cache on every call, so it reflects the last reloadCodeTypes for this
    // type, which the user recalculation job performs at the start of each run.
    return CODES.getCodeType(LcmPrecomputedCustomerDataAttributeCodeType.class);
  }

  /**
   * The list-row key is built from three parts: the owning record's key, the attribute's uid and
   * the value's key, combined by createEx.
   */
  @Override
  protected LcmPrecomputedCustomerDataListKey createMultiValueKey(
      LcmPrecomputedCustomerDataKey domainKey, Uid attributeUid, AttributeValueKey attributeValueKey) {
    return LcmPrecomputedCustomerDataListKey.createEx(domainKey, attributeUid, attributeValueKey);
  }

}
