// Stand-in for the host platform's IBsiList: an entity holding one value of a multi-valued attribute of an item.
package com.drasavo.crm.server.core.configuration.attribute;

import org.eclipse.scout.rt.persistence.IPersistenceEntity;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.domain.AttributeValueKey;

/**
 * @param <ITEM_KEY>
 *          key of the item the value belongs to
 * @param <ITEM_ENTITY>
 *          entity of that item
 * @param <KEY>
 *          key of the value row
 */
public interface IBsiList<ITEM_KEY, ITEM_ENTITY extends IPersistenceEntity<ITEM_KEY>, KEY> {

  ITEM_KEY getItemKey();

  Uid getAttributeUid();

  AttributeValueKey getAttributeValueKey();

  ITEM_ENTITY getBsiItem();
}
