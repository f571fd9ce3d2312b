package ch.local.crm.server.marketing.action;

/**
 * Query paths for BsiXActionLead. Unlike the language variant, it has no superclass, so every path
 * is set here.
 */
public class BsiXActionLead_aliased {

  /**
   * Alias used to access BsiXActionLead
   */
  public final String ALIAS;

  /***
   * Table/Entity {@link BsiXActionLead}
   */
  public final String TABLE;

  /***
   * <p>Full path: {@link BsiXActionLead#getActionKey()}</p>
   */
  public final String actionKey;

  /***
   * <p>Full path: {@link BsiXActionLead#getEvtTarget()}</p>
   */
  public final String evtTarget;

  /***
   * <p>Full path: {@link BsiXActionLead#getKey()}</p>
   */
  public final String key;

  /***
   * <p>Full path: {@link BsiXActionLead#getResponsibilityTypeUid()}</p>
   */
  public final String responsibilityTypeUid;

  /***
   * <p>Full path: {@link BsiXActionLead#getResponsibleUserKey()}</p>
   */
  public final String responsibleUserKey;

  /***
   * <p>Full path: {@link BsiXActionLead#getStatusUid()}</p>
   */
  public final String statusUid;

  public BsiXActionLead_aliased() {
    this(null);
  }

  /**
   * With alias "al": TABLE becomes "BsiXActionLead AS al" and key becomes "al.key". A null alias
   * leaves the paths bare, which only works when the entity appears once in a query.
   */
  public BsiXActionLead_aliased(String alias) {
    String tableAlias = alias != null ? " AS " + alias : "";
    String attrPath = alias != null ? alias + "." : "";
    ALIAS = alias;
    TABLE = BsiXActionLead_.TABLE + tableAlias;
    actionKey = attrPath + BsiXActionLead_.actionKey;
    evtTarget = attrPath + BsiXActionLead_.evtTarget;
    key = attrPath + BsiXActionLead_.key;
    responsibilityTypeUid = attrPath + BsiXActionLead_.responsibilityTypeUid;
    responsibleUserKey = attrPath + BsiXActionLead_.responsibleUserKey;
    statusUid = attrPath + BsiXActionLead_.statusUid;
  }

  /**
   * The table expression, so the object can be used directly in FROM.
   */
  @Override
  public String toString() {
    return TABLE;
  }
}
