// Stand-in for the host platform's CommunicationReactionCodeExportHandler: when codes of the communication reactions (code type 108225) are exported, each new code gets its reaction row (BSI_UC_REACTION).
package com.drasavo.crm.server.core.marketing.action;

import java.util.Set;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;

import com.drasavo.crm.server.core.communication.BsiUcReaction;
import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;

public class CommunicationReactionCodeExportHandler {

  /**
   * Adds the entities to store for the new code: its reaction row keyed by the code's uid.
   */
  protected void addEntities(AttributeCode newCode, Set<IPersistenceEntity<?>> entities) throws ProcessingException {
    BsiUcReaction reaction = ServerDomainRegistry.newJPAEntity(BsiUcReaction.class);
    reaction.setKey((Uid) newCode.getId());
    entities.add(reaction);
  }
}
