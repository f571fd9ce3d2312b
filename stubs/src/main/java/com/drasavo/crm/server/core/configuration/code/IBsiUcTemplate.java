// Stand-in for the host platform's IBsiUcTemplate: the properties of a document template (a code of the template code type) with its settings.
package com.drasavo.crm.server.core.configuration.code;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import java.util.Date;

import org.eclipse.scout.rt.persistence.IPersistenceEntity;

@SuppressWarnings("unused")
public interface IBsiUcTemplate extends IPersistenceEntity<Uid> {

  Uid getKey();

  void setKey(Uid key);
}
