// Stand-in for the host platform's BsiUcTemplate_aliased: property names of a document template (a code of the template code type) with its settings, qualified with an optional alias.
package com.drasavo.crm.server.core.configuration.code;

public class BsiUcTemplate_aliased {
  public final String ALIAS;
  public final String TABLE;
  public final String key;
  public final String documentTypeUid;
  public final String itemKeyDescriptor;
  public final String preferredAddressUsageUid;
  public final String senderRecipientRequired;
  public final String placeholder;

  public BsiUcTemplate_aliased() {
    this(null);
  }

  public BsiUcTemplate_aliased(String alias) {
    String tableSuffix = (alias != null ? " AS " + alias : "");
    String attributePrefix = (alias != null ? alias + "." : "");
    ALIAS = alias;
    TABLE = "BsiUcTemplate" + tableSuffix;
    key = attributePrefix + "key";
    documentTypeUid = attributePrefix + "documentTypeUid";
    itemKeyDescriptor = attributePrefix + "itemKeyDescriptor";
    preferredAddressUsageUid = attributePrefix + "preferredAddressUsageUid";
    senderRecipientRequired = attributePrefix + "senderRecipientRequired";
    placeholder = attributePrefix + "placeholder";
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
