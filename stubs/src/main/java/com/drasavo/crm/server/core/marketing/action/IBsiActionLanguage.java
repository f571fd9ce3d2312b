// Stand-in for the host platform's IBsiActionLanguage: the properties of the text of a marketing action in one language.
package com.drasavo.crm.server.core.marketing.action;

import org.eclipse.scout.rt.persistence.IPersistenceEntity;

import com.drasavo.crm.shared.core.configuration.code.Uid;
import com.drasavo.crm.shared.core.marketing.action.ActionKey;
import com.drasavo.crm.shared.core.marketing.action.ActionLanguageKey;

public interface IBsiActionLanguage extends IPersistenceEntity<ActionLanguageKey> {

  ActionKey getActionKey();

  Uid getLanguageUid();

  String getSubject();

  void setSubject(String subject);

  byte[] getContentHtml();

  void setContentHtml(byte[] contentHtml);
}
