/*
 * Code export handler for communication reactions that adds one extended reaction entity to the
 * given entity set for each new code.
 */
package ch.local.crm.server.marketing.action;

import ch.local.crm.server.persistence.orm.BsiXUcReaction;

import com.drasavo.crm.server.core.domain.ServerDomainRegistry;
import com.drasavo.crm.server.core.marketing.action.CommunicationReactionCodeExportHandler;
import com.drasavo.crm.shared.core.configuration.attribute.AttributeCode;
import com.drasavo.crm.shared.core.configuration.code.Uid;

import java.util.Set;

import org.eclipse.scout.commons.exception.ProcessingException;
import org.eclipse.scout.rt.persistence.IPersistenceEntity;

public class LcmCommunicationReactionCodeExportHandler extends CommunicationReactionCodeExportHandler {

	@Override
	protected void addEntities(AttributeCode newCode, Set<IPersistenceEntity<?>> entities) throws ProcessingException {
		BsiXUcReaction codeEntity = ServerDomainRegistry.newJPAEntity(BsiXUcReaction.class);
		// Replaces the inherited method without calling it. The entity takes the code id as its
		// key, and a mapping key only when both the definition and its mapping exist. Its group is
		// the parent code id, or null for a top-level code.
		codeEntity.setKey((Uid) newCode.getId());
		if ( newCode.getAttributeDefinition() != null && newCode.getAttributeDefinition().getAttributeMappingDefinition() !=null ) {
			codeEntity.setAttributeMappingKey(newCode.getAttributeDefinition().getAttributeMappingDefinition().getAttributeMappingKey());
		}
		codeEntity.setGroupUid( newCode.getParentCode() == null ? null : (Uid) newCode.getParentCode().getId() );
		entities.add(codeEntity);
	}

}
