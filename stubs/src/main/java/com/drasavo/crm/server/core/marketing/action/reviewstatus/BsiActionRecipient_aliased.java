// Stand-in for the host platform's BsiActionRecipient_aliased: property names of a recipient of a marketing action, qualified with an optional alias.
package com.drasavo.crm.server.core.marketing.action.reviewstatus;

public class BsiActionRecipient_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String key;
  public final String actionKey;
  public final String statusUid;
  public final String personKey;
  public final String companyKey;
  public final String addressKey;
  public final String evtChange;
  public final String changeUserKey;
  public final String roleUid;
  public final String itemKey;
  public final String itemKey_typeId;
  public final String itemKey_key0;
  /**
   * The paths from the recipient to its person, its company and its history entries.
   */
  public final String joinPerson;
  public final String joinCompany;
  public final String joinActionRecipientHistories;

  public BsiActionRecipient_aliased() {
    this(null);
  }

  public BsiActionRecipient_aliased(String alias) {
    String tableSuffix = (alias != null ? " AS " + alias : "");
    String attributePrefix = (alias != null ? alias + "." : "");
    ALIAS = alias;
    TABLE = "BsiActionRecipient" + tableSuffix;
    key = attributePrefix + "key";
    actionKey = attributePrefix + "actionKey";
    statusUid = attributePrefix + "statusUid";
    personKey = attributePrefix + "personKey";
    companyKey = attributePrefix + "companyKey";
    addressKey = attributePrefix + "addressKey";
    evtChange = attributePrefix + "evtChange";
    changeUserKey = attributePrefix + "changeUserKey";
    roleUid = attributePrefix + "roleUid";
    itemKey = attributePrefix + "itemKey";
    itemKey_typeId = attributePrefix + "itemKey.typeId";
    itemKey_key0 = attributePrefix + "itemKey.key0";
    joinPerson = attributePrefix + "person";
    joinCompany = attributePrefix + "company";
    joinActionRecipientHistories = attributePrefix + "actionRecipientHistories";
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
