// Stand-in for the host platform's DocumentEnum: the sections of a document bar (the documents of the item, of the recipient and of the sender).
package com.drasavo.crm.shared.core.report;

public enum DocumentEnum {
  Entity,
  RecipientPerson,
  RecipientCompany,
  SenderPerson,
  SenderCompany
}
