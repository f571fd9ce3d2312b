/*
 * Builds alias-qualified names for the language subtype in queries and passes the alias to the
 * parent so inherited paths share it. toString yields TABLE so an instance can go straight into
 * query text.
 */
package ch.local.crm.server.marketing.action;

import com.drasavo.crm.server.core.marketing.action.BsiActionLanguage_aliased;

public class BsiXActionLanguage_aliased
    extends BsiActionLanguage_aliased {

  /**
   * Alias used to access BsiXActionLanguage
   */
  public final String ALIAS;

  /***
   * Table/Entity {@link BsiXActionLanguage}
   */
  public final String TABLE;

  /***
   * <p>Full path: {@link BsiXActionLanguage#getPersonalizedAttachmentTemplateUid()}</p>
   */
  public final String personalizedAttachmentTemplateUid;

  public BsiXActionLanguage_aliased() {
    this(null);
  }

  public BsiXActionLanguage_aliased(String alias) {
    super(alias);
    // With alias "l", TABLE becomes "BsiXActionLanguage AS l" and the path becomes
    // "l.personalizedAttachmentTemplateUid"; with a null alias both stay unqualified.
    String tableAlias = alias != null ? " AS " + alias : "";
    String attrPath = alias != null ? alias + "." : "";
    ALIAS = alias;
    TABLE = BsiXActionLanguage_.TABLE + tableAlias;
    personalizedAttachmentTemplateUid = attrPath + BsiXActionLanguage_.personalizedAttachmentTemplateUid;
  }

  @Override
  public String toString() {
    return TABLE;
  }
}
