// Stand-in for the host platform's attribute adapter: where the user-defined attribute values of one item type are kept (registered with DomainRegistry.registerAdapter).
package com.drasavo.crm.server.core.configuration.attribute;

import java.util.ArrayList;
import java.util.List;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;

import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.persistence.CoreBinds;
import com.drasavo.crm.server.core.persistence.JPA;
import com.drasavo.crm.shared.core.configuration.attribute.IAttributeCodeType;
import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AttributeValueKey;

/**
 * Multi-valued attributes are rows of the multi value entity (item key, attribute uid, value key).
 */
public abstract class AbstractAttributeServerDomainAdapter<K, L> {

  public abstract Class<? extends IPersistenceEntity<K>> getOwnerEntity();

  public abstract Class<? extends IBsiList<K, ? extends IPersistenceEntity<K>, L>> getMultiValueEntity();

  public abstract IAttributeCodeType getAttributeCodeType();

  protected abstract L createMultiValueKey(K domainKey, Uid attributeUid, AttributeValueKey attributeValueKey);

  /**
   * The values of the attribute of the item.
   */
  public List<AttributeValueKey> loadValues(K domainKey, Uid attributeUid) throws ProcessingException {
    List<AttributeValueKey> result = new ArrayList<AttributeValueKey>();
    for (IBsiList<K, ?, L> row : rows(domainKey, attributeUid)) {
      result.add(row.getAttributeValueKey());
    }
    return result;
  }

  /**
   * Replaces the values of the attribute of the item.
   */
  @SuppressWarnings("unchecked")
  public void storeValues(K domainKey, Uid attributeUid, List<AttributeValueKey> values) throws ProcessingException {
    for (IBsiList<K, ?, L> row : rows(domainKey, attributeUid)) {
      JPA.delete(row);
    }
    JPA.flush();
    if (values == null) {
      return;
    }
    for (AttributeValueKey v : values) {
      IPersistenceEntity<L> e = (IPersistenceEntity<L>) ServerDomainRegistry.newJPAEntity(getMultiValueEntity());
      e.setCompositeKey(createMultiValueKey(domainKey, attributeUid, v));
      JPA.persist(e);
    }
  }

  @SuppressWarnings("unchecked")
  private List<IBsiList<K, ?, L>> rows(K domainKey, Uid attributeUid) throws ProcessingException {
    String entity = getMultiValueEntity().getSimpleName();
    CoreBinds b = new CoreBinds();
    return (List<IBsiList<K, ?, L>>) (List<?>) b.applyQueryParameters(JPA.createSQL92Query(getMultiValueEntity(),
        "SELECT * FROM " + entity + " WHERE itemKey = " + b.setObject(domainKey, domainKey.getClass()) + " AND attributeUid = " + b.setObject(attributeUid, Uid.class))).list();
  }
}
