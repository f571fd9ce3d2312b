// Stand-in for the host platform's BsiActionLanguage_: property-name constants of the text of a marketing action in one language.
package com.drasavo.crm.server.core.marketing.action;

public interface BsiActionLanguage_ {
  String TABLE = "BsiActionLanguage";
  String compositeKey = "compositeKey";
  String actionKey = "actionKey";
  String languageUid = "languageUid";
  String subject = "subject";
  String contentHtml = "contentHtml";
}
